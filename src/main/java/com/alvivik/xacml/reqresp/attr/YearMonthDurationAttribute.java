package com.alvivik.xacml.reqresp.attr;

import com.alvivik.xacml.reqresp.AttributeValue;

public interface YearMonthDurationAttribute extends AttributeValue {
	static final String identifier = "http://www.w3.org/2001/XMLSchema#yearMonthDuration";
	
	/**
	 * 
	 * @return is this duration negative
	 */
	boolean isNegative();
	
	/**
	 * 
	 * @return number of years in this duration
	 */
	long getYears();
	
	/**
	 * 
	 * @return number of months in this duration
	 */
	long getMonths();
}
