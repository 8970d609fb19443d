/*
 * Holds one typed phone number and maps it to and from a JSON object with the keys "type" and
 * "number". ListingItem reads and writes its "phones" list through these two methods and treats
 * the first entry as the primary phone.
 */
package com.calldorado.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Phone implements Serializable {
    private String type = null;
    /**
     * Defaults to "" so getNumber gives a non-null string when the JSON has no number key; type
     * has no such default.
     */
    private String number = "";

    public Phone() {
    }

    public static Phone fromJson(JSONObject json) {
        Phone phone = new Phone();
        try {
            phone.type = json.getString("type");

        } catch (JSONException e) {
        }

        try {
            phone.number = json.getString("number");

        } catch (JSONException e) {
        }

        return phone;
    }

    /**
     * The phone must not be null, since its getters are called without a check.
     */
    public static JSONObject toJson(Phone phone) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", phone.getType());
        } catch (JSONException e) {
        }

        try {
            json.put("number", phone.getNumber());
        } catch (JSONException e) {
        }

        return json;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNumber() {
        return this.number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Phone [")
                .append("type=").append(this.type)
                .append(", number=")
                .append(this.number)
                .append("]");
        return builder.toString();
    }
}
