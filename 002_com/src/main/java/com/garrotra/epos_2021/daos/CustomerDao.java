/*
 * Declares Room queries over the Customer table, which has two keys: the integer _id and the text
 * id. The view and delete overloads choose between them by parameter type. insert returns the row
 * id, and updateCustomerId can later write id onto that row by _id.
 */
package com.garrotra.epos_2021.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garrotra.epos_2021.models.Customer;

import java.util.List;

@Dao
public interface CustomerDao {

    @Query("SELECT * FROM Customer ORDER BY _id")
    List<Customer> list();

    /**
     * Skips customers whose text id is NULL.
     */
    @Query("SELECT * FROM Customer WHERE id NOT null ORDER BY _id")
    List<Customer> listNoNull();

    @Query("SELECT * FROM Customer ORDER BY _id ASC")
    List<Customer> uploadableList();

    /**
     * The caller supplies the LIKE wildcards, e.g. "%07%" matches any number or name containing
     * 07; results come back sorted by name.
     */
    @Query("SELECT * FROM Customer WHERE number LIKE :search OR name LIKE :search ORDER BY name ASC")
    List<Customer> list(String search);

    @Query("SELECT * FROM Customer where _id=:id LIMIT 1")
    Customer view(int id);

    @Query("SELECT * FROM Customer where id=:id LIMIT 1")
    Customer view(String id);

    @Query("SELECT id FROM Customer;")
    List<String> customerIds();

    /**
     * Looks a customer up by address_id and returns null if none matches.
     */
    @Query("SELECT * FROM Customer where address_id=:id LIMIT 1")
    Customer find(String id);

    /**
     * Returns the row id of the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Customer customer);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMultiple(List<Customer> listCustomer);

    /**
     * In SQL, NOT IN is never true for a NULL id, so rows whose id is NULL survive this delete.
     */
    @Query("DELETE FROM Customer WHERE id not in (:ids)")
    void deleteButNotThisIds(List<String> ids);

    @Query("DELETE FROM Customer where _id=:id")
    void delete(int id);

    /**
     * This String overload also matches on _id, not on id.
     */
    @Query("DELETE FROM Customer where _id=:id")
    void delete(String id);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(Customer customer);

    @Query("DELETE FROM Customer WHERE name='' AND number=:number;")
    void deleteBlankNameAndMobileNumber(String name, String number);

    @Query("UPDATE Customer SET id=:id where _id=:_id")
    void updateCustomerId(String id, int _id);
}
