package com.alvivik.xacml;

import com.alvivik.xacml.constraints.Expression;
import com.alvivik.xacml.reqresp.impl.util.Indenter;
import com.alvivik.xacml.reqresp.impl.util.NamespaceDecls;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashSet;

/**
 * Encodes an expression as XACML 3.0 XML into a String, the way a caller of Expression.encode does.
 */
public class EncodeHelper {
	/**
	 * Encodes with the XACML 3.0 core namespace and version 3, the way a 3.0 policy would call
	 * Expression.encode.
	 */
	public static String encode(Expression expression, String nsPrefix, int depth) throws UnsupportedEncodingException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Indenter indenter = new Indenter();
		// The tests expect two spaces for each depth level, so depth 2 indents by four spaces.
		indenter.setDepth(depth);
		// Every call starts with no namespaces in scope and an empty prefix set.
		expression.encode(out, "UTF-8", indenter, "urn:oasis:names:tc:xacml:3.0:core:schema:wd-17", nsPrefix,
				new NamespaceDecls(), 3, new HashSet<String>());
		return out.toString("UTF-8");
	}
}
