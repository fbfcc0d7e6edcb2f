package com.alvivik.xacml.reqresp;

import com.alvivik.xacml.constraints.Expression;
import com.alvivik.xacml.reqresp.impl.util.NamespaceDecls;

import java.util.Set;

/**
 * An {@code AttributeValue} represents a particular attribute value and maps to an
 * extended XACML AttributeValue element. It is a specialized Expression, i.e. any expression can
 * be used to specify an AttributeValue.
 *
 *
 */
public interface AttributeValue
    extends Expression
{
    /**
    * If this is an {@code AttributeValue}, then the {@code AttributeValue} type will be the
    * value specified by the 'DataType' attribute of the AttributeValue element. The {@code AttributeValue}
    * type is the URI to an XACML data type. See the Data Types in Appendix A of the XACML spec.
    *
    * @return             the {@code AttributeValue} type.
    */
    String getType();

   /**
    * Encode this {@code AttributeValue} into a String value.
    *
    * @return       String encoding of the {@code AttributeValue}. Complex 'AttributeValue's
    *               can contain attributes or child elements - so they are not suitable
    *               for embedding into a simple attribute.
    * @throws       IllegalArgumentException    this {@code AttributeValue} is not in simple form.
    *
    */
    String encodeIntoSimpleString();

   /**
    * Encode this {@code AttributeValue} into a an {@code EncodedValue}.
    *
    * @param nsDecls        namespaces in scope for the current element.
    * @param xacmlVForAttrs the XACML version for attributes.
    * @param inclusiveNamespaces prefixes to always output when encoding the content.
    *
    * @return       encoded AttributeValue implemented as a {@code EncodedValue}.
    */
    com.alvivik.xacml.reqresp.impl.attr.AttributeValue.EncodedValue encodeContentAndAttrs( NamespaceDecls nsDecls, int xacmlVForAttrs,
                                        Set<String> inclusiveNamespaces );

}
