package com.alvivik.xacml.constraints;

/**
 * 
 * The FunctionElement specification as found in XACML 3.0 -- representing the XACML-region
 * domain -- referring to functions, typically in Apply elements.
 *
 */
public interface FunctionElement extends Expression {
	public String getFunctionId();
}
