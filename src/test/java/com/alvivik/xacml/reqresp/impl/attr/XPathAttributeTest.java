/*
 * Tests how an XPath-valued attribute carries the namespace bindings its path needs, taken either
 * from a DOM node or from a namespace context. Encoding declares only the prefixes the path uses
 * that are not already in scope, and renames the element prefix when it clashes with one of the
 * path's prefixes.
 */
package com.alvivik.xacml.reqresp.impl.attr;

import static com.alvivik.xacml.EncodeHelper.encode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alvivik.xacml.finder.impl.XACMLNamespaceContext;
import com.alvivik.xacml.reqresp.impl.util.Indenter;
import com.alvivik.xacml.reqresp.impl.util.NamespaceDecls;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Node;

public class XPathAttributeTest {

	private static final String XPATH_1_0 = "http://www.w3.org/TR/1999/REC-xpath-19991116";

	private static Node parse(String xml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Namespace awareness keeps the prefix declarations on the parsed node so the attribute
		// can resolve them.
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
	}

	@Test
	public void xpathFromDomNodeDeclaresOnlyTheNamespacesItUses() throws Exception {
		// The inner element has both md and un in scope, but only md appears in the path, so only
		// md is declared.
		Node value = parse("<r xmlns:md=\"urn:md\" xmlns:un=\"urn:unused\"><v/></r>").getFirstChild();
		XPathAttribute xpath = new XPathAttribute("md:record/md:name", "urn:cat", value, XPATH_1_0, false);
		Set<String> inclusive = new HashSet<String>();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		xpath.encode(out, "UTF-8", new Indenter(), "urn:x", "xacml", new NamespaceDecls(), 3, inclusive);
		assertEquals("<xacml:AttributeValue XPathCategory=\"urn:cat\" xmlns:md=\"urn:md\" DataType=\"urn:oasis:names:tc:xacml:3.0:data-type:xpathExpression\">md:record/md:name</xacml:AttributeValue>\n",
				out.toString("UTF-8"));
		// md, the prefix the path uses, ends up in the set passed to encode.
		assertTrue(inclusive.contains("md"));

		out.reset();
		// A NamespaceDecls copy that already maps md acts as an enclosing element that declared
		// it.
		xpath.encode(out, "UTF-8", new Indenter(), "urn:x", "xacml", new NamespaceDecls().getCopyWithAddedMapping("md", "urn:md"), 3, inclusive);
		assertFalse("a namespace already in scope is not declared again", out.toString("UTF-8").contains("xmlns:md"));
	}

	@Test
	public void xpathFromContextMovesTheElementPrefixOnCollision() throws Exception {
		// xacml is bound to a namespace other than the schema's, so it cannot also prefix the
		// element; encoding switches the element to ns1 and declares both.
		XACMLNamespaceContext ctx = XACMLNamespaceContext.getInstance(Collections.singletonMap("xacml", "urn:other"), null);
		XPathAttribute xpath = new XPathAttribute("/xacml:a", "urn:cat", ctx, XPATH_1_0, false);
		assertEquals("urn:other", ctx.getUsedNamespaces().get("xacml"));
		assertEquals("<ns1:AttributeValue XPathCategory=\"urn:cat\" xmlns:ns1=\"urn:oasis:names:tc:xacml:3.0:core:schema:wd-17\" xmlns:xacml=\"urn:other\" DataType=\"urn:oasis:names:tc:xacml:3.0:data-type:xpathExpression\">/xacml:a</ns1:AttributeValue>\n",
				encode(xpath, "xacml", 0));
	}

	@Test
	public void unsupportedVersionsAndBadPathsAreRejected() throws Exception {
		XACMLNamespaceContext ctx = XACMLNamespaceContext.getEmptyInstance();
		// An XPath 2.0 version URI is unsupported, and an unclosed predicate is not a valid XPath
		// 1.0 path.
		String[][] cases = { { "/a", "http://www.w3.org/TR/2007/REC-xpath20-20070123" }, { "/a[", XPATH_1_0 } };
		for (String[] c : cases) {
			try {
				new XPathAttribute(c[0], "urn:cat", ctx, c[1], false);
				fail("accepted " + c[0] + " for " + c[1]);
			} catch (IllegalArgumentException expected) {
			}
		}
	}
}
