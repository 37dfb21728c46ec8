package com.jaltatia.pso.co.script.ejb.sessionbeans;

import com.jaltatia.pso.co.script.ejb.sessionbeans.interfaces.ScriptingTool;
import com.jaltatia.pso.co.script.ejb.sessionbeans.interfaces.ScriptingToolHome;
import com.jaltatia.pso.co.script.hibernate.beans.TAutomaticVariables;
import com.jaltatia.pso.co.script.hibernate.beans.TScript;

import java.util.List;

/**
 * Stand-in for the ScriptingTool session bean of the application server: its own home, it serves
 * from memory the active campaigns and automatic variables that its creator gives it.
 */
public class ScriptingToolStub implements ScriptingToolHome, ScriptingTool {

	private List<TScript> activeCampaigns;
	private List<TAutomaticVariables> automaticVariables;

	public ScriptingToolStub(List<TScript> activeCampaigns,
			List<TAutomaticVariables> automaticVariables) {
		this.activeCampaigns = activeCampaigns;
		this.automaticVariables = automaticVariables;
	}

	public ScriptingTool create() {
		return this;
	}

	public List<TScript> findActiveCampaigns() {
		return activeCampaigns;
	}

	public TScript findActiveCampaign(int idCampaign) {
		for (TScript campaign : activeCampaigns) {
			if (campaign.getIdScript().intValue() == idCampaign) {
				return campaign;
			}
		}
		return null;
	}

	public List<TAutomaticVariables> findAutomaticVariables() {
		return automaticVariables;
	}
}
