package com.alvivik.xacml.reqresp.attr;

import com.alvivik.xacml.reqresp.AttributeValue;

import java.util.Date;

/**
 * An {@code TimeAttribute} extends {@link AttributeValue} and represents an 'time'
 * attribute value.
 *
 */
public interface TimeAttribute
     extends AttributeValue
{
   /**
    * Identifier "http://www.w3.org/2001/XMLSchema#time"
    */
   static public final String identifier = "http://www.w3.org/2001/XMLSchema#time";

   /**
    * Gets the 'Time' for this {@code TimeAttribute}.
    *
    * @return       the 'Time' value for this {@code TimeAttribute}.
    */
    Date getValue();

   /**
    * Gets the milliseconds 'Time' part for this {@code TimeAttribute}.
    *
    * @return       the milliseconds 'Time' value for this {@code TimeAttribute}.
    */
    long getMilliseconds();

   /**
    * Gets the nanoseconds 'Time' part for this {@code TimeAttribute}.
    *
    * @return       the nanoseconds 'Time' value for this {@code TimeAttribute}.
    */
    int getNanoseconds();

   /**
    * Gets the 'TimeZone' for this {@code TimeAttribute}.
    *
    * @return       the 'TimeZone' value for this {@code TimeAttribute}, or NoTimeZone if no time
    *               zone has been specified.
    */
    int getTimeZone();

   /**
    * Gets the 'TimeZone' for this {@code TimeAttribute}. If a code TimeZone has not been provided, then
    * the currently defined TimeZone is used.
    *
    * @return       the 'TimeZone' value for this {@code TimeAttribute}.
    */
    int getDefaultedTimeZone();
}
