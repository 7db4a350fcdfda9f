/*
 * Holds a category together with a list of its child categories.
 */
package com.garrotra.epos_2021.daos.relations;

import com.garrotra.epos_2021.models.Category;

import java.util.List;

public class CategoryWithChildren {
    public Category category;
    public List<Category> children;
}
