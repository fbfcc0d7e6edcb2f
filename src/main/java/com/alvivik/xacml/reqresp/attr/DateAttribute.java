package com.alvivik.xacml.reqresp.attr;

import com.alvivik.xacml.reqresp.AttributeValue;

import java.util.Date;

/**
 * An {@code DateAttribute} extends {@link AttributeValue} and represents an 'date'
 * attribute value.
 *
 */
public interface DateAttribute
     extends AttributeValue
{
   /**
    * Identifier "http://www.w3.org/2001/XMLSchema#date"
    */
   static public final String identifier = "http://www.w3.org/2001/XMLSchema#date";

   /**
    * Gets the 'Date' for this {@code DateAttribute}.
    *
    * @return       the 'Date' value for this {@code DateAttribute}.
    */
    Date getValue();

   /**
    * Gets the 'TimeZone' for this {@code DateAttribute}.
    *
    * @return       the 'TimeZone' value for this {@code DateAttribute}, or NoTimeZone if no time
    *               zone has been specified.
    */
    int getTimeZone();

   /**
    * Gets the 'TimeZone' for this {@code DateAttribute}. If a code TimeZone has not been provided, then
    * the currently defined TimeZone is used.
    *
    * @return       the 'TimeZone' value for this {@code DateAttribute}.
    */
    int getDefaultedTimeZone();
}
