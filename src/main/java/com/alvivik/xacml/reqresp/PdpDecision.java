package com.alvivik.xacml.reqresp;

/**
 * An enumeration of the decisions a PDP can make for a request.
 *
 *
 */
public enum PdpDecision
{
   /**
    * The result of evaluating the policy is a positive authorization decision.
    */
    PERMIT,

   /**
    * The result of evaluating the policy is a negative authorization decision.
    */
    DENY,

   /**
    * The processing of the policy resulted in an error.
    */
    INDETERMINATE,

   /**
    * The policy did not apply to the evaluation.
    */
    NOT_APPLICABLE

}
