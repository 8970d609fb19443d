/*
 * Holds one postal address with coordinates, all kept as strings, and converts it to and from a
 * JSON object. fromJson and toJson use the same nine keys, with "street_no" for the street number,
 * so an address keeps every field through a round trip. The static helpers streetOf, streetNoOf
 * and zipAndCityOf give ListingItem access for display that tolerates a null address.
 */
package com.calldorado.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Address implements Serializable {
    /**
     * Every field starts null and stays null when fromJson finds no matching key.
     */
    private String street = null;

    private String streetNo = null;

    private String city = null;

    private String zip = null;

    private String state = null;

    private String country = null;

    /**
     * Coordinates are kept as text exactly as the JSON gives them; nothing here parses them into
     * numbers.
     */
    private String latitude = null;

    private String longitude = null;

    private String postbox = null;

    /**
     * Each key is read in its own try, so one missing key leaves just that field null and does not
     * stop the rest from loading.
     */
    public static Address fromJson(JSONObject json) {
        Address address = new Address();

        try {
            address.street = json.getString("street");
        } catch (JSONException e) {
        }

        try {
            address.streetNo = json.getString("street_no");
        } catch (JSONException e) {
        }

        try {
            address.city = json.getString("city");
        } catch (JSONException e) {
        }

        try {
            address.zip = json.getString("zip");
        } catch (JSONException e) {
        }

        try {
            address.state = json.getString("state");
        } catch (JSONException e) {
        }

        try {
            address.country = json.getString("country");
        } catch (JSONException e) {
        }

        try {
            address.latitude = json.getString("latitude");
        } catch (JSONException e) {
        }

        try {
            address.longitude = json.getString("longitude");
        } catch (JSONException e) {
        }

        try {
            address.postbox = json.getString("postbox");
        } catch (JSONException e) {
        }

        return address;
    }

    /**
     * Returns null both for a null address and for an address with no street, so callers need only
     * one check.
     */
    public static String streetOf(Address address) {
        return address != null && address.getStreet() != null ? address.getStreet() : null;
    }

    public static String streetNoOf(Address address) {
        return address != null && address.getStreetNo() != null ? address.getStreetNo() : null;
    }

    /**
     * Joins zip and city with one space and drops either part when it is null. Zip "1234" with
     * city "Springfield" gives "1234 Springfield", a city alone gives "Springfield", and a null
     * address gives "" rather than null.
     */
    public static String zipAndCityOf(Address address) {
        String zipAndCity = "";
        if (address != null) {
            if (address.getZip() != null) {
                zipAndCity = address.getZip();
            }

            if (address.getCity() != null) {
                // The space is added only after a zip, so a lone city gets no leading space.
                if (zipAndCity.length() > 0) {
                    zipAndCity += " ";
                }

                zipAndCity += address.getCity();
            }
        }

        return zipAndCity;
    }

    /**
     * Unlike the static helpers above, this needs a non-null address, since it calls the getters
     * directly.
     */
    public static JSONObject toJson(Address address) {
        JSONObject json = new JSONObject();
        try {
            json.put("street", address.getStreet());
        } catch (JSONException e) {
        }

        try {
            json.put("street_no", address.getStreetNo());
        } catch (JSONException e) {
        }

        try {
            json.put("city", address.getCity());
        } catch (JSONException e) {
        }

        try {
            json.put("zip", address.getZip());
        } catch (JSONException e) {
        }

        try {
            json.put("state", address.getState());
        } catch (JSONException e) {
        }

        try {
            json.put("country", address.getCountry());
        } catch (JSONException e) {
        }

        try {
            json.put("latitude", address.getLatitude());
        } catch (JSONException e) {
        }

        try {
            json.put("longitude", address.getLongitude());
        } catch (JSONException e) {
        }

        try {
            json.put("postbox", address.getPostbox());
        } catch (JSONException e) {
        }

        return json;
    }

    public String getStreet() {
        return this.street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * There is no setter for the street number, latitude or longitude; those three are set only
     * through fromJson.
     */
    public String getStreetNo() {
        return this.streetNo;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return this.city;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getZip() {
        return this.zip;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return this.state;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry() {
        return this.country;
    }

    public void setPostbox(String postbox) {
        this.postbox = postbox;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public String getPostbox() {
        return this.postbox;
    }

    /**
     * ListingItem.toString appends this output for each of its addresses.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Address [")
            .append("street=").append(this.street)
            .append(" ,street_no").append(this.streetNo)
            .append(", city=").append(this.city)
            .append(", zip=").append(this.zip)
            .append(", state=").append(this.state)
            .append(", country=").append(this.country)
            .append(", latitude=").append(this.latitude)
            .append(", longitude=").append(this.longitude)
            .append(", postbox=").append(this.postbox)
            .append("]");

        return builder.toString();
    }
}
