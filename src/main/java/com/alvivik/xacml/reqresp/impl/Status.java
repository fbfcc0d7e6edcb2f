/*
 * Holds a status as an ordered list of code strings, an optional message and an optional
 * DOM-backed detail, and writes them as an XACML Status element. The codes are copied at
 * construction and exposed only as a read-only view. encode writes the codes as nested StatusCode
 * elements, then the message, then the detail serialized through a JAXP Transformer. It tracks
 * depth with the caller's Indenter and leaves it at the depth it had on entry.
 */
package com.alvivik.xacml.reqresp.impl;

import com.alvivik.xacml.reqresp.impl.util.Indenter;
import com.alvivik.xacml.reqresp.impl.util.NamespaceDecls;
import com.alvivik.xacml.reqresp.impl.util.XMLEscaper;

import java.io.OutputStream;
import java.io.PrintStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * Holds the status codes, the message and the optional StatusDetail of a Status element
 */
public class Status implements com.alvivik.xacml.reqresp.Status {
	
	private final List<String> codes;
	private final String message;
	private final StatusDetail detail;
	
	/**
	 * @param codes	the status codes, each further code nested inside the one before it
	 * @param message	the status message, or null
	 * @param detail	the status detail, or null
	 */
	public Status(List<String> codes, String message, StatusDetail detail) {
		// The list is copied, so later changes to the caller's list do not alter this status; a
		// null list throws here.
		this.codes = new ArrayList<String>(codes);
		this.message = message;
		this.detail = detail;
	}
	
	@Override
	public List<String> getCode() {
		return Collections.unmodifiableList(codes);
	}
	
	@Override
	public String getMessage() {
		return message;
	}
	
	/**
	 * Writes this status as a Status element to the output stream.
	 * @throws UnsupportedEncodingException
	 */
	public void encode(OutputStream output, String charsetName, Indenter indenter, String namespace, String nsPrefix, NamespaceDecls nsDecls, int xacmlVForAttrs, Set<String> inclusiveNamespaces) throws UnsupportedEncodingException{
		PrintStream out;
		if(charsetName == null){
			out = new PrintStream(output);
		}else{
			out = new PrintStream(output, false, charsetName);
		}
		// Captured before going deeper, so the closing Status tag lines up with the opening one.
		String indent = indenter.makeString();
		String prefixStr;
		// nsPrefix must not be null; an empty prefix writes unqualified tag names.
		if(nsPrefix.equals("")){
			prefixStr = "";
		}else{
			prefixStr = nsPrefix + ":";
		}
		out.println(indent + "<" + prefixStr + "Status>");
		indenter.in();
		// Every code but the last opens an element and goes one level deeper, and the last
		// self-closes; for codes a, b, c this opens a, opens b and self-closes c.
		for(int i = 0; i < codes.size(); i++){
			String tag = indenter.makeString() + "<" + prefixStr + "StatusCode Value=\"" + XMLEscaper.escapeXMLChars(codes.get(i)) + "\"";
			if(i + 1 < codes.size()){
				out.println(tag + ">");
				indenter.in();
			}else{
				out.println(tag + "/>");
			}
		}
		// Closes the codes.size() - 1 opened elements, innermost first; with one code or none this
		// loop does nothing.
		for(int i = codes.size() - 1; i > 0; i--){
			indenter.out();
			out.println(indenter.makeString() + "</" + prefixStr + "StatusCode>");
		}
		if(message != null){
			out.println(indenter.makeString() + "<" + prefixStr + "StatusMessage>" + XMLEscaper.escapeXMLChars(message) + "</" + prefixStr + "StatusMessage>");
		}
		if(detail != null){
			StringWriter detailXML = new StringWriter();
			try{
				Transformer transformer = TransformerFactory.newInstance().newTransformer();
				// Without this the Transformer would prepend an XML declaration, which cannot
				// appear inside the Status element.
				transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
				transformer.transform(new DOMSource(detail.getDetail()), new StreamResult(detailXML));
			}catch(TransformerException e){
				// Wraps the checked TransformerException, so the method declares only
				// UnsupportedEncodingException.
				throw new IllegalStateException("Could not serialize the StatusDetail", e);
			}
			out.println(indenter.makeString() + detailXML);
		}
		indenter.out();
		out.println(indent + "</" + prefixStr + "Status>");
	}
}
