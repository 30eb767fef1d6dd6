/*
 * Gson maps the reply fields success and message here; several Api calls return this type.
 */
package com.example.sos_app_new_server;

import com.google.gson.annotations.SerializedName;

public class IsExist {
    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
