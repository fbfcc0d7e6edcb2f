package com.alvivik.xacml.constraints;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * The Apply specification as found in XACML 3.0 -- representing the XACML-region
 * domain.
 */
public interface Apply extends Expression {
	/**
	 * 
	 * @return a List of child expressions.
	 */
	public List<? extends Expression> getChildren();
	
	/**
	 * Id of the function this Apply calls on the expressions returned by getChildren().
	 */
	public String getFunctionId();
	public void encode(OutputStream obs, String namespace, String nsPrefix, int indents)
			throws UnsupportedEncodingException;
}
