/*
 * Declares bulk insert, full listing and deletion of every user.
 */
package com.garrotra.epos_2021.daos;

import com.garrotra.epos_2021.models.User;

import java.util.List;

public interface UserDao {
    void insertMultiple(List<User> users);

    List<User> list();

    void deleteAllUser();
}
