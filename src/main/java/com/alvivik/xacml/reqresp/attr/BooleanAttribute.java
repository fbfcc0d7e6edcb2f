package com.alvivik.xacml.reqresp.attr;

import com.alvivik.xacml.reqresp.AttributeValue;

/**
 * An {@code BooleanAttribute} extends {@link AttributeValue} and represents an 'boolean'
 * attribute value.
 *
 */
public interface BooleanAttribute
     extends AttributeValue
{
   /**
    * Identifier "http://www.w3.org/2001/XMLSchema#boolean"
    */
   static public final String identifier = "http://www.w3.org/2001/XMLSchema#boolean";

   /**
    * Get the value of this {@code BooleanAttribute}.
    *
    * @return       the value of this {@code BooleanAttribute}.
    */
    boolean getValue();
}
