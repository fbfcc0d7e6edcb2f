package com.alvivik.xacml.constraints;

import com.alvivik.xacml.reqresp.impl.util.Indenter;
import com.alvivik.xacml.reqresp.impl.util.NamespaceDecls;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Set;

/**
 * The Expression element as found in XACML 3.0 -- represents the 
 * XACML-region domain. 
 */
public interface Expression extends MatchOrExpression {
	/**
	 * Compared separately from Object.equals; the parameter is typed Expression, so a Match,
	 * though also a MatchOrExpression, cannot be passed here.
	 */
	public boolean expressionIsEqual(Expression ne);

	/**
	 * Writes this expression to the output stream.
	 * @throws UnsupportedEncodingException
	 */
	public void encode(OutputStream obs, String encoding, Indenter indenter, String namespace,
					   String prefix, NamespaceDecls namespaceDecls, int xacmlVForAttrs, Set<String> inclusiveNamespaces)
			throws UnsupportedEncodingException;
	
}
