/*
 * Named print block with an id and an integer sequence position.
 */
package com.garrotra.epos_2021.models;

public class PrintBlock {
    public int sequence;
    public String name, id;
}
