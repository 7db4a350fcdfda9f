/*
 * Style for one printed element: text formatting, visibility and separator flags, and an optional
 * sequence.
 */
package com.garrotra.epos_2021.models;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class PrintStyle {
    public String style, size, alignment, key;
    public boolean visibility,separator,all_separator,price,block_name;

    /**
     * Boxed Integer, so it is null, not 0, when no sequence is given.
     */
    public Integer sequence;

    /**
     * Gson reads this from the JSON key "is_contain"; it starts true, so an object whose JSON
     * lacks that key keeps true.
     */
    @SerializedName("is_contain")
    public boolean ingredient_title_display = true;

    @NonNull
    @Override
    public String toString() {
        return "style = " + style + " size= " + size + " alignment= " + alignment + " key= " + key + " visibility= " + visibility;
    }
}
