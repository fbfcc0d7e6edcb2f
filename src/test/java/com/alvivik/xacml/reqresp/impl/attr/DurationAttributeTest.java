/*
 * Covers both duration kinds and their older-namespace variants: parsing, equality and hashing by
 * value, canonical encoding, and rejection of malformed text and invalid constructor fields.
 */
package com.alvivik.xacml.reqresp.impl.attr;

import static com.alvivik.xacml.EncodeHelper.encode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class DurationAttributeTest {

	@Test
	public void durationsParseCompareByValueAndEncode() throws Exception {
		DayTimeDurationAttribute dt = DayTimeDurationAttribute.getInstance("P1DT2H3M4.5S");
		// 1 day, 2 hours, 3 minutes and 4 seconds give 86400 + 7200 + 180 + 4 = 93784; the .5
		// fraction is kept apart as 500000000 nanoseconds.
		assertEquals(93784, dt.getTotalSeconds());
		assertEquals(500000000, dt.getNanoseconds());
		assertEquals("P1DT2H3M4.5S", dt.encodeIntoSimpleString());
		assertEquals(-5400, DayTimeDurationAttribute.getInstance("-PT90M").getTotalSeconds());
		// Equality and hash code go by total length, so one hour matches sixty minutes, while the
		// sign at 452 keeps 1.5 s and -1.5 s apart.
		assertEquals(DayTimeDurationAttribute.getInstance("PT1H"), DayTimeDurationAttribute.getInstance("PT60M"));
		assertEquals(DayTimeDurationAttribute.getInstance("PT1H").hashCode(), DayTimeDurationAttribute.getInstance("PT60M").hashCode());
		assertFalse(DayTimeDurationAttribute.getInstance("PT1.5S").expressionIsEqual(DayTimeDurationAttribute.getInstance("-PT1.5S")));
		assertEquals("PT0S", new DayTimeDurationAttribute(false, 0, 0, 0, 0, 0).encodeIntoSimpleString());

		YearMonthDurationAttribute ym = YearMonthDurationAttribute.getInstance("-P14M");
		// Both sides reduce to total months: 1 * 12 + 2 = 14, negated to -14, so
		// expressionIsEqual, which delegates to equals, holds.
		assertTrue(ym.expressionIsEqual(new YearMonthDurationAttribute(true, 1, 2)));
		// P1Y and P12M both total 12 months and are equal, though they encode differently, as P1Y
		// and P12M.
		assertEquals(YearMonthDurationAttribute.getInstance("P1Y"), YearMonthDurationAttribute.getInstance("P12M"));
		assertEquals("<AttributeValue DataType=\"http://www.w3.org/2001/XMLSchema#yearMonthDuration\">P1Y2M</AttributeValue>\n",
				encode(YearMonthDurationAttribute.getInstance("P1Y2M"), "", 0));
	}

	@Test
	public void oldDurationsEncodeTheirOwnIdentifier() throws Exception {
		OldDayTimeDurationAttribute oldDt = OldDayTimeDurationAttribute.getInstance("PT5M");
		assertEquals("<AttributeValue DataType=\"" + OldDayTimeDurationAttribute.identifier + "\">PT5M</AttributeValue>\n",
				encode(oldDt, "", 0));
		assertEquals("<AttributeValue DataType=\"" + OldYearMonthDurationAttribute.identifier + "\">P3M</AttributeValue>\n",
				encode(OldYearMonthDurationAttribute.getInstance("P3M"), "", 0));
		// The old variant carries its own type identifier, so the same PT5M text does not match
		// the current dayTimeDuration.
		assertFalse(oldDt.expressionIsEqual(DayTimeDurationAttribute.getInstance("PT5M")));
	}

	@Test
	public void malformedDurationsAreRejected() {
		// Each text must raise NumberFormatException, including a twenty-digit seconds count
		// beyond the range of a long.
		for (String value : new String[] { "P", "PT", "P1DT", "P1Y", "P-1D", "1D", "PT99999999999999999999S" }) {
			try {
				DayTimeDurationAttribute.getInstance(value);
				fail("dayTimeDuration accepted " + value);
			} catch (NumberFormatException expected) {
			}
		}
		// "P" and "-P" match the pattern, whose groups are all optional, and are refused only by
		// the endsWith("P") check; the rest fail the pattern itself.
		for (String value : new String[] { "P", "-P", "P1D", "P1M2Y", "PT1M" }) {
			try {
				YearMonthDurationAttribute.getInstance(value);
				fail("yearMonthDuration accepted " + value);
			} catch (IllegalArgumentException expected) {
			}
		}
	}

	@Test
	public void constructorsRejectNegativeFieldsAndNanosecondOverflow() {
		// The sign lives in the flag, so a negative months field is refused even for a negative
		// duration.
		Runnable[] makers = {
				() -> new DayTimeDurationAttribute(false, 0, -1, 0, 0, 0),
				() -> new DayTimeDurationAttribute(false, 0, 0, 0, 0, 1000000000),
				() -> new YearMonthDurationAttribute(true, 0, -1) };
		for (Runnable maker : makers) {
			try {
				maker.run();
				fail("a negative field or too many nanoseconds was accepted");
			} catch (IllegalArgumentException expected) {
			}
		}
	}
}
