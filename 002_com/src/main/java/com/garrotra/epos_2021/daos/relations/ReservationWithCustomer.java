/*
 * Pairs a reservation with its customer record so both are read together.
 */
package com.garrotra.epos_2021.daos.relations;

import com.garrotra.epos_2021.models.Customer;
import com.garrotra.epos_2021.models.Reservation;

public class ReservationWithCustomer {
    public Reservation reservation;
    public Customer customer;
}
