/*
 * Exercises the simple attribute values: parsing from text or a DOM node, equality, XML encoding
 * through EncodeHelper, and rejection of malformed input.
 */
package com.alvivik.xacml.reqresp.impl.attr;

import static com.alvivik.xacml.EncodeHelper.encode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.net.URISyntaxException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

public class AttributeValuesTest {

	@Test
	public void valuesParseCompareAndEncode() throws Exception {
		// A precomposed e-acute here and an e plus a combining accent at 385 are expected to
		// compare equal, so string comparison works on normalized text.
		StringAttribute composed = StringAttribute.getInstance("caf\u00e9 <&>");
		assertTrue(composed.expressionIsEqual(new StringAttribute("cafe\u0301 <&>")));
		// Depth 2 gives four spaces of indent; the three markup characters become entity
		// references while the accented letter is written unchanged.
		assertEquals("    <xacml:AttributeValue DataType=\"http://www.w3.org/2001/XMLSchema#string\">caf\u00e9 &lt;&amp;&gt;</xacml:AttributeValue>\n",
				encode(composed, "xacml", 2));
		// The leading plus sign is dropped on encoding, and an empty prefix gives an unprefixed
		// element.
		assertEquals("<AttributeValue DataType=\"http://www.w3.org/2001/XMLSchema#integer\">42</AttributeValue>\n",
				encode(IntegerAttribute.getInstance("+42"), "", 0));

		// assertSame requires the shared canonical instances, so "1" and "false" must not build
		// new objects.
		assertSame(BooleanAttribute.getTrueInstance(), BooleanAttribute.getInstance("1"));
		assertSame(BooleanAttribute.getFalseInstance(), BooleanAttribute.getInstance("false"));
		assertEquals(new DoubleAttribute(150.0), DoubleAttribute.getInstance("1.5E2"));
		assertEquals("INF", DoubleAttribute.getInstance("INF").encodeIntoSimpleString());
		assertEquals(new AnyURIAttribute("http://example.com/a?b=c"), new AnyURIAttribute("http://example.com/a?b=c"));
		// X500 names are expected to match regardless of case and of the space after each comma.
		assertTrue(X500NameAttribute.getInstance("CN=Alice, O=Example").expressionIsEqual(X500NameAttribute.getInstance("cn=alice,o=example")));
		assertFalse(StringAttribute.getInstance("1").expressionIsEqual(IntegerAttribute.getInstance("1")));
	}

	@Test
	public void stringFromDomTextButNotFromElement() throws Exception {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream("<v>text</v>".getBytes("UTF-8"))).getDocumentElement();
		// The element's text child becomes the value; the document node, whose child is an
		// element, is rejected.
		assertEquals("text", StringAttribute.getInstance(root).getValue());
		try {
			StringAttribute.getInstance(root.getOwnerDocument());
			fail("an element child is not a string");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void malformedValuesAreRejected() {
		String[][] cases = { { "boolean", "yes" }, { "integer", "4.2" }, { "double", "abc" }, { "anyURI", "a b" }, { "x500", "not a name" } };
		for (String[] c : cases) {
			try {
				switch (c[0]) {
					case "boolean": BooleanAttribute.getInstance(c[1]); break;
					case "integer": IntegerAttribute.getInstance(c[1]); break;
					case "double": DoubleAttribute.getInstance(c[1]); break;
					case "anyURI": new AnyURIAttribute(c[1]); break;
					default: X500NameAttribute.getInstance(c[1]);
				}
				// fail throws an AssertionError, which the catch below does not absorb, so an
				// accepted value fails the test.
				fail(c[0] + " accepted " + c[1]);
			} catch (IllegalArgumentException | URISyntaxException expected) {
			}
		}
	}
}
