/*
 * Builds the module's shared objects once, in the constructor, and keeps them in final fields.
 * Every static getter therefore returns the same object for as long as that locator is installed.
 * setInstance installs a locator, and until then getInstance, and so every static accessor, throws
 * IllegalStateException. Installing a new locator brings a fresh Config, tracker and helpers. The
 * settings object alone is looked up on each call instead of being held.
 */
package app.callerid;

import android.content.Context;

import com.calldorado.android.CalldoradoSettings;
import com.calldorado.android.CallerInfoCache;
import com.calldorado.android.SearchHelper;

/**
 * The caller-ID module's one central object: it holds the Config, the state of the call, the
 * overlay and the other shared parts, created once for the application context. The instance is a
 * CallStateProvider, made by CallStateProvider.getInstance(Context); the static accessors here
 * read it for callers that have no context at hand.
 */
public class ServiceLocator {
	/**
	 * Read and written only under the class lock, in setInstance and getInstance, so a locator
	 * installed on one thread is seen by the others.
	 */
	private static ServiceLocator instance;

	protected final Context context;
	private final Config config;
	private final PhoneStateTracker phoneState;
	private final CallerInfoCache callerInfoCache = new CallerInfoCache();
	private final SearchHelper searchHelper = new SearchHelper();
	private final CallerIdOverlay overlay = new CallerIdOverlay();
	private final com.calldorado.android.MeasureProvider measureProvider = new com.calldorado.android.MeasureProvider();
	private final com.calldorado.android.CampaignPortalProvider campaignPortalProvider = new com.calldorado.android.CampaignPortalProvider();

	protected ServiceLocator(Context context) {
		this.context = context;
		this.config = new Config(context, null);
		this.phoneState = new PhoneStateTracker(context);
	}

	static synchronized void setInstance(ServiceLocator locator) {
		instance = locator;
	}

	/** The central object; CallStateProvider.getInstance(Context) must have created it. */
	public static synchronized ServiceLocator getInstance() {
		if (instance == null) {
			throw new IllegalStateException("The caller-ID module is not started: call CallStateProvider.getInstance(context) first");
		}
		return instance;
	}

	/**
	 * The static getters go through getInstance on every call and keep no copy of the locator, so
	 * they always reach the one installed now.
	 */
	public static Config getConfig() {
		return getInstance().config;
	}

	public static PhoneStateTracker getPhoneState() {
		return getInstance().phoneState;
	}

	public static CallerInfoCache getCallerInfoCache() {
		return getInstance().callerInfoCache;
	}

	public static SearchHelper getSearchHelper() {
		return getInstance().searchHelper;
	}

	/** The overlay shown during a call. */
	public static CallerIdOverlay getOverlay() {
		return getInstance().overlay;
	}

	/** The settings the call flow reads. */
	public static CalldoradoSettings getSettingsProvider() {
		// Fetched again on each call from the stored context rather than kept in a field.
		return CalldoradoSettings.getInstance(getInstance().context);
	}

	/** What the server says of this app as a sender: its guid and status. */
	public static com.calldorado.android.MeasureProvider getMeasureProvider() {
		return getInstance().measureProvider;
	}

	/** The campaign portals the server sent. */
	public static com.calldorado.android.CampaignPortalProvider getCampaignPortalProvider() {
		return getInstance().campaignPortalProvider;
	}

	/**
	 * Where the overlay is placed, a WicPosition value; it takes the place of a position the user
	 * dragged the overlay to.
	 */
	public void setWicPosition(int position) {
		// An instance method, unlike the accessors, so it is reached as
		// getInstance().setWicPosition(...). Both Config values change together; calling only
		// setWindowLocation would leave the flag as it was.
		config.setWindowLocation(position);
		config.setWindowLastLocationSetFromWic(false);
	}
}
