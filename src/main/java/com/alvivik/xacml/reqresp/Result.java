package com.alvivik.xacml.reqresp;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * A {@code Result} is returned in a {@link Response}, and holds the decision information
 * from evaluating a XACML request.<br>
 * <br>
 *
 */
public interface Result
{
   /**
    * Gives the decision for a request as a <b>enum</b> defined by the public
    * <b>final int</b>'s {@link #DECISION_PERMIT}, {@link #DECISION_DENY},
    * {@link #DECISION_INDETERMINATE} or {@link #DECISION_NOT_APPLICABLE}.
    *
    * @return     decision for the request.
    */
    int getDecision();

   /**
    * Get the status of a request.
    *
    * @return the status of a request.
    */
    Status getStatus();

   /**
    * Get the set of included attributes.
    *
    * @return      A set of included Category objects.
    */
    Set<? extends Category> getIncludedAttributes();

   /**
    * Get a set of zero or more associated Obligations, mapped into {@link Obligation} objects.
    *
    * @return      A set of {@code Obligation} objects.
    *
    */
    Set<? extends Obligation> getObligations();

   /**
    * Get a set of zero or more associated Advices, mapped into {@link Advice} objects.
    *
    * @return      A set of {@code Advice} objects.
    */
    Set<? extends Advice> getAdvice();

    // XACML decisions
    static final public int DECISION_PERMIT         = 0;
    static final public int DECISION_DENY           = 1;
    static final public int DECISION_INDETERMINATE  = 2;
    static final public int DECISION_NOT_APPLICABLE = 3;

    // Invalid XACML decision
    static final public int INVALID_DECISION        = 4;

    // Private definitions.
    static final String[] PRIVATE_DECISIONS =
          {
              "Permit",
              "Deny",
              "Indeterminate",
              "NotApplicable",
          };

    static final String[] EXT_INDETS =
          {
              "{D}",
              "{P}",
              "{DP}",
              "{Invalid}",
          };

    static final int INDETERMINATE_D              = 0;
    static final int INDETERMINATE_P              = 1;
    static final int INDETERMINATE_DP             = 2;
    static final int INDETERMINATE_INVALID        = 3;

    static final List<String> DECISIONS      =
            Collections.unmodifiableList( Arrays.asList( PRIVATE_DECISIONS ));

    static final String nullString = null;
}
