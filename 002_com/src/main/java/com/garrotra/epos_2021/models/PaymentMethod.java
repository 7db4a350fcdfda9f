/*
 * A payment method as an id and a name, with a disabled flag that starts false.
 */
package com.garrotra.epos_2021.models;

public class PaymentMethod {
    public String id;
    public String name;
    public boolean disabled;

    public PaymentMethod() {
    }

    public PaymentMethod(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
