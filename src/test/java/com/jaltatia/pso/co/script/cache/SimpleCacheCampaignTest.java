/*
 * Checks the cache that CacheCampaignFactory returns against a ScriptingToolStub bound in JNDI
 * under one name, rebound with each test's own campaign ids. Results are compared with assertSame,
 * so the cache must hand back the very objects the stub served.
 */
package com.jaltatia.pso.co.script.cache;

import static org.junit.Assert.*;

import com.jaltatia.pso.co.script.ejb.sessionbeans.ScriptingToolStub;
import com.jaltatia.pso.co.script.hibernate.beans.TAutomaticVariables;
import com.jaltatia.pso.co.script.hibernate.beans.TScript;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.junit.After;
import org.junit.Test;

public class SimpleCacheCampaignTest {

	private static final String JNDI_NAME = "ScriptingTool";

	/**
	 * One shared list lets assertSame prove the cache returns the stub's own list for every
	 * campaign.
	 */
	private static final List<TAutomaticVariables> VARIABLES = Arrays.asList(new TAutomaticVariables());

	private CacheCampaignFactory factory = new CacheCampaignFactory();
	/**
	 * JUnit 4 builds a new test instance for each test, so these run once per test.
	 */
	private ICacheCampaign cache = factory.getCache(factory.SIMPLE_CACHE);

	private static List<TScript> bind(int... ids) throws NamingException {
		List<TScript> campaigns = new ArrayList<TScript>();
		for (int id : ids) {
			TScript campaign = new TScript();
			campaign.setIdScript(id);
			campaigns.add(campaign);
		}
		// rebind replaces the stub a previous call bound under the name instead of failing because
		// the name is taken.
		new InitialContext().rebind(JNDI_NAME, new ScriptingToolStub(campaigns, VARIABLES));
		return campaigns;
	}

	@After
	public void unloadAll() throws Exception {
		// Ids 1 to 3 are every id the tests bind or load. Unloading an uncached id is expected to
		// return false rather than throw.
		for (int id = 1; id <= 3; id++) {
			cache.unloadActiveCampaign(id);
		}
	}

	@Test
	public void getCacheGivesSimpleCacheForItsTypeOnly() {
		assertTrue(cache instanceof SimpleCacheCampaign);
		// Any type other than SIMPLE_CACHE is expected to yield null.
		assertNull(factory.getCache(factory.SIMPLE_CACHE + 1));
	}

	@Test
	public void loadActiveCampaignsCachesAllAndLooksUpOnlyWhileEmpty() throws Exception {
		List<TScript> campaigns = bind(1, 2);
		cache.loadActiveCampaigns(JNDI_NAME);
		assertSame(campaigns.get(0), cache.getActiveCampaign(1));
		assertSame(campaigns.get(1), cache.getActiveCampaign(2));
		assertSame(VARIABLES, cache.getAutomaticVariables(2));
		// The second bulk load is expected to add nothing, so campaign 3, served only by the new
		// stub, stays uncached.
		bind(1, 2, 3);
		cache.loadActiveCampaigns(JNDI_NAME);
		assertNull(cache.getActiveCampaign(3));
	}

	@Test
	public void loadActiveCampaignCachesCampaignAndVariablesOrFails() throws Exception {
		List<TScript> campaigns = bind(1);
		assertTrue(cache.loadActiveCampaign(1, JNDI_NAME));
		assertSame(campaigns.get(0), cache.getActiveCampaign(1));
		assertSame(VARIABLES, cache.getAutomaticVariables(1));
		// The stub serves no campaign 3, so the load must report false and cache neither a
		// campaign nor variables.
		assertFalse(cache.loadActiveCampaign(3, JNDI_NAME));
		assertNull(cache.getActiveCampaign(3));
		assertNull(cache.getAutomaticVariables(3));
	}

	@Test
	public void unloadActiveCampaignRemovesOnlyCachedCampaigns() throws Exception {
		bind(1);
		cache.loadActiveCampaign(1, JNDI_NAME);
		assertTrue(cache.unloadActiveCampaign(1));
		assertNull(cache.getActiveCampaign(1));
		assertFalse(cache.unloadActiveCampaign(1));
	}

	/**
	 * Nothing is bound as "Unbound", so the failed lookup's NamingException must reach the caller.
	 */
	@Test(expected = NamingException.class)
	public void loadFromUnboundNameThrowsNamingException() throws Exception {
		cache.loadActiveCampaign(1, "Unbound");
	}
}
