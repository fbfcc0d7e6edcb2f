package com.alvivik.xacml.reqresp.attr;

import com.alvivik.xacml.reqresp.AttributeValue;

import javax.xml.xpath.XPathExpression;

/**
 * An {@code XPathAttribute} extends {@link AttributeValue} and represents an 'xpathExpression'
 * attribute value.
 *
 */
public interface XPathAttribute
     extends AttributeValue
{
   /**
    * Identifier "urn:oasis:names:tc:xacml:3.0:data-type:xpathExpression"
    */
   static public final String identifier = "urn:oasis:names:tc:xacml:3.0:data-type:xpathExpression";

   /**
    * Get the XPath expression this {@code XPathAttribute}.
    *
    * @return the XPath expression this {@code XPathAttribute}.
    */
    XPathExpression getXPathExpression();

   /**
    * Get the XPathCategory this {@code XPathAttribute}.
    *
    * @return the XPathCategory this {@code XPathAttribute}.
    */
    String getXPathCategory();
}
