/*
 * Holds a URL entry's type and address and converts it to and from JSON. A missing key leaves type
 * null and address empty.
 */
package com.calldorado.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UrlInfo implements Serializable {
		
	private String type = null;
	private String address = "";
	
	public static UrlInfo fromJson(JSONObject jsonObject) {
		UrlInfo obj = new UrlInfo();
        try {
        	obj.type = jsonObject.getString("type");
        } catch (JSONException e) {}
        
        try {
        	obj.address = jsonObject.getString("address");
        } catch (JSONException e) {}
        
        return obj;
    }
	
	/**
	 * data must be non-null. JSONObject.put with a null value removes the key, so a null type
	 * leaves "type" out of the output.
	 */
	public static JSONObject toJson(UrlInfo data) {
		
		JSONObject jsonObj = new JSONObject();

		try {
			jsonObj.put("type", data.getType());			
		} catch (JSONException e) {}
         
		try {
			jsonObj.put("address", data.getAddress());			
		} catch (JSONException e) {}

		return jsonObj;
	}
	
	public String getType() {
		return type;
	}

	public String getAddress() {
		return address;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Url [type=");
		builder.append(type);
		builder.append(", address=");
		builder.append(address);
		builder.append("]");
		return builder.toString();
	}
	
}
