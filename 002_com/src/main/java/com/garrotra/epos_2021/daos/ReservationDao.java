/*
 * Declares reservation storage: single and bulk insert, lookup by int id or uuid string, plain and
 * customer-joined lists, start and end bounded history, a per-customer reservation count, update,
 * deletes, a primary key reset, and queries for the first or all uploadable reservations.
 */
package com.garrotra.epos_2021.daos;

import com.garrotra.epos_2021.daos.relations.ReservationWithCustomer;
import com.garrotra.epos_2021.models.Reservation;

import java.util.List;

public interface ReservationDao {
    void insertMultiple(List<Reservation> reservation);

    long insert(Reservation reservation);

    Reservation view(int id);

    Reservation view(String uuid);

    List<Reservation> list();

    List<ReservationWithCustomer> listWithCustomer();

    List<ReservationWithCustomer> historyListWithCustomer(String start, String end);

    List<Reservation> historyList(String start, String end);

    void delete(Reservation reservation);

    int customersTotalReservation(int customerId);

    int update(Reservation obj);

    void deleteAll();

    void resetReservationPrimaryKey();

    Reservation uploadableFirst();

    List<Reservation> uploadableList();
}
