package com.alvivik.xacml.reqresp;

import java.util.List;

/**
 * A {@code Status} contains information regarding the decision and processing errors as retrieved from
 * a {@link Response}.
 *
 */
public interface Status
{
   /**
    * Collects list of status codes as Strings.
    *
    * @return       List of strings
    */
    List<String> getCode();

   /**
    * Collects message as String.
    *
    * @return       Message
    */
    String getMessage();
}
