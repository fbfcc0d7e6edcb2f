package com.alvivik.xacml.reqresp.attr;

import com.alvivik.xacml.reqresp.AttributeValue;

/**
 * An {@code HexBinaryAttribute} extends {@link AttributeValue} and represents an 'hexBinary'
 * attribute value.
 *
 */
public interface HexBinaryAttribute
     extends AttributeValue
{
   /**
    * Identifier "http://www.w3.org/2001/XMLSchema#hexBinary"
    */
   static public final String identifier = "http://www.w3.org/2001/XMLSchema#hexBinary";

   /**
    * Get the decoded value of this {@code HexBinaryAttribute}.
    *
    * @return the decoded value of this {@code HexBinaryAttribute}.
    */
    public byte[] getValue();
}
