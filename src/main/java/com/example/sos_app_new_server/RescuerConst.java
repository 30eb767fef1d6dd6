/*
 * Read-only record for one rescuer as the server sends it, with every field kept as a String.
 * Having no constructor or setters, its fields can only be filled reflectively, for instance by
 * Gson, which matches JSON keys to these exact snake_case names; a key that is absent leaves its
 * getter returning null.
 */
package com.example.sos_app_new_server;

//Rescuer details, one row of RescuerDetails.php

public class RescuerConst {

    // Member variables
    private String rescuer_id;
    private String name;
    private String mobile_number;
    private String email;
    private String postal_address;
    private String status;
    /**
     * Timestamp text as received; nothing here parses it.
     */
    private String create_at;
    private String password;

    public String getRescuer_id() {
        return rescuer_id;
    }

    public String getName() {
        return name;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public String getEmail() {
        return email;
    }

    public String getPostal_address() {
        return postal_address;
    }

    public String getStatus() {
        return status;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getPassword() {
        return password;
    }
}
