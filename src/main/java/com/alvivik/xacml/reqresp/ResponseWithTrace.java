package com.alvivik.xacml.reqresp;

/**
 * A {@code Response} provided in case a trace is wanted.
 *
 *
 */
public interface ResponseWithTrace
    extends Response
{
}
