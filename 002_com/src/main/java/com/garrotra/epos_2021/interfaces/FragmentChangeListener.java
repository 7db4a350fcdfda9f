/*
 * Callback told, by name, which fragment to change to.
 */
package com.garrotra.epos_2021.interfaces;

public interface FragmentChangeListener {
    void onFragmentChange(String fragmentName);
}
