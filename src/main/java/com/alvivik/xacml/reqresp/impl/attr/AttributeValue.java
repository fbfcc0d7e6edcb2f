/*
 * Base class for typed attribute values that turns one value into an XML AttributeValue element.
 * encode opens a PrintStream and calls encodeWithTags. encodeWithTags asks encodeContentAndAttrs
 * (overridable, by default the escaped simple string) for the content, extra attributes and
 * required namespace mappings. It then renames the element prefix if it clashes with a required
 * prefix, and declares only the mappings nsDecls does not already hold. Subclasses must supply
 * encodeIntoSimpleString; getType comes from the constructor argument unless overridden.
 */
package com.alvivik.xacml.reqresp.impl.attr;

import com.alvivik.xacml.reqresp.impl.util.Indenter;
import com.alvivik.xacml.reqresp.impl.util.NamespaceDecls;
import com.alvivik.xacml.reqresp.impl.util.XMLEscaper;

import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Basic class to implement a Value of an Attribute (e.g. String_1 String_2 Int_1 are Values of Attributes)
 */
public abstract class AttributeValue implements com.alvivik.xacml.reqresp.AttributeValue {
	
	private final String type;
	
	protected AttributeValue(String type){
		this.type = type;
	}
	
	@Override
	public String getType(){
		return type;
	}
	
	/**
	 * Result of encodeContentAndAttrs: the escaped element content, an attribute string that is
	 * placed verbatim after the element name, and the prefix-to-URI mappings that content needs.
	 */
	public class EncodedValue{
		private final String content;
		private final String attributes;
		private final Map<String,String> requiredNamespaces;

		public EncodedValue(String content, String attributes,
				Map<String, String> requiredNamespaces) {
			this.content = content;
			this.attributes = attributes;
			this.requiredNamespaces = requiredNamespaces;
		}
		
		public String getContent() {
			return content;
		}
		
		public String getAttributes() {
			return attributes;
		}
		
		public Map<String, String> getRequiredNamespaces() {
			return requiredNamespaces;
		}
		
		public boolean hasEqualContent(EncodedValue other){
			if(!content.equals(other.content)) return false;
			if(!attributes.equals(other.attributes)) return false;
			if(requiredNamespaces.size() != other.requiredNamespaces.size()) return false;
			for(Map.Entry<String, String> entry : requiredNamespaces.entrySet()){
				String otherValue = other.requiredNamespaces.get(entry.getKey());
				// A missing key gives null from get, so this check is needed before equals; the
				// size check above makes this one-way loop enough for map equality.
				if( otherValue == null ) return false;
				if(!otherValue.equals(entry.getValue())) return false;
			}
			return true;
		}
		
	}
	
	
	@Override
	public void encode(OutputStream output, String charsetName, Indenter indenter, String namespace, String nsPrefix, NamespaceDecls nsDecls,int xacmlVForAttrs, Set<String> inclusiveNamespaces) throws UnsupportedEncodingException{
		PrintStream out;
		
		// With no charset name the stream uses the platform default encoding; an unknown name
		// throws UnsupportedEncodingException.
		if(charsetName==null){
			out = new PrintStream(output);
		}else{
			out = new PrintStream(output, false, charsetName);
		}
		String nsDeclStr = "";
		
		out.println(indenter.makeString() + encodeWithTags(true, indenter ,nsPrefix, namespace, nsDecls,nsDeclStr, xacmlVForAttrs, inclusiveNamespaces  ));
	}
	
	@Deprecated
	public String encodeWithTags(boolean includeType, Indenter indenter, String nsPrefix, String namespace, NamespaceDecls nsDecls, String nsDeclStr, int xacmlVersion, Set<String> inclusiveNamespaces) {
		EncodedValue ev = encodeContentAndAttrs(nsDecls, xacmlVersion, inclusiveNamespaces);
		String replacementNSDecl = "";
		// If the value itself needs the prefix the element would use, the element switches to the
		// first free "nsN". For example, with nsPrefix "xacml" and required prefixes {xacml, ns1},
		// the element prefix becomes "ns2" and gets its own xmlns:ns2 declaration.
		if(ev.getRequiredNamespaces().keySet().contains(nsPrefix)){
			nsPrefix = "ns";
			int i=1;
			while(ev.getRequiredNamespaces().keySet().contains(nsPrefix+i)){
				// This stops the search after about a thousand taken candidates instead of looping
				// on a pathological mapping set.
				if(i > 1000){
					throw new RuntimeException("Could not resolve namespace prefix collision while encoding attribute value");
				}
				i++;
			}
			nsPrefix = nsPrefix+i;
			replacementNSDecl = " xmlns:"+nsPrefix+"=\"" + XMLEscaper.escapeXMLChars( namespace ) + "\"";
			nsDecls = nsDecls.getCopyWithAddedMapping(nsPrefix, namespace);
		}
		
		Map<String, String> reqNS = ev.getRequiredNamespaces();
		String newNSDecls = "";
		for(Map.Entry<String, String> entry : reqNS.entrySet()){
			// A required mapping that is already in scope with the same URI is not declared again,
			// which keeps output free of redundant xmlns attributes.
			if( nsDecls.getNamespaceURI(entry.getKey()).equals(entry.getValue()) ){
				continue;
			}
			// An empty prefix stands for the default namespace, so it is written as xmlns rather
			// than xmlns:.
			if(entry.getKey().equals("")){
				newNSDecls = newNSDecls + " xmlns=\"";
			}else{
				newNSDecls = newNSDecls + " xmlns:"+entry.getKey()+"=\"";
			}
			newNSDecls = newNSDecls + XMLEscaper.escapeXMLChars(entry.getValue());
			newNSDecls = newNSDecls + "\"";
			nsDecls = nsDecls.getCopyWithAddedMapping(entry.getKey(), entry.getValue());
		}
		
		String nsString;
		if(nsPrefix.equals("")){
			nsString = "";
		}else{
			nsString = nsPrefix+":";
		}
		String typeStr;
		if(includeType){
			typeStr = " DataType=\"" + XMLEscaper.escapeXMLChars(getType()) + "\"";
		}else{
			typeStr = "";
		}
		// The order is: element name, value attributes, replacement prefix declaration,
		// caller-supplied declarations, new declarations, then DataType. An empty prefix yields an
		// unprefixed element.
		return "<" + nsString + "AttributeValue" + ev.getAttributes() + replacementNSDecl + nsDeclStr + newNSDecls + typeStr + ">" + ev.getContent() + "</" + nsString + "AttributeValue>";
	}
	
	/**
	 * returns the inside of an 'AttributeValue' tag as a String and the Attributes as a String
	 * @param nsDecls
	 * @param xacmlVForAttrs the XACML version for Attributes
	 */
	@Override
	public EncodedValue encodeContentAndAttrs(NamespaceDecls nsDecls, int xacmlVForAttrs, Set<String> inclusiveNamespaces){
		return new EncodedValue( XMLEscaper.escapeXMLChars(encodeIntoSimpleString()), "", Collections.<String,String>emptyMap());
	}
}
