package com.alvivik.xacml.reqresp.attr;

import com.alvivik.xacml.reqresp.AttributeValue;

import java.util.Date;

/**
 * An {@code DateTimeAttribute} extends {@link AttributeValue} and represents an 'dateTime'
 * attribute value.
 *
 */
public interface DateTimeAttribute
     extends AttributeValue
{
   /**
    * Identifier "http://www.w3.org/2001/XMLSchema#dateTime"
    */
   static public final String identifier = "http://www.w3.org/2001/XMLSchema#dateTime";

   /**
    * Gets the 'DateTime' for this {@code DateTimeAttribute}.
    *
    * @return       the 'DateTime' value for this {@code DateTimeAttribute}.
    */
    Date getValue();

   /**
    * Gets the nanoseconds of the DateTime for this {@code DateTimeAttribute}.
    *
    * @return       the number of remaining nanoseconds from the time point
    */
    int getNanoseconds();

   /**
    * Gets the 'TimeZone' for this {@code DateTimeAttribute}.
    *
    * @return       the 'TimeZone' value for this {@code DateTimeAttribute}, or NoTimeZone if no time
    *               zone has been specified.
    */
    int getTimeZone();

   /**
    * Gets the 'TimeZone' for this {@code DateTimeAttribute}. If a code TimeZone has not been provided, then
    * the currently defined TimeZone is used.
    *
    * @return       the 'TimeZone' value for this {@code DateTimeAttribute}.
    */
    int getDefaultedTimeZone();
}
