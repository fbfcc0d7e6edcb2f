/*
 * Represents an expression whose evaluation ended in an indeterminate status, keeping the result
 * data type, whether the result is a bag, and that status. Equality compares these three values.
 * Encode writes them as an IndeterminateExpression element that wraps the encoded status, and
 * accept hands the object to a visitor.
 */
package com.alvivik.xacml.reqresp.impl.constraints;

import com.alvivik.xacml.constraints.Expression;
import com.alvivik.xacml.constraints.MatchOrExpressionVisitor;
import com.alvivik.xacml.reqresp.impl.Status;
import com.alvivik.xacml.reqresp.impl.util.Indenter;
import com.alvivik.xacml.reqresp.impl.util.NamespaceDecls;
import com.alvivik.xacml.reqresp.impl.util.XMLEscaper;

import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.Objects;
import java.util.Set;

public class IndeterminateExpression implements com.alvivik.xacml.constraints.IndeterminateExpression
{

  /**
   * Equality allows this to be null, but encode calls it directly, so encoding needs a non-null
   * status.
   */
  private final Status _status;
  private final String type;
  private final boolean returnsBag;

  public IndeterminateExpression(String type, boolean returnsBag, Status status)
  {
    super();
    this.type = type;
    this.returnsBag = returnsBag;
    this._status = status;
  }

  @Override public boolean expressionIsEqual(Expression obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (!(obj instanceof IndeterminateExpression))
      return false;
    IndeterminateExpression other = (IndeterminateExpression) obj;
    // Statuses are compared only by message, and Objects.equals treats two null messages as equal;
    // no other status field takes part.
    if (this._status == null)
    {
      if (other._status != null)
        return false;
    } else if (other._status == null || !Objects.equals(this._status.getMessage(), other._status.getMessage()))
      return false;
    if (this.returnsBag != other.returnsBag)
      return false;
    // Null-safe type comparison, so two null types count as equal.
    if (this.type == null)
    {
      if (other.type != null)
        return false;
    } else if (!this.type.equals(other.type))
      return false;
    return true;
  }

  @Override public void encode(OutputStream output,
                               String charsetName,
                               Indenter indenter,
                               String namespace,
                               String nsPrefix,
                               NamespaceDecls nsDecls,
                               int xacmlVForAttrs,
                               Set<String> inclusiveNamespaces)
      throws UnsupportedEncodingException
  {
    PrintStream out;
    if (charsetName == null)
    {
      out = new PrintStream(output);
    } else
    {
      out = new PrintStream(output, false, charsetName);
    }
    String indent = indenter.makeString();
    String partPrefixStr;
    if (nsPrefix.equals(""))
    {
      partPrefixStr = "";
    } else
    {
      partPrefixStr = nsPrefix + ":";
    }
    // IsBag prints the boolean literally as true or false.
    out.println(indent + "<" + partPrefixStr + "IndeterminateExpression DataType=\"" + XMLEscaper.escapeXMLChars(this.type)
        + "\" IsBag=\"" + this.returnsBag + "\">");
    // The status is encoded one indent level deeper, written to the same output between the
    // opening and closing tags.
    indenter.in();
    this._status.encode(output, charsetName, indenter, namespace, nsPrefix, nsDecls, xacmlVForAttrs, inclusiveNamespaces);
    indenter.out();
    out.println(indent + "</" + partPrefixStr + "IndeterminateExpression>");
  }

  @Override public void accept(MatchOrExpressionVisitor visitor)
  {

    visitor.visit(this);
  }

  @Override public String getType()
  {
    return this.type;
  }

  @Override public boolean returnsBag()
  {
    return this.returnsBag;
  }

}
