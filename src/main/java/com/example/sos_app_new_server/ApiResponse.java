/*
 * Read-only holder for a reply's integer success code and message text.
 */
package com.example.sos_app_new_server;

public class ApiResponse {
    private int success;
    private String message;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
