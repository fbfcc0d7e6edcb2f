package com.alvivik.xacml.constraints;

/**
 * 
 * The VariableReference specification as found in XACML 3.0 -- representing the XACML-region
 * domain.
 *
 */
public interface VariableReference extends Expression {
	public String getVariableId();
}
