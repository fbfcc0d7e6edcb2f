/*
 * Represents XML Schema boolean values through two shared instances, one per truth value, created
 * when the class loads. The constructor is private and every factory returns one of those two.
 * Strings are parsed from the four accepted lexical forms. The value also acts as an expression:
 * expressionIsEqual delegates to equals, and accept hands this object to the visitor.
 */
package com.alvivik.xacml.reqresp.impl.attr;

import com.alvivik.xacml.constraints.Expression;
import com.alvivik.xacml.constraints.MatchOrExpressionVisitor;

/**
 * Immutable Object which encodes Boolean values
 */
public class BooleanAttribute extends AttributeValue implements com.alvivik.xacml.reqresp.attr.BooleanAttribute{
	
	private static final BooleanAttribute trueInstance = new BooleanAttribute(true);
	private static final BooleanAttribute falseInstance = new BooleanAttribute(false);
	
	private boolean value;
	
	private BooleanAttribute(boolean value) {
		super("http://www.w3.org/2001/XMLSchema#boolean");
		this.value = value;
	}
	
	public static BooleanAttribute getInstance(boolean value){
		if(value){
			return trueInstance;
		}
		return falseInstance;
	}
	
	/**
	 * returns a true or false boolean attribute, depending on 'value'
	 * @param value	the boolean string
	 * @return true/false boolean-attribute instances
	 * @throws IllegalArgumentException
	 */
	public static BooleanAttribute getInstance(String value) throws IllegalArgumentException{
		if(value == null){
			throw new IllegalArgumentException("Can't create a BooleanAttribute from null input");
		}
		// Matching is exact and case-sensitive with no trimming, so "TRUE" or " true" falls
		// through to the exception.
		if(value.equals("true")){
			return trueInstance;
		}
		if(value.equals("false")){
			return falseInstance;
		}
		if(value.equals("1")){
			return trueInstance;
		}
		if(value.equals("0")){
			return falseInstance;
		}
		throw new IllegalArgumentException("Boolean string must be 'true', 'false', '1' or '0'");
	}
	
	public static BooleanAttribute getTrueInstance(){
		return trueInstance;
	}
	
	public static BooleanAttribute getFalseInstance(){
		return falseInstance;
	}

	@Override
	public boolean getValue() {
		return value;
	}
	
	@Override
	public boolean equals(Object o){
		// instanceof is false for null, so equals(null) returns false instead of throwing.
		if( false == (o instanceof BooleanAttribute) ){
			return false;	
		}
		BooleanAttribute other  = (BooleanAttribute) o;
		return this.value == other.value;
	}
	
	@Override
	public int hashCode() {
		// These constants are the ones Boolean.hashCode uses, so a true attribute hashes like
		// Boolean.TRUE (1231) and a false one like Boolean.FALSE (1237).
		return value ? 1231 : 1237;
	}
	
	@Override
	public String encodeIntoSimpleString() {
		return value ? "true": "false";
	}

	@Override
	public boolean expressionIsEqual(Expression expression) {
		// Any expression that is not a BooleanAttribute compares unequal, because equals rejects
		// it.
		return this.equals(expression);
	}

	@Override
	public void accept(MatchOrExpressionVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public String getType() {
		return "http://www.w3.org/2001/XMLSchema#boolean";
	}
	
}
