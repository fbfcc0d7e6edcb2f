/*
 * Represents a target match that pairs a match function id with an attribute value and an
 * expression, and writes it as XML. For versions before 3.0 the element name is chosen from the
 * category, while 3.0 and later use a plain Match element. In both cases the attribute value and
 * then the expression are encoded as children one indent level deeper. A short encode overload
 * sets up default indentation and namespace state and then calls the full one.
 */
package com.alvivik.xacml.reqresp.impl.constraints;

import com.alvivik.xacml.constraints.Expression;
import com.alvivik.xacml.constraints.Match;
import com.alvivik.xacml.constraints.MatchOrExpressionVisitor;
import com.alvivik.xacml.reqresp.AttributeValue;
import com.alvivik.xacml.reqresp.attr.Constants;
import com.alvivik.xacml.reqresp.impl.util.Indenter;
import com.alvivik.xacml.reqresp.impl.util.NamespaceDecls;

import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Set;

public class TargetMatch implements Match
{
  private String _functionId;
  protected AttributeValue _attValue;
  private Expression _evaluatable;
  /**
   * Chooses the element name and is also the version passed to both nested encodes.
   */
  protected int _xacmlVersion;
  protected String _category;

  public TargetMatch(String functionId, Expression evaluatable, AttributeValue attValue, int xacmlVersion, String category)
  {
    this._functionId = functionId;
    this._attValue = attValue;
    this._evaluatable = evaluatable;
    this._xacmlVersion = xacmlVersion;
    this._category = category;
  }

  @Override public void accept(MatchOrExpressionVisitor visitor)
  {
    visitor.visit(this);
  }

  @Override public AttributeValue getMatchValue()
  {
    return this._attValue;
  }

  @Override public Expression getMatchEvaluatable()
  {
    return this._evaluatable;
  }

  @Override public String getMatchFunctionId()
  {
    return this._functionId;
  }

  @Override public void encode(OutputStream output, String namespace, String nsPrefix, int indentWidth)
      throws UnsupportedEncodingException
  {
    // Starts indentation at indentWidth and uses the platform default charset (null name), an
    // empty NamespaceDecls and a fresh set whose collected prefixes are discarded after the call.
    Indenter indenter = new Indenter();
    indenter.setDepth(indentWidth);
    encode(output, null, indenter, namespace, nsPrefix, new NamespaceDecls(), new HashSet<String>());

  }

  public void encode(OutputStream output,
                     String charsetName,
                     Indenter indenter,
                     String namespace,
                     String nsPrefix,
                     NamespaceDecls nsDecls,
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
     String closingTag = null;
    String prefixStr;
    if (nsPrefix.equals(""))
    {
      prefixStr = "";
    } else
    {
      prefixStr = nsPrefix + ":";
    }

    // Category strings are compared exactly, so _category must be non-null here. Any category not
    // listed falls back to SubjectMatch.
    if (this._xacmlVersion < Constants.XACML_VERSION_3_0)
    {
      if (_category.equals("urn:oasis:names:tc:xacml:1.0:subject-category:access-subject"))
      {
        out.print(indent + "<" + prefixStr + "SubjectMatch ");
        closingTag = "</" + prefixStr + "SubjectMatch>";
      } else if (_category.equals("urn:oasis:names:tc:xacml:3.0:attribute-category:resource"))
      {
        out.print(indent + "<" + prefixStr + "ResourceMatch ");
        closingTag = "</" + prefixStr + "ResourceMatch>";
      } else if (_category.equals("urn:oasis:names:tc:xacml:3.0:attribute-category:action"))
      {
        out.print(indent + "<" + prefixStr + "ActionMatch ");
        closingTag = "</" + prefixStr + "ActionMatch>";
      } else if (_category.equals("urn:oasis:names:tc:xacml:3.0:attribute-category:environment"))
      {
        out.print(indent + "<" + prefixStr + "EnvironmentMatch ");
        closingTag = "</" + prefixStr + "EnvironmentMatch>";
      } else
      {
        out.print(indent + "<" + prefixStr + "SubjectMatch ");
        closingTag = "</" + prefixStr + "SubjectMatch>";
      }

    } else
    {
      out.print(indent + "<" + prefixStr + "Match ");
      closingTag = "</" + prefixStr + "Match>";
    }
    // The opening tag is completed here, with MatchId on the same line as the element name printed
    // above.
    out.println("MatchId=\"" + this._functionId + "\">");
    indenter.in();

    // The value is written before the expression, and both are encoded with this match's version
    // rather than one supplied by the caller.
    this._attValue.encode(output, charsetName, indenter, namespace, nsPrefix, nsDecls, this._xacmlVersion, inclusiveNamespaces);
    this._evaluatable
        .encode(output, charsetName, indenter, namespace, nsPrefix, nsDecls, this._xacmlVersion, inclusiveNamespaces);

    indenter.out();
    out.println(indent + closingTag);
  }
}
