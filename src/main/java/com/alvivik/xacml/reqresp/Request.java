package com.alvivik.xacml.reqresp;

import java.util.Set;

/**
 * This is the root container for a {@code Set} of {@code Category}s.
 *
 */

public interface Request
{
   /**
    *  Get the Set of {@code Category} objects for this {@code Request}.
    *
    *  @return the Set of {@code Category} objects for this {@code Request}, or an empty set if there
    *  are no {@code Category} objects.
    */
    public Set<? extends Category> getCategories();
}
