package com.garrotra.epos_2021.models;

/**
 * Carries only a numeric role_id, which is 0 until set.
 */
public class OnlineUser {
    public int role_id;
}
