package com.garrotra.epos_2021.models;

/**
 * The server's error answer ({"message": "..."}), read from a failed request's body.
 */
public class ApiError {
    private String message;

    public String getMessage() {
        return message;
    }
}
