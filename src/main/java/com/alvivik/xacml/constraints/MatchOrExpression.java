package com.alvivik.xacml.constraints;

/**
 * The MatchOrExpression element as found in XACML 3.0 -- represents the 
 * XACML-region domain, and is the common type of Expression and Match. 
 *
 */
public interface MatchOrExpression {
	/**
	 * Accepts the given visitor.
	 * @param visitor
	 */
	public void accept(MatchOrExpressionVisitor visitor);
}
