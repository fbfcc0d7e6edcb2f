/*
 * Represents a constraint value that holds either a concrete attribute value or an unresolved
 * expression, depending on which constructor built it. Callers use isDefined to decide whether to
 * read getAttributeValue or getEvaluatable. Encoding and equality both forward to whichever of the
 * two is held.
 */
package com.alvivik.xacml.reqresp.impl.constraints;

import com.alvivik.xacml.constraints.Expression;
import com.alvivik.xacml.constraints.MatchOrExpressionVisitor;
import com.alvivik.xacml.reqresp.impl.attr.AttributeValue;
import com.alvivik.xacml.reqresp.impl.util.Indenter;
import com.alvivik.xacml.reqresp.impl.util.NamespaceDecls;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Set;

public class PartialAttributeValue implements com.alvivik.xacml.constraints.PartialAttributeValue
{
  private AttributeValue _attrValue = null;
  private Expression _evaluatable = null;

  public PartialAttributeValue(Expression evaluatable)
  {
    this._evaluatable = evaluatable;
  }

  public PartialAttributeValue(AttributeValue attrValue)
  {
    this._attrValue = attrValue;
  }

  /**
   * Two instances are equal when both are defined and their attribute values match, or when both
   * are undefined and their expressions match. The type check is against this class itself, so
   * other implementations of the constraint interface never compare equal.
   */
  @Override public boolean expressionIsEqual(Expression obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (!(obj instanceof PartialAttributeValue))
      return false;
    PartialAttributeValue other = (PartialAttributeValue) obj;

    if (this.isDefined() != other.isDefined())
    {
      return false;
    } else if (this.isDefined())
    {
      return this._attrValue.expressionIsEqual(other._attrValue);
    } else
    {
      return this._evaluatable.expressionIsEqual(other._evaluatable);
    }
  }

  @Override public final void encode(OutputStream output,
                                     String charsetName,
                                     Indenter indenter,
                                     String namespace,
                                     String nsPrefix,
                                     NamespaceDecls nsDecls,
                                     int xacmlVForAttrs,
                                     Set<String> inclusiveNamespaces)
      throws UnsupportedEncodingException
  {
    // Writes the attribute value when one is present and the expression otherwise, so the output
    // follows the same choice that isDefined reports.
    if (this._attrValue != null)
    {
    this._attrValue
        .encode(output, charsetName, indenter, namespace, nsPrefix, nsDecls, xacmlVForAttrs, inclusiveNamespaces);
    } else
    {
      this._evaluatable.encode(output, charsetName, indenter, namespace, nsPrefix, nsDecls, xacmlVForAttrs,
          inclusiveNamespaces);
    }
  }

  /**
   * Passes this object to the visitor's matching visit overload.
   */
  @Override public void accept(MatchOrExpressionVisitor visitor)
  {
    visitor.visit(this);
  }

  /**
   * An instance counts as defined only when a concrete attribute value was supplied, so one built
   * from an expression always reports false.
   */
  @Override public final boolean isDefined()
  {
    if (this._attrValue != null)
    {
      return true;
    }
    return false;
  }

  @Override public Expression getEvaluatable()
  {
    return this._evaluatable;
  }

  @Override public AttributeValue getAttributeValue()
  {
    return this._attrValue;
  }
}
