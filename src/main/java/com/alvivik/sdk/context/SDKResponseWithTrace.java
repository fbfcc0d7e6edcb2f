package com.alvivik.sdk.context;

import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Element;

public interface SDKResponseWithTrace extends SDKResponse {
	
	/**
	 * Gets the trace from the PDP.
	 * @return  The trace from the PDP.
	 */
	public Element getTrace();
	
	/**
	 * Returns the trace as a string, serializing the XML representation.
	 */
	public String getTraceString() throws TransformerConfigurationException, TransformerException;
}
