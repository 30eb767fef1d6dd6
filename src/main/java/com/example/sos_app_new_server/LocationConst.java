/*
 * Holds one location record as five strings set once by the constructor. Only the id and the name
 * can be read back, and there are no setters, so a record does not change after it is built.
 */
package com.example.sos_app_new_server;

class LocationConst {

    // Member variables
    private String location_id;
    private String location_name;
    private String latitude;
    /**
     * Coordinates are kept as text exactly as given, with no numeric parsing or range check.
     */
    private String longitude;
    private String create_at;

    // Constructor
    public LocationConst(String location_id, String location_name, String latitude, String longitude, String create_at) {
        this.location_id = location_id;
        this.location_name = location_name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.create_at = create_at;
    }

    // Getter for location_id
    public String getLocation_id() {
        return location_id;
    }

    // Getter for location_name
    public String getLocation_name() {
        return location_name;
    }

}
