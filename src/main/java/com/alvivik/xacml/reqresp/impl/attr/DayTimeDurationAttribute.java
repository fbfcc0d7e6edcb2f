/*
 * Represents an XML Schema dayTimeDuration as a sign plus non-negative day, hour, minute, second
 * and nanosecond fields, and the constructor rejects out-of-range fields. getInstance parses the
 * lexical form with a regular expression, and encodeIntoSimpleString writes a canonical form back.
 * equals and hashCode compare the signed total of seconds plus the signed nanoseconds, so fields
 * split differently but of equal length count as equal.
 */
package com.alvivik.xacml.reqresp.impl.attr;

import com.alvivik.xacml.constraints.Expression;
import com.alvivik.xacml.constraints.MatchOrExpressionVisitor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Immutable Object which encodes dayTimeDuration values
 */
public class DayTimeDurationAttribute extends AttributeValue implements com.alvivik.xacml.reqresp.attr.DayTimeDurationAttribute {
	
	/**
	 * The groups are 1 minus sign, 2 days, 3 hours, 4 minutes, 5 whole seconds and 6 fractional
	 * digits. Every part is optional, so the pattern alone also accepts P, -P and PT.
	 */
	private static final Pattern pattern = Pattern.compile("(-)?P(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)(?:\\.(\\d+))?S)?)?");
	
	private final boolean negative;
	private final long days;
	private final long hours;
	private final long minutes;
	private final long seconds;
	private final int nanoseconds;
	
	/**
	 * 
	 * @param negative
	 * @param days
	 * @param hours
	 * @param minutes
	 * @param seconds
	 * @param nanoseconds
	 * @throws IllegalArgumentException if a field is negative or nanoseconds is not below one second
	 */
	public DayTimeDurationAttribute(boolean negative, long days, long hours, long minutes, long seconds, int nanoseconds) throws IllegalArgumentException{
		super(identifier);
		if(days < 0 || hours < 0 || minutes < 0 || seconds < 0){
			throw new IllegalArgumentException("The fields of a dayTimeDuration must not be negative");
		}
		if(nanoseconds < 0 || nanoseconds > 999999999){
			throw new IllegalArgumentException("Nanoseconds must be between 0 and 999999999");
		}
		this.negative = negative;
		this.days = days;
		this.hours = hours;
		this.minutes = minutes;
		this.seconds = seconds;
		this.nanoseconds = nanoseconds;
	}
	
	/**
	 * returns an Instance of this class, variable 'value' is interpreted as string encoding of a DayTimeDuration (e.g. P1DT2H3M4.5S)
	 * 
	 * @param value	a string representation of this object
	 * @return	a new DayTimeDurationAttribute parsed from the input 'value'
	 * @throws NumberFormatException if 'value' is not in valid format
	 */
	public static DayTimeDurationAttribute getInstance(String value) throws NumberFormatException{
		if(value == null){
			throw new NumberFormatException("Can't create a DayTimeDurationAttribute from null input");
		}
		Matcher m = pattern.matcher(value);
		// The endsWith tests reject forms the pattern admits but that carry no trailing component,
		// such as P, -P, PT or P1DT.
		if(!m.matches() || value.endsWith("P") || value.endsWith("T")){
			throw new NumberFormatException("Not a valid dayTimeDuration: " + value);
		}
		int nanoseconds = 0;
		if(m.group(6) != null){
			// Pads the fraction on the right and keeps nine digits, so .5 becomes 500000000
			// nanoseconds and any digits beyond the ninth are dropped.
			nanoseconds = Integer.parseInt((m.group(6) + "000000000").substring(0, 9));
		}
		// Long.parseLong throws NumberFormatException for digit runs too large for a long, which
		// matches this method's declared exception.
		return new DayTimeDurationAttribute(m.group(1) != null, parseField(m.group(2)), parseField(m.group(3)),
				parseField(m.group(4)), parseField(m.group(5)), nanoseconds);
	}
	
	private static long parseField(String field){
		return field == null ? 0 : Long.parseLong(field);
	}
	
	@Override
	public boolean isNegative() {
		return negative;
	}
	
	@Override
	public long getDays() {
		return days;
	}
	
	@Override
	public long getHours() {
		return hours;
	}
	
	@Override
	public long getMinutes() {
		return minutes;
	}
	
	@Override
	public long getSeconds() {
		return seconds;
	}
	
	@Override
	public int getNanoseconds() {
		return nanoseconds;
	}
	
	@Override
	public long getTotalSeconds() {
		// For P1DT2H30M5S the total is ((1*24+2)*60+30)*60+5 = 95405. The sign is applied after
		// summing because every field is non-negative.
		long total = ((days * 24 + hours) * 60 + minutes) * 60 + seconds;
		return negative ? -total : total;
	}
	
	private int getSignedNanoseconds() {
		return negative ? -nanoseconds : nanoseconds;
	}
	
	@Override
	public boolean equals(Object o){
		if( false == (o instanceof DayTimeDurationAttribute) ){
			return false;
		}
		DayTimeDurationAttribute other = (DayTimeDurationAttribute) o;
		// Compares normalized totals, so P1D equals PT24H. Nanoseconds are signed, so -PT0.5S and
		// PT0.5S differ even though both total 0 seconds.
		return getType().equals(other.getType()) && getTotalSeconds() == other.getTotalSeconds()
				&& getSignedNanoseconds() == other.getSignedNanoseconds();
	}
	
	@Override
	public int hashCode() {
		// Uses the same two values that equals compares, so equal durations hash alike.
		return Long.hashCode(getTotalSeconds()) * 31 + getSignedNanoseconds();
	}
	
	@Override
	public String encodeIntoSimpleString() {
		StringBuilder sb = new StringBuilder(negative ? "-P" : "P");
		if(days != 0){
			sb.append(days).append('D');
		}
		// days == 0 forces the time section, so a zero duration is never written as a bare P.
		if(hours != 0 || minutes != 0 || seconds != 0 || nanoseconds != 0 || days == 0){
			sb.append('T');
			if(hours != 0){
				sb.append(hours).append('H');
			}
			if(minutes != 0){
				sb.append(minutes).append('M');
			}
			// Seconds are also written when neither hours nor minutes were, so zero becomes PT0S.
			// For 500000000 nanoseconds, the zero-padded form loses its trailing zeros and gives
			// .5.
			if(seconds != 0 || nanoseconds != 0 || (hours == 0 && minutes == 0)){
				sb.append(seconds);
				if(nanoseconds != 0){
					sb.append('.').append(String.format("%09d", nanoseconds).replaceAll("0+$", ""));
				}
				sb.append('S');
			}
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
