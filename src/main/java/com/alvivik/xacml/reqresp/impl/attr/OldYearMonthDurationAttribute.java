package com.alvivik.xacml.reqresp.impl.attr;

/**
 * a specialization of the yearMonthDurationAttribute using the old xquery-operators yearMonthDuration type identifier
 */
public class OldYearMonthDurationAttribute extends YearMonthDurationAttribute {
	
	public final static String identifier = "http://www.w3.org/TR/2002/WD-xquery-operators-20020816#yearMonthDuration";
	
	/**
	 * 
	 * @param negative
	 * @param years
	 * @param months
	 * @throws IllegalArgumentException
	 */
	public OldYearMonthDurationAttribute(boolean negative, long years, long months) throws IllegalArgumentException{
		super(negative, years, months);
	}
	
	/**
	 * returns an Instance of this class, variable 'value' is interpreted as string encoding of a yearMonthDuration 
	 * 
	 * @param value	a string representation of this object
	 * @return	a new OldYearMonthDurationAttribute parsed from the input 'value'
	 * @throws IllegalArgumentException if 'value' is not in valid format
	 */	
	public static OldYearMonthDurationAttribute getInstance(String value ) throws IllegalArgumentException{
		// Parsing is delegated to the base class. Sign, years and months are then copied into a
		// new instance, so the result passes the same constructor checks but reports the old type
		// identifier.
		YearMonthDurationAttribute base = YearMonthDurationAttribute.getInstance(value);
		return new OldYearMonthDurationAttribute(base.isNegative(), base.getYears(), base.getMonths());
	}
	
	/**
	 * Replaces the inherited identifier with the old xquery-operators yearMonthDuration type.
	 */
	@Override
	public String getType() {
		return OldYearMonthDurationAttribute.identifier;
	}
	
}
