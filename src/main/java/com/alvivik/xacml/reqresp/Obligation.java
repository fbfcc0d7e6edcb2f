package com.alvivik.xacml.reqresp;

import java.util.List;

/**
 * An {@code Obligation} is associated with a {@link Result} in a {@link Response}.
 * See {@link Result#getObligations}.
 *
 */
public interface Obligation
{
   /**
    * Get the obligation identifier.
    *
    * @return The obligation identifier.
    */
    String getId();

   /**
    * Get the fulfill on <b>enum</b>. This is defined in the Obligation.
    *
    * @return    The <b>enum</b>. See {@link Result#DECISION_PERMIT} and {@link Result#DECISION_DENY}.
    */
    int getFulfillOn();

   /**
    * Get a list of associated attribute assignments.
    * These are derived from AttributeAssignments mapped into {@link AttributeAssignment} objects.
    * Each {@code AttributeAssignment} has an identifier, a value and an associated category identifier.
    *
    * @return    A list of {@code AttributeAssignment} objects, or an empty list.
    */
    List<?> getAssignments();

}
