/*
 * Menu row with title, subtitle, count and checkable state; drawable holds an int, not an image
 * object.
 */
package com.garrotra.epos_2021.models;

public class RecyclerMenuItem {
    public String id;
    public boolean isCheckable;
    public boolean checked;
    public String title;
    public int drawable;
    public String subTitle;
    public int count;
}
