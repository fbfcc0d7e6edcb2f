/*
 * Iterable bag of partial values that is also an AttributeValue, so it can appear wherever a
 * single value is expected.
 */
package com.alvivik.xacml.constraints;

import com.alvivik.xacml.reqresp.AttributeValue;

import java.util.Iterator;

/**
 * 
 * The PartialBagAttribute specification -- representing the XACML-region
 * domain
 *
 */
public interface PartialBagAttribute<T extends PartialAttributeValue> 
	extends Iterable<T>, AttributeValue {
	public boolean isEmpty();
	
	public int size();
	
	@Override
	public Iterator<T> iterator();
	
	public boolean containsUndefinedValues(); 
}
