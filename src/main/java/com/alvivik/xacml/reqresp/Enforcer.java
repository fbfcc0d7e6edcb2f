package com.alvivik.xacml.reqresp;

import java.util.Map;
import java.util.Set;

/**
 * An {@code Enforcer} is used to provide feedback on the interpretation of XACML
 * decision results returned from a PDP.
 * <br><br>
 * An {@code Enforcer} is created with a default bias of either {@code DENY} or {@code PERMIT}
 * indicating whether a {@code 'Deny'} should be thrown on "not-Permit" decisions or not. The decision
 * and any associated obligations are available from an {@code Enforcer}.
 *
 *
 */
public interface Enforcer
{
    /** The {@code 'Deny'} bias. */
    static public final int BIAS_DENY   = 0;

    /** The {@code 'Permit'} bias. */
    static public final int BIAS_PERMIT = 1;

    /**
     * The {@link #enforce} creates a map containing attributes and their corresponding values as presented to the PDP.
     * This is similar to {@link Request#getCategories()} except that it contains a mapping.
     *
     * @return A Map consisting of <attribute identifiers, Attribute value> pair.
     */
    public Map<String, Set<Attribute>>getAttributes();

    /**
     * Gets the bias of the {@code Enforcer}.
     *
     * @return  the bias of the {@code Enforcer}.
     */
    public int getBias();

    /**
     * Enforce the bias of this {@code Enforcer}. If an attempt is made to
     * interpret a 'Response' for which the decision does not comply with this
     * bias, then a {@code 'DenyException'} is thrown.
     *
     * @return                the complete set of {@code 'Obligation'} of this {@code Enforcer},
     *                        or an empty set if there are no obligations.
     * @throws DenyException  the {@code 'Response'} does not comply with this
     *                        {@code Enforcer} bias and the 'decision', or the Result contains
     *                        an 'Indeterminate' value.
     * @throws EnforcerException the {@code Enforcer} was used in an invalid way.
     */
    public Set<Obligation>enforce()
        throws EnforcerException, DenyException;

    /**
     * Add an attribute to the session.
     *
     * @param categoryId the category value
     *
     * @param attribute the <i>Attribute</i> object
     */

    public void addAttribute(String categoryId, Attribute attribute)
        throws EnforcerException;

    /**
     * Method to retrieve all outstanding obligations.
     *
     * @return An empty set if there are no obligations.
     */
    public Set<Obligation> retrieveObligations();
}
