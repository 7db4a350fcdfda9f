/*
 * Holds an addon together with a list of its child addons.
 */
package com.garrotra.epos_2021.daos.relations;

import com.garrotra.epos_2021.models.Addon;

import java.util.List;

public class AddonWithChildren {
    public Addon addon;
    public List<Addon> childrenList;
}
