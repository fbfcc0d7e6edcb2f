package com.alvivik.xacml.reqresp.attr;

import com.alvivik.xacml.reqresp.AttributeValue;

/**
 * An {@code AnyURIAttribute} extends {@link AttributeValue} and represents an 'anyURI'
 * attribute value.
 *
 */
public interface AnyURIAttribute
     extends AttributeValue
{
   /**
    * Identifier "http://www.w3.org/2001/XMLSchema#anyURI"
    */
   static public final String identifier = "http://www.w3.org/2001/XMLSchema#anyURI";

   /**
    * Get the value of this {@code AnyURIAttribute}.
    *
    * @return       the value of this {@code AnyURIAttribute}.
    */
    String getValue();
}
