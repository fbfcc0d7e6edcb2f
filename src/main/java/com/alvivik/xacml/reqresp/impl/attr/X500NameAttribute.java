/*
 * Wraps an X.500 distinguished name as an XACML attribute value of the x500Name data type.
 * getInstance NFC-normalizes the input, parses it into an X500Principal and keeps the normalized
 * string alongside it. Equality, hashing and the simple string encoding all use the parsed
 * principal, not the stored string.
 */
package com.alvivik.xacml.reqresp.impl.attr;

import com.alvivik.xacml.constraints.Expression;
import com.alvivik.xacml.constraints.MatchOrExpressionVisitor;
import com.ibm.icu.text.Normalizer;

import javax.security.auth.x500.X500Principal;

public class X500NameAttribute extends AttributeValue implements com.alvivik.xacml.reqresp.attr.X500NameAttribute {
	public X500NameAttribute(X500Principal value, String originalValue ) {
		// getType returns this same type URI, so the two must be kept in step.
		super("urn:oasis:names:tc:xacml:1.0:data-type:x500Name");
		
		this.value = value;
		this.originalValue = originalValue;
	}
	
	/**
	 * Creates an X500NameAttribute from the NFC-normalized form of the given string.
	 * Throws an IllegalArgumentException on null or malformed input.
	 * 
	 * @see com.alvivik.xacml.reqresp.attr.X500NameAttribute
	 */
	public static X500NameAttribute getInstance( final String value ) throws IllegalArgumentException {

		if (value == null) {
			throw new IllegalArgumentException("Can't create a X500NameAttribute from null input");
		}
		
		// Normalize the string
		String nv = Normalizer.normalize(value, Normalizer.NFC);
		
		//RunTime can throw an IllegalArgumentException
		return new X500NameAttribute( new X500Principal(nv), nv);
	}

	private final X500Principal value;
	/**
	 * Holds the normalized string when built through getInstance, otherwise whatever the caller
	 * passed.
	 */
	private final String originalValue;
	
	public X500Principal getValue() {
		return value;
	}
	
	@Override
	public boolean equals(Object o) {
		if (! (o instanceof X500NameAttribute) ) return false;
		
		X500NameAttribute other = (X500NameAttribute)o;
		// originalValue plays no part here, which keeps equals consistent with hashCode.
		return value.equals(other.value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public String encodeIntoSimpleString() {
		// getName gives the RFC 2253 form, which can differ in text from originalValue.
		return value.getName();
	}

	@Override
	public boolean expressionIsEqual(Expression expression) {
		// True only for another X500NameAttribute with an equal principal.
		return this.equals(expression);
	}

	@Override
	public void accept(MatchOrExpressionVisitor visitor) {
		visitor.visit(this);
	}
	
	public String getOriginalValue() {
		return originalValue;
	}
	
	@Override
	public String getType() {
		return "urn:oasis:names:tc:xacml:1.0:data-type:x500Name";
	}
}
