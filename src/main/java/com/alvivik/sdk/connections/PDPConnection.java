package com.alvivik.sdk.connections;

import com.alvivik.sdk.context.SDKResponse;
import com.alvivik.sdk.context.SDKResponseWithTrace;
import com.alvivik.xacml.reqresp.Request;

import org.w3c.dom.Element;

/**
 * <p>This interface describes a connection implementation to a PDP.</p>
 * 
 * <p>Requests can be evaluated either as an XACML object or as a DOM Element; 
 *  both return an <code>SDKResponse</code> object.</p>
 *  <p>There are also versions that accept an extra argument, letting you specify the PDP
 *  ID to use for the evaluation.</p> 
 *  <p>Methods with return arguments of <code>SDKResponseWithTrace</code> allow you to
 *  obtain an extra object that contains a trace of the policy evaluation. <code>SDKResponseWithTrace</code>
 *  extends <code>SDKResponse</code>, so you only need to call the "with trace" 
 *  methods if you need the trace.</p>
 */
public interface PDPConnection {

	/**
	 * Evaluates the request as a XACML object.
	 * It returns an <code>SDKResponse</code> wrapping the response of the PDP. 
	 * @param requestXacml the XACML request.
	 * @return the <code>SDKResponse</code> object with the PDP's response
	 * @throws PDPConnectionException on errors
	 */
	public SDKResponse evaluate(Request requestXacml) throws PDPConnectionException;
	
	/**
	 * Evaluates the request as an XACML object using a specific PDP ID.
	 * It returns an <code>SDKResponse</code> wrapping the response of the PDP. 
	 * @param requestXacml - the XACML request.
	 * @param pdpId - the ID of the PDP that should handle the request. 
	 * @return the <code>SDKResponse</code> object with the PDP's response
	 * @throws PDPConnectionException on errors
	 */
	public SDKResponse evaluate(Request requestXacml, String pdpId) throws PDPConnectionException;
	
	/**
	 * Evaluates the request as an XACML object. It returns an <code>SDKResponseWithTrace</code> 
	 * wrapping the response of the PDP, and including a trace of the evaluation.
	 * @param requestXacml the XACML request.
	 * @return the SDKResponseWithTrace object with the PDP's response
	 * @throws PDPConnectionException on errors
	 */
	public SDKResponseWithTrace evaluateWithTrace(Request requestXacml) throws PDPConnectionException;
	
	/**
	 * Evaluates the request as an XACML object with a specific PDP ID. It returns an <code>SDKResponseWithTrace</code> 
	 * wrapping the response of the PDP, and including a trace of the evaluation.
	 * @param requestXacml the XACML request.
	 * @param pdpId - the ID of the PDP that should handle the request. 
	 * @return the SDKResponseWithTrace object with the PDP's response
	 * @throws PDPConnectionException on errors
	 */
	public SDKResponseWithTrace evaluateWithTrace(Request requestXacml, String pdpId) throws PDPConnectionException;
	
	/**
	 * Evaluates the request as an XACML DOM Element.
	 * <p>The returned <code>SDKResponse</code> contains the response of the PDP. </p>
	 * @param requestXacml - the XACML request DOM Element.
	 * @return the SDKResponse object with the PDP's response
	 * @throws PDPConnectionException on errors
	 */
	public SDKResponse evaluate(Element requestXacml) throws PDPConnectionException;
	
	/**
	 * Evaluates the request as an XACML DOM Element with a specific PDP ID.
	 * <p>The returned <code>SDKResponse</code> contains the response of the PDP. </p>
	 * @param requestXacml - the XACML request DOM Element.
	 * @param pdpId - the ID of the PDP that should handle the request.
	 * @return the SDKResponse object with the PDP's response
	 * @throws PDPConnectionException on errors
	 */
	public SDKResponse evaluate(Element requestXacml, String pdpId) throws PDPConnectionException;
	
	/**
	 * Evaluates the request as an XACML DOM Element. It returns an <code>SDKResponseWithTrace</code> 
	 * wrapping the response of the PDP, and including a trace of the evaluation.
	 * @param requestXacml - the XACML request DOM Element.
	 * @return the SDKResponseWithTrace object with the PDP's response
	 * @throws PDPConnectionException on errors
	 */
	public SDKResponseWithTrace evaluateWithTrace(Element requestXacml) throws PDPConnectionException;
	
	/**
	 * Evaluates the request as an XACML DOM Element with a specific PDP ID. 
	 * It returns an <code>SDKResponseWithTrace</code> 
	 * wrapping the response of the PDP, and including a trace of the evaluation.
	 * @param requestXacml - the XACML request DOM Element.
	 * @param pdpId - the ID of the PDP that should handle the request. 
	 * @return the SDKResponseWithTrace object with the PDP's response
	 * @throws PDPConnectionException on errors
	 */
	public SDKResponseWithTrace evaluateWithTrace(Element requestXacml, String pdpId) throws PDPConnectionException;
		
}
