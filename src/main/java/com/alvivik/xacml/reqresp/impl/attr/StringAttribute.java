package com.alvivik.xacml.reqresp.impl.attr;

import com.alvivik.xacml.constraints.Expression;
import com.alvivik.xacml.constraints.MatchOrExpressionVisitor;
import com.ibm.icu.text.Normalizer;

import org.w3c.dom.Node;

/**
 * Immutable Object which encodes Strings
 * <br/>
 * Strings are internally normalized according to NFC
 */
public class StringAttribute extends AttributeValue implements com.alvivik.xacml.reqresp.attr.StringAttribute {
	
	private String value;
	
	public StringAttribute(String value) {
			super("http://www.w3.org/2001/XMLSchema#string");
			if(value == null){
				this.value = "";
			}
			else{
				this.value = Normalizer.normalize(value, Normalizer.NFC);
			}
	}

	/**
	 * Creates a new StringAttribute from the value of a Node
	 * that is: if the child of 'root' is a text node or comment node, it will be stored in the StringAttribute
	 * @param root	The Node Object to extract the value of
	 * @return	a new StringAttribute containing the value of the Node 'root'
	 * @throws IllegalArgumentException	If the content of 'root' does not return a String value (e.g. it is a dom element)
	 */
	public static StringAttribute getInstance(Node root) throws IllegalArgumentException{
		Node node = root.getFirstChild();
		if(node == null){
			return new StringAttribute("");
		}
		short type = node.getNodeType();
		if(type  == Node.TEXT_NODE || type  == Node.CDATA_SECTION_NODE || type  == Node.COMMENT_NODE ){
			return getInstance(node.getNodeValue());
		}
		else{
			throw new IllegalArgumentException("Can't create a StringAttribute from given xml node type: " + type);
		}
	}
	
	/**
	 * Creates a new StringAttribute from the given String
	 * @param value	The String from which the Object is built, null gives an empty String
	 * @return	a new StringAttribute containing 'value'
	 */
	public static StringAttribute getInstance(String value){
		return new StringAttribute(value);
	}
	
	@Override
	public String getValue() {
		return value;
	}
	
	@Override
	public boolean equals(Object o){
		if( false == (o instanceof StringAttribute) ){
			return false;	
		}
		StringAttribute other  = (StringAttribute) o;
		return this.value.equals( other.value );
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}
	
	@Override
	public String toString() {
		return "StringAttribute: \"" + value + "\"";
	}

	@Override
	public String encodeIntoSimpleString() {
		return value;
	}

	public static String getIdentifier(){
		return "http://www.w3.org/2001/XMLSchema#string";
	}

	@Override
	public boolean expressionIsEqual(Expression expression) {
		return this.equals(expression);
	}

	@Override
	public void accept(MatchOrExpressionVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public String getType() {
		return StringAttribute.getIdentifier();
	}
}
