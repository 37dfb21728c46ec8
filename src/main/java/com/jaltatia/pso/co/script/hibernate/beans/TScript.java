package com.jaltatia.pso.co.script.hibernate.beans;

import java.io.Serializable;

/**
 * Persistent campaign script, keyed by its id.
 */
public class TScript implements Serializable {

	/**
	 * Boxed, so null until set; unboxing it then throws NullPointerException.
	 */
	private Integer idScript;

	public Integer getIdScript() {
		return idScript;
	}

	public void setIdScript(Integer idScript) {
		this.idScript = idScript;
	}
}
