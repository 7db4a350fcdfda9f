/*
 * A reservation deposit option, copied into deposit_type_id and deposit_type.
 */
package com.garrotra.epos_2021.models;

public class DepositType {
    public String id;
    public String type;
}
