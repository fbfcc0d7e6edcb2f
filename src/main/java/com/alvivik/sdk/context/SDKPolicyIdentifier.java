package com.alvivik.sdk.context;

public interface SDKPolicyIdentifier {
	
	/**
	 * Returns the ID string of this identifier.
	 */
	public String getId();
	
	/**
	 * Returns the version string of this identifier.
	 */
	public String getVersion();
	
	/**
	 * Returns whether this policy identifier represents a policy set, or a policy.
	 */
	public boolean isPolicySet();
	
}
