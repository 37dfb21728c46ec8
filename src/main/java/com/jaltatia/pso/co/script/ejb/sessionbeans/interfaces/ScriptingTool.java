package com.jaltatia.pso.co.script.ejb.sessionbeans.interfaces;

import com.jaltatia.pso.co.script.hibernate.beans.TAutomaticVariables;
import com.jaltatia.pso.co.script.hibernate.beans.TScript;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Remote interface of the ScriptingTool session bean.
 */
public interface ScriptingTool {

	public List<TScript> findActiveCampaigns() throws RemoteException;

	/**
	 * Returns null when no active campaign has that id.
	 */
	public TScript findActiveCampaign(int idCampaign) throws RemoteException;

	/**
	 * Takes no campaign id, so the same list serves every campaign.
	 */
	public List<TAutomaticVariables> findAutomaticVariables() throws RemoteException;
}
