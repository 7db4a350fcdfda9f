package com.garrotra.epos_2021;

import java.util.ArrayList;
import java.util.List;

public class Links {

    // A site setting holding a list of order types ("Delivery,Collection" or ["Delivery","Collection"]) as a list.
    public static List<String> split_funcation(String value) {
        List<String> list = new ArrayList<>();
        if (value == null) {
            return list;
        }
        for (String part : value.replaceAll("[\\[\\]\"]", "").split(",")) {
            if (!part.trim().isEmpty()) {
                list.add(part.trim());
            }
        }
        return list;
    }
}
