package com.alvivik.sdk.context;

import com.alvivik.xacml.reqresp.AttributeValue;

import org.w3c.dom.Document;

/**
 * Composes a PDP request message.
 * 
 * Most methods add something to the request and return the PDPRequestBuilder
 * for chaining further additions.
 */
public interface PDPRequestBuilder {
	
	/**
	 * Adds a subject category request element with the content provided as an XML string.
	 * @param subjectContent - the content for the subject category
	 * @return the PDPRequestBuilder for request chaining
	 * @throws XacmlObjectStateException if the request cannot be built from these attributes 
	 */
	public PDPRequestBuilder addSubjectContent(String subjectContent) throws XacmlObjectStateException;
	
	/**
	 * Adds a subject category request element with the content provided as a DOM Document.
	 * @param subjectContent - the content for the subject category, as a DOM Document
	 * @return the PDPRequestBuilder for request chaining
	 * @throws XacmlObjectStateException if the request cannot be built from these attributes
	 */
	public PDPRequestBuilder addSubjectContent(Document subjectContent) throws XacmlObjectStateException;
	
	/**
	 * Adds a subject attribute with the given name and value.
	 * @param attributeName - the name for the Attribute element
	 * @param attributeValue - an AttributeValue representing the data instantiation of the 
	 *                          AttributeValue element
	 * @return the PDPRequestBuilder, with this attribute added
	 * @throws XacmlObjectStateException if the request cannot be built from these attributes
	 */	
	public PDPRequestBuilder addSubjectAttribute(String attributeName, AttributeValue attributeValue) throws XacmlObjectStateException;
	
	/**
	 * Adds a string-based subject attribute with the given name and value.
	 * @param attributeName - the name for the Attribute element
	 * @param attributeValue - string representing the data instantiation of the 
	 *                          AttributeValue element
	 * @return the PDPRequestBuilder, with this attribute added
	 * @throws XacmlObjectStateException if the request cannot be built from these attributes
	 */	
	public PDPRequestBuilder addSubjectAttribute(String attributeName, String attributeValue) throws XacmlObjectStateException;
	
	/**
	 * Functions identically to the subject add with a resource type. 
	 * @param resourceContent - the content for the resource category, as an XML string
	 * @return the PDPRequestBuilder for request chaining
	 * @throws XacmlObjectStateException if the request cannot be built from these attributes 
	 */		
	public PDPRequestBuilder addResourceContent(String resourceContent) throws XacmlObjectStateException;
	
	/**
	 * Functions identically to the subject add with a resource type. 
	 * @param resourceContent - the content for the resource category, as a DOM Document
	 * @return the PDPRequestBuilder for request chaining
	 * @throws XacmlObjectStateException if the request cannot be built from these attributes 
	 */		
	public PDPRequestBuilder addResourceContent(Document resourceContent) throws XacmlObjectStateException;
	
	/**
	 * Functions identically to the subject attribute add with a resource type. 
	 * @param attributeName - the name for the Attribute element
	 * @param attributeValue - an AttributeValue representing the data instantiation of the 
	 *                          AttributeValue element
	 * @return the PDPRequestBuilder, with this attribute added
	 * @throws XacmlObjectStateException if the request cannot be built from these attributes  
	 */			
	public PDPRequestBuilder addResourceAttribute(String attributeName, AttributeValue attributeValue) throws XacmlObjectStateException;
	
	/**
	 * Functions identically to the subject attribute add with a resource type. 
	 * @param attributeName - the name for the Attribute element
	 * @param attributeValue - a string representing the data instantiation of the 
	 *                          AttributeValue element
	 * @return the PDPRequestBuilder, with this attribute added
	 * @throws XacmlObjectStateException if the request cannot be built from these attributes  
	 */		
	public PDPRequestBuilder addResourceAttribute(String attributeName, String attributeValue) throws XacmlObjectStateException;
		
	/**
	 * Functions identically to the subject add with an action type. 
	 * @param actionContent - the content for the action category, as an XML string
	 * @return the PDPRequestBuilder for request chaining
	 * @throws XacmlObjectStateException if the request cannot be built from these attributes 
	 */		
	public PDPRequestBuilder addActionContent(String actionContent) throws XacmlObjectStateException;
	
	/**
	 * Functions identically to the subject add with an action type. 
	 * @param actionContent - the content for the action category, as a DOM Document
	 * @return the PDPRequestBuilder for request chaining
	 * @throws XacmlObjectStateException if the request cannot be built from these attributes 
	 */		
	public PDPRequestBuilder addActionContent(Document actionContent) throws XacmlObjectStateException;
	
	/**
	 * Functions identically to the subject attribute add with an action type. 
	 * @param attributeName - the name for the Attribute element
	 * @param attributeValue - an AttributeValue representing the data instantiation of the 
	 *                          AttributeValue element
	 * @return the PDPRequestBuilder, with this attribute added
	 * @throws XacmlObjectStateException if the request cannot be built from these attributes  
	 */		
	public PDPRequestBuilder addActionAttribute(String attributeName, AttributeValue attributeValue) throws XacmlObjectStateException;
	
	/**
	 * Functions identically to the subject attribute add with an action type. 
	 * @param attributeName - the name for the Attribute element
	 * @param attributeValue - a string representing the data instantiation of the 
	 *                          AttributeValue element
	 * @return the PDPRequestBuilder, with this attribute added
	 * @throws XacmlObjectStateException if the request cannot be built from these attributes  
	 */		
	public PDPRequestBuilder addActionAttribute(String attributeName, String attributeValue) throws XacmlObjectStateException;
	
	/**
	 * Functions identically to the subject add with an environment type. 
	 * @param environmentContent - the content for the environment category, as an XML string
	 * @return the PDPRequestBuilder for request chaining
	 * @throws XacmlObjectStateException if the request cannot be built from these attributes 
	 */		
	public PDPRequestBuilder addEnvironmentContent(String environmentContent) throws XacmlObjectStateException;
	
	/**
	 * Functions identically to the subject add with an environment type. 
	 * @param environmentContent - the content for the environment category, as a DOM Document
	 * @return the PDPRequestBuilder for request chaining
	 * @throws XacmlObjectStateException if the request cannot be built from these attributes 
	 */			
	public PDPRequestBuilder addEnvironmentContent(Document environmentContent) throws XacmlObjectStateException;

	/**
	 * Functions identically to the subject attribute add with an environment type. 
	 * @param attributeName - the name for the Attribute element
	 * @param attributeValue - an AttributeValue representing the data instantiation of the 
	 *                          AttributeValue element
	 * @return the PDPRequestBuilder, with this attribute added
	 * @throws XacmlObjectStateException if the request cannot be built from these attributes  
	 */				
	public PDPRequestBuilder addEnvironmentAttribute(String attributeName, AttributeValue attributeValue) throws XacmlObjectStateException;
	
	/**
	 * Functions identically to the subject attribute add with an environment type. 
	 * @param attributeName - the name for the Attribute element
	 * @param attributeValue - a String representing the data instantiation of the 
	 *                          AttributeValue element
	 * @return the PDPRequestBuilder, with this attribute added
	 * @throws XacmlObjectStateException if the request cannot be built from these attributes  
	 */		
	public PDPRequestBuilder addEnvironmentAttribute(String attributeName, String attributeValue) throws XacmlObjectStateException;
	
	/**
	 * Adds content to the category with the given name.
	 * @param categoryName
	 * @param categoryContent
	 * @return the PDPRequestBuilder for request chaining
	 * @throws XacmlObjectStateException
	 */
	public PDPRequestBuilder addContent(String categoryName, String categoryContent) throws XacmlObjectStateException;
	
	/**
	 * Adds content to the category with the given name.
	 * @param categoryName
	 * @param categoryContent
	 * @return the PDPRequestBuilder for request chaining
	 * @throws XacmlObjectStateException
	 */
	public PDPRequestBuilder addContent(String categoryName, Document categoryContent) throws XacmlObjectStateException;
	
	/**
	 * Adds an attribute based on its Category name, AttributeId, and value.
	 * @param categoryName
	 * @param attributeId
	 * @param attributeValue
	 * @return the PDPRequestBuilder for request chaining
	 * @throws XacmlObjectStateException
	 */
	public PDPRequestBuilder addAttribute(String categoryName, String attributeId, AttributeValue attributeValue) throws XacmlObjectStateException;
	
	/**
	 * Adds an attribute based on its Category name, AttributeId, and value.
	 * @param categoryName
	 * @param attributeId
	 * @param attributeValue
	 * @return the PDPRequestBuilder for request chaining
	 * @throws XacmlObjectStateException
	 */
	public PDPRequestBuilder addAttribute(String categoryName, String attributeId, String attributeValue) throws XacmlObjectStateException;
	
	/**
	 * Sets the default categories of the request. 
	 * @param defaultCategories - the default categories
	 * @return the PDPRequestBuilder for request chaining
	 * @throws XacmlObjectStateException if the builder can't accommodate this method call
	 */
	public PDPRequestBuilder setRequestDefaults(String defaultCategories) throws XacmlObjectStateException;
	
	/**
	 * Sets the "combined" flag for the request. 
	 * @param singular - the value of the flag
	 * @return the PDPRequestBuilder for request chaining
	 * @throws XacmlObjectStateException if the current request is not ready for combining
	 */
	public PDPRequestBuilder setCombined(boolean singular) throws XacmlObjectStateException;
	
	/**
	 * Sets the "return policy id list" flag for this request.
	 * @param returnPolicyIdListFlag - the flag to include
	 * @return a request builder with this flag set
	 * @throws XacmlObjectStateException - if the request is not currently in a state from which 
	 * 							this flag can be set.
	 */
	public PDPRequestBuilder setReturnPolicyIdList(boolean returnPolicyIdListFlag)  throws XacmlObjectStateException;
	
	/**
	 * Bundles the current request part.
	 * @return the PDPRequestBuilder for chaining onto
	 * @throws XacmlObjectStateException if the request cannot be bundled
	 */
	public PDPRequestBuilder bundle() throws XacmlObjectStateException;
	
	/**
	 * Bundles the current request part under the given name.
	 * @param name is the name of the node
	 * @return the PDPRequestBuilder for chaining onto
	 * @throws XacmlObjectStateException if the request cannot be bundled
	 */
	public PDPRequestBuilder bundle(String name) throws XacmlObjectStateException;
	
	/**
	 * Bundles the current request part under the given name and assigns a value to it.
	 * @param name - the name of the node
	 * @param value - the value the node should be set to
	 * @return the PDPRequestBuilder for chaining onto
	 * @throws XacmlObjectStateException if the request cannot be bundled
	 */
	public PDPRequestBuilder bundle(String name, String value) throws XacmlObjectStateException;
	
	/**
	 * Bundles the subject category.
	 * @return the PDPRequestBuilder after bundling the subject
	 * @throws XacmlObjectStateException if the subject cannot be bundled
	 */
	public PDPRequestBuilder bundleSubject() throws XacmlObjectStateException;

	/**
	 * Bundles the subject category.
	 * @param subjectOverride - the name to use for the subject
	 * @return the PDPRequestBuilder after bundling the subject
	 * @throws XacmlObjectStateException if the subject cannot be bundled
	 */	
	public PDPRequestBuilder bundleSubject(String subjectOverride) throws XacmlObjectStateException;
	
	/**
	 * Bundles the resource category.
	 * @return the PDPRequestBuilder after bundling the resource
	 * @throws XacmlObjectStateException if the resource cannot be bundled
	 */
	public PDPRequestBuilder bundleResource() throws XacmlObjectStateException;
	
	/**
	 * Bundles the resource category.
	 * @param resourceOverride - the name to use for the resource
	 * @return the PDPRequestBuilder after bundling the resource
	 * @throws XacmlObjectStateException if the resource cannot be bundled
	 */
	public PDPRequestBuilder bundleResource(String resourceOverride) throws XacmlObjectStateException;
	
	/**
	 * Bundles the action category.
	 * @return the PDPRequestBuilder after bundling the action
	 * @throws XacmlObjectStateException if the action cannot be bundled
	 */
	public PDPRequestBuilder bundleAction() throws XacmlObjectStateException;
	
	/**
	 * Bundles the action category.
	 * @param actionOverride - the name to use for the action
	 * @return the PDPRequestBuilder after bundling the action
	 * @throws XacmlObjectStateException if the action cannot be bundled
	 */
	public PDPRequestBuilder bundleAction(String actionOverride) throws XacmlObjectStateException;
	
	/**
	 * Bundles the environment category.
	 * @return the PDPRequestBuilder after bundling the environment
	 * @throws XacmlObjectStateException if the environment cannot be bundled
	 */
	public PDPRequestBuilder bundleEnvironment() throws XacmlObjectStateException;
	
	/**
	 * Bundles the environment category.
	 * @param environmentOverride - the name to use for the environment
	 * @return the PDPRequestBuilder after bundling the environment
	 * @throws XacmlObjectStateException if the environment cannot be bundled
	 */
	public PDPRequestBuilder bundleEnvironment(String environmentOverride) throws XacmlObjectStateException;
	
	/**
	 * Adds an MDP request referring to the given request part IDs.
	 * @param requestPartIDs - the IDs of the request parts
	 * @return the PDPRequestBuilder with this added to it
	 * @throws XacmlObjectStateException if this cannot be done
	 */
	public PDPRequestBuilder addMDPRequest(String... requestPartIDs) throws XacmlObjectStateException;
	
	/**
	 * Signals whether the following attributes should be included in the result. 
	 * 
	 * @param includeAttributes whether to include attributes in result.
	 * @return The request builder as it stands (and as it gets continued)
	 */
	public PDPRequestBuilder includeFollowingAttributesInResult(boolean includeAttributes) throws XacmlObjectStateException;
	
	/**
	 * Sets the <code>issuer</code> of the following attributes.  
	 *  
	 * @param issuer the issuer to set the attributes to be reported as.
	 * @return The request builder as it stands (and as it gets continued)
	 */
	public PDPRequestBuilder issueFollowingAttributesAs(String issuer) throws XacmlObjectStateException;
	
	/**
	 * Returns a copy of the current request, so that multiple requests can be built
	 * from the same base request.
	 * @return a builder with the same definitions as this one
	 */
	public PDPRequestBuilder copy();
}
