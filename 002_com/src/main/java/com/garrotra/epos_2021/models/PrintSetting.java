/*
 * Print setting carrying both one structured layout and a list of styles.
 */
package com.garrotra.epos_2021.models;

import java.util.ArrayList;

public class PrintSetting {
    public String id,name,service;
    public PrintStructure print_structure;
    public ArrayList<PrintStyle> list_print_structure;
}
