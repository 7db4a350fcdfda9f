/*
 * Declares voucher storage: insert returning a long, bulk insert and delete, delete one or all,
 * listing with or without two date strings, and lookups by int id, string id or voucher number.
 */
package com.garrotra.epos_2021.daos;

import com.garrotra.epos_2021.models.Voucher;

import java.util.List;

public interface VoucherDao {
    long insert(Voucher discount);

    void insertMultiple(List<Voucher> discounts);

    void deleteMultiple(List<Voucher> discounts);

    void delete(int id);

    void deleteAll();

    List<Voucher> list();

    List<Voucher> list(String startDate, String endDate);

    List<Voucher> listWithDate(String startDate, String endDate);

    Voucher view(int id);

    Voucher view(String id);

    Voucher find(String voucherNo);

    void deleteButNotThisIds(List<String> ids);
}
