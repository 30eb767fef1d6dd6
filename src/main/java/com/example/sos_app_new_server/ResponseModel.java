package com.example.sos_app_new_server;

/**
 * Holds a single status value that is read through getStatus.
 */
public class ResponseModel {

    private String status;

    // Getter method for status attribute
    public String getStatus() {
        return status;
    }
}
