package com.alvivik.xacml.constraints;

/**
 * 
 * The IndeterminateExpression specification as found in XACML 3.0 -- representing the XACML-region
 * domain -- referring to indeterminate conditions at the Expression level.
 *
 */
public interface IndeterminateExpression extends Expression {
	public String getType();
	
	public boolean returnsBag();
}
