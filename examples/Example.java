/*
 * Builds an XACML string-equal Apply that compares the access subject's subject-id designator with
 * the literal "alice", and a TargetMatch that compares the same designator with "bob". Each is
 * written as XML to standard output under the 3.0 namespace with prefix xacml. It then parses a
 * dayTimeDuration and prints it re-encoded, together with its total seconds.
 */
import com.alvivik.xacml.reqresp.impl.attr.DayTimeDurationAttribute;
import com.alvivik.xacml.reqresp.impl.attr.StringAttribute;
import com.alvivik.xacml.reqresp.impl.constraints.Apply;
import com.alvivik.xacml.reqresp.impl.constraints.AttributeDesignator;
import com.alvivik.xacml.reqresp.impl.constraints.TargetMatch;

import java.util.Arrays;

/**
 * Builds a small XACML 3.0 expression and a match, prints their XML, and parses a duration.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		String namespace = "urn:oasis:names:tc:xacml:3.0:core:schema:wd-17";
		String stringType = "http://www.w3.org/2001/XMLSchema#string";
		String stringEqual = "urn:oasis:names:tc:xacml:1.0:function:string-equal";
		AttributeDesignator subjectId = new AttributeDesignator(
				"urn:oasis:names:tc:xacml:1.0:subject-category:access-subject", stringType,
				"urn:oasis:names:tc:xacml:1.0:subject:subject-id", true, null);

		Apply apply = new Apply(stringEqual,
				Arrays.asList(subjectId, new StringAttribute("alice")), 3, "Is the subject alice?");
		apply.encode(System.out, namespace, "xacml", 0);

		new TargetMatch(stringEqual, subjectId, new StringAttribute("bob"), 3,
				"urn:oasis:names:tc:xacml:1.0:subject-category:access-subject").encode(System.out, namespace, "xacml", 0);

		// Parses to 1 day, 2 hours and 30 minutes, so the next line prints "P1DT2H30M = 95400
		// seconds", because ((1*24+2)*60+30)*60 is 95400.
		DayTimeDurationAttribute duration = DayTimeDurationAttribute.getInstance("P1DT2H30M");
		System.out.println(duration.encodeIntoSimpleString() + " = " + duration.getTotalSeconds() + " seconds");
	}
}
