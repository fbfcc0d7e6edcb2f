package com.alvivik.xacml.constraints;

/**
 * The AttributeSelector specification as found in XACML 3.0 -- representing the XACML-region
 * domain.
 *
 */
public interface AttributeSelector extends Expression {
	public String getCategory();
	
	public String getContextSelectorId();
	
	public String getContextPath();
	
	public String getType();
	
	public boolean mustBePresent();
	
}
