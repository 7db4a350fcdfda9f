/*
 * Holds one app user's profile, login details, group and type ids and permission object.
 */
package com.garrotra.epos_2021.models;

public class User {
    public String id;
    public String name;
    public String preffix;
    public String mobile;
    public String email;
    public String image_url;
    public String thumb_url;
    public String username;
    public String password;
    public String string_permission;
    public String user_group_id;
    public String user_type_id;
    public EposUserPermission permissions;
    public boolean is_loggin;
    public boolean disabled;

    /**
     * The text form of a user is its username, so it is null when username is unset.
     */
    @Override
    public String toString() {
        return username;
    }
}
