/*
 * Holds one targeting entry (name, version, type, key, value and a list of data strings) and
 * converts it to and from a JSON object. fromJson fills only the fields it finds, and toJson
 * writes them back under the same keys.
 */
package app.callerid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TargetingData implements Serializable{
	
	private String name = null;
	private String version = null;
	private String type = null;
	
	private String targetingKey = null;
	private String targetingValue = null;
	private List data = new ArrayList();
	
	/**
	 * Each key is read in its own try block, so a missing key leaves only that field null and
	 * reading goes on with the next key.
	 */
	protected static TargetingData fromJson( JSONObject jsonobject ){
		TargetingData targetingData = new TargetingData();
        try {
            targetingData.name=jsonobject.getString("name");
        } catch (JSONException e) {}
        try {
        	targetingData.targetingKey=jsonobject.getString("targeting_key");
        } catch (JSONException e) {}
        try {
        	targetingData.targetingValue=jsonobject.getString("targeting_value");
        } catch (JSONException e) {}
		try {
			JSONArray dataArray = jsonobject.getJSONArray("data");
			// Copies strings until the first null or the end of the array, since isNull is true
			// for both; ["a", "b", null, "c"] yields only a and b.
			for(int i = 0; !dataArray.isNull(i);i++){
				targetingData.data.add(dataArray.getString(i));
			}
		} catch (JSONException e) {}
        try {
        	targetingData.version=jsonobject.getString("version");
        } catch (JSONException e) {}
        try {
        	targetingData.type=jsonobject.getString("type");
        } catch (JSONException e) {}
		return targetingData;
	}
	
    /**
     * A null entry gives null. Fields that are null are left out, because put with a null value
     * removes the key.
     */
    public static JSONObject toJson( TargetingData obj ) {
        if( obj == null )
            return null;
        JSONObject json = new JSONObject();
        try {
        	json.put( "name", obj.getName() );
        } catch( JSONException e ) {
            e.printStackTrace();
        }
        try {
        	json.put( "targeting_key", obj.getTargetingKey() );
        } catch( JSONException e ) {
            e.printStackTrace();
        }
        try {
        	json.put( "targeting_value", obj.getTargetingValue() );
        } catch( JSONException e ) {
            e.printStackTrace();
        }
        JSONArray jsonArray= new JSONArray();
        // Each element is cast to String, so any other object added through the list from getData
        // throws here.
        for(String value : (List<String>)obj.getData()){
        	jsonArray.put(value);
        }
        try {
        	json.put( "data", jsonArray );
        } catch( JSONException e ) {
            e.printStackTrace();
        }
        try {
        	json.put( "version", obj.getVersion() );
        } catch( JSONException e ) {
            e.printStackTrace();
        }
        try {
        	json.put( "type", obj.getType() );
        } catch( JSONException e ) {
            e.printStackTrace();
        }
        return json;
    }
	public String getTargetingKey() {
		return targetingKey;
	}
	public String getTargetingValue() {
		return targetingValue;
	}
	/**
	 * Returns the live list, not a copy, so changes made by callers appear in later toJson output.
	 */
	public List getData() {
		return data;
	}
	public String getName() {
		return name;
	}
	public String getVersion() {
		return version;
	}
	public String getType() {
		return type;
	}
}
