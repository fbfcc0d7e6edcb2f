/*
 * Verifies how expression trees serialize as XACML 3.0 and 2.0 and how whole trees compare. The
 * version passed to each constructor selects names: Description exists only in 3.0, 2.0
 * designators and matches take their element name from the category, and selectors write Path in
 * 3.0 but RequestContextPath in 2.0.
 */
package com.alvivik.xacml.reqresp.impl.constraints;

import static com.alvivik.xacml.EncodeHelper.encode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvivik.xacml.constraints.Expression;
import com.alvivik.xacml.finder.impl.XACMLNamespaceContext;
import com.alvivik.xacml.reqresp.impl.attr.StringAttribute;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ExpressionEncodingTest {

	private static final String STRING = "http://www.w3.org/2001/XMLSchema#string";
	private static final String SUBJECT = "urn:oasis:names:tc:xacml:1.0:subject-category:access-subject";
	private static final String RESOURCE = "urn:oasis:names:tc:xacml:3.0:attribute-category:resource";
	private static final String ACTION = "urn:oasis:names:tc:xacml:3.0:attribute-category:action";
	private static final String ENVIRONMENT = "urn:oasis:names:tc:xacml:3.0:attribute-category:environment";
	private static final String XPATH_1_0 = "http://www.w3.org/TR/1999/REC-xpath-19991116";

	/**
	 * Builds a string-equal over a designator and a string, with an ampersand in the description
	 * so escaping shows in the output; the leaf text lets tests vary one value.
	 */
	private static Apply apply(int version, String leaf) {
		return new Apply("urn:oasis:names:tc:xacml:1.0:function:string-equal",
				Arrays.asList(new AttributeDesignator(RESOURCE, STRING, "urn:id", true, "iss"), new StringAttribute(leaf)),
				version, "desc & more");
	}

	@Test
	public void applyEncodesItsChildrenAndDescription() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// This encode overload takes the namespace, prefix and starting depth directly; depth 1
		// indents the Apply by two spaces and its children by four.
		apply(3, "doc").encode(out, "urn:x", "", 1);
		// Children appear in argument order, and the escaped description comes before them.
		assertEquals("  <Apply FunctionId=\"urn:oasis:names:tc:xacml:1.0:function:string-equal\">\n"
				+ "    <Description>desc &amp; more</Description>\n"
				+ "    <AttributeDesignator Category=\"" + RESOURCE + "\"  AttributeId=\"urn:id\" DataType=\"" + STRING + "\" Issuer=\"iss\" MustBePresent=\"true\"/>\n"
				+ "    <AttributeValue DataType=\"" + STRING + "\">doc</AttributeValue>\n"
				+ "  </Apply>\n", out.toString("UTF-8"));
		assertFalse("XACML 2.0 has no Description", encode(apply(2, "doc"), "", 0).contains("Description"));
	}

	@Test
	public void wholeTreesCompare() {
		// Equality covers the whole tree: a different leaf value or a different XACML version
		// makes the trees unequal.
		assertTrue(apply(3, "doc").expressionIsEqual(apply(3, "doc")));
		assertFalse(apply(3, "doc").expressionIsEqual(apply(3, "other")));
		assertFalse(apply(3, "doc").expressionIsEqual(apply(2, "doc")));
	}

	@Test
	public void designatorsUseTheXacml20ElementOfTheirCategory() throws Exception {
		// Each row gives the category, the flag passed last to the constructor, and the expected
		// start; only a subject designator with that flag set writes SubjectCategory.
		String[][] cases = {
				{ RESOURCE, "false", "<ResourceAttributeDesignator  AttributeId" },
				{ ACTION, "false", "<ActionAttributeDesignator  AttributeId" },
				{ ENVIRONMENT, "false", "<EnvironmentAttributeDesignator  AttributeId" },
				{ SUBJECT, "true", "<SubjectAttributeDesignator SubjectCategory=\"" + SUBJECT + "\" AttributeId" },
				{ SUBJECT, "false", "<SubjectAttributeDesignator AttributeId" } };
		for (String[] c : cases) {
			String xml = encode(new AttributeDesignator(c[0], STRING, "urn:id", false, null, 2, Boolean.parseBoolean(c[1])), "", 0);
			assertTrue(xml, xml.startsWith(c[2]));
			// With MustBePresent false, the 2.0 form leaves the attribute out.
			assertFalse(xml, xml.contains("MustBePresent"));
		}
	}

	@Test
	public void selectorsUsePathIn30AndRequestContextPathIn20() throws Exception {
		// The context binds md, which the path uses, so each selector declares it on its element.
		XACMLNamespaceContext ctx = XACMLNamespaceContext.getInstance(Collections.singletonMap("md", "urn:md"), null);
		assertEquals("<x:AttributeSelector Path=\"/md:doc\" DataType=\"" + STRING + "\" MustBePresent=\"false\" Category=\"" + RESOURCE + "\" ContextSelectorId=\"urn:sel\" xmlns:md=\"urn:md\"/>\n",
				encode(new AttributeSelector(STRING, "/md:doc", ctx, false, XPATH_1_0, RESOURCE, "urn:sel", 3), "x", 0));
		// The 2.0 form writes no Category and leaves out MustBePresent when it is false.
		assertEquals("<x:AttributeSelector RequestContextPath=\"/md:doc\" DataType=\"" + STRING + "\" xmlns:md=\"urn:md\"/>\n",
				encode(new AttributeSelector(STRING, "/md:doc", ctx, false, XPATH_1_0, RESOURCE, null, 2), "x", 0));
	}

	@Test
	public void selectorMovesTheElementPrefixOnCollision() throws Exception {
		// The path prefix x equals the requested element prefix but maps to another namespace, so
		// the element moves to ns1, bound to the schema namespace; MustBePresent true is written.
		XACMLNamespaceContext ctx = XACMLNamespaceContext.getInstance(Collections.singletonMap("x", "urn:md"), null);
		String xml = encode(new AttributeSelector(STRING, "/x:doc", ctx, true, XPATH_1_0, RESOURCE, null, 2), "x", 0);
		assertEquals("<ns1:AttributeSelector RequestContextPath=\"/x:doc\" DataType=\"" + STRING + "\" MustBePresent=\"true\""
				+ " xmlns:ns1=\"urn:oasis:names:tc:xacml:3.0:core:schema:wd-17\" xmlns:x=\"urn:md\"/>\n", xml);
	}

	@Test
	public void targetMatchUsesMatchIn30AndTheCategoryMatchIn20() throws Exception {
		Expression designator = new AttributeDesignator(SUBJECT, STRING, "urn:id", false, null, 2, false);
		// Version 3 gives Match, and both subject categories give SubjectMatch in 2.0. The
		// designator is built for version 2, so it writes SubjectAttributeDesignator even inside a
		// 3.0 Match.
		String[][] cases = { { "3", "Match", SUBJECT }, { "2", "SubjectMatch", SUBJECT },
				{ "2", "SubjectMatch", "urn:oasis:names:tc:xacml:1.0:subject-category:recipient-subject" } };
		for (String[] c : cases) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			new TargetMatch("urn:oasis:names:tc:xacml:1.0:function:string-equal", designator, new StringAttribute("alice"),
					Integer.parseInt(c[0]), c[2]).encode(out, "urn:x", "p", 0);
			// The value is written before the designator although the constructor received the
			// designator first.
			assertEquals("<p:" + c[1] + " MatchId=\"urn:oasis:names:tc:xacml:1.0:function:string-equal\">\n"
					+ "  <p:AttributeValue DataType=\"" + STRING + "\">alice</p:AttributeValue>\n"
					+ "  <p:SubjectAttributeDesignator AttributeId=\"urn:id\" DataType=\"" + STRING + "\"/>\n"
					+ "</p:" + c[1] + ">\n", out.toString("UTF-8"));
		}
	}
}
