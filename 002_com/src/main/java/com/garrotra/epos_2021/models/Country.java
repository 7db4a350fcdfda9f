/*
 * Country with ISO codes and currency code, name and symbol.
 */
package com.garrotra.epos_2021.models;

public class Country {
    public String id;
    public String iso;
    public String name;
    public String iso3;
    public String currency_code;
    public String currency_name;
    public String currency_symbol;
}
