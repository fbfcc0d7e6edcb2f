package com.alvivik.xacml.reqresp;

import java.util.List;

/**
 * An {@code Advice} is associated with a {@link Result} in a {@link Response}.
 * See {@link Result#getAdvice}.
 *
 */
public interface Advice
{
   /**
    * Get the advice identifier.
    *
    * @return The advice identifier.
    */
    String getId();

   /**
    * Get the fulfill on <b>enum</b>. This is defined in the Advice.
    *
    * @return    The <b>enum</b>. See {@link Result#DECISION_PERMIT} and {@link Result#DECISION_DENY}.
    */
    int getFulfillOn();

   /**
    * Get a list of associated attribute assignments.
    * These are derived from AttributeAssignment mapped into {@link AttributeAssignment} objects.
    * Each {@code AttributeAssignment} has an identifier, a value and an associated category identifier.
    * @return    A list of {@code AttributeAssignment} objects, or an empty list.
    */
    List<?> getAssignments();
}
