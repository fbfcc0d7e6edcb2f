package com.alvivik.xacml.reqresp.attr;

import com.alvivik.xacml.reqresp.AttributeValue;

/**
 * An {@code IntegerAttribute} extends {@link AttributeValue} and represents an 'integer'
 * attribute value.
 *
 */
public interface IntegerAttribute
     extends AttributeValue
{
   /**
    * Identifier "http://www.w3.org/2001/XMLSchema#integer"
    */
   static public final String identifier = "http://www.w3.org/2001/XMLSchema#integer";

   /**
    * Get the value of this {@code IntegerAttribute}.
    *
    * @return       the value of this {@code IntegerAttribute}.
    */
    long getValue();

}
