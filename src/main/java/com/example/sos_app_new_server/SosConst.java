/*
 * Holds one SOS status string; the constructor, getter and setter all use that single field.
 */
package com.example.sos_app_new_server;

//SOS Status

public class SosConst {

    private String sos_status;

    public SosConst(String sos_status){
        this.sos_status=sos_status;
    }

    public String getStatus_id() {
        return sos_status;
    }

    public void setStatus_id(String sos_status) {
        this.sos_status = sos_status;
    }
}
