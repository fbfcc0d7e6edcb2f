/*
 * Holds an anyURI value as the exact string given, checked once by java.net.URI parsing in the
 * constructor and never changed afterwards. Equality, hashing, the simple string form and the XML
 * content all use that same string. The content is XML-escaped and carries no extra attributes or
 * namespaces, so the base class's tag encoding just wraps it.
 */
package com.alvivik.xacml.reqresp.impl.attr;

import com.alvivik.xacml.constraints.Expression;
import com.alvivik.xacml.constraints.MatchOrExpressionVisitor;
import com.alvivik.xacml.reqresp.impl.util.NamespaceDecls;
import com.alvivik.xacml.reqresp.impl.util.XMLEscaper;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.Set;

/**
 * Immutable Object which encodes anyURI values
 */
public class AnyURIAttribute extends AttributeValue implements com.alvivik.xacml.reqresp.attr.AnyURIAttribute{
	
	private final String value;
	
	/**
	 * Creates a new AnyURIAttribute, a String containing a valid URI is a xacml anyURI
	 * @param value
	 */
	public AnyURIAttribute(String value) throws URISyntaxException{ 
		super("http://www.w3.org/2001/XMLSchema#anyURI");
		// The parsed URI is discarded; only the constructor's URISyntaxException (or
		// NullPointerException for null) matters, so an invalid string never produces an instance.
		new URI(value);//let URI validate the string
		this.value = value;
	}
	
	@Override
	public String getValue() {
		return value;
	}
	
	@Override
	public boolean equals(Object o){
		if( false == (o instanceof AnyURIAttribute) ){
			return false;	
		}
		AnyURIAttribute other  = (AnyURIAttribute) o;
		return this.value.equals( other.value );
	}
	
	@Override
	public int hashCode() {
		return value.hashCode();
	}
	
	@Override
	public String toString() {
		return "AnyURIAttribute: \"" + value + "\"";
	}
	
	@Override
	public String encodeIntoSimpleString() {
		return value;
	}

	@Override
	public EncodedValue encodeContentAndAttrs(NamespaceDecls nsDecls, int xacmlVForAttrs, Set<String> inclusiveNamespaces){
		return new EncodedValue(XMLEscaper.escapeXMLChars(encodeIntoSimpleString()), "", Collections.<String,String>emptyMap());
	}

	@Override
	public boolean expressionIsEqual(Expression expression) {
		return this.equals(expression);
	}

	@Override
	public void accept(MatchOrExpressionVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public String getType() {
		return "http://www.w3.org/2001/XMLSchema#anyURI";
	}	
	
}
