/*
 * Holds the six registration values of a rescuer, set once by the constructor and posted to the
 * server by Rescuer_account.
 */
package com.example.sos_app_new_server;

public class Rescuer {
    private String rescuerId, name, mobileNumber, email, address, password;

    public Rescuer(String rescuerId, String name, String mobileNumber, String email, String address, String password) {
        this.rescuerId = rescuerId;
        this.name = name;
        this.mobileNumber = mobileNumber;
        this.email = email;
        this.address = address;
        this.password = password;
    }
}
