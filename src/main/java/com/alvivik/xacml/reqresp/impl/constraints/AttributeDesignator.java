/*
 * Describes a lookup of request attributes by category, attribute id, data type, optional issuer
 * and a must-be-present flag, with the XACML version and a subject-category flag steering how it
 * is written. Equality compares every one of these fields, treating two nulls as equal. Encoding
 * produces a single self-closing element: versions above 2.0 use a generic AttributeDesignator
 * with a Category attribute, while older versions choose an element name from the category.
 */
package com.alvivik.xacml.reqresp.impl.constraints;

import com.alvivik.xacml.constraints.Expression;
import com.alvivik.xacml.constraints.MatchOrExpressionVisitor;
import com.alvivik.xacml.reqresp.attr.Constants;
import com.alvivik.xacml.reqresp.impl.util.Indenter;
import com.alvivik.xacml.reqresp.impl.util.NamespaceDecls;
import com.alvivik.xacml.reqresp.impl.util.XMLEscaper;
import com.ibm.icu.text.Normalizer;

import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.Set;

public class AttributeDesignator implements com.alvivik.xacml.constraints.AttributeDesignator {

	/**
	 * Chooses the element name and whether MustBePresent is written in encode.
	 */
	protected int xacmlVersion;
	private String _category;
	private String _type;
	private String _id;
	private String _issuer;
	private boolean _mustBePresent;
	/**
	 * Affects output only when encoding falls through to the subject element for versions up to
	 * 2.0.
	 */
	protected boolean withSubjectCategory = false;
	
	public AttributeDesignator(String category,
							   String type,
							   String id,
							   boolean mustBePresent,
							   String issuer)
	{
		// Defaults to XACML 3.0 and no SubjectCategory attribute.
		this(category, type, id, mustBePresent, issuer, Constants.XACML_VERSION_3_0,	false);
	}
	
	public AttributeDesignator(String category,
							   String type,
							   String id,
							   boolean mustBePresent,
							   String issuer,
							   int xacmlVersion,
							   boolean withSubjectCategory)
	{
		// Only the issuer is NFC-normalized; the other values are kept as given.
		if (issuer != null) {
			issuer = Normalizer.normalize(issuer, Normalizer.NFC);
		}
		_category = category;
		_type = type;
		_id = id;
		_mustBePresent = mustBePresent;
		_issuer = issuer;
		this.xacmlVersion = xacmlVersion;
		this.withSubjectCategory = withSubjectCategory;
	}
	
	public boolean expressionIsEqual(Expression obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison keeps instances of subclasses from equalling this class.
		if (getClass() != obj.getClass())
			return false;
		AttributeDesignator other = (AttributeDesignator) obj;
		
		if (_category == null) {
			if (other._category != null)
				return false;
		} else if (!_category.equals(other._category))
			return false;
		if (_id == null) {
			if (other._id != null)
				return false;
		} else if (!_id.equals(other._id))
			return false;
		if (_issuer == null) {
			if (other._issuer != null)
				return false;
		} else if (!_issuer.equals(other._issuer))
			return false;
		if (_mustBePresent != other._mustBePresent)
			return false;
		if (_type == null) {
			if (other._type != null)
				return false;
		} else if (!_type.equals(other._type))
			return false;
		
		// The subject-category flag and version count toward equality even though they shape only
		// the encoding.
		if(withSubjectCategory != other.withSubjectCategory) return false;
		
		if(xacmlVersion != other.xacmlVersion) return false;
		
			return true;
	}

	public void encode(final OutputStream output, final String charsetName,
					   final Indenter indenter, final String namespace,
					   final String nsPrefix, final NamespaceDecls nsDecls,
					   final int xacmlVForAttrs, final Set<String> namespaces)
		throws UnsupportedEncodingException
	{
		PrintStream out;
		if(charsetName == null) {
			out = new PrintStream(output);
		}
		else {
			out = new PrintStream(output, false, charsetName);
		}

		String indent = indenter.makeString();

		String prefixStr;
		if(nsPrefix.equals("")) {
			prefixStr = "";
		} else {
			prefixStr = nsPrefix + ":";
		}

		String tag = "";

		// From here on the branches are tried in order, and the first match fixes the element
		// name.
		if(xacmlVersion > Constants.XACML_VERSION_2_0) {
			tag = "<" + prefixStr + "AttributeDesignator"
							+ " Category=\""
							+ XMLEscaper.escapeXMLChars(_category)
							+ "\" ";
		}
		else if(_category.equals("urn:oasis:names:tc:xacml:3.0:attribute-category:resource")) {
			tag = "<" + prefixStr + "ResourceAttributeDesignator ";
		}
		else if(_category.equals("urn:oasis:names:tc:xacml:3.0:attribute-category:action")) {
			tag = "<" + prefixStr + "ActionAttributeDesignator ";
		}
		else if (xacmlVersion == Constants.XACML_VERSION_2_0
				&& _category.equals("urn:oasis:names:tc:xacml:3.0:attribute-category:environment")) {
			tag = "<" + prefixStr + "EnvironmentAttributeDesignator ";
		}
		else if(withSubjectCategory) {
		  tag = "<" + prefixStr + "SubjectAttributeDesignator"
            + " SubjectCategory=\"" + XMLEscaper.escapeXMLChars(_category) + "\"";
		}
    else {
      tag = "<" + prefixStr + "SubjectAttributeDesignator";
    }

		tag = tag + " AttributeId=\"" + XMLEscaper.escapeXMLChars(_id)
						  + "\" DataType=\"" + XMLEscaper.escapeXMLChars(_type)
						  + "\"";

		if(_issuer != null) {
			 tag = tag + " Issuer=\""+XMLEscaper.escapeXMLChars(_issuer)+"\"";
		}

		// For versions at or above 3.0 the flag is always written; below that it appears only when
		// true, so false at 2.0 is left out.
		if(_mustBePresent || xacmlVersion >= Constants.XACML_VERSION_3_0) {
			tag = tag + " MustBePresent=\""+_mustBePresent+"\"";
		}

		tag = tag + "/>";

		// The whole element is emitted as one line at the current indent, with no children.
		out.println(indent + tag);
	}

	public void accept(MatchOrExpressionVisitor visitor) {
		visitor.visit(this);
	}

	/**
	 * Getters below
	 * 
	 */
	public final String getId() {
		return _id;
	}

	public final String getType() {
		return _type;
	}

	public final String getIssuer() {
		return _issuer;
	}

	public final boolean mustBePresent() {
		return _mustBePresent;
	}
	public final String getCategory() {
		return _category;
	}
}
