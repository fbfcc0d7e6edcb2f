/*
 * Holds XML namespace bindings (a default namespace plus prefix-to-URI maps kept in both
 * directions) and answers lookups either way, with the fixed xml and xmlns bindings built in.
 * Adding a binding returns a new instance, so each scope keeps its own view while sharing
 * unchanged maps with the instance it came from.
 */
package com.alvivik.xacml.reqresp.impl.util;

import java.util.HashMap;
import java.util.Map;

import javax.xml.XMLConstants;

public class NamespaceDecls {
    private final String defaultNS;
    /**
     * Both maps are filled only while building a fresh copy and never changed after construction,
     * which is what lets instances share them.
     */
    private final Map<String, String> uriByPrefix;
    private final Map<String, String> prefixByURI;

    public NamespaceDecls() {
        this.defaultNS = "";
        this.uriByPrefix = new HashMap<String, String>();
        this.prefixByURI = new HashMap<String, String>();
    }

    private NamespaceDecls(String defaultNS, Map<String, String> uriByPrefix, Map<String, String> prefixByURI) {
        this.defaultNS = defaultNS;
        this.uriByPrefix = uriByPrefix;
        this.prefixByURI = prefixByURI;
    }

    public NamespaceDecls getCopyWithAddedMapping(String prefix, String uri) {
        if (prefix == null) {
            throw new IllegalArgumentException("prefix is null");
        }

        // An empty prefix rebinds only the default namespace, so the existing maps are reused
        // without copying.
        if (prefix.equals("")) {
            return new NamespaceDecls(uri, this.uriByPrefix, this.prefixByURI);
        }

        // Copying before the puts leaves this instance unchanged for any caller still holding it.
        Map<String, String> newURIByPrefix = new HashMap<String, String>(uriByPrefix);
        Map<String, String> newPrefixByURI = new HashMap<String, String>(prefixByURI);

        newURIByPrefix.put(prefix, uri);
        newPrefixByURI.put(uri, prefix);

        return new NamespaceDecls(this.defaultNS, newURIByPrefix, newPrefixByURI);
    }

    public String getNamespaceURI(String prefix) {
        if (prefix == null) {
            throw new IllegalArgumentException("prefix is null");
        }

        if (prefix.equals("")) {
            return this.defaultNS != null ? this.defaultNS : XMLConstants.NULL_NS_URI;
        }

        if (prefix.equals(XMLConstants.XML_NS_PREFIX)) {
            return XMLConstants.XML_NS_URI;
        }

        if (prefix.equals(XMLConstants.XMLNS_ATTRIBUTE)) {
            return XMLConstants.XMLNS_ATTRIBUTE_NS_URI;
        }

        // An unbound prefix yields the empty no-namespace URI rather than null.
        String uri = uriByPrefix.get(prefix);
        return uri == null ? XMLConstants.NULL_NS_URI : uri;
    }

    public String getPrefix(String namespaceURI) {
        if (namespaceURI == null) {
            throw new IllegalArgumentException("NamespaceURI is null");
        }

        // With the constructor's empty default, getPrefix("") returns "" here.
        if (this.defaultNS != null && namespaceURI.equals(this.defaultNS)) {
            return "";
        }

        if (namespaceURI.equals(XMLConstants.XML_NS_URI)) {
            return XMLConstants.XML_NS_PREFIX;
        }

        if (namespaceURI.equals(XMLConstants.XMLNS_ATTRIBUTE_NS_URI)) {
            return XMLConstants.XMLNS_ATTRIBUTE;
        }

        // Null when no prefix is bound to the URI.
        String prefix = prefixByURI.get(namespaceURI);
        return prefix;
    }

}
