package com.alvivik.xacml.constraints;

import com.alvivik.xacml.reqresp.AttributeValue;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 
 * The Match specification as found in XACML 3.0 -- representing the XACML-region
 * domain.
 *
 */
public interface Match extends MatchOrExpression {
	public AttributeValue getMatchValue();

	/**
	 * Expression whose value is compared with getMatchValue() by the function named in
	 * getMatchFunctionId().
	 */
	public Expression getMatchEvaluatable();
	
	public String getMatchFunctionId();
	public void encode(OutputStream obs, String namespace, String nsPrefix, int indents)
			throws UnsupportedEncodingException;
}
