package com.alvivik.xacml.reqresp;

/**
 * An {@code AttributeAssignment} is derived from an XACML AttributeAssignment, and is returned as a list
 * of {@code AttributeAssignment} objects in {@link com.alvivik.xacml.reqresp.Obligation#getAssignments} and
 * {@link com.alvivik.xacml.reqresp.Advice#getAssignments}.
 *
 *
 */
public interface AttributeAssignment
{
   /**
    * Get the category identifier.
    *
    * @return the category of the {@code AttributeAssignment}, or {@code null} if no category is present.
    */
    String getCategory();

   /**
    * Get the attribute identifier.
    *
    * @return the attribute identifier.
    */
    String getAttributeId();

   /**
    * Get the attribute issuer.
    *
    * @return the attribute issuer, or {@code null} if not used.
    */
    String getIssuer();

   /**
    * Get the {@code AttributeValue}.
    *
    * @return       the {@code AttributeValue}.
    */
    AttributeValue getValue();
}
