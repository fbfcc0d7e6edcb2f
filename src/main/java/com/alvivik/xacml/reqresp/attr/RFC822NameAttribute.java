package com.alvivik.xacml.reqresp.attr;

import com.alvivik.xacml.reqresp.AttributeValue;

/**
 * An {@code RFC822NameAttribute} extends {@link AttributeValue} and represents an 'RFC822 Email'
 * attribute value.
 *
 */
public interface RFC822NameAttribute
     extends AttributeValue
{
   /**
    * Identifier "urn:oasis:names:tc:xacml:1.0:data-type:rfc822Name"
    */
   static public final String identifier = "urn:oasis:names:tc:xacml:1.0:data-type:rfc822Name";

   /**
    * Get the value of this {@code RFC822NameAttribute}.
    *
    * @return       the value of this {@code RFC822NameAttribute}.
    */
    String getValue();
}
