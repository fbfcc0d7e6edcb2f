package com.alvivik.xacml.reqresp.attr;

import com.alvivik.xacml.reqresp.AttributeValue;

/**
 * An {@code DNSNameAttribute} extends {@link AttributeValue} and represents an 'DNSNameAttribute'
 * attribute value.
 *
 */
public interface DNSNameAttribute
     extends AttributeValue
{
   /**
    * Identifier "urn:oasis:names:tc:xacml:2.0:data-type:dnsName"
    */
   static public final String identifier = "urn:oasis:names:tc:xacml:2.0:data-type:dnsName";

   /**
    * Get the hostname - or null if a dnsName wildcard is used.
    *
    * @return       the hostname - or null if a dnsName wildcard is used.
    */
    String getHostName();

   /**
    * Get the port range for the DNSNameAttribute.
    *
    * @return       the {@code PortRange} object for the {@code DNSNameAttribute}.
    */
    PortRange getPortRange();

   /**
    * Is this a subdomain match attribute.
    *
    * @return       is this a subdomain match attribute.
    */
    boolean isSubdomain();
}
