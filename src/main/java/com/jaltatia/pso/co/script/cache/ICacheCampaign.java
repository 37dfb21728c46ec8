/*
 * Declares a campaign cache that is filled through a service found under a JNDI name, then read by
 * campaign id for its script and automatic variables.
 */
package com.jaltatia.pso.co.script.cache;

import com.jaltatia.pso.co.script.hibernate.beans.TAutomaticVariables;
import com.jaltatia.pso.co.script.hibernate.beans.TScript;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.CreateException;
import javax.naming.NamingException;

public interface ICacheCampaign {
	
	public void loadActiveCampaigns(String myJNDISARN)
		throws NamingException, RemoteException, CreateException;
	
	/**
	 * Loads or refreshes a single campaign; the boolean tells whether the service returned a
	 * script to cache.
	 */
	public boolean loadActiveCampaign(int idCampaign, String myJNDISARN)
		throws NamingException, RemoteException, CreateException;
	public boolean unloadActiveCampaign(int idCampaign)
		throws NamingException, RemoteException, CreateException;
	
	public TScript getActiveCampaign(int idCampaign);
	public List<TAutomaticVariables> getAutomaticVariables(int idCampaign);
}
