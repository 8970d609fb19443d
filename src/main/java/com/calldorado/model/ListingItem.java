/*
 * Holds one listing with its categories and contact lists, and converts it to and from JSON.
 * fromJson reads the scalar fields, then builds the address, phone, e-mail and url lists by
 * passing each array element to Address, Phone, Email and UrlInfo fromJson. toJson walks the same
 * lists back through their toJson methods. The static helpers read the first address or phone with
 * null checks, so display code need not test for an empty listing. The business flag is derived
 * from type when reading and is not written back.
 */
package com.calldorado.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListingItem implements Serializable {

    /**
     * Null until fromJson finds an "id" key; no setter exists for it.
     */
    private String id = null;

    /**
     * Stays "unknown" when the JSON has no type, and business then stays false.
     */
    private String type = "unknown";

    private String name = "";

    private String datasourceId = "";

    private String datasourceName = "";

    private String deeplink = "";

    private String datasourceUrl = "";

    /**
     * The list fields start empty, so iterating them needs no null check unless setPhones is given
     * null.
     */
    private ArrayList<String> categories = new ArrayList<String>();

    private ArrayList<Address> addresses = new ArrayList<Address>();

    private ArrayList<Phone> phones = new ArrayList<Phone>();

    private ArrayList<Email> emails = new ArrayList<Email>();

    private ArrayList<UrlInfo> urls = new ArrayList<UrlInfo>();

    /**
     * Stays 0.0 when the "rating" key is missing.
     */
    private float rating = 0.0F;

    private Boolean ratingEnabled = false;

    private Boolean business = false;

    /**
     * targetInfo, spamRating, listPosition, startTime, endTime and count are neither read by
     * fromJson nor written by toJson, so they return to their defaults after a JSON round trip.
     */
    private String targetInfo = null;

    private Integer spamRating = -1;

    private Integer listPosition = -1;

    // TB contact
    private Boolean tbContact = false;

    private Long startTime = null;

    private Long endTime = null;

    private int count = 0;

    public static ListingItem fromJson(JSONObject json) {
        ListingItem item = new ListingItem();

        try {
            item.id = json.getString("id");

        } catch (JSONException e) {
        }

        try {
            // business is set only when the type key exists: "business" in any letter case gives
            // true, and any other type gives false.
            item.type = json.getString("type");
            item.business = "business".equalsIgnoreCase(item.type);

        } catch (JSONException e) {
        }

        try {
            item.name = json.getString("name");

        } catch (JSONException e) {
        }

        try {
            // The rating arrives as a string, so "4.5" becomes 4.5f. A value that is not a number
            // throws NumberFormatException, which this catch does not handle, so the exception
            // leaves fromJson.
            item.rating = Float.parseFloat(json.getString("rating"));

        } catch (JSONException e) {
        }

        try {
            item.ratingEnabled = json.getBoolean("rating_enable");

        } catch (JSONException e) {
        }

        try {
            item.datasourceId = json.getString("datasource_id");

        } catch (JSONException e) {
        }

        try {
            item.datasourceName = json.getString("datasource_name");

        } catch (JSONException e) {
        }

        try {
            item.deeplink = json.getString("deeplink");

        } catch (JSONException e) {
        }

        try {
            item.datasourceUrl = json.getString("datasource_url");

        } catch (JSONException e) {
        }

        try {
            // The JSON key is the singular "category" although the field holds a list. A missing
            // array leaves the list empty, and an element that throws keeps the entries added
            // before it.
            JSONArray categories = json.getJSONArray("category");
            for (int i = 0; i < categories.length(); i++) {
                item.categories.add(categories.getString(i));
            }
        } catch (JSONException e) {
        }

        try {
            JSONArray addresses = json.getJSONArray("addresses");
            for (int i = 0; i < addresses.length(); i++) {
                // Each element goes to Address.fromJson, which tolerates missing keys. An element
                // that is not an object ends the loop but keeps the addresses added so far.
                item.addresses.add(Address.fromJson(addresses.getJSONObject(i)));
            }
        } catch (JSONException e) {
        }

        try {
            JSONArray phones = json.getJSONArray("phones");
            for (int i = 0; i < phones.length(); i++) {
                item.phones.add(Phone.fromJson(phones.getJSONObject(i)));
            }
        } catch (JSONException e) {
        }

        try {
            JSONArray emails = json.getJSONArray("emails");
            for (int i = 0; i < emails.length(); i++) {
                item.emails.add(Email.fromJson(emails.getJSONObject(i)));
            }
        } catch (JSONException e) {
        }

        try {
            JSONArray urls = json.getJSONArray("urls");
            for (int i = 0; i < urls.length(); i++) {
                item.urls.add(UrlInfo.fromJson(urls.getJSONObject(i)));
            }
        } catch (JSONException e) {
        }

        try {
            item.tbContact = json.getBoolean("tbc");
        } catch (JSONException e) {
        }

        return item;
    }

    /**
     * The first phone counts as the primary one; a null item, a null list or an empty list gives
     * null.
     */
    public static Phone primaryPhoneOf(ListingItem item) {
        return item != null && item.phones != null && item.phones.size() > 0 ? item.phones.get(0) : null;
    }

    /**
     * A null item is ignored here, but addEmail and addPhone below need a non-null item.
     */
    public static void addAddress(ListingItem item, Address address) {
        if (item != null) {
            item.addresses.add(address);
        }
    }

    public static void addEmail(ListingItem item, Email email) {
        item.emails.add(email);
    }

    public static void addPhone(ListingItem item, Phone phone) {
        item.phones.add(phone);
    }

    public static String nameOf(ListingItem item) {
        return item != null && item.getName() != null ? item.getName() : null;
    }

    /**
     * These three read only the first address, through firstAddressOf, so a listing with no
     * address gives null, null and "" respectively.
     */
    public static String streetOf(ListingItem item) {
        return Address.streetOf(firstAddressOf(item));
    }

    public static String streetNoOf(ListingItem item) {
        return Address.streetNoOf(firstAddressOf(item));
    }

    public static String zipAndCityOf(ListingItem item) {
        return Address.zipAndCityOf(firstAddressOf(item));
    }

    /**
     * The item must not be null. Fields are written under the same keys fromJson reads, including
     * "category" and "tbc".
     */
    public static JSONObject toJson(ListingItem item) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", item.getId());
        } catch (JSONException e) {
        }

        try {
            json.put("type", item.getType());
        } catch (JSONException e) {
        }

        try {
            json.put("name", item.getName());
        } catch (JSONException e) {
        }

        try {
            json.put("rating", item.getRating());
        } catch (JSONException e) {
        }

        try {
            json.put("rating_enable", item.getRatingEnabled());
        } catch (JSONException e) {
        }

        try {
            json.put("datasource_id", item.getDatasourceId());
        } catch (JSONException e) {
        }

        try {
            json.put("datasource_name", item.getDatasourceName());
        } catch (JSONException e) {
        }

        try {
            json.put("deeplink", item.getDeeplink());
        } catch (JSONException e) {
        }

        try {
            json.put("datasource_url", item.getDatasourceUrl());
        } catch (JSONException e) {
        }

        // Each list is built into a JSONArray before it is put, so an empty list still writes an
        // empty array and the key is not left out.
        JSONArray categories = new JSONArray();
        for (String category : item.getCategories()) {
            categories.put(category);
        }
        try {
            json.put("category", categories);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray addresses = new JSONArray();
        for (Address address : item.getAddresses()) {
            addresses.put(Address.toJson(address));
        }
        try {
            json.put("addresses", addresses);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray phones = new JSONArray();
        for (Phone phone : item.getPhones()) {
            phones.put(Phone.toJson(phone));
        }

        try {
            json.put("phones", phones);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray emails = new JSONArray();
        for (Email email : item.getEmails()) {
            emails.put(Email.toJson(email));
        }
        try {
            json.put("emails", emails);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray urls = new JSONArray();
        for (UrlInfo url : item.getUrls()) {
            urls.put(UrlInfo.toJson(url));
        }
        try {
            json.put("urls", urls);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            json.put("tbc", item.getTbContact());
        } catch (JSONException e) {
        }

        return json;
    }

    /**
     * Returns the first address, or null for a null item, a null list or an empty list; the street
     * helpers rely on the Address static methods accepting that null.
     */
    private static Address firstAddressOf(ListingItem item) {
        return item != null && item.addresses != null && item.addresses.size() > 0 ? item.addresses.get(0) : null;
    }

    public ListingItem() {
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes to that list show up in
     * this item.
     */
    public void setPhones(ArrayList<Phone> phones) {
        this.phones = phones;
    }

    public String getType() {
        return type;
    }

    public void setDatasourceName(String name) {
        this.datasourceName = name;
    }

    public String getName() {
        return name;
    }

    public String getDatasourceId() {
        return datasourceId;
    }

    public String getDatasourceName() {
        return datasourceName;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getDatasourceUrl() {
        return datasourceUrl;
    }

    /**
     * Returns the live list, not a copy; toJson and toString iterate these same lists.
     */
    public ArrayList<String> getCategories() {
        return categories;
    }

    public ArrayList<Address> getAddresses() {
        return addresses;
    }

    public ArrayList<Phone> getPhones() {
        return phones;
    }

    public ArrayList<Email> getEmails() {
        return emails;
    }

    public ArrayList<UrlInfo> getUrls() {
        return urls;
    }

    public float getRating() {
        return rating;
    }

    public Boolean getRatingEnabled() {
        return ratingEnabled;
    }

    public Boolean isBusiness() {
        return business;
    }

    public Boolean getTbContact() {
        return tbContact;
    }

    /**
     * Reads the list directly, so unlike primaryPhoneOf and firstAddressOf these two assume the
     * list is non-null.
     */
    public boolean hasAddresses() {
        return !this.addresses.isEmpty();
    }

    public boolean hasPhones() {
        return !this.phones.isEmpty();
    }

    /**
     * Each category is added as its own ", category=" entry, and nested addresses, phones, emails
     * and urls are appended in their own toString form with no separator between them.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Item [")
                .append("id=").append(this.id)
                .append(", type=").append(this.type)
                .append(", name=").append(this.name)
                .append(", datasource_id=").append(this.datasourceId)
                .append(", datasource_name=").append(this.datasourceName)
                .append(", deeplink=").append(this.deeplink)
                .append(", datasource_url=").append(this.datasourceUrl)
                .append(", tbContact=").append(this.tbContact);

        for (String category : this.categories) {
            builder.append(", category=")
                    .append(category);
        }

        for (Address address : this.addresses) {
            builder.append(address.toString());
        }

        for (Phone phone : this.phones) {
            builder.append(phone);
        }

        for (Email email : this.emails) {
            builder.append(email.toString());
        }

        for (UrlInfo info : this.urls) {
            builder.append(info.toString());
        }

        builder.append(", rating=").append(this.rating)
                .append(", ratingEnabled=").append(this.ratingEnabled)
                .append(", isBusiness=").append(this.business)
                .append(", targetInfo=").append(this.targetInfo)
                .append(", spamRating=").append(this.spamRating)
                .append(", listPosition=").append(this.listPosition)
                .append("]");

        return builder.toString();
    }
}
