package com.alvivik.xacml.reqresp.attr;

import com.alvivik.xacml.reqresp.AttributeValue;

/**
 * An {@code StringAttribute} extends {@link AttributeValue} and represents an 'string'
 * attribute value.
 *
 */
public interface StringAttribute
     extends AttributeValue
{
   /**
    * Identifier "http://www.w3.org/2001/XMLSchema#string"
    */
   static public final String identifier = "http://www.w3.org/2001/XMLSchema#string";

   /**
    * Get the value of this {@code StringAttribute}.
    *
    * @return       the value of this {@code StringAttribute}.
    */
    String getValue();
}
