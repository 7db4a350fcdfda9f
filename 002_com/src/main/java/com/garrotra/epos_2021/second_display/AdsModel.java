package com.garrotra.epos_2021.second_display;

/** An advert shown on the customer-facing second display; its picture is the file {id}.png in the app's epos2021 files. */
public class AdsModel {
    private String id;

    public String getId() {
        return id;
    }
}
