/*
 * Declares Room queries over the Discount table. Every list is ordered by amount_from ascending.
 * eligibleDiscounts narrows the rows by mode, active status, customer pattern, order amount and
 * dates.
 */
package com.garrotra.epos_2021.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garrotra.epos_2021.models.Discount;

import java.util.List;

@Dao
public interface DiscountDao {

    @Query("SELECT * FROM Discount ORDER BY amount_from ASC")
    List<Discount> list();

    /**
     * Mode matches when modes contains type or contains "all" in any case. customer_id is a LIKE
     * pattern, so "%" matches any non-null value. Both amount bounds are strict, so an amount of
     * 20 with amount_from 20 is excluded. The dates are compared as text, and passing either date
     * test is enough.
     */
    @Query("SELECT * FROM Discount WHERE (modes LIKE '%' || :type || '%' OR LOWER(modes) LIKE '%all%') AND status=1 AND is_expired=0 AND (customer_id LIKE :customer_id) AND (amount_from < :amount AND amount_to > :amount) AND (cast(from_date as text)>=cast(:from_date as text) OR cast(to_date as text) <= cast(:to_date as text)) ORDER BY amount_from ASC")
    List<Discount> eligibleDiscounts(String type, String customer_id, float amount, String from_date, String to_date);

    /**
     * Returns null when no discount has this id.
     */
    @Query("SELECT * FROM Discount where id=:id LIMIT 1")
    Discount view(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Discount discount);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMultiple(List<Discount> listDiscount);

    @Delete
    void deleteMultiple(List<Discount> listDiscount);

    @Query("DELETE FROM Discount")
    void deleteAll();
}
