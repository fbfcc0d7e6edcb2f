/*
 * Wraps a signed 64-bit value as an XML Schema integer, so larger integers cannot be represented.
 * Parsing accepts an optional leading '+', the simple string form is the decimal text, and
 * equality compares the long values.
 */
package com.alvivik.xacml.reqresp.impl.attr;

import com.alvivik.xacml.constraints.Expression;
import com.alvivik.xacml.constraints.MatchOrExpressionVisitor;

/**
 * Immutable Object which encodes Integers
 */
public class IntegerAttribute extends AttributeValue implements com.alvivik.xacml.reqresp.attr.IntegerAttribute {
	
	private long value;
	
	public IntegerAttribute(long value) {
			super("http://www.w3.org/2001/XMLSchema#integer");
			this.value = value;
	}
	
	
	/**
	 * Creates a new IntegerAttribute from 'value'
	 * @param value the text representation of an integer
	 * @return new IntegerAttribute from 'value'
	 * @throws IllegalArgumentException	if 'value' is null
	 * @throws NumberFormatException
	 */
	public static IntegerAttribute getInstance(String value) throws NumberFormatException{
		if(value == null){
			throw new IllegalArgumentException("Can't create a IntegerAttribute from null input");
		}
		// A single leading '+' is stripped, so "+42" parses as 42. Empty input skips this and
		// makes Long.parseLong throw NumberFormatException, as does any value outside the long
		// range.
		if(value.length() >= 1){
			if(value.charAt(0) == '+'){
				value = value.substring(1);
			}
		}
		return new IntegerAttribute( Long.parseLong(value) );
	}
	
	@Override
	public long getValue() {
		return value;
	}
	
	@Override
	public boolean equals(Object o){
		if( false == (o instanceof IntegerAttribute) ){
			return false;	
		}
		IntegerAttribute other  = (IntegerAttribute) o;
		return this.value == other.value;
	}

	@Override
	public int hashCode() {
		// The cast keeps only the low 32 bits, so 4294967297 hashes to 1, the same as 1. Equal
		// values still always share a hash.
		return (int) value;
	}
	

	@Override
	public String encodeIntoSimpleString() {
		return String.valueOf(value);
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
		return "http://www.w3.org/2001/XMLSchema#integer";
	}
}
