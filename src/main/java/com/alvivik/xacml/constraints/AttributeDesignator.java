package com.alvivik.xacml.constraints;

/**
 * The AttributeDesignator specification as found in XACML 3.0 -- representing the XACML-region
 * domain.
 *
 */
public interface AttributeDesignator extends Expression {
	public String getId();
	
	public String getType();
	
	public String getIssuer();
	
	public boolean mustBePresent();
	
	public String getCategory();
}
