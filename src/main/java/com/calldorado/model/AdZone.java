/*
 * Holds one ad placement and turns its provider-specific config string into ad settings. fromJson
 * and toJson carry only the name, the provider (under "sdk-provider") and the config. configureFor
 * reads the config of a given zone and resets the derived fields on this object. It then routes on
 * the provider, in any letter case, to an inline parser for smaato, dfp and mopub, or to one of
 * the three parse methods. Each parser splits the config into key=value segments and fills
 * adUnitId, adSize, applicationId, strict, adExtras and enabled, which the getters expose once
 * configureFor has run.
 */
package com.calldorado.model;

import app.callerid.Logger;
import app.callerid.PhoneNumbers;

import android.os.Build;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdZone implements Serializable {

    /**
     * Set only by fromJson; each of these three stays null when its key is missing from the JSON.
     */
    String name = null;
    String provider = null;
    String config = null;
    /**
     * Filled only by the smaato branch of configureFor; it stays empty for every other provider.
     */
    String applicationId = "";
    String adUnitId = "";

    /**
     * Turns true only when a provider branch finds the ids it needs; see configureFor and the
     * parse methods.
     */
    boolean enabled = false;
    String adSize = "";
    /**
     * True after a smaato config unless that config sets strict to "false".
     */
    Boolean strict = false;
    /**
     * Collects every key other than adsize from a pubnative config; configureFor does not clear
     * it, so entries from earlier calls remain.
     */
    Map adExtras = new HashMap();

    /**
     * Each key is read in its own try, so a missing key leaves only that field null and the others
     * still load.
     */
    public static AdZone fromJson(JSONObject json) {
        AdZone zone = new AdZone();
        try {
            zone.name = json.getString("name");
        } catch (JSONException e) {
        }

        try {
            zone.provider = json.getString("sdk-provider");
        } catch (JSONException e) {
        }

        try {
            zone.config = json.getString("config");
        } catch (JSONException e) {
        }

        return zone;
    }

    public static JSONObject toJson(AdZone zone) {
        // A null zone gives null rather than an empty object.
        if (zone == null) return null;

        JSONObject json = new JSONObject();
        try {
            json.put("name", zone.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            json.put("sdk-provider", zone.getProvider());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            json.put("config", zone.getConfig());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    private void parseFacebookConfig(AdZone zone) {
        String configuration = zone.getConfig();

        Logger.log("Config Facebook", "Config: " + configuration);
        String[] parts = configuration.split(";");

        Logger.log("Config info Facebook", "info: " + parts.toString());

        // Every segment must contain '=', since pieces[1] is read without a length check. For
        // example, "adunitid=123;adsize=BANNER" sets adUnitId to "123" and adSize to "BANNER", and
        // other keys are ignored.
        for (String tuple : parts) {
            String[] pieces = tuple.split("=");
            String key = pieces[0];
            String value = pieces[1];
            if (key.equalsIgnoreCase("adunitid")) {
                adUnitId = value;
            } else if (key.equalsIgnoreCase("adsize")) {
                adSize = value;
            }
        }

        // An id enables the zone only on API level JELLY_BEAN_MR1 or later; on older devices it
        // stays disabled even with an id.
        if(!adUnitId.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                enabled = true;
            } else {
                enabled = false;
            }
        }

        // Falls back to "BANNER" when the config named no size.
        if(adSize == null || adSize.isEmpty()) {
            adSize = "BANNER";
        }
    }

    /**
     * Sets only adUnitId and adSize, with the same key=value parsing as the facebook parser; it
     * changes neither enabled nor the size default, so both keep the values configureFor reset
     * them to.
     */
    private void parseFlurryConfig(AdZone zone) {
        String configuration = zone.getConfig();
        String[] parts = configuration.split(";");
        for (String tuple : parts) {
            String[] pieces = tuple.split("=");
            String key = pieces[0];
            String value = pieces[1];
            if (key.equalsIgnoreCase("adunitid")) {
                adUnitId = value;
            } else if (key.equalsIgnoreCase("adsize")) {
                adSize = value;
            }
        }
    }

    public String getName() {
        return name;
    }

    public String getProvider() {
        return provider;
    }

    /**
     * Reads the config of the given zone but stores the results in this object, and logs this
     * object's name and provider. All derived fields except adExtras are reset first, so a later
     * call keeps nothing from an earlier one. An unknown or missing provider, or a missing config,
     * leaves the zone disabled.
     */
    public void configureFor(AdZone zone) {
        // Reset first, so a zone reconfigured with another provider or config keeps no id, size or
        // enabled flag from the earlier run.
        enabled = false;
        strict = false;
        adSize = "";
        adUnitId = "";
        applicationId = "";

        if (zone.getConfig() == null || zone.getProvider() == null) {
            return;
        }

        if (zone.getProvider().equalsIgnoreCase("smaato")) {
            String key = null;
            String value = null;
            String strictStr = null;

            String configuration = zone.getConfig();
            String[] parts = configuration.split(";");
            // With "adspaceid=123;applicationid=456;strict=FALSE", adUnitId becomes "123",
            // applicationId becomes "456" and strictStr becomes "FALSE". A segment with no '='
            // makes pieces[1] throw, and a repeated key keeps its last value.
            for (String tuple : parts) {
                String[] pieces = tuple.split("=");
                key = pieces[0];
                value = pieces[1];
                if (key.equalsIgnoreCase("adspaceid")) {
                    adUnitId = value;
                }else if(key.equalsIgnoreCase("applicationid")) {
                    applicationId = value;
                } else if (key.equalsIgnoreCase("strict")) {
                    strictStr = value;
                } else if (key.equalsIgnoreCase("adsize")) {
                    adSize = value;
                }
            }

            // Both ids must be non-empty and pass PhoneNumbers.isNumeric before the zone is
            // enabled; a single missing id keeps it disabled.
            if(!adUnitId.isEmpty() && !applicationId.isEmpty()) {
                if( PhoneNumbers.isNumeric(applicationId) && PhoneNumbers.isNumeric(adUnitId)){
                    enabled = true;
                }
            }

            // Strict defaults to true: only the value "false", in any letter case, turns it off,
            // so a missing or other value gives true.
            if (strictStr != null && strictStr.equalsIgnoreCase("false")) {
                strict = false;
            } else {
                strict = true;
            }

            if(adSize.isEmpty()) {
                adSize = "BANNER";
            }
        }else if (zone.getProvider().equalsIgnoreCase("dfp")) {
            String configuration = zone.getConfig();
            String[] parts = configuration.split(";");
            for (String tuple : parts) {
                String[] pieces = tuple.split("=");
                String key = pieces[0];
                String value = pieces[1];
                if (key.equalsIgnoreCase("adunitid")) {
                    adUnitId = value;
                } else if (key.equalsIgnoreCase("adsize")) {
                    adSize = value;
                }
            }

            // For dfp, a non-empty unit id alone enables the zone, with no numeric check.
            if(!adUnitId.isEmpty()) {
                enabled = true;
            }

            if(adSize.isEmpty()) {
                adSize = "BANNER";
            }
        } else if (zone.getProvider().equalsIgnoreCase("mopub")) {
            String configuration = zone.getConfig();

            Logger.log("Config Mopub", "Config: " + configuration);

            // The whole mopub config is split on '=' and only the first two parts are used, so it
            // must hold a single pair with at least one '='. For example, "adunitid=abc" gives key
            // "adunitid" and value "abc".
            String[] parts = configuration.split("=");

            Logger.log("Config info Mopub", "info: " + parts.toString());

            String key = parts[0];
            String value = parts[1];

            Logger.log("Mopub", "Key and value = " + key + ", " + value);
            if (key.equalsIgnoreCase("adunitid")) {
                adUnitId = value;
            } else if (key.equalsIgnoreCase("adsize")) {
                adSize = value;
            }

            if(!adUnitId.isEmpty()) {
                enabled = true;
            }

            if(adSize.isEmpty()) {
                adSize = "BANNER";
            }
        } else if (zone.getProvider().equalsIgnoreCase("flurry")) {
            parseFlurryConfig(zone);
        } else if (zone.getProvider().equalsIgnoreCase("facebook")) {
            parseFacebookConfig(zone);
        } else if (zone.getProvider().equalsIgnoreCase("pubnative")) {
            parsePubnativeConfig(zone);
        }

        Logger.log("BANNERZONE", "NAME = " + name + " : PROVIDER = " + provider + " : ID = " + adUnitId + " : Size = " + adSize);
    }

    public String getConfig() {
        return config;
    }

    /**
     * Every key except adsize goes into adExtras under its original case, and a non-empty
     * app_token enables the zone. For example, "app_token=xyz;adsize=MEDIUM" stores app_token to
     * xyz, sets adSize to "MEDIUM" and enables the zone. No default size is applied here, so
     * adSize stays "" when the config gives none.
     */
    public void parsePubnativeConfig(AdZone zone) {
        String configuration = zone.getConfig();
        String[] parts = configuration.split(";");
        for (String tuple : parts) {
            String[] pieces = tuple.split("=");
            String key = pieces[0];
            String value = pieces[1];
            Logger.log("Pubnative", "Key and value = " + key + ", " + value);

            if (key.equalsIgnoreCase("adsize")) {
                adSize = value;
            } else {
                adExtras.put(key, value);
                if(key.equalsIgnoreCase("app_token")){
                    if(!value.isEmpty()) {
                        enabled = true;
                    }
                }
            }
        }
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdSize() {
        return adSize;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
