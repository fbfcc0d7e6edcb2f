package com.alvivik.xacml.reqresp;

/**
 * An {@code Attribute} represents a specific attribute value and an optional issuer.
 *
 */
public interface Attribute
{
   /**
    * Get the attribute identifier.
    *
    * @return the attribute identifier.
    */
    String getId();

   /**
    * Get the attribute issuer.
    *
    * @return the attribute issuer if present, or {@code null} if an issuer is not defined.
    */
    String getIssuer();

   /**
    * Get the {@code AttributeValue}.
    *
    * @return the {@code AttributeValue}, or {@code null} if no {@code AttributeValue} is present.
    */
    AttributeValue getValue();
}
