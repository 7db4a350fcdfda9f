/*
 * Date group label holding only a title, set by its constructor.
 */
package com.garrotra.epos_2021.models;

public class Dategroup {
    public String title;

    public Dategroup(String title) {
        this.title = title;
    }
}
