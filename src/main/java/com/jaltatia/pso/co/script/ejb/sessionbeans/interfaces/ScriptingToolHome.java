package com.jaltatia.pso.co.script.ejb.sessionbeans.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

/**
 * Home of the ScriptingTool session bean, looked up by its JNDI name.
 */
public interface ScriptingToolHome {

	/**
	 * Obtains the remote bean; CreateException signals it could not be created.
	 */
	public ScriptingTool create() throws CreateException, RemoteException;
}
