/*
 * Keeps scripts and automatic-variable lists in two static Hashtables keyed by script id, so every
 * instance shares one cache. Loading looks up a ScriptingToolHome by the given JNDI name, creates
 * a ScriptingTool from it and copies the service's results into the maps. Reads are plain map
 * lookups that return null for an id not loaded. Bulk loading runs only while the script map is
 * empty, single loads overwrite entries, and unloading removes an id from both maps.
 */
package com.jaltatia.pso.co.script.cache;

import com.jaltatia.pso.co.script.ejb.sessionbeans.interfaces.ScriptingTool;
import com.jaltatia.pso.co.script.ejb.sessionbeans.interfaces.ScriptingToolHome;
import com.jaltatia.pso.co.script.hibernate.beans.TAutomaticVariables;
import com.jaltatia.pso.co.script.hibernate.beans.TScript;

import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SimpleCacheCampaign implements ICacheCampaign {

	private static final Log		log			= LogFactory
														.getLog(SimpleCacheCampaign.class);

	/**
	 * Static, so entries outlive each instance and are visible through every instance the factory
	 * creates.
	 */
	private static Map<Integer, TScript> campaigns = new Hashtable<Integer, TScript>();
	private static Map<Integer, List<TAutomaticVariables>> autoVar = new Hashtable<Integer, List<TAutomaticVariables>>();

	public SimpleCacheCampaign() {
	}

	public TScript getActiveCampaign(int idCampaign) {
		return campaigns.get(new Integer(idCampaign));
	}
	
	public List<TAutomaticVariables> getAutomaticVariables(int idCampaign) {
		return autoVar.get(new Integer(idCampaign));
	}

	public void loadActiveCampaigns(String myJNDISARN)
			throws NamingException, RemoteException, CreateException {
		log.info("***** Load Campaigns *****");
		// Does nothing once any script is cached, so a second call never refreshes;
		// loadActiveCampaign updates single entries.
		if (campaigns.isEmpty()) {
			InitialContext ctx = new InitialContext();
			ScriptingToolHome miServicioHome;
			try {
				miServicioHome = (ScriptingToolHome) ctx.lookup(myJNDISARN);
			} finally {
				ctx.close();
			}
			ScriptingTool miServicio = miServicioHome.create();
			
			List<TScript> myTScripts = miServicio
					.findActiveCampaigns();
			List<TAutomaticVariables> myTAutoVarlist = miServicio.findAutomaticVariables();
			for (TScript myTScript : myTScripts) {
				campaigns.put(myTScript.getIdScript(), myTScript);
				if(myTAutoVarlist != null){
					// Every campaign id gets the same full list, not a per-campaign subset; a null
					// list leaves autoVar without entries.
					autoVar.put(myTScript.getIdScript(), myTAutoVarlist);
				}
			}
		}		
	}

	public synchronized boolean loadActiveCampaign(int idCampaign, String myJNDISARN)
			throws NamingException, RemoteException, CreateException {
		log.info("***** Start Add Campaign: "+idCampaign+" *****");
		InitialContext ctx = new InitialContext();
		ScriptingToolHome miServicioHome;
		try {
			miServicioHome = (ScriptingToolHome) ctx.lookup(myJNDISARN);
		} finally {
			ctx.close();
		}
		ScriptingTool miServicio = miServicioHome.create();
		TScript myTScript = miServicio
				.findActiveCampaign(idCampaign);
		List<TAutomaticVariables> myTAutoVarlist = miServicio.findAutomaticVariables();
		if(myTScript != null){
			// Keyed by the returned script's id, not the idCampaign argument; an existing entry
			// under that id is replaced.
			campaigns.put(myTScript.getIdScript(), myTScript);
			if(myTAutoVarlist != null){
				autoVar.put(myTScript.getIdScript(), myTAutoVarlist);
			}
			log.debug("Campaign put in Cache: " + myTScript.getIdScript());
			log.info("***** Sucessfully Add Campaign: "+idCampaign+"  *****");
			return true;
		}else{
			log.warn("***** Add Campaign: "+idCampaign+" Failed *****");
			return false;
		}
	}

	public synchronized boolean unloadActiveCampaign(int idCampaign)
			throws NamingException, RemoteException, CreateException {
		log.info("***** Start Unload Campaign: "+idCampaign+" *****");
		Integer myIdCampaign = new Integer(idCampaign);
		// Only the script map decides success, so an unknown id returns false and leaves both maps
		// unchanged.
		if(campaigns.containsKey(myIdCampaign)){
			campaigns.remove(myIdCampaign);
			autoVar.remove(myIdCampaign);
			log.info("***** Sucessfully Unload Campaign: "+idCampaign+"  *****");
			return true;
		}else{		
			log.error("***** Unload Campaign "+idCampaign+" Failed. The campaign does not exist in the cache *****");
			return false;
		}
	}

}
