package com.alvivik.xacml.reqresp.attr;

import com.alvivik.xacml.reqresp.AttributeValue;

/**
 * An {@code Base64BinaryAttribute} extends {@link AttributeValue} and represents an 'base64Binary'
 * attribute value.
 *
 */
public interface Base64BinaryAttribute
    extends AttributeValue
{
   /**
    * Identifier "http://www.w3.org/2001/XMLSchema#base64Binary"
    */
   static public final String identifier = "http://www.w3.org/2001/XMLSchema#base64Binary";

   /**
    * Get the decoded value of this {@code Base64BinaryAttribute}.
    *
    * @return the decoded value of this {@code Base64BinaryAttribute}
    */
    public byte[] getValue();
}
