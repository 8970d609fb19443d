package app.callerid;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallerIdProfile implements Serializable {

  int customId = 0;
  boolean active = true;
  String clid = "";
  CallEventSettings screen;

  /**
   * Each key gets its own try block, so one failing put drops only that key. Errors are printed,
   * never thrown.
   */
  public static JSONObject toJson(CallerIdProfile callerIdProfile) {
    final JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("clid", callerIdProfile.clid);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    try {
      // customId is written under the short key cstid.
      jsonObject.put("cstid", callerIdProfile.customId);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    try {
      jsonObject.put("active", callerIdProfile.active);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    try {
      jsonObject.put("screen", CallEventSettings.toJson(callerIdProfile.screen));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return jsonObject;
  }

  /**
   * Reads what toJson writes. A missing or mistyped key leaves that field at its default, and a
   * missing screen leaves it null.
   */
  public static CallerIdProfile fromJson(JSONObject jsonObject) {
    CallerIdProfile callerIdProfile = new CallerIdProfile();
    callerIdProfile.clid = jsonObject.optString("clid", callerIdProfile.clid);
    callerIdProfile.customId = jsonObject.optInt("cstid", callerIdProfile.customId);
    callerIdProfile.active = jsonObject.optBoolean("active", callerIdProfile.active);
    JSONObject screen = jsonObject.optJSONObject("screen");
    if (screen != null) {
      callerIdProfile.screen = CallEventSettings.fromJson(screen);
    }
    return callerIdProfile;
  }

  public void activate() {
    this.active = true;
  }

  public void setCustomId(int customId) {
    this.customId = customId;
  }

  public void setScreen(CallEventSettings screen) {
    this.screen = screen;
  }

  public void setClid(String clid) {
    this.clid = clid;
  }
}
