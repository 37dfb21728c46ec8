/*
 * Maps a numeric cache type to an ICacheCampaign; type 1 yields a new SimpleCacheCampaign, and any
 * other value is logged as an error and returns null.
 */
package com.jaltatia.pso.co.script.cache;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CacheCampaignFactory {

	public final int SIMPLE_CACHE = 1;

	private static final Log		log					=
			LogFactory.getLog(CacheCampaignFactory.class);

	public ICacheCampaign getCache(int cacheType) {
		switch (cacheType) {
			case SIMPLE_CACHE:
				return new SimpleCacheCampaign();
			default:
				log.error("No implementation of cache with id '"+cacheType+"'");
				return null;
		}
	}
}
