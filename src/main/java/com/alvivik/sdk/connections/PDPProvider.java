/*
 * Contract for a PDP client: callers get a request builder from getBuilder, fill it, then pass it
 * to evaluate or evaluateWithTrace, which throw PDPConnectionException on failure.
 */
package com.alvivik.sdk.connections;

import com.alvivik.sdk.context.PDPRequestBuilder;
import com.alvivik.sdk.context.SDKResponse;
import com.alvivik.sdk.context.SDKResponseWithTrace;

/**
 * This interface describes a PDP that evaluates requests built
 * with a PDPRequestBuilder.
 */
public interface PDPProvider<R extends PDPRequestBuilder, S extends SDKResponse, T extends SDKResponseWithTrace> {
	public R getBuilder();
	
	public S evaluate(R req) throws PDPConnectionException;
	public S evaluate(R req, String pdpId) throws PDPConnectionException;	

	/**
	 * Same request flow, but the result type also carries a trace.
	 */
	public T evaluateWithTrace(R req) throws PDPConnectionException;
	public T evaluateWithTrace(R req, String pdpId) throws PDPConnectionException;
}
