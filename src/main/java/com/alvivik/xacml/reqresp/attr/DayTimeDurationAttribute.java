package com.alvivik.xacml.reqresp.attr;

import com.alvivik.xacml.reqresp.AttributeValue;

/**
 * An {@code DayTimeDurationAttribute} extends {@link AttributeValue} and represents an 'dayTimeDuration'
 * attribute value.
 *
 */
public interface DayTimeDurationAttribute
     extends AttributeValue
{
   /**
    * Identifier "http://www.w3.org/2001/XMLSchema#dayTimeDuration"
    */
   static public final String identifier = "http://www.w3.org/2001/XMLSchema#dayTimeDuration";

   /**
    * Returns true if this value is negative; false otherwise.
    *
    * @return       true if this value is negative; false otherwise.
    */
    boolean isNegative();

   /**
    * Returns the days field of this value.
    *
    * @return       days field
    */
    long getDays();

   /**
    * Returns the hours field of this value.
    *
    * @return       hours field
    */
    long getHours();

   /**
    * Returns the minutes field of this value.
    *
    * @return       minutes field
    */
    long getMinutes();

   /**
    * Returns the seconds field of this value.
    *
    * @return       seconds field
    */
    long getSeconds();

   /**
    * Returns the nanoseconds field of this value.
    *
    * @return       nanoseconds field
    */
    int getNanoseconds();

   /**
    * Gets the Days time duration as the total number of seconds of this value.
    *
    * @return       the duration time in seconds.
    */
    long getTotalSeconds();
}
