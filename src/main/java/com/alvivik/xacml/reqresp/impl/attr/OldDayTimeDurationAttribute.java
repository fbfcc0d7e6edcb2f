package com.alvivik.xacml.reqresp.impl.attr;

/**
 * a specialization of the DayTimeDurationAttribute using the old xquery-operators dayTimeDuration type identifier
 */
public class OldDayTimeDurationAttribute extends DayTimeDurationAttribute {
	
	public final static String identifier = "http://www.w3.org/TR/2002/WD-xquery-operators-20020816#dayTimeDuration";
	
	/**
	 * Copies the fields of an already parsed base so that getInstance reuses
	 * DayTimeDurationAttribute's parsing. The result differs from the base only in the type
	 * identifier it reports.
	 */
	private OldDayTimeDurationAttribute(DayTimeDurationAttribute base){
		super(base.isNegative(), base.getDays(), base.getHours(), base.getMinutes(), base.getSeconds(), base.getNanoseconds());
	}
	
	/**
	 * 
	 * @param negative
	 * @param days
	 * @param hours
	 * @param minutes
	 * @param seconds
	 * @param nanoseconds
	 * @throws IllegalArgumentException
	 */
	public OldDayTimeDurationAttribute(boolean negative, long days, long hours, long minutes, long seconds, int nanoseconds) throws IllegalArgumentException{
		super(negative, days, hours, minutes, seconds, nanoseconds);
	}
	
	/**
	 * returns an Instance of this class, variable 'value' is interpreted as string encoding of a DayTimeDuration 
	 * 
	 * @param value	a string representation of this object
	 * @return	a new OldDayTimeDurationAttribute parsed from the input 'value'
	 * @throws NumberFormatException if 'value' is not in valid format
	 */
	public static OldDayTimeDurationAttribute getInstance(String value) throws NumberFormatException{
		// Any parse failure from DayTimeDurationAttribute.getInstance reaches the caller
		// unchanged.
		return new OldDayTimeDurationAttribute(DayTimeDurationAttribute.getInstance(value));
	}
	
	/**
	 * Overrides the inherited identifier so that encodings carry the old xquery-operators type.
	 */
	@Override
	public String getType() {
		return OldDayTimeDurationAttribute.identifier;
	}
	
	
}
