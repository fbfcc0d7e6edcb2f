package com.alvivik.xacml.reqresp.attr;

import com.alvivik.xacml.reqresp.AttributeValue;

import javax.security.auth.x500.X500Principal;

/**
 * An {@code X500NameAttribute} extends {@link AttributeValue} and represents an 'X.500 Directory Name'
 * attribute value.
 *
 */
public interface X500NameAttribute
     extends AttributeValue
{
   /**
    * Identifier "urn:oasis:names:tc:xacml:1.0:data-type:x500Name"
    */
   static public final String identifier = "urn:oasis:names:tc:xacml:1.0:data-type:x500Name";

   /**
    * Get the value of this {@code X500NameAttribute}.
    *
    * @return       the value of this {@code X500NameAttribute}.
    */
    X500Principal getValue();
}
