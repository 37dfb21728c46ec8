/*
 * Turns each command-line argument into a TScript id and binds a ScriptingToolStub serving those
 * campaigns and two automatic variables under one JNDI name. It then runs the cache through that
 * name: a bulk load, per-id lookups, single loads of a served id and an unserved id, and two
 * unloads, printing each result.
 */
package com.jaltatia.pso.co.script.example;

import com.jaltatia.pso.co.script.cache.CacheCampaignFactory;
import com.jaltatia.pso.co.script.cache.ICacheCampaign;
import com.jaltatia.pso.co.script.ejb.sessionbeans.ScriptingToolStub;
import com.jaltatia.pso.co.script.hibernate.beans.TAutomaticVariables;
import com.jaltatia.pso.co.script.hibernate.beans.TScript;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.naming.InitialContext;

/**
 * Binds the ScriptingTool stand-in with the campaign ids given as arguments, then uses the cache
 * as a caller would.
 */
public class CacheCampaignExample {

	/**
	 * The bind and every load call must use this same name, because the cache is given only the
	 * name.
	 */
	private static final String JNDI_NAME = "ScriptingTool";

	public static void main(String[] args) throws Exception {
		// Without arguments there is no first campaign, so the later get(0) would throw.
		if (args.length == 0) {
			System.out.println("usage: CacheCampaignExample idCampaign [idCampaign ...]");
			return;
		}
		List<TScript> activeCampaigns = new ArrayList<TScript>();
		for (String arg : args) {
			TScript campaign = new TScript();
			// A non-numeric argument throws NumberFormatException here, before anything is bound.
			campaign.setIdScript(Integer.valueOf(arg));
			activeCampaigns.add(campaign);
		}
		// bind, unlike rebind, fails if the name is already bound in the context.
		new InitialContext().bind(JNDI_NAME, new ScriptingToolStub(activeCampaigns,
				Arrays.asList(new TAutomaticVariables(), new TAutomaticVariables())));

		CacheCampaignFactory factory = new CacheCampaignFactory();
		ICacheCampaign cache = factory.getCache(factory.SIMPLE_CACHE);
		cache.loadActiveCampaigns(JNDI_NAME);
		for (TScript campaign : activeCampaigns) {
			int id = campaign.getIdScript();
			System.out.println("campaign " + id + " cached: " + (cache.getActiveCampaign(id) != null));
		}
		int first = activeCampaigns.get(0).getIdScript();
		System.out.println("campaign " + first + " loaded: " + cache.loadActiveCampaign(first, JNDI_NAME));
		System.out.println("campaign " + first + " automatic variables: "
				+ cache.getAutomaticVariables(first).size());
		// The search starts just above the first id and stops at the first id the cache does not
		// hold. With arguments 5 and 6, 6 is cached, so other becomes 7; the stub serves no
		// campaign 7, so the load is expected to print false.
		int other = first + 1;
		while (cache.getActiveCampaign(other) != null) {
			other++;
		}
		System.out.println("campaign " + other + " loaded: " + cache.loadActiveCampaign(other, JNDI_NAME));
		// The tests expect true for the first unload, false for the repeat and a null lookup
		// afterwards.
		System.out.println("campaign " + first + " unloaded: " + cache.unloadActiveCampaign(first));
		System.out.println("campaign " + first + " unloaded again: " + cache.unloadActiveCampaign(first));
		System.out.println("campaign " + first + " cached after unload: "
				+ (cache.getActiveCampaign(first) != null));
	}
}
