package com.alvivik.xacml.constraints;

import com.alvivik.xacml.reqresp.AttributeValue;

/**
 * Value with Expression as an XACML-region domain object. 
 *
 */
public interface PartialAttributeValue extends Expression {
	public boolean isDefined();
	
	public Expression getEvaluatable();
	
	public AttributeValue getAttributeValue();
}
