/*
 * Wraps a primitive double as an XML Schema double value, parsing and printing through
 * DatatypeConverter's XML Schema lexical rules. Equality treats any NaN as equal to NaN and 0.0 as
 * equal to -0.0, and hashCode is shaped so that equal values hash alike.
 */
package com.alvivik.xacml.reqresp.impl.attr;

import com.alvivik.xacml.constraints.Expression;
import com.alvivik.xacml.constraints.MatchOrExpressionVisitor;

import javax.xml.bind.DatatypeConverter;

/**
 * Immutable Object which encodes double values
 */
public class DoubleAttribute extends AttributeValue implements com.alvivik.xacml.reqresp.attr.DoubleAttribute {
	
	private double value;
	
	public DoubleAttribute(double value){
		super("http://www.w3.org/2001/XMLSchema#double");
		this.value = value;
	}
	
	/**
	 * Creates a new DoubleAttribute from 'value'
	 * @param value
	 * @return new DoubleAttribute from 'value'
	 * @throws IllegalArgumentException	if 'value' is null
	 * @throws NumberFormatException
	 */
	public static DoubleAttribute getInstance(String value){
		if(value == null){
			throw new IllegalArgumentException("Can't create a DoubleAttribute from null input");
		}
		// DatatypeConverter throws NumberFormatException for text that is not a valid double
		// lexical form; only null is rejected here.
		return new DoubleAttribute(DatatypeConverter.parseDouble(value));
	}
	
	@Override
	public double getValue() {
		return value;
	}
	
	@Override
	public boolean equals(Object o){
		if( false == (o instanceof DoubleAttribute) ){
			return false;	
		}
		DoubleAttribute other  = (DoubleAttribute) o;
		// NaN never equals itself under ==, so NaN is special-cased so that two NaN values compare
		// equal and a NaN never equals a number.
		if(Double.isNaN(value)){
			if(Double.isNaN(other.value)){
				return true;
			}
			else{
				return false;
			}
		}
		return this.value == other.value;
	}
	
	
	@Override
	public int hashCode() {
		// -0.0 == 0.0 is true, so both zeros map to +0.0 before taking the bits. Without this,
		// equal values 0.0 and -0.0 would hash differently. The high and low 32 bits are then
		// XOR-folded into one int.
		long v = Double.doubleToLongBits(value == 0.0 ? 0.0 : value);
		return (int) (v ^ (v >>> 32));
	}
	
	
	@Override
	public String encodeIntoSimpleString() {
		return DatatypeConverter.printDouble(value);
	}
	
	public static String getIdentifier(){
		return "http://www.w3.org/2001/XMLSchema#double";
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
		return "http://www.w3.org/2001/XMLSchema#double";
	}
}
