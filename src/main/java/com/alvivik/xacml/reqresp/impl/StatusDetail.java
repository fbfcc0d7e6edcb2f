/*
 * Wraps a DOM element whose local name is StatusDetail, together with a caller-supplied set of
 * inclusive namespace strings. The static factory is the only way to build an instance and checks
 * the node before the private constructor runs. The node is returned as stored, and the namespace
 * set is exposed read-only.
 */
package com.alvivik.xacml.reqresp.impl;

import java.util.Collections;
import java.util.Set;

import org.w3c.dom.Node;

/**
 * Holds the DOM node of a StatusDetail element
 */
public class StatusDetail{
	
	private Node detailRoot;
	
	private final Set<String> foundInclusiveNamespaces;
	
	public Set<String> getFoundInclusiveNamespaces() {
		// The set is stored without copying, so this read-only view still shows later changes the
		// caller makes to the original set.
		return Collections.unmodifiableSet(foundInclusiveNamespaces);
	}
	
	private StatusDetail(Node root, Set<String> inclusiveNamespaces) {
		this.foundInclusiveNamespaces = inclusiveNamespaces;
		this.detailRoot = root;
	}
	
	/**
	 * Always throws, no encoded form is available
	 * @throws IllegalStateException
	 */
	public String getEncoded(Set<String> inclusiveNamespaces) throws IllegalStateException {
		throw new IllegalStateException("no encoded form available");
	}
	
	public static StatusDetail getInstance(Node root, Set<String> inclusiveNamespace){
		if(root.getNodeType() != Node.ELEMENT_NODE){
			throw new IllegalArgumentException("not a StatusDetail node");
		}
		// Only the local name is compared, so any namespace or prefix on the element is accepted.
		if(!root.getLocalName().equals("StatusDetail")){
			throw new IllegalArgumentException("not a StatusDetail node");
		}
		return new StatusDetail(root, inclusiveNamespace);
	}
	
	public Node getDetail(){
		return detailRoot;
	}
}
