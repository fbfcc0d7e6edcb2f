/*
 * Resolves XML namespace prefixes to URIs and back, built by walking a DOM node's ancestors for
 * xmlns declarations, from a caller's prefix map, or empty. Each factory fills a prefix-to-URI
 * map, then derives from it a reverse URI-to-prefix-list map, and no method here changes either
 * map afterwards. getNamespaceURI records every prefix it is asked about in a shared set, which
 * getUsedNamespaces later reads to report only the namespaces that were resolved. The prefixes xml
 * and xmlns are answered from fixed XMLConstants values, not from the maps.
 */
package com.alvivik.xacml.finder.impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XACMLNamespaceContext 
    implements NamespaceContext
{
    /**
     * Default namespace URI: null when a node walk finds none, "" for the empty instance, and
     * whatever the caller passes to getInstance.
     */
    private final String defaultNS;
    private final Map<String, String> uriByPrefix;
    /**
     * Each list holds every prefix bound to that URI, in HashMap iteration order, so the order
     * does not follow declaration order.
     */
    private final Map<String, List<String>> prefixByURI;
    
    /**
     * Every prefix passed to getNamespaceURI, including "" and unbound ones; each access locks on
     * the set itself.
     */
    private final Set<String> usedPrefixes;
    
    /**
     * With empty maps and a default of "", every prefix except xml and xmlns resolves to "".
     */
    private XACMLNamespaceContext()
    {
        this.defaultNS    = "";
        this.uriByPrefix  = new HashMap<String, String>();
        this.prefixByURI  = new HashMap<String, List<String>>();
        this.usedPrefixes = new HashSet<String>();
    }
    
    private XACMLNamespaceContext( String defaultNS, 
                                   Map<String, String> uriByPrefix,
                                   Map<String, List<String>> prefixByURI )
    {
        this.defaultNS   = defaultNS;
        this.uriByPrefix = uriByPrefix;
        this.prefixByURI = prefixByURI;
        this.usedPrefixes = new HashSet<String>();
    }

    public String getNamespaceURI( String prefix )
    {
        if ( prefix == null )
        {
            throw new IllegalArgumentException( "prefix is null" );
        }
        // Recording happens before any of the checks below, so reserved and unbound prefixes are
        // recorded too; getUsedNamespaces drops those that have no entry in uriByPrefix.
        synchronized( usedPrefixes )
        {
            // Record usage
            //
            usedPrefixes.add( prefix );
        }
        // The empty prefix stands for the default namespace; a null default is reported as "",
        // which NamespaceContext uses for no namespace.
        if ( prefix.equals( "" ))
        {
            if ( defaultNS != null )
            {
                return defaultNS;
            }
            return "";                 
        }
        if ( prefix.equals( "xml" ))
        {
            // Required by NSCtxt API 
            //
            return XMLConstants.XML_NS_URI;
        }
        if ( prefix.equals( "xmlns" ))
        {
            // Required by NSCtxt API 
            //
            return XMLConstants.XMLNS_ATTRIBUTE_NS_URI;
        }
        
        String uri = this.uriByPrefix.get( prefix );
        
        // An unbound prefix yields "" rather than null, as the NamespaceContext contract asks.
        if (uri==null)
        {
        	return "";
        }
        
        return uri;
    }

    public String getPrefix( String namespaceURI )
    {
        if ( namespaceURI == null )
        {
            throw new IllegalArgumentException( "NamespaceURI is null" );
        }
        // This check comes first, so a URI that is both the default and bound to a prefix returns
        // "".
        if ( this.defaultNS != null && namespaceURI.equals( this.defaultNS ) )
        {
            return "";
        }
        if ( namespaceURI.equals( XMLConstants.XML_NS_URI ))
        {
            // Required by NSCtxt API 
            //
            return "xml";
        }
        if ( namespaceURI.equals( XMLConstants.XMLNS_ATTRIBUTE_NS_URI ))
        {
            // Required by NSCtxt API 
            //
            return "xmlns";
        }
        
        List<String> prefixes = this.prefixByURI.get( namespaceURI );
        
        if ( prefixes == null )
        {
            return null;
        }
        // With several prefixes for one URI, which one comes first depends on getPrefixByURIMap's
        // iteration order.
        return prefixes.get(0);
    }

    @SuppressWarnings("unchecked")
    public Iterator getPrefixes( String namespaceURI )
    {
        if ( namespaceURI == null )
        {
            throw new IllegalArgumentException( "NamespaceURI is null" );
        }
        if ( namespaceURI.equals( XMLConstants.XML_NS_URI ))
        {
            // Required by NSCtxt API 
            List<String> result = new LinkedList<String>();
            result.add( "xml" );
            return result.iterator();
        }
        if ( namespaceURI.equals( XMLConstants.XMLNS_ATTRIBUTE_NS_URI ))
        {
            // Required by NSCtxt API 
            List<String> result = new LinkedList<String>();
            result.add( "xmlns" );
            return result.iterator();
        }
        
        List<String> prefixes = this.prefixByURI.get( namespaceURI );
        
        if ( prefixes == null )
        {
            // The default namespace is not consulted here, so the default URI yields prefixes only
            // if it is also bound to one.
            return Collections.EMPTY_LIST.iterator();
        }
        // The unmodifiable wrapper stops the iterator's remove from altering the internal list.
        return Collections.unmodifiableList(prefixes).iterator();
    }
    
    static public XACMLNamespaceContext getInstanceFromNode( Node node )
    {
        Map<String, String> uriByPrefix = new HashMap<String, String>();
        String defaultNS = extractNamespaces( uriByPrefix, node );
        Map<String, List<String>> prefixByURI = getPrefixByURIMap(uriByPrefix);
        return new XACMLNamespaceContext( defaultNS, uriByPrefix, prefixByURI );
    }
            
    static public XACMLNamespaceContext getInstance( Map<String, String> uriByPrefix,
                                                     String              defaultNS )
    {
        // Copying means later changes to the caller's map do not reach this context.
        uriByPrefix = new HashMap<String, String>( uriByPrefix );
        Map<String, List<String>> prefixByURI = getPrefixByURIMap( uriByPrefix );
        
        return new XACMLNamespaceContext( defaultNS, uriByPrefix, prefixByURI ); 
    }
    
    static public XACMLNamespaceContext getEmptyInstance()
    {
        return new XACMLNamespaceContext();
    }
    
    /**
     * Recurses up to the root first and then applies this node's declarations, so inner
     * declarations override outer ones: root xmlns:a="u1" and child xmlns:a="u2" leave a bound to
     * u2 when called on the child. Recursion depth equals the node's depth in the tree.
     */
    static private String extractNamespaces( Map<String,String> uriByPrefix,
                                             Node node )
    {
        String defaultNS = null;
        
        if ( node.getParentNode() != null )
        {
            defaultNS = extractNamespaces( uriByPrefix, node.getParentNode() );
        }
        // Document, text and other non-element nodes pass their ancestors' default through
        // unchanged.
        if ( node.getNodeType() != Node.ELEMENT_NODE )
            // Only elements can have namespace declarations ...
        {
            return defaultNS;
        }
        NamedNodeMap attrs = node.getAttributes();
        
        for ( int i = 0 ; i < attrs.getLength() ; i++ )
        {
            Node attr = attrs.item(i);
            String attrName = attr.getNodeName();
            
            if ( attrName != null && attrName.equals("xmlns") )
            {
                String uri = attr.getNodeValue();
                
                // xmlns="" undeclares the default namespace, so it becomes null.
                if ( uri.equals("") )
                {
                    defaultNS = null;
                }
                else
                {
                    defaultNS = uri;
                }
            }
            else if ( attrName != null && attrName.startsWith( "xmlns:" ))
            {
                // Strips the six characters of "xmlns:", e.g. "xmlns:xs" gives "xs".
                String prefix = attrName.substring( 6 );
                String uri = attr.getNodeValue();
                
                // An empty value undeclares the prefix, so it is dropped from the map.
                if ( uri.equals( "" ))
                {
                    uriByPrefix.remove( prefix );
                }
                else
                {
                    uriByPrefix.put( prefix, uri );
                }
            } 
        }
        return defaultNS;
    }
    
    public Map<String, String> getUsedNamespaces()
    {
        Map<String, String> result = new HashMap<String,String>();
        
        synchronized( usedPrefixes )
        {
            for ( String prefix : usedPrefixes )
            {
                // The default is added after the loop whether or not "" was used.
                if ( prefix.equals( "" ))
                {
                    // Handle default namespace last
                    //
                    continue;
                }
                String uri = this.uriByPrefix.get( prefix );
                
                if (uri==null)
                {
                	continue; // Transparent prefix
                }
                
                result.put(prefix, uri);
            }
        }
        // The result always holds the key "", mapped to the default URI or to "" when there is
        // none.
        if ( defaultNS != null )
        {
            result.put( "", defaultNS );
        }
        else
        {
            // No default namespace: report it as the empty string
            //
            result.put( "", "" );
        }
        return result;
    }
    
    public Map<String, String> getAllNamespaces()
    {
        Map<String, String> result = new HashMap<String,String>( uriByPrefix );
        // The "" entry holds null when no default namespace was declared.
        result.put( "", defaultNS );                    
        return result;
    }
    
    
    
    /**
     * Inverts the map; for example {a→u, b→u} gives u→[a, b] or u→[b, a], depending on HashMap
     * iteration order.
     */
    static private Map<String, List<String>> getPrefixByURIMap( Map<String,String> uriByPrefix )
    {
        Map<String,List<String>> prefixByURI = new HashMap<String, List<String>>();
                
        Iterator<Map.Entry<String,String>> i = uriByPrefix.entrySet().iterator();
        
        while ( i.hasNext() )
        {
            Map.Entry<String,String> entry = i.next();
            String  prefix      = entry.getKey();
            String  uri         = entry.getValue();
            
            List<String> prefixes = prefixByURI.get( uri );
            
            if ( prefixes == null )
            {
                prefixes            = new LinkedList<String>();
                prefixByURI.put( uri, prefixes );
            }
            prefixes.add( prefix );
        }
        return prefixByURI;
    }
}
