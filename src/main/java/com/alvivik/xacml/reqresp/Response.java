package com.alvivik.xacml.reqresp;

import java.util.Set;

/**
 * A {@code Response} is the result of evaluating a {@link Request}.<br>
 * <br>
 *
 */
public interface Response
{
   /**
    *  Get the Set of {@code Result} objects for this {@code Response}.
    *
    *  @return the Set of {@code Result} objects for this {@code Response}, or an empty set.
    */
    public Set<? extends Result> getResults();
}
