package com.alvivik.sdk.context;

import com.alvivik.xacml.reqresp.Advice;
import com.alvivik.xacml.reqresp.Category;
import com.alvivik.xacml.reqresp.Obligation;
import com.alvivik.xacml.reqresp.Result;
import com.alvivik.xacml.reqresp.Status;

import java.util.List;
import java.util.Set;

/**
 * Represents a response from a PDP.
 */
public interface SDKResponse {
	
	/**
	 * @return decision code value
	 */
	public int getDecision();
	
	/**
	 * Indicates whether the response holds multiple decisions.
	 * @return if multiple decisions are present
	 */
	public boolean isMultipleDecisions();

	/**
	 * Returns all results in the response.
	 * @return The results of this decision
	 */
	public Set<? extends Result> getResults();

	/**
	 * Returns the status of the response.
	 * @return The status of this decision.
	 */
	public Status getStatus();

	/**
	 * Gets all Attributes that were included in the Response due to the 
	 * flag "IncludeInResult" in the XACML Request.
	 * @return the set of attributes wrapped in their categories
	 */
	public Set<? extends Category> getIncludedAttributes();

	/**
	 * Returns obligations in this XACML response.
	 */
	public Set<? extends Obligation> getObligations();

	/**
	 * Returns advice in this XACML response.
	 */
	public Set<? extends Advice> getAdvice();

	/**
	 * Returns the policy identifiers in the XACML response. 
	 */
	public List<? extends SDKPolicyIdentifier> getPolicyIdList();
		
	/**
	 * Returns a string representation of the response.
	 */
	public String getSDKResponseString() throws XacmlObjectStateException;
}
