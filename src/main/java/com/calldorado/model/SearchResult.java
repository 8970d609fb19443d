/*
 * Parses and writes a search response made of a return code, a client id and a list of listings.
 * fromJson reads the items only when "ret" is 0 and hands each one to ListingItem.fromJson. toJson
 * writes "ret", "clid" and the items back through ListingItem.toJson. The static helpers take the
 * result as an argument and, except addItem, accept null.
 */
package com.calldorado.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResult implements Serializable {

	/**
	 * -1 stays when the JSON has no "ret", and that sends fromJson down the early return with no
	 * items.
	 */
	private Integer retCode = -1;
	private String clientId = "";
	/**
	 * The listings found, in the server's order.
	 */
	private ArrayList<ListingItem> items = new ArrayList<ListingItem>();

	public static ListingItem getFirstItem (SearchResult data) {
		if (data != null && data.getItems() != null && data.getItems().size() > 0) {
			return data.getItems().get(0);
		}else {			
			return null;
		}
	}
	
	public static SearchResult fromJson(JSONObject jsonObject) {
		SearchResult obj = new SearchResult();
        
        try {
        	obj.retCode = jsonObject.getInt("ret");
        } catch (JSONException e) {}
        
        // Any nonzero code, including the -1 default, returns an empty item list.
        if(obj.retCode != 0) return obj;

        try {
        	JSONArray jsonArray = jsonObject.getJSONArray("items");
        	
        	// A failing element ends the loop through the catch, but the items parsed before it
        	// stay in the list.
        	for(int i = 0 ; i < jsonArray.length(); i++) {
        		obj.items.add(ListingItem.fromJson(jsonArray.getJSONObject(i)));
        	}
        } catch (JSONException e) {}
        
        return obj;
    }
	
	public static void addItem(SearchResult data, ListingItem item) {
		if (data.getItems() != null) {
			data.getItems().add(item);
		}
	}

	/**
	 * Null in gives null out. A failed put only prints its stack trace, so the object is still
	 * returned without that key.
	 */
	public static JSONObject toJson(SearchResult data) {
		if (data == null) {
			return null;
		}else {			
			JSONObject jsonObj = new JSONObject();
					
			try {
				jsonObj.put("ret", data.getRetCode());			
			} catch (JSONException e) {
				e.printStackTrace();
			}
			        
			try {
				jsonObj.put("clid", data.getClientId());		
			} catch (JSONException e) {
				e.printStackTrace();
			}
	        
			JSONArray jsonArray = new JSONArray();
			for (ListingItem item : data.getItems()) {
				jsonArray.put(ListingItem.toJson(item));
			}
			
			try {
				jsonObj.put("items", jsonArray);
			} catch (JSONException e) {
				e.printStackTrace();
			}        
			return jsonObj;
		}
	}

	/**
	 * True only for a non-null result holding at least one item.
	 */
	public static boolean hasItems(SearchResult data) {
		if (data == null || data.getItems() == null || data.getItems().size() <= 0) {
			return false;
		}else {
			return true;
		}
	}
	
	public Integer getRetCode() {
		return retCode;
	}

	public void setRetCode(Integer retCode) {
		this.retCode = retCode;
	}

	public String getClientId() {
		return clientId;
	}

	public ArrayList<ListingItem> getItems() {
		return items;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Search [ret=");
		builder.append(retCode);
		builder.append(", clid=");
		builder.append(clientId);
		for (ListingItem item : items) {
			builder.append(item.toString());
		}
		builder.append("]");
		return builder.toString();		
	}	

	
}
