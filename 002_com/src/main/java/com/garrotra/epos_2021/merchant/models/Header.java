/*
 * Row label with an optional total; the one-argument constructor leaves total null and the
 * two-argument one sets both.
 */
package com.garrotra.epos_2021.merchant.models;

public class Header {
    public String title;
    public String total;

    public Header(String title) {
        this.title = title;
    }
    public Header(String title,String total) {
        this.title = title;
        this.total = total;
    }
}
