/*
 * Wraps an XPath-based attribute selector: it stores the data type, path, category and flags, and
 * compiles the path once in the constructor against the supplied namespace context. The
 * prefix-to-URI map read from that context drives both equality and encoding. Equality compares
 * every stored setting, including that map. Encode writes a single self-closing AttributeSelector
 * element whose attribute names and optional attributes depend on the stored XACML version,
 * declaring any namespaces the path needs that are not already in scope.
 */
package com.alvivik.xacml.reqresp.impl.constraints;

import com.alvivik.xacml.constraints.Expression;
import com.alvivik.xacml.constraints.MatchOrExpressionVisitor;
import com.alvivik.xacml.finder.impl.XACMLNamespaceContext;
import com.alvivik.xacml.reqresp.attr.Constants;
import com.alvivik.xacml.reqresp.impl.util.Indenter;
import com.alvivik.xacml.reqresp.impl.util.NamespaceDecls;
import com.alvivik.xacml.reqresp.impl.util.XMLEscaper;
import com.ibm.icu.text.Normalizer;

import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

public class AttributeSelector implements com.alvivik.xacml.constraints.AttributeSelector
{
  /**
   * Shared by all instances; newXPath is called under a lock on it because an XPathFactory is not
   * safe for concurrent use.
   */
  private static XPathFactory xpathFactory = XPathFactory.newInstance();
  private String type;
  private final String contextPath;
  private boolean mustBePresent;
  protected String xpathVersion;
  protected String contextSelectorId;
  protected final int xacmlVersion;
  private final String category;
  /**
   * Prefix-to-URI map taken from the namespace context after the path compiles; equality compares
   * it and encode declares its entries.
   */
  protected final Map<String, String> usedNamespaces;
  protected final XPathExpression xPathEx;
  protected final XACMLNamespaceContext nsCtx;

  //
  // Here you should supply namespaces which might be used in the XPath.
  //
  public AttributeSelector(String type,
                           String contextPath,
                           XACMLNamespaceContext nsCtx,
                           boolean mustBePresent,
                           String xpathVersion,
                           String category,
                           String contextSelectorId,
                           int xacmlVersion)
      throws IllegalArgumentException
  {
    super();
    this.type = type;
    // NFC normalization happens before compiling, so paths that differ only in Unicode composition
    // compile, compare and encode as the same string.
    this.contextPath = Normalizer.normalize(contextPath, Normalizer.NFC);
    this.mustBePresent = mustBePresent;
    this.xpathVersion = xpathVersion;
    this.nsCtx = nsCtx;
    this.category = category;
    this.contextSelectorId = contextSelectorId;
    this.xacmlVersion = xacmlVersion;
    try
    {
      XPath xpath;
      synchronized (xpathFactory)
      {
        xpath = xpathFactory.newXPath();
      }
      xpath.setNamespaceContext(nsCtx);
      // A compilation failure surfaces as IllegalArgumentException, so a selector never exists
      // without a compiled expression.
      this.xPathEx = xpath.compile(this.contextPath);
      this.usedNamespaces = nsCtx.getUsedNamespaces();
    } catch (XPathExpressionException e)
    {
      throw new IllegalArgumentException("Error parsing xpath: " + e.getMessage(), e);
    }
  }

  @Override public boolean expressionIsEqual(Expression expression)
  {
    // Tests against this implementation class, not the interface of the same simple name, so
    // selectors from other implementations never compare equal.
    if (!(expression instanceof AttributeSelector))
    {
      return false;
    }
    
    AttributeSelector other = (AttributeSelector)expression;
    if (!this.type.equals(other.type))
    {
      return false;
    }
    if (!this.contextPath.equals(other.contextPath))
    {
      return false;
    }
    if (this.mustBePresent != other.mustBePresent)
    {
      return false;
    }
    // equals is called directly on this selector's type, xpathVersion and category, so these must
    // be non-null here.
    if (!this.xpathVersion.equals(other.xpathVersion))
    {
      return false;
    }
    // Context selector ids match when both are null or both are equal; any other combination falls
    // to the final else and returns false.
    if (this.contextSelectorId == null && other.contextSelectorId == null
        || this.contextSelectorId != null && other.contextSelectorId != null
        && this.contextSelectorId.equals(other.contextSelectorId))
    {
      if (this.xacmlVersion != other.xacmlVersion)
      {
        return false;
      }
      if (!this.category.equals(other.category))
      {
        return false;
      }
      // Equal sizes plus every entry found with the same value in the other map means the two maps
      // hold identical mappings.
      if (this.usedNamespaces.size() != other.usedNamespaces.size())
      {
        return false;
      }
      
      for (Map.Entry<String, String> entry : this.usedNamespaces.entrySet())
      {
        String otherValue = other.usedNamespaces.get(entry.getKey());
        if (otherValue == null)
        {
          return false;
        } else if (!otherValue.equals(entry.getValue()))
        {
          return false;
        }
      }
      return true;
    } else
    {
      return false;
    }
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
    String nsDeclsStr;
    PrintStream out;
    if (charsetName == null)
    {
      out = new PrintStream(output);
    } else
    {
      out = new PrintStream(output, false, charsetName);
    }
    String indent = indenter.makeString();
    String prefixStr = null;
    nsDeclsStr = "";
    // If the element prefix is also a prefix the path uses, the element gets a fresh prefix so the
    // path's own binding stays intact. Example: used prefixes {"xacml","ns1"} and nsPrefix "xacml"
    // give "ns2", which is declared on this element for the element namespace.
    if (this.usedNamespaces.containsKey(nsPrefix))
    {
      String newPrefix = "ns";
      int i = 1;
      boolean found = false;
      while (i < 100)
      {
        if (!this.usedNamespaces.containsKey(newPrefix + i))
        {
          found = true;
          nsPrefix = newPrefix + i;
          // The copy leaves the caller's declarations unchanged; only the declaration loop below
          // sees the new mapping.
          nsDecls = nsDecls.getCopyWithAddedMapping(nsPrefix, namespace);
          if (nsPrefix.equals(""))
          {
            nsDeclsStr = nsDeclsStr + " xmlns=\"" + XMLEscaper.escapeXMLChars(namespace) + "\"";
          } else
          {
            nsDeclsStr = nsDeclsStr + " xmlns:" + nsPrefix + "=\"" + XMLEscaper.escapeXMLChars(namespace) + "\"";
          }
          break;
        }
        i++;
      }

      if (!found)
      {
        throw new RuntimeException("Could not find a free namespace prefix");
      }
    }
    if (nsPrefix.equals(""))
    {
      prefixStr = "";
    } else
    {
      prefixStr = nsPrefix + ":";
    }
    Map.Entry<String, String> entry;
    // Declares each path prefix whose URI is not already in scope with the same value, so the path
    // can be resolved when the XML is read back.
    for (Iterator<Map.Entry<String, String>> entrySetItr = this.usedNamespaces.entrySet().iterator(); entrySetItr.hasNext();)
    {
      entry = entrySetItr.next();
      if (!nsDecls.getNamespaceURI(entry.getKey()).equals(entry.getValue()))
      {
        if (entry.getKey().equals(""))
        {
          nsDeclsStr = nsDeclsStr + " xmlns=\"";
        } else
        {
          nsDeclsStr = nsDeclsStr + " xmlns:" + entry.getKey() + "=\"";
        }
        nsDeclsStr = nsDeclsStr + XMLEscaper.escapeXMLChars(entry.getValue()) + "\"";
      }
    }

    // The caller's set receives every prefix the path uses, whether or not it was declared here.
    inclusiveNamespaces.addAll(this.usedNamespaces.keySet());
    String xpathId;
    // Uses this selector's own version, not xacmlVForAttrs: versions above 2.0 write Path, older
    // ones RequestContextPath.
    if (this.xacmlVersion > Constants.XACML_VERSION_2_0)
    {
      xpathId = "Path";
    } else
    {
      xpathId = "RequestContextPath";
    }
    String tag;
    tag = "<" + prefixStr + "AttributeSelector " + xpathId + "=\"" + XMLEscaper.escapeXMLChars(this.contextPath)
        + "\" DataType=\"" + XMLEscaper.escapeXMLChars(this.type) + "\"";
    // For 3.0 and later MustBePresent is always written, even when false; before 3.0 it appears
    // only when true.
    if (this.mustBePresent || this.xacmlVersion >= Constants.XACML_VERSION_3_0)
    {
      tag += " MustBePresent=\"" + this.mustBePresent + "\"";
    }
    if (this.xacmlVersion >= Constants.XACML_VERSION_3_0)
    {
      tag += " Category=\"" + XMLEscaper.escapeXMLChars(this.category) + "\"";
    }
    if (this.contextSelectorId != null)
    {
      tag += " ContextSelectorId=\"" + XMLEscaper.escapeXMLChars(this.contextSelectorId) + "\"";
    }
    tag += nsDeclsStr + "/>";
    out.println(indent + tag);
  }

  @Override public void accept(MatchOrExpressionVisitor visitor)
  {
    visitor.visit(this);
  }

  @Override public final String getType()
  {
    return this.type;
  }

  @Override public final String getContextPath()
  {
    return this.contextPath;
  }

  @Override public final String getCategory()
  {
    return this.category;
  }

  @Override public final boolean mustBePresent()
  {
    return this.mustBePresent;
  }

  @Override public final String getContextSelectorId()
  {
    return this.contextSelectorId;
  }
}
