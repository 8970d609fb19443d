/*
 * Holds one re-engagement entry: a display type, identity, text or banner content, a link path, a
 * date window and button styling. fromJson starts from the no-argument constructor's defaults and
 * reads each JSON field in its own try block, so a missing key leaves that default in place. The
 * list id comes from the caller rather than the JSON. equals, hashCode and toString cover every
 * field, and the banner bytes and date window are compared by content.
 */
package com.calldorado.model;

import android.graphics.Color;
import android.util.Base64;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ReEngagement implements Serializable {
    private static final String TAG = ReEngagement.class.getSimpleName();

    private ReEngagementType type;
    private String id;
    private String name;
    private byte[] bannerBytes;
    private String prefixPath;
    private String message;
    /**
     * Index 0 is the start and index 1 the end, and getStartDate and getEndDate read exactly these
     * positions, so any array passed to setDateRange needs at least two entries. Only the full
     * constructor orders the two dates; setDateRange stores whatever array it is given.
     */
    private Date[] dateRange;

    private String listId;

    private int buttonBorderColor;
    private int buttonBackgroundColor;
    private int buttonTextColor;
    private boolean showApplicationIcon;

    /**
     * Defaults are static text, empty strings, no banner, a window spanning the whole range of
     * Date values, fixed border and background colors and white button text. These defaults are
     * what fromJson falls back to for every key it cannot read.
     */
    public ReEngagement() {
        type = ReEngagementType.STATIC_TEXT;
        id = "";
        name = "";
        bannerBytes = null;
        prefixPath = "";
        message = "";
        dateRange = new Date[2];
        dateRange[0] = new Date(Long.MIN_VALUE);
        dateRange[1] = new Date(Long.MAX_VALUE);
        listId = "";
        buttonBorderColor = Color.parseColor("#c21f27");
        buttonBackgroundColor = Color.parseColor("#e6443c");
        buttonTextColor = Color.WHITE;
        showApplicationIcon = false;

    }

    /**
     * startDate and endDate must be non-null, since before and after are called on them.
     */
    public ReEngagement(String id, String name, ReEngagementType type, byte[] bannerBytes, String prefixPath,
            String message, Date startDate, Date endDate, String listId, int buttonBackgroundColor,
            int buttonBorderColor, int buttonTextColor, boolean showApplicationIcon) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.bannerBytes = bannerBytes;
        this.message = message;
        this.prefixPath = prefixPath;
        dateRange = new Date[2];
        //The range is stored ordered, whatever order the dates are given in
        dateRange[0] = new Date(startDate.before(endDate) ? startDate.getTime() : endDate.getTime());
        // For example, with startDate at 2000 ms and endDate at 1000 ms, index 0 gets 1000 and
        // index 1 gets 2000. Equal dates give two copies of the same instant. Both slots get new
        // Date objects, so later changes to the caller's Date instances do not move this window.
        dateRange[1] = new Date(startDate.after(endDate) ? startDate.getTime() : endDate.getTime());
        this.listId = listId;
        this.buttonBackgroundColor = buttonBackgroundColor;
        this.buttonBorderColor = buttonBorderColor;
        this.buttonTextColor = buttonTextColor;
        this.showApplicationIcon = showApplicationIcon;
    }
    
    /**
     * skId becomes the list id whatever the JSON holds. Because each key has its own try block,
     * one missing key does not stop the keys after it from being read.
     */
    public static ReEngagement fromJson(JSONObject jsonObject, String skId) {
    	ReEngagement obj = new ReEngagement();
    	obj.setListId(skId);
    	try {
    	    obj.setName(jsonObject.getString("name"));
        } catch (JSONException e) {}

        try {
        	String type = jsonObject.getString("type");
							
    		// Names are matched ignoring case, so "Static-Banner" also works. Any other string, or
    		// a missing key, keeps the STATIC_TEXT default.
    		if(type.equalsIgnoreCase("static-text")){
    			obj.setType(ReEngagementType.STATIC_TEXT);
    		}
    		else if(type.equalsIgnoreCase("static-banner")){
                obj.setType(ReEngagementType.STATIC_BANNER);
    		}
    		else if(type.equalsIgnoreCase("dynamic-text")){
                obj.setType(ReEngagementType.DYNAMIC_TEXT);
    		}
    		else if(type.equalsIgnoreCase("dynamic-banner")){
                obj.setType(ReEngagementType.DYNAMIC_BANNER);
    		}
        } catch (JSONException e) {}

        try {
        	obj.setId(jsonObject.getString("id"));
        } catch (JSONException e) {}
        
        try {
        	obj.setMessage(jsonObject.getString("text"));
        } catch (JSONException e) {}

        try {
            obj.setPrefixPath(jsonObject.getString("url"));
        } catch (JSONException e) {}

        try {
            obj.setShowApplicationIcon(jsonObject.getBoolean("show_application_icon"));
        } catch (JSONException e) {}

        //Color parsing
        try {
            String color = jsonObject.getString("button_border_color");
            // An empty string keeps the default color. A non-empty string that Color.parseColor
            // cannot read throws IllegalArgumentException, which this JSONException catch does not
            // handle, so it leaves fromJson.
            if (color != null && !color.isEmpty()) {
                obj.setButtonBorderColor(Color.parseColor(color));
            }
        } catch (JSONException e) {}

        try {
            String color = jsonObject.getString("button_text_color");
            if (color != null && !color.isEmpty()) {
                obj.setButtonTextColor(Color.parseColor(color));
            }
        } catch (JSONException e) {}

        try {
            String color = jsonObject.getString("button_background_color");
            if (color != null && !color.isEmpty()) {
                obj.setButtonBackgroundColor(Color.parseColor(color));
            }
        } catch (JSONException e) {}
        
		try {
        	// The date instance uses the default locale's medium style, so "start" and "end" must
        	// be written in that form. If either key is missing or fails to parse, the catch
        	// resets the whole window to the widest range. Parsed dates are stored in the order
        	// given and are not sorted as they are in the constructor.
        	DateFormat format = DateFormat.getDateInstance();
        	Date start = format.parse(jsonObject.getString("start"));
        	Date end = format.parse(jsonObject.getString("end"));
            obj.setDateRange(new Date[] {start, end});
        } catch (JSONException | ParseException e) {
            obj.setDateRange(new Date[] {new Date(Long.MIN_VALUE), new Date(Long.MAX_VALUE)});
        }
        
    	try {
    		// The banner is Base64 text decoded with default flags. A missing key leaves
    		// bannerBytes null, which hasBanner reports as no banner.
    		obj.setBannerBytes(Base64.decode(jsonObject.getString("banner"), Base64.DEFAULT));
    	} catch (JSONException e) {}
    	
        return obj;
    }
    
    /**
     * An empty array counts as no banner, the same as null.
     */
    public boolean hasBanner(){
        return (bannerBytes != null && bannerBytes.length > 0);
    }

    public Date getStartDate() {
        return dateRange[0];
    }

    public Date getEndDate() {
        return dateRange[1];
    }

    public String getListId() {
        return listId;
    }

    //Colors of the button
    public int getButtonBorderColor() {
        return buttonBorderColor;
    }

    public int getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public int getButtonTextColor() {
        return buttonTextColor;
    }

    public boolean isShowApplicationIcon() {
        return showApplicationIcon;
    }

    public void setType(ReEngagementType type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ReEngagementType getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public byte[] getBannerBytes() {
        return bannerBytes;
    }

    public String getName() {
        return name;
    }

    public void setBannerBytes(byte[] bannerBytes) {
        this.bannerBytes = bannerBytes;
    }

    public String getPrefixPath() {
        return prefixPath;
    }

    public void setPrefixPath(String prefixPath) {
        this.prefixPath = prefixPath;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDateRange(Date[] dateRange) {
        this.dateRange = dateRange;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public void setButtonBorderColor(int buttonBorderColor) {
        this.buttonBorderColor = buttonBorderColor;
    }

    public void setButtonBackgroundColor(int buttonBackgroundColor) {
        this.buttonBackgroundColor = buttonBackgroundColor;
    }

    public void setButtonTextColor(int buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    public void setShowApplicationIcon(boolean showApplicationIcon) {
        this.showApplicationIcon = showApplicationIcon;
    }

    /**
     * id, listId and name are dereferenced directly, so they must be non-null here. message and
     * prefixPath tolerate null. Arrays.equals compares the Date elements with Date.equals, which
     * means by instant.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReEngagement that = (ReEngagement) o;

        if (buttonBorderColor != that.buttonBorderColor) return false;
        if (buttonBackgroundColor != that.buttonBackgroundColor) return false;
        if (buttonTextColor != that.buttonTextColor) return false;
        if (showApplicationIcon != that.showApplicationIcon) return false;
        if (!Arrays.equals(bannerBytes, that.bannerBytes)) return false;
        if (!id.equals(that.id)) return false;
        if (!listId.equals(that.listId)) return false;
        if (message != null ? !message.equals(that.message) : that.message != null) return false;
        if (!name.equals(that.name)) return false;
        if (prefixPath != null ? !prefixPath.equals(that.prefixPath) : that.prefixPath != null) return false;
        if (!Arrays.equals(dateRange, that.dateRange)) return false;
        if (type != that.type) return false;

        return true;
    }

    /**
     * Uses the same fields as equals, so equal objects get equal hashes. type, id, name and listId
     * must be non-null. Each field is folded in with the multiplier 31.
     */
    @Override
    public int hashCode() {
        int result = type.hashCode();
        result = 31 * result + id.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + (bannerBytes != null ? Arrays.hashCode(bannerBytes) : 0);
        result = 31 * result + (prefixPath != null ? prefixPath.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(dateRange);
        result = 31 * result + listId.hashCode();
        result = 31 * result + buttonBorderColor;
        result = 31 * result + buttonBackgroundColor;
        result = 31 * result + buttonTextColor;
        result = 31 * result + (showApplicationIcon ? 1 : 0);
        return result;
    }

	/**
	 * The banner appears only as "PNG" when it holds bytes and "null" otherwise, so the raw bytes
	 * are never printed.
	 */
	@Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ReEngagement{");
        sb.append("type=").append(type);
        sb.append(", id='").append(id).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", bitmapAsByteArray=").append(bannerBytes != null && bannerBytes.length > 0 ? "PNG" : "null");
        sb.append(", prefixPath='").append(prefixPath).append('\'');
        sb.append(", message='").append(message).append('\'');
        sb.append(", reEngagementInterval=").append(Arrays.toString(dateRange));
        sb.append(", list_id='").append(listId).append('\'');
        sb.append(", button_border_color=").append(buttonBorderColor);
        sb.append(", button_background_color=").append(buttonBackgroundColor);
        sb.append(", button_text_color=").append(buttonTextColor);
        sb.append(", show_application_icon=").append(showApplicationIcon);
        sb.append('}');
        return sb.toString();
    }


}
