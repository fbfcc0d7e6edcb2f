package com.alvivik.xacml.reqresp.attr;

import com.alvivik.xacml.reqresp.AttributeValue;

import java.net.InetAddress;

/**
 * An {@code IPAddressAttribute} extends {@link AttributeValue} and represents an 'IPv4' or 'IPv6' IP address
 * attribute value.
 *
 */
public interface IPAddressAttribute
     extends AttributeValue
{
   /**
    * Identifier "urn:oasis:names:tc:xacml:2.0:data-type:ipAddress"
    */
   static public final String identifier = "urn:oasis:names:tc:xacml:2.0:data-type:ipAddress";

   /**
    * Get the address value from the attribute as a {@code InetAddress}.
    *
    * @return       the address value from the attribute as a {@code InetAddress}.
    */
    InetAddress getAddress();

   /**
    * Get the optional net-mask for the {@code IPAddressAttribute} as a {@code InetAddress}.
    *
    * @return       the optional net-mask for the {@code IPAddressAttribute}, or {@code null} if a mask
    *               has not been specified.
    */
    InetAddress getMask();

   /**
    * Get the optional port range for the {@code IPAddressAttribute}.
    *
    * @return       the {@code PortRange} object for the {@code IPAddressAttribute}, or {@code null} if a range
    *               has not been specified.
    */
    PortRange getRange();
}
