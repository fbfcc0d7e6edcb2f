/*
 * Visitor over match and expression trees: each node kind, from Match and Apply down to the typed
 * attribute literals and partial values, has its own visit overload. Every method returns void, so
 * an implementation keeps any result it builds in its own fields. Java picks the overload from the
 * argument's compile-time type, so each call must pass the concrete node type to reach the
 * matching method.
 */
package com.alvivik.xacml.constraints;

import com.alvivik.xacml.reqresp.attr.AnyURIAttribute;
import com.alvivik.xacml.reqresp.attr.Base64BinaryAttribute;
import com.alvivik.xacml.reqresp.attr.BooleanAttribute;
import com.alvivik.xacml.reqresp.attr.DNSNameAttribute;
import com.alvivik.xacml.reqresp.attr.DateAttribute;
import com.alvivik.xacml.reqresp.attr.DateTimeAttribute;
import com.alvivik.xacml.reqresp.attr.DayTimeDurationAttribute;
import com.alvivik.xacml.reqresp.attr.DoubleAttribute;
import com.alvivik.xacml.reqresp.attr.HexBinaryAttribute;
import com.alvivik.xacml.reqresp.attr.IPAddressAttribute;
import com.alvivik.xacml.reqresp.attr.IntegerAttribute;
import com.alvivik.xacml.reqresp.attr.RFC822NameAttribute;
import com.alvivik.xacml.reqresp.attr.StringAttribute;
import com.alvivik.xacml.reqresp.attr.TimeAttribute;
import com.alvivik.xacml.reqresp.attr.X500NameAttribute;
import com.alvivik.xacml.reqresp.attr.XPathAttribute;
import com.alvivik.xacml.reqresp.attr.YearMonthDurationAttribute;

/**
 * 
 * The MatchOrExpressionVisitor specification -- representing the XACML-region
 * domain -- helps visitor-friendly implementations of tree processing of match and expression elements.
 *
 */
public interface MatchOrExpressionVisitor {
	/**
	 * Entry point for a match element, kept apart from the expression overloads below.
	 */
	public void visit(Match m);

	/**
	 * Expression node overloads, where any descent into child nodes is left to the implementation.
	 */
	public void visit(Apply a);
	public void visit(AttributeDesignator ad);
	public void visit(AttributeSelector asel);
	public void visit(IndeterminateExpression ine);
	public void visit(VariableReference vr);
	public void visit(FunctionElement fe);
	
	/**
	 * One overload per typed attribute value, so each literal reaches type-specific handling
	 * without casts.
	 */
	public void visit(AnyURIAttribute auri);
	public void visit(Base64BinaryAttribute b64);
	public void visit(BooleanAttribute ba);
	public void visit(DateAttribute da);
	public void visit(DateTimeAttribute dta);
	public void visit(DayTimeDurationAttribute dtda);
	public void visit(DNSNameAttribute dnsa);
	public void visit(DoubleAttribute doa);
	public void visit(HexBinaryAttribute hba);
	public void visit(IntegerAttribute ia);
	public void visit(IPAddressAttribute ipa);
	public void visit(RFC822NameAttribute rfa);
	public void visit(StringAttribute sa);
	public void visit(TimeAttribute ta);
	public void visit(X500NameAttribute xa);
	public void visit(XPathAttribute xpa);
	public void visit(YearMonthDurationAttribute ymda);
	
	/**
	 * The wildcard lets this single overload accept bags of any PartialAttributeValue subtype.
	 */
	public void visit(PartialBagAttribute<? extends PartialAttributeValue> pba);
	/**
	 * A lone partial value, visited apart from any bag that holds it.
	 */
	public void visit(PartialAttributeValue pav);
}
