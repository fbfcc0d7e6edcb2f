package com.alvivik.xacml.reqresp;

import java.util.Map;
import java.util.Set;

/**
 * A {@code Category} is a container for attributes associated with a category.
 *
 */
public interface Category
{
   /**
    * Get the category identifier.
    *
    * @return           the category identifier.
    */
    String getCategory();

    /**
     * Get the attributes of this Category.
     * The mapping is done via the AttributeId of the Attribute.
     *
     * @return A set of {@code Attribute} objects, or an empty set if the category is empty.
     */
     public Map<String, Set<? extends Attribute>> getAttributes();
 }
