package com.alvivik.xacml.reqresp.attr;

import com.alvivik.xacml.reqresp.AttributeValue;

/**
 * An {@code DoubleAttribute} extends {@link AttributeValue} and represents an 'double'
 * attribute value.
 *
 */
public interface DoubleAttribute
     extends AttributeValue
{
   /**
    * Identifier "http://www.w3.org/2001/XMLSchema#double"
    */
   static public final String identifier = "http://www.w3.org/2001/XMLSchema#double";

   /**
    * Get the value of this {@code DoubleAttribute}.
    *
    * @return       the value of this {@code DoubleAttribute}.
    */
    double getValue();
}
