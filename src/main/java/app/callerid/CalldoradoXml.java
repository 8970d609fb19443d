/*
 * Holds a response record of a return code, an xlid string and URL-decoded data text. fromJson
 * builds it from a JSONObject, and toJson writes it back with the data URL-encoded again, so the
 * two round-trip one another.
 */
package app.callerid;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class CalldoradoXml implements Serializable {
    /**
     * Stays -1 when the JSON has no readable "ret".
     */
    private Integer ret = -1;
    private String xlid = null;
    private String data = null;

    public CalldoradoXml() {
    }

    public Integer getRet() {
        return this.ret;
    }

    public String getXlid() {
        return this.xlid;
    }

    public String getData() {
        return this.data;
    }

    /**
     * Requires a non-null object. Each key is read in its own try, so a missing or unreadable key
     * leaves only that field at its default. A malformed escape such as "%zz" in data makes decode
     * throw IllegalArgumentException and leaves data null.
     */
    public static CalldoradoXml fromJson(JSONObject jsonCalldoradoXml) {
        CalldoradoXml calldoradoXml = new CalldoradoXml();
        try {
            calldoradoXml.ret = jsonCalldoradoXml.getInt("ret");
        } catch (JSONException e) {
        }
        try {
            calldoradoXml.xlid = jsonCalldoradoXml.getString("xlid");
        } catch (JSONException e) {
        }
        try {
            calldoradoXml.data = URLDecoder.decode(jsonCalldoradoXml.getString("data"),"UTF-8");
        } catch (JSONException | UnsupportedEncodingException | IllegalArgumentException e) {
        }
        return calldoradoXml;
    }

    public static JSONObject toJson(CalldoradoXml calldoradoXml){
        if( calldoradoXml == null ) return null;
        JSONObject json = new JSONObject();
        try {
            json.put("ret", calldoradoXml.getRet());
        } catch (JSONException e) {
        }
        try {
            // org.json drops the key when the value is null, so a null xlid is not written.
            json.put("xlid", calldoradoXml.getXlid());
        } catch (JSONException e) {
        }
        try {
            // Mirrors the decode in fromJson, so "a b" is written as "a+b". A null data is left
            // out, as fromJson leaves it when "data" is absent.
            json.put("data", calldoradoXml.getData() == null ? null : URLEncoder.encode(calldoradoXml.getData(),"UTF-8"));
        } catch (JSONException | UnsupportedEncodingException e) {
        }

        return json;
    }

    @Override
    public String toString() {
        // ret is left out of the text.
        return "CalldoradoXML{xlid=\'" + this.xlid + '\'' + ", data=\'" + this.data + '\'' + '}';
    }
}
