/*
 * Holds one caller-ID profile, filled through setters and turned into a JSON object by the static
 * toJson.
 */
package app.callerid;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallerIdProfile implements Serializable {

  int customId = 0;
  /**
   * Starts true, and no shown method sets it to false.
   */
  boolean active = true;
  String clid = "";
  CallEventSettings screen;

  /**
   * Each put has its own try, so a failing key is printed and skipped while the later keys are
   * still written.
   */
  public static JSONObject toJson(CallerIdProfile callerIdProfile) {
    final JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("clid", callerIdProfile.clid);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    try {
      // customId is written under the key "cstid".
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
