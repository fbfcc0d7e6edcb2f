/*
 * Holds an XPath-expression attribute value together with the category it applies to and the
 * namespace context needed to resolve its prefixes. Each constructor checks the XPath version,
 * NFC-normalizes the path, compiles it with a fresh XPath object bound to the namespace context,
 * and then takes the used-namespace map from that same context. Encoding writes the escaped path
 * as element content with an XPathCategory attribute and declares the recorded namespaces.
 * Equality compares two such encodings rather than the compiled expressions.
 */
package com.alvivik.xacml.reqresp.impl.attr;

import com.alvivik.xacml.constraints.Expression;
import com.alvivik.xacml.constraints.MatchOrExpressionVisitor;
import com.alvivik.xacml.finder.impl.XACMLNamespaceContext;
import com.alvivik.xacml.reqresp.attr.Constants;
import com.alvivik.xacml.reqresp.impl.util.NamespaceDecls;
import com.alvivik.xacml.reqresp.impl.util.XMLEscaper;
import com.ibm.icu.text.Normalizer;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;

public class XPathAttribute extends AttributeValue implements
		com.alvivik.xacml.reqresp.attr.XPathAttribute {

	/**
	 * One factory is shared by every instance; each constructor locks it only long enough to
	 * obtain its own XPath object, which stays local to that constructor.
	 */
	private static XPathFactory xpathFactory = XPathFactory.newInstance();

	public XPathAttribute(String path, String category, Node nsNode,
			String xpathVersion, boolean doNotCacheMultipleDecisions)
			throws IllegalArgumentException {

		super("urn:oasis:names:tc:xacml:3.0:data-type:xpathExpression");

		// This null check comes before the equals calls below, so a missing version raises
		// IllegalArgumentException instead of NullPointerException.
		if (xpathVersion == null) {
			throw new IllegalArgumentException(
					"Missing XPath version to create an XPath attribute.");
		}

		// Only the two identifiers from Constants are accepted; any other version string throws.
		if (!xpathVersion.equals(Constants.XPATH_1_0_IDENTIFIER)
				&& !xpathVersion.equals(Constants.FALSE_XPATH_1_0_IDENTIFIER)) {
			throw new IllegalArgumentException("XPath version "
					+ xpathVersion + " is not supported");
		}
		// NFC composes equivalent character sequences, for example "e" followed by a combining
		// acute accent becomes the single character é, so the compiled, encoded and compared forms
		// all use the normalized path.
		this.stringValue = Normalizer.normalize(path, Normalizer.NFC);
		this.category = category;
		this.nsCtx = XACMLNamespaceContext.getInstanceFromNode(nsNode);
		XPath xpath;
		synchronized (xpathFactory) {
			// WARNING!
			// XPathFactory not thread-safe, may generate unexpected runtime results
			// thus synchronized
			xpath = xpathFactory.newXPath();
		}
		// This is the context the XPath resolves prefixes against, and its used namespaces are the
		// ones recorded at the end of the constructor.
		XACMLNamespaceContext nsctx = XACMLNamespaceContext
				.getInstanceFromNode(nsNode);
		xpath.setNamespaceContext(nsctx);
		try {
			// A syntax error is rethrown as IllegalArgumentException with the original cause, so
			// callers handle a bad path and a bad version the same way.
			this.expr = xpath.compile(this.stringValue);
		} catch (XPathExpressionException e) {
			throw new IllegalArgumentException("Error parsing xpath", e);
		}
		// This is read only after compilation has used the context.
		this.usedNamespaces = nsctx.getUsedNamespaces();
	}

	/**
	 * Takes a ready-made namespace context; the same object is stored and used for compiling, and
	 * the steps otherwise match the node-based constructor.
	 */
	public XPathAttribute(String path, String category,
			XACMLNamespaceContext nsctx, String xpathVersion,
			boolean doNotCacheMultipleDecisions) throws IllegalArgumentException {

		super("urn:oasis:names:tc:xacml:3.0:data-type:xpathExpression");

		if (!xpathVersion.equals(Constants.XPATH_1_0_IDENTIFIER)
				&& !xpathVersion.equals(Constants.FALSE_XPATH_1_0_IDENTIFIER)) {
			throw new IllegalArgumentException("XPath version "
					+ xpathVersion + " is not supported");
		}

		this.stringValue = Normalizer.normalize(path, Normalizer.NFC);
		this.category = category;
		this.nsCtx = nsctx;
		XPath xpath;
		synchronized (xpathFactory) {
			// WARNING!
			// XPathFactory not thread-safe, may generate unexpected runtime results
			// thus synchronized
			xpath = xpathFactory.newXPath();
		}
		xpath.setNamespaceContext(nsctx);
		try {
			this.expr = xpath.compile(this.stringValue);
		} catch (XPathExpressionException e) {
			throw new IllegalArgumentException("Error parsing xpath", e);
		}
		this.usedNamespaces = nsctx.getUsedNamespaces();
	}

	/**
	 * Will always throw a IllegalArgumentException
	 * 
	 * @see com.alvivik.xacml.reqresp.attr.XPathAttribute
	 */
	public static XPathAttribute getInstance(final String value)
			throws IllegalArgumentException {
		throw new IllegalArgumentException("An instance of "
				+ "urn:oasis:names:tc:xacml:3.0:data-type:xpathExpression"
				+ " cannot be constructed without a namespace context");
	}

	/**
	 * Compiled once at construction and reused; stringValue holds the normalized source text it
	 * was compiled from.
	 */
	private final XPathExpression expr;
	private final String stringValue;
	private final String category;
	private final XACMLNamespaceContext nsCtx;
	private final Map<String, String> usedNamespaces;

	
	@Override
	public String encodeIntoSimpleString() {
		return this.stringValue;
	}

	public XPathExpression getXPathExpression() {
		return this.expr;
	}
	public String getXPathCategory() {
		return this.category;
	}
	public String getXPathString() {
		return this.stringValue;
	}
	public XACMLNamespaceContext getNameSpaceContext() {
		return this.nsCtx;
	}
	/**
	 * Callers get a read-only view, so they cannot add or remove entries in the instance's map.
	 */
	public Map<String, String> getUsedNamespaces() {
		return Collections.unmodifiableMap(this.usedNamespaces);
	}

	@Override
	public EncodedValue encodeContentAndAttrs(final NamespaceDecls nsDecls,
			final int xacmlVForAttrs, final Set<String> inclusiveNamespaces) {

		// The leading space lets this string be appended directly after the element name.
		String attributes = " XPathCategory=\""
				+ XMLEscaper.escapeXMLChars(this.category) + "\"";

		// The copy means a caller who changes the returned declarations does not alter this
		// attribute's recorded namespaces.
		Map<String, String> declNamespaces = new HashMap<String, String>();

		for (Map.Entry<String, String> entry : this.usedNamespaces.entrySet()) {
			declNamespaces.put(entry.getKey(), entry.getValue());
		}

		// This adds to the caller's set, so one set can gather the keys from several encoded
		// values.
		inclusiveNamespaces.addAll(this.usedNamespaces.keySet());

		return new EncodedValue(XMLEscaper.escapeXMLChars(this.stringValue), attributes,
				declNamespaces);
	}

	@Override
	public boolean expressionIsEqual(Expression expression) {

		// Any other Expression, including other implementations of the XPathAttribute interface,
		// compares as unequal.
		if (!(expression instanceof XPathAttribute)) {
			return false;
		}

		XPathAttribute other = (XPathAttribute) expression;

		// Fresh declarations and throwaway sets are used for both sides, so the comparison leaves
		// no trace in any caller's encoding state.
		AttributeValue.EncodedValue thisValue = encodeContentAndAttrs(
				new NamespaceDecls(), Constants.XACML_VERSION_3_0, new HashSet<String>());
		AttributeValue.EncodedValue otherValue = other.encodeContentAndAttrs(
				new NamespaceDecls(), Constants.XACML_VERSION_3_0, new HashSet<String>());

		return thisValue.hasEqualContent(otherValue);
	}

	@Override
	public void accept(MatchOrExpressionVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public String getType() {
		return "urn:oasis:names:tc:xacml:3.0:data-type:xpathExpression";
	}
}
