package com.alvivik.xacml.reqresp.impl.attr;

import com.alvivik.xacml.constraints.Expression;
import com.alvivik.xacml.constraints.MatchOrExpressionVisitor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Immutable Object which encodes yearMonthDuration values
 */
public class YearMonthDurationAttribute extends AttributeValue implements com.alvivik.xacml.reqresp.attr.YearMonthDurationAttribute {
	
	private static final Pattern pattern = Pattern.compile("(-)?P(?:(\\d+)Y)?(?:(\\d+)M)?");
	
	private final boolean negative;
	private final long years;
	private final long months;
	
	/**
	 * 
	 * @param negative
	 * @param years
	 * @param months
	 * @throws IllegalArgumentException if a field is negative
	 */
	public YearMonthDurationAttribute(boolean negative, long years, long months) throws IllegalArgumentException{
		super(identifier);
		if(years < 0 || months < 0){
			throw new IllegalArgumentException("The fields of a yearMonthDuration must not be negative");
		}
		this.negative = negative;
		this.years = years;
		this.months = months;
	}
	
	/**
	 * returns an Instance of this class, variable 'value' is interpreted as string encoding of a yearMonthDuration (e.g. P1Y2M)
	 * 
	 * @param value	a string representation of this object
	 * @return	a new YearMonthDurationAttribute parsed from the input 'value'
	 * @throws IllegalArgumentException if 'value' is not in valid format
	 */
	public static YearMonthDurationAttribute getInstance(String value) throws IllegalArgumentException{
		if(value == null){
			throw new IllegalArgumentException("Can't create a YearMonthDurationAttribute from null input");
		}
		Matcher m = pattern.matcher(value);
		if(!m.matches() || value.endsWith("P")){
			throw new IllegalArgumentException("Not a valid yearMonthDuration: " + value);
		}
		return new YearMonthDurationAttribute(m.group(1) != null, m.group(2) == null ? 0 : Long.parseLong(m.group(2)),
				m.group(3) == null ? 0 : Long.parseLong(m.group(3)));
	}
	
	@Override
	public boolean isNegative() {
		return negative;
	}
	
	@Override
	public long getYears() {
		return years;
	}
	
	@Override
	public long getMonths() {
		return months;
	}
	
	private long getTotalMonths() {
		long total = years * 12 + months;
		return negative ? -total : total;
	}
	
	@Override
	public boolean equals(Object o){
		if( false == (o instanceof YearMonthDurationAttribute) ){
			return false;
		}
		YearMonthDurationAttribute other = (YearMonthDurationAttribute) o;
		return getType().equals(other.getType()) && getTotalMonths() == other.getTotalMonths();
	}
	
	@Override
	public int hashCode() {
		return Long.hashCode(getTotalMonths());
	}
	
	@Override
	public String encodeIntoSimpleString() {
		StringBuilder sb = new StringBuilder(negative ? "-P" : "P");
		if(years != 0){
			sb.append(years).append('Y');
		}
		if(months != 0 || years == 0){
			sb.append(months).append('M');
		}
		return sb.toString();
	}
	
	@Override
	public boolean expressionIsEqual(Expression expression) {
		return this.equals(expression);
	}
	
	@Override
	public void accept(MatchOrExpressionVisitor visitor) {
		visitor.visit(this);
	}
}
