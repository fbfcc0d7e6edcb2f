/*
 * Checks that each expression and attribute kind calls the visitor overload declared for its own
 * interface type. A dynamic proxy stands in for the visitor and records the parameter type of each
 * visit method called, so the recorded list shows which overload each accept picked at compile
 * time. The list must match the expected types one to one and in order, so an accept that skips
 * the visitor or calls it twice also fails the test.
 */
package com.alvivik.xacml.constraints;

import static org.junit.Assert.assertEquals;

import com.alvivik.xacml.reqresp.impl.attr.BooleanAttribute;
import com.alvivik.xacml.reqresp.impl.attr.OldDayTimeDurationAttribute;
import com.alvivik.xacml.reqresp.impl.attr.StringAttribute;
import com.alvivik.xacml.reqresp.impl.attr.YearMonthDurationAttribute;
import com.alvivik.xacml.reqresp.impl.Status;
import com.alvivik.xacml.reqresp.impl.constraints.Apply;
import com.alvivik.xacml.reqresp.impl.constraints.AttributeDesignator;
import com.alvivik.xacml.reqresp.impl.constraints.AttributeSelector;
import com.alvivik.xacml.reqresp.impl.constraints.IndeterminateExpression;
import com.alvivik.xacml.reqresp.impl.constraints.PartialAttributeValue;
import com.alvivik.xacml.reqresp.impl.constraints.PartialBagAttribute;
import com.alvivik.xacml.reqresp.impl.constraints.TargetMatch;
import com.alvivik.xacml.finder.impl.XACMLNamespaceContext;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class VisitorTest {

	@Test
	public void eachExpressionCallsTheOverloadOfItsOwnType() throws Exception {
		String string = "http://www.w3.org/2001/XMLSchema#string";
		AttributeDesignator designator = new AttributeDesignator("urn:cat", string, "urn:id", false, null);
		StringAttribute value = new StringAttribute("v");
		// One instance of each kind, built with throwaway identifiers; the test only needs objects
		// whose accept can run.
		MatchOrExpression[] visited = {
				new Apply("urn:f", Arrays.asList(value), 3, null), designator,
				new AttributeSelector(string, "/a", XACMLNamespaceContext.getEmptyInstance(), false,
						"http://www.w3.org/TR/1999/REC-xpath-19991116", "urn:cat", null, 3),
				new IndeterminateExpression(string, false, new Status(Arrays.asList("urn:s"), null, null)),
				new TargetMatch("urn:f", designator, value, 3, "urn:cat"), value, BooleanAttribute.getInstance(true),
				OldDayTimeDurationAttribute.getInstance("PT1M"), YearMonthDurationAttribute.getInstance("P1M"),
				new PartialAttributeValue(value), new PartialBagAttribute(string, Collections.<PartialAttributeValue>emptyList()) };
		// Implementation classes map to their interfaces: a TargetMatch reaches the Match
		// overload, and the old dayTimeDuration variant shares the DayTimeDurationAttribute
		// overload.
		Class<?>[] expected = { com.alvivik.xacml.constraints.Apply.class, com.alvivik.xacml.constraints.AttributeDesignator.class,
				com.alvivik.xacml.constraints.AttributeSelector.class, com.alvivik.xacml.constraints.IndeterminateExpression.class,
				Match.class, com.alvivik.xacml.reqresp.attr.StringAttribute.class, com.alvivik.xacml.reqresp.attr.BooleanAttribute.class,
				com.alvivik.xacml.reqresp.attr.DayTimeDurationAttribute.class, com.alvivik.xacml.reqresp.attr.YearMonthDurationAttribute.class,
				com.alvivik.xacml.constraints.PartialAttributeValue.class, com.alvivik.xacml.constraints.PartialBagAttribute.class };

		List<Class<?>> calls = new ArrayList<Class<?>>();
		// The first parameter type identifies the overload, because the visit methods differ only
		// by argument type.
		MatchOrExpressionVisitor visitor = (MatchOrExpressionVisitor) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { MatchOrExpressionVisitor.class },
				(proxy, method, args) -> calls.add(method.getParameterTypes()[0]));
		for (MatchOrExpression m : visited) {
			m.accept(visitor);
		}
		// Order matters, since the list is compared element by element against the array.
		assertEquals(Arrays.asList(expected), calls);
	}
}
