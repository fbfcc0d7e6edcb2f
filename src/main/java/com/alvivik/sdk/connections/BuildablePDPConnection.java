package com.alvivik.sdk.connections;

import com.alvivik.sdk.context.PDPRequestBuilder;
import com.alvivik.sdk.context.SDKResponse;
import com.alvivik.sdk.context.SDKResponseWithTrace;

/**
 * A PDP connection that evaluates requests built with a PDPRequestBuilder.
 */
public interface BuildablePDPConnection extends PDPProvider<PDPRequestBuilder,SDKResponse,SDKResponseWithTrace> {

}
