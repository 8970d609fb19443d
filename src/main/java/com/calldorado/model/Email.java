/*
 * Holds one typed e-mail address and maps it to and from a JSON object with the keys "type" and
 * "address"; ListingItem uses both methods for its "emails" list.
 */
package com.calldorado.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Email implements Serializable {
    private String type = null;
    /**
     * Starts as "" rather than null, so an entry read without an address still gives a non-null
     * string, while type stays null.
     */
    private String address = "";

    public static Email fromJson(JSONObject json) {
        Email email = new Email();

        try {
            email.type = json.getString("type");
        } catch (JSONException e) {
        }

        try {
            email.address = json.getString("address");
        } catch (JSONException e) {
        }

        return email;
    }

    /**
     * The email must not be null, since its getters are called without a check.
     */
    public static JSONObject toJson(Email email) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", email.getType());
        } catch (JSONException e) {
        }

        try {
            json.put("address", email.getAddress());
        } catch (JSONException e) {
        }

        return json;
    }

    public Email() {
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String email) {
        this.address = email;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Email [")
                .append("type=").append(this.type)
                .append(", address=")
                .append(this.address)
                .append("]");
        return builder.toString();
    }
}
