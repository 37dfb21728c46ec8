package com.jaltatia.pso.co.script.hibernate.beans;

import java.io.Serializable;

/**
 * Persistent automatic variable of the campaign scripts.
 */
public class TAutomaticVariables implements Serializable {
}
