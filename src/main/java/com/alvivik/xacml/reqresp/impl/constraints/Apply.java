/*
 * Represents a function application: a function id applied to an ordered list of argument
 * expressions, plus an XACML version and an optional description. Equality walks both argument
 * lists in step and recurses into each pair, then compares the function id and version. Encoding
 * writes an opening Apply element, an optional Description, each argument one indent level deeper
 * through the shared Indenter, and then the closing tag.
 */
package com.alvivik.xacml.reqresp.impl.constraints;

import com.alvivik.xacml.constraints.Expression;
import com.alvivik.xacml.constraints.MatchOrExpressionVisitor;
import com.alvivik.xacml.reqresp.attr.Constants;
import com.alvivik.xacml.reqresp.impl.util.Indenter;
import com.alvivik.xacml.reqresp.impl.util.NamespaceDecls;
import com.alvivik.xacml.reqresp.impl.util.XMLEscaper;

import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class Apply implements com.alvivik.xacml.constraints.Apply {

	/**
	 * The argument list is stored by reference, so later changes to the caller's list show up in
	 * this Apply.
	 */
	public Apply(final String functionId, final List<? extends Expression> xprs,
			final int xacmlVersion, final String description)
	{
		this._xacmlVersion = xacmlVersion;
		this._functionId = functionId;
		this._xprs = xprs;
		this._description = description;
	}

	@Override
	public boolean expressionIsEqual(Expression obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison makes an instance of a subclass unequal even when its fields
		// match.
		if (getClass() != obj.getClass())
			return false;
		Apply other = (Apply) obj;
		if (_xprs != null) {
			if (other._xprs == null)
				return false;

			// Compare list, pairwise
			Iterator<? extends Expression> iter1 = _xprs.iterator();
			Iterator<? extends Expression> iter2 = other._xprs.iterator();
			// Lists of different lengths fail as soon as one iterator runs out first; for [a, b]
			// against [a], after a matches only the first iterator has more, so the result is
			// false.
			for(;;) {
				if (iter1.hasNext() && !iter2.hasNext())
					return false;
				if (!iter1.hasNext() && iter2.hasNext())
					return false;
				if (!iter1.hasNext() && !iter2.hasNext())
					break;

				Expression expr1 = iter1.next();
				Expression expr2 = iter2.next();

				if (!expr1.expressionIsEqual(expr2))
					return false;
			}
		} else if (other._xprs != null)
			return false;
		// The description takes no part in equality, so two Applies differing only in description
		// are equal.
		if (!_functionId.equals(other._functionId))
			return false;

		if (_xacmlVersion != other._xacmlVersion)
			return false;

		return true;
	}

	@Override
	public void accept(MatchOrExpressionVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public List<? extends Expression> getChildren() {
		return _xprs;
	}


	/**
	 * Convenience entry point that starts indentation at indentWidth and uses the platform default
	 * charset, XACML 3.0 attributes, and fresh namespace state.
	 */
	public void encode(final OutputStream output, final String namespace,
			final String nsPrefix, final int indentWidth)
			throws UnsupportedEncodingException
	{
		Indenter indenter = new Indenter();
		indenter.setDepth(indentWidth);
		this.encode(output, null, indenter, namespace, nsPrefix,
				new NamespaceDecls(), Constants.XACML_VERSION_3_0, new HashSet<String>());
	}

	protected final int _xacmlVersion;
	protected String _description = null;
	private String _functionId;
	private List<? extends Expression> _xprs;
	@Override
	public String getFunctionId() {
		return _functionId;
	}

	public void encode(final OutputStream output, final String charsetName,
			final Indenter indenter, final String namespace,
			final String nsPrefix, final NamespaceDecls nsDecls,
			final int xacmlVForAttrs, final Set<String> namespaces)
			throws UnsupportedEncodingException
	{
		PrintStream out;
		if(charsetName == null) {
			// A null charset name means the platform default encoding.
			out = new PrintStream(output);
		}
		else {
			out = new PrintStream(output, false, charsetName);
		}


		// The indent is captured before indenter.in(), so the closing tag lines up with the
		// opening one.
		String indent = indenter.makeString();

		String prefixStr;
		// An empty prefix gives unqualified element names; nsPrefix must not be null because
		// equals is called on it.
		if(nsPrefix.equals("")) {
			prefixStr = "";
		}
		else {
			prefixStr = nsPrefix + ":";
		}

		out.println(indent + "<" + prefixStr + "Apply FunctionId=\"" +
				XMLEscaper.escapeXMLChars(_functionId) +
				"\">");

		indenter.in();

		// Description is written only for versions above 2.0, and only when one was supplied.
		if(_xacmlVersion > Constants.XACML_VERSION_2_0 && _description != null) {
			out.println(indenter.makeString() + "<" + prefixStr + "Description>" +
					XMLEscaper.escapeXMLChars(_description) + "</" + prefixStr + "Description>");
		}

		for(Iterator<? extends Expression> it = _xprs.iterator(); it.hasNext();) {
			Expression xpr = it.next();
			// Each child writes to the raw output stream and receives this Apply's own version,
			// not the xacmlVForAttrs argument.
			xpr.encode(output, charsetName, indenter, namespace, nsPrefix, nsDecls, _xacmlVersion, namespaces);
		}

		indenter.out();
		out.println(indent + "</" + prefixStr + "Apply>");
	}
}
