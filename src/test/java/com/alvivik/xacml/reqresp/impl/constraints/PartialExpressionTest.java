/*
 * Tests partial expressions, whose members may be known attribute values or still-unresolved
 * designators. A partial bag encodes as an Apply of the bag function BagConstructorTable gives for
 * its type, with each member encoded in place, and reports whether any member is undefined. Also
 * covered are bag type checks, equality between defined and undefined values, and how an
 * indeterminate expression writes its type, bag flag and status.
 */
package com.alvivik.xacml.reqresp.impl.constraints;

import static com.alvivik.xacml.EncodeHelper.encode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alvivik.xacml.ProcessingException;
import com.alvivik.xacml.reqresp.impl.Status;
import com.alvivik.xacml.reqresp.impl.StatusDetail;
import com.alvivik.xacml.reqresp.impl.attr.IntegerAttribute;
import com.alvivik.xacml.reqresp.impl.attr.StringAttribute;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Node;

public class PartialExpressionTest {

	private static final String STRING = "http://www.w3.org/2001/XMLSchema#string";

	/**
	 * Wraps a designator instead of a value, so it counts as undefined and encodes as the
	 * designator itself.
	 */
	private static final PartialAttributeValue UNDEFINED = new PartialAttributeValue(
			new AttributeDesignator("urn:oasis:names:tc:xacml:3.0:attribute-category:resource", STRING, "urn:id", false, null));

	@Test
	public void bagEncodesAsBagFunctionAndReportsUndefinedValues() throws Exception {
		List<PartialAttributeValue> values = new ArrayList<PartialAttributeValue>(Arrays.asList(
				new PartialAttributeValue(new StringAttribute("a")), UNDEFINED));
		PartialBagAttribute bag = new PartialBagAttribute(STRING, values);
		assertTrue(bag.containsUndefinedValues());
		// The string type maps to the 1.0 string-bag function; the undefined member stays a
		// designator inside the Apply.
		assertEquals("<p:Apply FunctionId=\"urn:oasis:names:tc:xacml:1.0:function:string-bag\">\n"
				+ "  <p:AttributeValue DataType=\"" + STRING + "\">a</p:AttributeValue>\n"
				+ "  <p:AttributeDesignator Category=\"urn:oasis:names:tc:xacml:3.0:attribute-category:resource\"  AttributeId=\"urn:id\" DataType=\"" + STRING + "\" MustBePresent=\"false\"/>\n"
				+ "</p:Apply>\n", encode(bag, "p", 0));

		PartialBagAttribute defined = new PartialBagAttribute(STRING, Arrays.asList(
				new PartialAttributeValue(new StringAttribute("a")), new PartialAttributeValue(new StringAttribute("b"))));
		assertFalse(defined.containsUndefinedValues());
		// Bags differ when any member differs, here a second string against a designator.
		assertFalse(defined.expressionIsEqual(bag));
	}

	@Test
	public void bagsNeedAKnownType() throws Exception {
		try {
			// A null type is refused with ProcessingException when the bag is built; an unknown
			// type at 736 passes construction and fails only on encoding, with the
			// IllegalArgumentException that getBagConstructorForType throws for an unmapped type.
			new PartialBagAttribute(null, Collections.<PartialAttributeValue>emptyList());
			fail("a bag without a type was made");
		} catch (ProcessingException expected) {
		}
		try {
			encode(new PartialBagAttribute("urn:unknown-type", Collections.<PartialAttributeValue>emptyList()), "", 0);
			fail("a bag of an unknown type was encoded");
		} catch (IllegalArgumentException expected) {
		}
		assertEquals("urn:oasis:names:tc:xacml:2.0:function:ipAddress-bag",
				BagConstructorTable.getBagConstructorForType("urn:oasis:names:tc:xacml:2.0:data-type:ipAddress"));
		// The XML Schema dayTimeDuration maps to the 3.0 function, while the XQuery-namespace type
		// maps to the 1.0 one.
		assertEquals("urn:oasis:names:tc:xacml:3.0:function:dayTimeDuration-bag",
				BagConstructorTable.getBagConstructorForType("http://www.w3.org/2001/XMLSchema#dayTimeDuration"));
	}

	@Test
	public void definedAndUndefinedValuesDiffer() {
		PartialAttributeValue defined = new PartialAttributeValue(IntegerAttribute.getInstance("1"));
		// A parsed and a constructed integer 1 are equal once wrapped.
		assertTrue(defined.expressionIsEqual(new PartialAttributeValue(new IntegerAttribute(1))));
		assertFalse(defined.expressionIsEqual(UNDEFINED));
		assertFalse(UNDEFINED.isDefined());
	}

	@Test
	public void indeterminateEncodesTypeBagFlagAndStatus() throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Node detail = factory.newDocumentBuilder().parse(new ByteArrayInputStream(
				"<StatusDetail xmlns=\"urn:d\"><MissingAttributeDetail/></StatusDetail>".getBytes("UTF-8"))).getDocumentElement();
		// The first code becomes the outer StatusCode and the second nests inside it; the
		// message's < is escaped, and the parsed detail is copied with its default namespace.
		Status status = new Status(Arrays.asList("urn:oasis:names:tc:xacml:1.0:status:processing-error", "urn:sub"),
				"lookup failed: a<b", StatusDetail.getInstance(detail, new HashSet<String>()));
		assertEquals("  <IndeterminateExpression DataType=\"" + STRING + "\" IsBag=\"true\">\n"
				+ "    <Status>\n"
				+ "      <StatusCode Value=\"urn:oasis:names:tc:xacml:1.0:status:processing-error\">\n"
				+ "        <StatusCode Value=\"urn:sub\"/>\n"
				+ "      </StatusCode>\n"
				+ "      <StatusMessage>lookup failed: a&lt;b</StatusMessage>\n"
				+ "      <StatusDetail xmlns=\"urn:d\"><MissingAttributeDetail/></StatusDetail>\n"
				+ "    </Status>\n"
				+ "  </IndeterminateExpression>\n", encode(new IndeterminateExpression(STRING, true, status), "", 1));

		String bare = encode(new IndeterminateExpression(STRING, false, new Status(Arrays.asList("urn:ok"), null, null)), "", 0);
		// With no message or detail, the Status holds only a self-closed StatusCode, indented one
		// level deeper than Status.
		assertTrue(bare, bare.contains("<Status>\n    <StatusCode Value=\"urn:ok\"/>\n  </Status>"));
	}
}
