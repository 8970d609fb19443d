/*
 * Holds the caller-id settings in memory and mirrors them to SharedPreferences so they survive
 * restarts. The constructor reads plain values from the main preferences file, and two ids from a
 * separate "screen_config" file, into fields, mostly falling back to each field's initial value.
 * Setters change the field and then write through with a synchronous commit. Structured values
 * such as the server address, billing data, package lists and search results are stored as JSON
 * strings, parsed lazily on first load and cached, each under its own lock. Call-event settings
 * live in two further files named after the app's package.
 */
package app.callerid;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;

import com.calldorado.model.SearchResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Config {
	private static final String TAG = Config.class.getSimpleName();
	
	/**
	 * Main preferences file; plain settings read from and commit to it, except the two screen ids
	 * and the two call-event setting groups.
	 */
	private SharedPreferences 					prefs;
	
	/**
	 * Cached search results; null means not yet loaded or nothing stored, and the next load then
	 * reads preferences again.
	 */
	private SearchResult 						serverSearch;
	private SearchResult 						contactSearch;
	private int 								cstId 								= 0;
	private int 								sclId 								= 0;
	/**
	 * Static, so all Config instances share one value, and each construction overwrites it with
	 * the stored one.
	 */
	private static int 							screenStateId 						= 0;
	/**
	 * Holds Long.MAX_VALUE milliseconds, a date far in the future, when no delay has been stored.
	 */
	private Date 								delay;
	private int 								pendingCommFailed 					= 0;
	private String 								accountId 							= "";
	private String 								googleTrackerId 					= "";
	private boolean 							srvHandshakeDone 					= false;

	//Config Settings
	private int 								windowLocation 						= 0;
	private int 								windowLastWicLocation 				= 0;
	private boolean 							windowLastLocationSetFromWic 		= false;
	private boolean 							showSettingsNoteDialog 				= true;
	private int 								serverAddressPointer 				= 0;
	/**
	 * The string "0" marks either id as not yet set; the constructor and getClid test for it.
	 */
	private String 								guidInit							= "0";		// GUID initialize case
	private String 								guid								= "0";		// GUID final case
	private int 								ctxTimeout 							= 10000;
	private int 								ctTimeout 							= 30000;
	private int 								rtTimeout 							= 11000;
	private int 								ptTimeout 							= -1;
	private int 								ttTimeout 							= 4000;
	private boolean 							bannerTesting 						= true;
	private boolean 							qwcbEnabled 			    		= false;	// false: disabled
	private boolean 							iifbEnabled 						= false;
	private String 								apid 								= null;
	/**
	 * Request sequence; nextRseq increments it and persists each new value.
	 */
	private Integer 							rseq 								= 0;
	/**
	 * Each lazily cached value has its own lock object, so loading or replacing one does not block
	 * the others.
	 */
	private Object 								serverSearchLock 					= new Object();
	private Object 								contactSearchLock 					= new Object();
	private int 								sleepTime 							= 0;
	private int 								sleepCount 							= 0;
	private long 								clientTimeout 						= 0;
	private long 								lastRun 							= 0;
	private int 								retryTime 							= 0;
	private int 								retryCount 							= 0;
	private boolean 							postLoading 						= true;
	private Context 							context 							= null;
	private String 								apiKey 								= null;
	private Logger 								logger 								= null;
	private boolean 							showAds 							= true; 	// Determine if ads should be shown or not
	private String 								appName 							= "dialerkit";
	private final Object 						configLock 							= new Object();
	private int 								logCounter 							= 0;
	private final Object 						serverAddressLock 					= new Object();
	private ServerAddress 						serverAddress 						= null;
	private SkuData 							billingInfo 						= null;
	private final Object 						billingInfoLock 					= new Object();
	private Object 								packageInfoLock 					= new Object();
	private PackageInfoList 					packageInfo 						= null;
	private Object 								changeListLock 						= new Object();
	private CclPackageList 						changeList 							= null;
	private Object 								appSettingsLock 					= new Object();
	private CallEventSettings 					appSettings 						= null;
	private Object 								screenSettingsLock 					= new Object();
	private CallEventSettings 					screenSettings 						= null;
	private boolean 							killSwitch;

	public Config(Context context, String apiKey) {
		this.context = context;
		this.apiKey = apiKey;

		prefs = this.context.getSharedPreferences("calldorado", Context.MODE_PRIVATE);

		// cstId and screenStateId come from the separate "screen_config" file that setCstId and
		// setScreenStateId also write; it is a different file from the package-prefixed one
		// loadScreenSettings uses.
		SharedPreferences sps = this.context.getSharedPreferences("screen_config",Context.MODE_PRIVATE);
		cstId = sps.getInt("cstid", cstId);
		screenStateId = sps.getInt("sstid", 0);

		// The current time from Calendar is overwritten at once, so only the stored value matters;
		// an absent key yields Long.MAX_VALUE.
		delay = Calendar.getInstance(TimeZone.getDefault()).getTime();
		delay.setTime(prefs.getLong("delay", Long.MAX_VALUE));

		windowLocation = prefs.getInt("cfgWindowLocation", windowLocation);
		windowLastWicLocation = prefs.getInt("cfgWindowLastWICLocation", windowLastWicLocation);
		windowLastLocationSetFromWic = prefs.getBoolean("cfgWindowLastLocationSetFromWIC", false);
		showSettingsNoteDialog = prefs.getBoolean("cfgShowSettingsNoteDialog",	showSettingsNoteDialog);

		srvHandshakeDone = prefs.getBoolean("cfgSrvHandshakeEX", srvHandshakeDone);
		guid = prefs.getString("cfgGuid", guid);
		Logger.log(TAG, "cfgGuid = " + guid);
		// A temporary id is only needed while no server-issued guid is stored. It is made once as
		// "bx-" plus a random UUID and committed, so later starts reuse it. If a guid is already
		// stored, guidInit stays "0" in memory.
		if (guid.equals("0")) {
			guidInit = prefs.getString("cfgGuidInit", guidInit);
			if (guidInit.equals("0")) {
				guidInit = "bx-" + UUID.randomUUID().toString();
				Editor edit = prefs.edit();
				edit.putString("cfgGuidInit", guidInit);
				edit.commit();
			}
		}
		accountId = prefs.getString("accountID", accountId);
		googleTrackerId = prefs.getString("googleTrackerId", googleTrackerId);

		ctTimeout = prefs.getInt("cfgCT", ctTimeout);
		ctxTimeout = prefs.getInt("cfgCTx", ctxTimeout);
		rtTimeout = prefs.getInt("cfgRT", rtTimeout);
		ptTimeout = prefs.getInt("cfgPT", ptTimeout);
		ttTimeout = prefs.getInt("cfgTT", ttTimeout);

		sclId = prefs.getInt("SCLID", sclId);

		clientTimeout = prefs.getLong("clientTimeout", clientTimeout);
		// With no stored lastRun, the first start counts as having run now.
		lastRun = prefs.getLong("lastRun", System.currentTimeMillis());

		logCounter = prefs.getInt("logCounter", logCounter);

		qwcbEnabled = prefs.getBoolean("cfgQWCB", qwcbEnabled);
		iifbEnabled = prefs.getBoolean("cfgIIFB", iifbEnabled);
		logger = new Logger(this.context);
		// The logger is only told about a flag when it is on; a false value leaves the logger's
		// own setting in place.
		if(iifbEnabled){
			logger.setIifbEnabled(iifbEnabled);
		}
		if(qwcbEnabled){
			logger.setQwcbEnabled(qwcbEnabled);
		}
		
		killSwitch = prefs.getBoolean("killSwitch", false);
		
		sleepCount = prefs.getInt("cfgSleepCount", sleepCount);
		sleepTime = prefs.getInt("cfgSleepTime", sleepTime);
		retryCount = prefs.getInt("cfgRetryCount", retryCount);
		retryTime = prefs.getInt("cfgRetryTime", retryTime);
		showAds = prefs.getBoolean("showAds", showAds);
		bannerTesting = prefs.getBoolean("cfgBannerTesting", bannerTesting);

		apid = prefs.getString("apid", apid);
		rseq = prefs.getInt("rseq", rseq);

		appName = prefs.getString("appName", appName);

		// The key is spelled "serverAdressePointer"; the getter and setServerAddressPointer must
		// use the same spelling or stored values are lost.
		serverAddressPointer = prefs.getInt("serverAdressePointer", serverAddressPointer);
		// If no server address is stored, or the stored JSON fails to parse, the default address
		// is stored and the pointer set to 0, so a stored address exists after construction.
		if (loadServerAddress() == null) {
			resetServerAddress();
		}
		// The counter is read only from the "pendingCommFailedNew" key, the same one
		// incrementPendingCommFailed and resetPendingCommFailed write.
		pendingCommFailed = prefs.getInt("pendingCommFailedNew", pendingCommFailed);

		postLoading = prefs.getBoolean("cfgPostLoading", postLoading);

		Logger.log("Acme Tracking", "Stored appName = " + appName);
	}
	
	public boolean getQwcbEnabled() {
		return qwcbEnabled;
	}

	public boolean getBannerTesting() {
		return bannerTesting;
	}
	
	public String getAppName() {
		return appName;
	}
	
	public int getRetryTime() {
		return retryTime;
	}
	
	public int getSleepTime() {
		return sleepTime;
	}
	
	public int getSleepCount() {
		return sleepCount;
	}
	
	public int getRetryCount() {
		return retryCount;
	}
	
	public int getLogCounter() {
		return logCounter;
	}

	/**
	 * Both server getters go through loadServerAddress, so they parse on first use; with nothing
	 * loadable the id is "0" and the list null.
	 */
	public String getServerId() {
		ServerAddress serverAddress = loadServerAddress();
		return serverAddress != null ? serverAddress.getId() : "0";
	}

	public List getServerAddresses() {
		ServerAddress serverAddress = loadServerAddress();
		return serverAddress != null ? serverAddress.getAddresses() : null;
	}

	public int getServerAddressPointer() {
		return serverAddressPointer;
	}

	/**
	 * Parses the stored JSON only while the cache is null, so after one successful parse each call
	 * returns the same object without touching preferences. An empty or absent string, or one that
	 * fails to parse, leaves the cache null and is retried on the next call. loadBillingInfo,
	 * loadPackageInfo, loadChangeList and the two search loaders follow the same pattern.
	 */
	public ServerAddress loadServerAddress() {
		synchronized (serverAddressLock) {
			if (serverAddress == null) {
				try {
					String sServerAddress = prefs.getString("serverAdresse", "");
					if (sServerAddress != null && !sServerAddress.isEmpty()) {
						JSONObject jsonServerAddress = new JSONObject(sServerAddress);
						serverAddress = ServerAddress.fromJson(jsonServerAddress);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					serverAddress = null;
				}
			}
		}
		return serverAddress;
	}

	public boolean getWindowLastLocationSetFromWic() {
		return windowLastLocationSetFromWic;
	}

	/**
	 * Falls back to "0" for the id and null for the item list when no billing info can be loaded.
	 */
	public String getBillingId() {
		SkuData skuData = loadBillingInfo();
		return skuData != null ? skuData.getSuid() : "0";
	}

	public List getBillingItems() {
		SkuData skuData = loadBillingInfo();
		return skuData != null ? skuData.getSku() : null;
	}

	public SkuData loadBillingInfo() {
		synchronized (billingInfoLock) {
			if (billingInfo == null) {
				try {
					String sBillingInfo = prefs.getString("billingInfo", "");
					if (sBillingInfo != null && !sBillingInfo.isEmpty()) {
						JSONObject jsonBillingInfo = new JSONObject(sBillingInfo);
						billingInfo = SkuData.fromJson(jsonBillingInfo);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					billingInfo = null;
				}
			}
		}
		return billingInfo;
	}


	public PackageInfoList loadPackageInfo() {
		synchronized (packageInfoLock) {
			if (packageInfo == null) {
				try {
					String sPackageInfo = prefs.getString("packageInfo", "");
					if (sPackageInfo != null && !sPackageInfo.isEmpty()) {
						JSONObject jsonPackageInfo = new JSONObject(
								sPackageInfo);
						packageInfo = PackageInfoList.fromJson(jsonPackageInfo);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					packageInfo = null;
				}
			}
		}
		return packageInfo;
	}

	public CclPackageList loadChangeList() {
		synchronized (changeListLock) {
			if (changeList == null) {
				try {
					String sChangeList = prefs.getString("changeList", "");
					if (sChangeList != null && !sChangeList.isEmpty()) {
						JSONObject jsonChangeList = new JSONObject(sChangeList);
						changeList = CclPackageList
								.fromJson(jsonChangeList);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					changeList = null;
				}
			}
		}
		return changeList;
	}

	public int getSclId() {
		return sclId;
	}

	public int getCstId() {
		return cstId;
	}

	public int getScreenStateId() {
		return screenStateId;
	}

	/**
	 * Built once from the package-named "settings" file, where every absent flag defaults to true;
	 * later calls return the cached object until setAppSettings replaces it.
	 */
	public CallEventSettings loadAppSettings() {
		synchronized (appSettingsLock) {
			if (appSettings == null) {
				SharedPreferences sps = context.getSharedPreferences(context.getPackageName() + "settings", Context.MODE_PRIVATE);

				boolean wic = sps.getBoolean("wic", true);
				boolean wic_in_contacts = sps.getBoolean("wic_in_contacts", true);
				boolean redial = sps.getBoolean("redial", true);
				boolean redial_in_contacts = sps.getBoolean("redial_in_contacts", true);
				boolean missed_call = sps.getBoolean("missed_call", true);
				boolean missed_call_in_contacts = sps.getBoolean("missed_call_in_contacts", true);
				boolean completed_call = sps.getBoolean("completed_call", true);
				boolean completed_call_in_contacts = sps.getBoolean("completed_call_in_contacts", true);

				appSettings = new CallEventSettings(wic, wic_in_contacts,
						redial, redial_in_contacts, missed_call,
						missed_call_in_contacts, completed_call,
						completed_call_in_contacts);
			}
		}
		return appSettings;
	}

	/**
	 * Same as loadAppSettings but from the package-named "screen_config" file, where absent flags
	 * default to false.
	 */
	public CallEventSettings loadScreenSettings() {
		synchronized (screenSettingsLock) {
			if (screenSettings == null) {
				SharedPreferences sps = context.getSharedPreferences(context.getPackageName() + "screen_config", Context.MODE_PRIVATE);

				boolean wic = sps.getBoolean("wic", false);
				boolean wic_in_contacts = sps.getBoolean("wic_in_contacts", false);
				boolean redial = sps.getBoolean("redial", false);
				boolean redial_in_contacts = sps.getBoolean("redial_in_contacts", false);
				boolean missed_call = sps.getBoolean("missed_call", false);
				boolean missed_call_in_contacts = sps.getBoolean("missed_call_in_contacts", false);
				boolean completed_call = sps.getBoolean("completed_call", false);
				boolean completed_call_in_contacts = sps.getBoolean("completed_call_in_contacts", false);

				screenSettings = new CallEventSettings(wic, wic_in_contacts, redial, redial_in_contacts, missed_call, missed_call_in_contacts, completed_call, completed_call_in_contacts);
			}
		}
		return screenSettings;
	}

	public String getAccountId() {
		return accountId;
	}

	/**
	 * Also sets cfgWindowLocationSetByUser to true in the same commit, recording that this setter
	 * was used.
	 */
	public void setWindowLocation(int windowLocation) {
		this.windowLocation = windowLocation;
		Editor edit = prefs.edit();
		edit.putInt("cfgWindowLocation", windowLocation);
		edit.putBoolean("cfgWindowLocationSetByUser", true);
		edit.commit();
	}

	public void setClientTimeout(long clientTimeout) {
		this.clientTimeout = clientTimeout;
		Editor edit = prefs.edit();
		edit.putLong("clientTimeout", clientTimeout);
		edit.commit();
	}

	/**
	 * Storing an empty string for null makes loadBillingInfo return null, since it skips empty
	 * strings; cache and stored JSON change under the same lock. The change-list, package-info and
	 * server-address setters work the same way.
	 */
	public void setBillingInfo(SkuData billingInfo) {

		synchronized (billingInfoLock) {
			this.billingInfo = billingInfo;
			Editor editor = prefs.edit();
			if (this.billingInfo != null) {
				editor.putString("billingInfo", String.valueOf(SkuData.toJson(billingInfo)));
			} else {
				editor.putString("billingInfo", "");
			}
			editor.commit();
		}
	}

	public void setChangeList(CclPackageList changeList) {
		synchronized (changeListLock) {
			this.changeList = changeList;
			Editor editor = prefs.edit();
			if (this.changeList != null) {
				editor.putString("changeList", String.valueOf(CclPackageList.toJson(changeList)));
			} else {
				editor.putString("changeList", "");
			}
			editor.commit();
		}
	}

	public void setPackageInfo(PackageInfoList packageInfo) {
		synchronized (packageInfoLock) {
			this.packageInfo = packageInfo;
			Editor editor = prefs.edit();
			if (this.packageInfo != null) {
				editor.putString("packageInfo", String.valueOf(PackageInfoList.toJson(packageInfo)));
			} else {
				editor.putString("packageInfo", "");
			}
			editor.commit();
		}
	}

	public void setServerAddress(ServerAddress serverAddress) {

		synchronized (serverAddressLock) {
			this.serverAddress = serverAddress;
			Editor editor = prefs.edit();
			if (this.serverAddress != null) {
				editor.putString("serverAdresse", String.valueOf(ServerAddress.toJson(serverAddress)));
			} else {
				editor.putString("serverAdresse", "");
			}
			editor.commit();
		}
	}

	/**
	 * appSettings must not be null, as each getter is called on it. Writes the same eight keys
	 * loadAppSettings reads, so a later start rebuilds equal flags.
	 */
	public void setAppSettings(CallEventSettings appSettings) {
		synchronized (appSettingsLock) {
			this.appSettings = appSettings;
			SharedPreferences sps = context.getSharedPreferences(context.getPackageName() + "settings", Context.MODE_PRIVATE);
			Editor editor = sps.edit();

			editor.putBoolean("wic", appSettings.getWic());
			editor.putBoolean("wic_in_contacts", appSettings.getWicInContacts());
			editor.putBoolean("redial", appSettings.getRedial());
			editor.putBoolean("redial_in_contacts", appSettings.getRedialInContacts());
			editor.putBoolean("missed_call", appSettings.getMissedCall());
			editor.putBoolean("missed_call_in_contacts", appSettings.getMissedCallInContacts());
			editor.putBoolean("completed_call", appSettings.getCompletedCall());
			editor.putBoolean("completed_call_in_contacts", appSettings.getCompletedCallInContacts());

			editor.commit();
		}
	}

	/**
	 * serverSearch and contactSearch use different keys and locks; null stores an empty string,
	 * which the matching load method reads back as no result.
	 */
	public void setServerSearch(SearchResult serverSearch) {

		synchronized (serverSearchLock) {
			this.serverSearch = serverSearch;
			Editor editor = prefs.edit();
			if (serverSearch != null) {
				editor.putString("serverSearch", String.valueOf(SearchResult.toJson(serverSearch)));
			} else {
				editor.putString("serverSearch", "");
			}
			editor.commit();
		}
	}

	/**
	 * A null is ignored and leaves both the field and the stored value unchanged; setCtTimeout,
	 * setCtxTimeout and setGuid guard their arguments the same way.
	 */
	public void setBannerTesting(Boolean b) {
		if(b != null) {
			bannerTesting = b;
			Editor edit = prefs.edit();
			edit.putBoolean("cfgBannerTesting", bannerTesting);
			edit.commit();
		}
	}

	public void setCtTimeout(Integer i) {
		if(i != null) {

			ctTimeout = i;

			Editor edit = prefs.edit();
			edit.putInt("cfgCT", ctTimeout);
			edit.commit();
		}
	}

	public void setAccountId(String s) {
		accountId = s;
		Editor edit = prefs.edit();
		edit.putString("accountID", accountId);
		edit.commit();
	}

	/**
	 * Stores a copy, so later changes to the caller's Date do not alter the field; d must not be
	 * null.
	 */
	public void setDelay(Date d) {
		delay = new Date(d.getTime());
		Editor edit = prefs.edit();
		edit.putLong("delay", d.getTime());
		edit.commit();
	}

	public void setPostLoading(boolean b) {
		postLoading = b;
		Editor edit = prefs.edit();
		edit.putBoolean("cfgPostLoading", postLoading);
		edit.commit();
	}

	public String getDefaultApiKey() {
		return "YOUR_API_KEY";
	}

	/**
	 * Also marks the location as set from the WIC in the same commit;
	 * setWindowLastLocationSetFromWic can clear that mark.
	 */
	public void setWindowLastWicLocation(int wll) {
		windowLastWicLocation = wll;
		Editor edit = prefs.edit();
		edit.putInt("cfgWindowLastWICLocation", windowLastWicLocation);
		edit.putBoolean("cfgWindowLastLocationSetFromWIC", true);
		edit.commit();
	}

	public void setLastRun(long i) {
		lastRun = i;
		Editor edit = prefs.edit();
		edit.putLong("lastRun", lastRun);
		edit.commit();
	}

	/**
	 * screenSettings must not be null; writes the eight keys loadScreenSettings reads, in the
	 * package-named "screen_config" file.
	 */
	public void setScreenSettings(CallEventSettings screenSettings) {
		synchronized (screenSettingsLock) {
			this.screenSettings = screenSettings;
			SharedPreferences sps = context.getSharedPreferences(context.getPackageName() + "screen_config", Context.MODE_PRIVATE);
			Editor editor = sps.edit();

			editor.putBoolean("wic", screenSettings.getWic());
			editor.putBoolean("wic_in_contacts", screenSettings.getWicInContacts());
			editor.putBoolean("redial", screenSettings.getRedial());
			editor.putBoolean("redial_in_contacts", screenSettings.getRedialInContacts());
			editor.putBoolean("missed_call", screenSettings.getMissedCall());
			editor.putBoolean("missed_call_in_contacts", screenSettings.getMissedCallInContacts());
			editor.putBoolean("completed_call", screenSettings.getCompletedCall());
			editor.putBoolean("completed_call_in_contacts", screenSettings.getCompletedCallInContacts());

			editor.commit();
		}
	}

	public void setContactSearch(SearchResult contactSearch) {

		synchronized (contactSearchLock) {
			this.contactSearch = contactSearch;
			Editor editor = prefs.edit();
			if (contactSearch != null) {
				editor.putString("contactSearch", String.valueOf(SearchResult.toJson(contactSearch)));
			} else {
				editor.putString("contactSearch", "");
			}
			editor.commit();
		}
	}

	public void setCtxTimeout(Integer i) {
		if(i != null) {
			ctxTimeout = i;
			Editor edit = prefs.edit();
			edit.putInt("cfgCTx", ctxTimeout);
			edit.commit();
		}
	}

	public void setGuid(String s) {
		if(s != null) {
			guid = s;
			Editor edit = prefs.edit();
			edit.putString("cfgGuid", guid);
			edit.commit();
		}
	}

	public void setShowSettingsNoteDialog(boolean b) {
		showSettingsNoteDialog = b;
		Editor edit = prefs.edit();
		edit.putBoolean("cfgShowSettingsNoteDialog", showSettingsNoteDialog);
		edit.commit();
	}

	public void setRetryTime(int i) {
		retryTime = i;
		Logger.log(TAG, "retryTime added = " + i);
		Editor edit = prefs.edit();
		edit.putInt("cfgRetryTime", i);
		edit.commit();
	}

	public void setApid(String s) {
		apid = s;
		Editor edit = prefs.edit();
		edit.putString("apid", apid);
		edit.commit();
	}
	
	public void setKillSwitch(boolean killSwitch) {
		this.killSwitch = killSwitch;
		Editor edit = prefs.edit();
		edit.putBoolean("killSwitch", killSwitch);
		edit.commit();
	}

	public boolean getPostLoading() {
		return postLoading;
	}

	public Logger getLogger() {
		return logger;
	}

	public void setSleepTime(int i) {
		sleepTime = i;
		Logger.log(TAG, "sleepTime added = " + i);
		Editor edit = prefs.edit();
		edit.putInt("cfgSleepTime", i);
		edit.commit();
	}
	
	public void setAppName(String s) {
		appName = s;
		Editor edit = prefs.edit();
		edit.putString("appName", appName);
		edit.commit();
	}

	public void setShowAds(boolean b) {
		showAds = b;
		Editor edit = prefs.edit();
		edit.putBoolean("showAds", b);
		edit.commit();
	}

	/**
	 * Installs a server address with ids "0" and "0" and a single built-in address, then sets the
	 * pointer to 0. Called from the constructor when nothing loads and from
	 * incrementPendingCommFailed.
	 */
	public void resetServerAddress() {
		List<String> serverAddresses = new ArrayList<String>();
		serverAddresses.add("https://euw1.server.example");

		setServerAddress(new ServerAddress("0", "0", serverAddresses));
		setServerAddressPointer(0);
	}

	public void setSleepCount(int i) {
		sleepCount = i;
		Logger.log(TAG, "sleepCount added = " + i);
		Editor edit = prefs.edit();
		edit.putInt("cfgSleepCount", i);
		edit.commit();
	}
	
	/**
	 * Updates the logger as well as the field, unlike the constructor, which only passes true
	 * values on; setQwcbEnabled does the same for its flag.
	 */
	public void setIifbEnabled(boolean b) {
		iifbEnabled = b;
		logger.setIifbEnabled(b);
		Editor edit = prefs.edit();
		edit.putBoolean("cfgIIFB", b);
		edit.commit();
	}

	/**
	 * The counter is persisted after each increment. On the eleventh failure since the last reset
	 * it goes from 10 to 11, exceeds the limit, is set to 0 and the server address is reset, so 11
	 * is never stored.
	 */
	public void incrementPendingCommFailed() {
		pendingCommFailed++;
		Logger.log("dialerkit", "pendingCommFailed" + pendingCommFailed);

		Editor edit = prefs.edit();
		if (pendingCommFailed > 10) { // more than 10 failures, reset server addresses
			pendingCommFailed = 0;
			resetServerAddress();
		}

		edit.putInt("pendingCommFailedNew", pendingCommFailed);
		edit.commit();
	}
	
	public void setRetryCount(int i) {
		retryCount = i;
		Logger.log(TAG, "retryCount added = " + i);
		Editor edit = prefs.edit();
		edit.putInt("cfgRetryCount", i);
		edit.commit();
	}
	
	public void setQwcbEnabled(boolean b) {
		qwcbEnabled = b;
		logger.setQwcbEnabled(b);
		Editor edit = prefs.edit();
		edit.putBoolean("cfgQWCB", b);
		edit.commit();
	}

	/**
	 * Sets the counter to 0 and persists it, restarting the count toward the reset in
	 * incrementPendingCommFailed.
	 */
	public void resetPendingCommFailed() {
		pendingCommFailed = 0;
		Editor edit = prefs.edit();
		edit.putInt("pendingCommFailedNew", pendingCommFailed);
		edit.commit();
	}

	public void setLogCounter(int j) {
		logCounter = j;
		Editor edit = prefs.edit();
		edit.putInt("logCounter", logCounter);
		edit.commit();
	}

	public void setWindowLastLocationSetFromWic(boolean b) {
		windowLastLocationSetFromWic = b;
		Editor edit = prefs.edit();
		edit.putBoolean("cfgWindowLastLocationSetFromWIC", windowLastLocationSetFromWic);
		edit.commit();
	}

	public long getClientTimeout() {
		return clientTimeout;
	}

	public void setServerAddressPointer(int serverAddressPointer) {
		this.serverAddressPointer = serverAddressPointer;
		Editor editor = prefs.edit();
		editor.putInt("serverAdressePointer", this.serverAddressPointer);
		editor.commit();
	}

	public long getLastRun() {
		return lastRun;
	}

	public void setSclId(int i) {
		sclId = i;
		Editor edit = prefs.edit();
		edit.putInt("SCLID", sclId);
		edit.commit();
	}

	/**
	 * Reads the stored value rather than the delay field, so it reflects the last committed
	 * setDelay; with nothing stored it returns a Date of Long.MAX_VALUE milliseconds.
	 */
	public Date getDelay() {
		Date date = Calendar.getInstance(TimeZone.getDefault()).getTime();
		date.setTime(prefs.getLong("delay", Long.MAX_VALUE));
		return new Date(date.getTime());
	}

	/**
	 * Writes the separate "screen_config" file the constructor reads cstid from.
	 */
	public void setCstId(int i) {
		cstId = i;
		SharedPreferences sps = context.getSharedPreferences("screen_config",Context.MODE_PRIVATE);
		Editor edit = sps.edit();
		edit.putInt("cstid", i);
		edit.commit();
	}

	public  int getWindowLocation() {
		return windowLocation;
	}

	/**
	 * Changes the static field, so every Config instance sees the new id.
	 */
	public void setScreenStateId(int ssi) {
		screenStateId = ssi;
		SharedPreferences sps = context.getSharedPreferences("screen_config",Context.MODE_PRIVATE);
		Editor edit = sps.edit();
		edit.putInt("sstid", ssi);
		edit.commit();
	}
	
	public int getWindowLastWicLocation() {
		return windowLastWicLocation;
	}

	public boolean getShowSettingsNoteDialog() {
		return showSettingsNoteDialog;
	}

	public String getGuid() {
		return guid;
	}

	public String getGuidInit() {
		return guidInit;
	}

	/**
	 * The id this install is known by: the guid once the server has assigned one, until then the
	 * guidInit made at the first start.
	 */
	public String getClid() {
		// While guid is "0", returns the stored cfgGuidInit, with the in-memory guidInit as the
		// fallback.
		return guid.equals("0") ? prefs.getString("cfgGuidInit", guidInit) : guid;
	}

	/** Whether the server has accepted this install's init (a settings reply with code 0). */
	public boolean isInitialized() {
		return prefs.getBoolean("cfgInitialized", false);
	}

	/**
	 * One-way: nothing in this class sets cfgInitialized back to false.
	 */
	public void setInitialized() {
		Editor edit = prefs.edit();
		edit.putBoolean("cfgInitialized", true);
		edit.commit();
	}

	/**
	 * The secret AesCipher derives the search number's key from: made at random on first use and
	 * kept, so this install decrypts what it encrypted.
	 */
	public synchronized String getCipherPassword() {
		String password = prefs.getString("cfgCipherPassword", null);
		// On the first call a random UUID becomes the password and is committed; the method is
		// synchronized so two first calls cannot each create a different one.
		if (password == null) {
			password = UUID.randomUUID().toString();
			Editor edit = prefs.edit();
			edit.putString("cfgCipherPassword", password);
			edit.commit();
		}
		return password;
	}

	// The settings of the server's settings reply (code 0), each written through at once.

	private void commitSetting(String key, boolean value) {
		Editor edit = prefs.edit();
		edit.putBoolean(key, value);
		edit.commit();
	}

	/**
	 * Stored only; this class has no getter for offerInfo or showAdsInterval.
	 */
	public void setOfferInfo(String offerInfo) {
		Editor edit = prefs.edit();
		edit.putString("offerInfo", offerInfo);
		edit.commit();
	}

	public void setShowAdsInterval(int interval) {
		Editor edit = prefs.edit();
		edit.putInt("showAdsInterval", interval);
		edit.commit();
	}

	/**
	 * Returns 0 until setCstVersion has stored a version.
	 */
	public int getCstVersion() {
		return prefs.getInt("cstVersion", 0);
	}

	public void setCstVersion(int version) {
		Editor edit = prefs.edit();
		edit.putInt("cstVersion", version);
		edit.commit();
	}

	/** Null when none is stored or it fails to parse. */
	public CstList getCstList() {
		try {
			String sCstList = prefs.getString("cstList", "");
			// An empty string means nothing stored and gives null without parsing.
			return sCstList.isEmpty() ? null : CstList.fromJson(new JSONObject(sCstList));
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * There is no null branch here: the value goes straight to CstList.toJson.
	 */
	public void setCstList(CstList cstList) {
		Editor edit = prefs.edit();
		edit.putString("cstList", String.valueOf(CstList.toJson(cstList)));
		edit.commit();
	}

	public void setRedialEnabled(boolean b) {
		commitSetting("redialEnabled", b);
	}

	public void setRedialContactsOnly(boolean b) {
		commitSetting("redialContactsOnly", b);
	}

	public void setUnknownMissedCallEnabled(boolean b) {
		commitSetting("unknownMissedCallEnabled", b);
	}

	public void setKnownMissedCallEnabled(boolean b) {
		commitSetting("knownMissedCallEnabled", b);
	}

	public void setUnknownPostCallEnabled(boolean b) {
		commitSetting("unknownPostCallEnabled", b);
	}

	public void setKnownPostCallEnabled(boolean b) {
		commitSetting("knownPostCallEnabled", b);
	}

	public void setUsSearch(boolean b) {
		commitSetting("usSearch", b);
	}

	public void setBlindSearchExcluded(boolean b) {
		commitSetting("blindSearchExcluded", b);
	}

	public void setPushProviderType(String type) {
		Editor edit = prefs.edit();
		edit.putString("pushProviderType", type);
		edit.commit();
	}

	/** The redial messages the server sent, as a JSON array of texts, with the index of the next one. */
	public void setRedialMessages(RedialMessageList messages) {
		Editor edit = prefs.edit();
		// Replaces the whole stored array; the index key is not touched, so it must be set through
		// setRedialMessageIndex.
		edit.putString("redialMessages", new JSONArray(messages.getMessages()).toString());
		edit.commit();
	}

	public void setRedialMessageIndex(int index) {
		Editor edit = prefs.edit();
		edit.putInt("redialMessageIndex", index);
		edit.commit();
	}

	public void clearRedialMessages() {
		Editor edit = prefs.edit();
		edit.remove("redialMessages");
		edit.remove("redialMessageIndex");
		edit.commit();
	}

	public long getCtTimeout() {
		return ctTimeout;
	}

	// Zero unless the call log may be read
	public long getCtxTimeout() {
		long timeout = 0;
		// checkCallingOrSelfPermission covers this process as well as a calling one. For example,
		// with the default 10000 and READ_CALL_LOG granted the result is 10000, otherwise 0.
		int res = context.checkCallingOrSelfPermission(Manifest.permission.READ_CALL_LOG);
		if (res == PackageManager.PERMISSION_GRANTED) {
			timeout = ctxTimeout;
		}
		return timeout;
	}
	
	public boolean getKillSwitch() {
		return killSwitch;
	}

	/**
	 * The stored string, the parsed JSON and the re-serialized result are only logged on the first
	 * successful load, since later calls return the cache.
	 */
	public SearchResult loadServerSearch() {
		synchronized (serverSearchLock) {
			if (serverSearch == null) {
				try {
					String sServerSearch = prefs.getString("serverSearch", "");
					if (sServerSearch != null && !sServerSearch.isEmpty()) {
						Logger.log(TAG, "Config serverSearch " + sServerSearch);
						JSONObject jsonServerSearch = new JSONObject(sServerSearch);
						Logger.log(TAG, "jsonServerSearch onCreateConfig: " + jsonServerSearch);
						serverSearch = SearchResult.fromJson(jsonServerSearch);
						Logger.log(TAG, "serverSearch getServerSearch(): " + SearchResult.toJson(serverSearch));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					serverSearch = null;
				}
			}
		}
		return serverSearch;
	}

	public SearchResult loadContactSearch() {
		synchronized (contactSearchLock) {
			if (contactSearch == null) {
				try {
					String sContactSearch = prefs.getString("contactSearch", "");
					if (sContactSearch != null && !sContactSearch.isEmpty()) {
						Logger.log(TAG, "Config contactSearch " + sContactSearch);
						JSONObject jsonContactSearch = new JSONObject(sContactSearch);
						Logger.log(TAG, "jsonContactSearch onCreateConfig: " + jsonContactSearch);
						contactSearch = SearchResult.fromJson(jsonContactSearch);
						Logger.log(TAG, "contactSearch getContactSearch(): " + SearchResult.toJson(contactSearch));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					contactSearch = null;
				}
			}
		}
		return contactSearch;
	}

	@Override
	public String toString() {
		// Lists each entry of the main preferences file, one key=value per line; values in
		// "screen_config" and the package-named files are not included.
		StringBuilder b = new StringBuilder();
		b.append("Config\n");

		for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
			b.append(entry.getKey()).append("=").append(entry.getValue()).append("\n");
		}
		return b.toString();
	}
	
	public boolean getShowAds() {
		return showAds;
	}

	public String getApid() {
		return apid;
	}

	/**
	 * Pre-increments, so with 5 stored the call stores and returns "6"; with nothing stored the
	 * first value is "1".
	 */
	public String nextRseq() {
		rseq++;
		Editor edit = prefs.edit();
		edit.putInt("rseq", rseq);
		edit.commit();
		return String.valueOf(rseq);
	}

	public boolean getSrvHandshakeDone() {
		return srvHandshakeDone;
	}

	/**
	 * One-way: sets the field and the cfgSrvHandshakeEX key to true; this class has no method that
	 * clears it.
	 */
	public void markSrvHandshakeDone() {
		srvHandshakeDone = true;
		Editor edit = prefs.edit();
		edit.putBoolean("cfgSrvHandshakeEX", true);
		edit.commit();
	}

	public boolean getIifbEnabled() {
		return iifbEnabled;
	}
}
