/*
 * Pairs a location's id and name with the rescuer's id, name and mobile number. The fields are
 * private, set only by the constructor and never changed, so the getters return the values passed
 * at construction.
 */
package com.example.sos_app_new_server;

public class RescuerLocation {
    private String locationId, locationName, rescuerId, rescuerName, mobileNumber;

    public RescuerLocation(String locationId, String locationName, String rescuerId, String rescuerName, String mobileNumber) {
        this.locationId = locationId;
        this.locationName = locationName;
        this.rescuerId = rescuerId;
        this.rescuerName = rescuerName;
        this.mobileNumber = mobileNumber;
    }

    public String getLocationId() { return locationId; }
    public String getLocationName() { return locationName; }
    public String getRescuerId() { return rescuerId; }
    public String getRescuerName() { return rescuerName; }
    public String getMobileNumber() { return mobileNumber; }

}
