/*
 * Handles the broadcast that ends a server exchange and applies the server's reply to the app's
 * state. onIntent accepts only the COMM_END action whose senderClidInit extra matches the
 * configured clid, and passes other actions to the next receiver in the chain. It decodes the
 * replyList extra into reply objects and hands them to processCommReply, which routes each object
 * by its runtime type to a Config, provider or store setter, then dispatches a CommEndNotifier. An
 * error or an empty reply counts a failure instead. Both paths can clear the shared searchActive
 * flag under the shared lock and call notifyAll, which releases the call threads waiting there for
 * a search result.
 */
package app.callerid;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

import com.calldorado.android.GoogleSyncService;
import com.calldorado.android.tracking.TrackingStore;
import com.calldorado.model.ReEngagement;
import com.calldorado.model.SearchResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

/**
 * The core of all comm replies.
 */
public class CommEndReceiver extends BaseIntentReceiver
{
	private static final String TAG = CommEndReceiver.class.getSimpleName();

	/**
	 * Instantiates a new comm end receiver.
	 * 
	 * @param context
	 *            the context
	 */
	public CommEndReceiver(Context context)
	{
		super(context);
	}

	/**
	 * Deal with package info.
	 * 
	 * @param packageInfo
	 *            the package info
	 */
	private void processPackageInfo(PackageInfoList packageInfo)
	{
		// The list is stored in Config first, so it is in place before the broadcaster below is
		// created.
		serviceLocator.getConfig().setPackageInfo(packageInfo);
		Logger.debug(TAG, "processPackageInfo" + packageInfo.getStatus());
		for (PackageEntry entry : packageInfo.getPackages())
		{
			Logger.debug(TAG, "processPackageInfo entry.getName(): " + entry.getName());
			Logger.debug(TAG, "processPackageInfo  entry.getClid(): " + entry.getClid());
			Logger.debug(TAG, "processPackageInfo entry.getApid():" + entry.getApid());
		}
		// The new object is not kept, so any effect comes from its constructor.
		new PacemakerBroadcaster(context);
	}

	/**
	 * Deal with re-engagements.
	 * 
	 * @param reengagements
	 *            the reengagements
	 */
	private void processReengagements(ReengagementReply reengagements)
	{
		List<ReEngagement> campaigns = reengagements.getReengagements();
		TrackingStore dataStore = TrackingStore.getInstance(context);

		// A non-empty campaign list replaces the whole stored set: all rows are deleted, then each
		// campaign is inserted. An empty list leaves the store untouched here.
		if (!campaigns.isEmpty())
		{
			Logger.debug(TAG, "Nr of re-engagements removed: " + dataStore.deleteReEngagements());
			for (ReEngagement reengagement : campaigns)
			{
				Logger.debug(TAG, "Inserting re-engagement : " + reengagement.toString());
				dataStore.insertReEngagement(reengagement);
			}
		}

		// The count is compared as text. Only a count of exactly "0" clears the store when the
		// campaign list is empty.
		if (reengagements.getCount().equals("0"))
			dataStore.deleteReEngagements();
	}

	/**
	 * Deal with screen priority.
	 * 
	 * @param screenPriority
	 *            the screen priority
	 */
	private void processScreenPriority(PackagesResponse screenPriority)
	{
		CallStateProvider callStateProvider = CallStateProvider.getInstance(context);

		PhoneStateTracker callState = callStateProvider.getPhoneState();

		// Newer wins: the reply is applied only when nothing is stored yet or its timestamp is
		// strictly after the stored one. An equal or older timestamp is ignored, along with its
		// packages.
		if (callState.getScreenPriority() == null || screenPriority.getTimestamp().after(callState.getScreenPriority().getTimestamp()))
		{
			if (callState.getScreenPriority() != null && callState.getScreenPriority().getPackages() != null)
				for (PackageEntry pack : callState.getScreenPriority().getPackages())
					Logger.debug(TAG, "localScreenPriority getPackageName: " + pack.getPackageName());
			callState = callStateProvider.getPhoneState();
			callState.setScreenPriority(screenPriority);
			// Only entries whose package name matches this app's package, ignoring case, set the
			// priority. If several match, the last one wins. If none match, the existing priority
			// stays.
			for (PackageEntry priorityPackage : screenPriority.getPackages())
			{

				if (context.getPackageName().equalsIgnoreCase(priorityPackage.getPackageName()))
				{
					callStateProvider.getSettings().setPriority(priorityPackage.getPriority());
					Logger.debug(TAG, "Found prio " + priorityPackage.getPriority());
				}
			}
			new PacemakerBroadcaster(context);
		}

	}

	/**
	 * Stores the search result and wakes the threads waiting for it.
	 * 
	 * @param search
	 *            the search result
	 * @param isAb
	 *            whether the search came from an AB request
	 */
	private void processSearch(SearchResult search, boolean isAb)
	{
		Logger.debug(TAG, "processSearch - isAbSearch:" + isAb);
		Logger.debug(TAG, "searh obj = " + search + " return val : " + search.getRetCode());
		Logger.debug(TAG, "Lock count Search: " + lock.getHoldCount());
		synchronized (lock)
		{
			Logger.debug(TAG, "Lock held by processSearch: " + lock.isHeldByCurrentThread());
			// The result goes into Config before any waiter is woken, because each woken thread
			// reads it back through loadServerSearch.
			this.serviceLocator.getConfig().setServerSearch(search);
			// Waiters are woken only while a search is outstanding. If searchActive was already
			// cleared, for example by an earlier failed reply, the result is still stored but no
			// notify is sent. isAb is only logged.
			if (searchActive)
			{
				Logger.debug("ReceiverThread", "Search ready. Notifying threads.");
				for (Thread thread : BaseIntentReceiver.threads)
				{
					Logger.debug("ReceiverThread", "Notifying " + thread.getName());
				}
				searchActive = false;
				// notifyAll must run while holding the monitor that the synchronized block takes.
				// Each woken thread rechecks searchActive, which is now false, and leaves its wait
				// loop.
				lock.notifyAll();
			} else
			{
				Logger.warning("ReceiverThread", "searchActive was already false when the reply arrived...");
			}
		}
	}

	/**
	 * Process comm reply.
	 * 
	 * @param errorString
	 *            the error string
	 * @param replyList
	 *            the reply list
	 * @param requestBundle
	 *            the request bundle
	 */
	private void processCommReply(String errorString, ArrayList replyList, Bundle requestBundle)
	{
		// isAb defaults to false when the key is absent. A null requestBundle throws here, before
		// any reply object is handled.
		boolean isAb = requestBundle.getBoolean("isAb", false);

		// Success needs both no error string and at least one reply object. Anything else,
		// including a decoded but empty list, takes the failure branch below.
		if (errorString == null && replyList != null && replyList.size() != 0)
		{
			Logger.debug(TAG, "comm ok ");
			this.serviceLocator.getConfig().resetPendingCommFailed();
			for (Object replyObject : replyList)
			{
				if (replyObject instanceof AppSettings)
				{
					AppSettings settings = (AppSettings) replyObject;
					Logger.debug(TAG, "return code: " + settings.getReturnCode());
					Logger.debug(TAG, "package name: " + context.getPackageName());
					// Return codes without a case are ignored. Codes 11, 13, 14 and 15 show a
					// dialog with the reason that is also logged, and 99 shows the server's panic
					// message.
					switch (settings.getReturnCode().intValue())
					{
					case 0:
						// The initialized flag is checked before it is set, so onInitialized fires
						// only on the first successful settings reply.
						if(!this.serviceLocator.getConfig().isInitialized()){
							this.serviceLocator.getConfig().setInitialized();
							
							com.calldorado.EventDispatcher.getInstance(context).onInitialized();
							
						}
						Config config = this.serviceLocator.getConfig();
						config.setOfferInfo(settings.getOfferInfo());						
						this.serviceLocator.getConfig().setShowAdsInterval(settings.getShowAdsInterval());

						// When the server's CST version differs, the stored version is updated. If
						// the stored list is missing or carries another version, it is replaced by
						// an empty list, so stale items are dropped until a matching list arrives.
						if(settings.getCstVersion() != config.getCstVersion()){
							config.setCstVersion(settings.getCstVersion());
							if(config.getCstList() == null || config.getCstVersion() != config.getCstList().getVersion()){
								CstList cst = new CstList();
								cst.setItems(new ArrayList());
								config.setCstList(cst);
							}
						}
						
						config.setRedialEnabled(settings.getRedialEnabled());
						config.setRedialContactsOnly(settings.getRedialContactsOnly());
						config.setUnknownMissedCallEnabled(settings.getUnknownMissedCallEnabled());
						config.setKnownMissedCallEnabled(settings.getKnownMissedCallEnabled());
						config.setUnknownPostCallEnabled(settings.getUnknownPostCallEnabled());
						config.setKnownPostCallEnabled(settings.getKnownPostCallEnabled());
						config.setUsSearch(settings.getUsSearch());
						config.setBlindSearchExcluded(settings.getBlindSearchExcluded());
						// Push provider type and show-ads are optional in the reply. A null keeps
						// the previously stored value.
						if(settings.getPushProviderType() != null){
							config.setPushProviderType(settings.getPushProviderType());
						}
						
						if(settings.getShowAds() != null){
							config.setShowAds(settings.getShowAds());
						}

						// The delay date is computed only while usDelayEnd still holds
						// Long.MAX_VALUE. It is startDate plus getUsDelay days in milliseconds: a
						// usDelay of 2 gives startDate + 172,800,000 ms.
						if(usDelayEnd.getTime() == Long.MAX_VALUE)
							config.setDelay(new Date(startDate.getTime() + TimeUnit.MILLISECONDS.convert(settings.getUsDelay(), TimeUnit.DAYS)));

						// usDelayPassed becomes true only once the current time is strictly after
						// the stored delay date.
						usDelayPassed = Calendar.getInstance(TimeZone.getDefault()).getTime().after(config.getDelay());
						break;
					case 11:
						Logger.error(TAG, "invalid binary");
						AlertDialog.Builder builderBI = new AlertDialog.Builder(context);
						builderBI.setMessage("Invalid binary id").setTitle("CallerApp");
						AlertDialog dialogBI = builderBI.create();
						// A dialog built from a non-activity context needs a system window type to
						// appear. TYPE_SYSTEM_ALERT also needs Android's system-alert-window
						// permission.
						dialogBI.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
						dialogBI.show();

						break;
					case 14:
						Logger.error(TAG, "invalid account");
						AlertDialog.Builder builderAI = new AlertDialog.Builder(context);
						builderAI.setMessage("Invalid account id").setTitle("CallerApp");
						AlertDialog dialogAI = builderAI.create();
						dialogAI.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
						dialogAI.show();
						break;
					case 13:
						Logger.error(TAG, "wrong package");
						AlertDialog.Builder builderPackage = new AlertDialog.Builder(context);
						builderPackage.setMessage("package name already in use by another callerapp account!").setTitle("CallerApp");
						AlertDialog dialogPackage = builderPackage.create();
						dialogPackage.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
						dialogPackage.show();
						break;
					case 15:
						Logger.error(TAG, "invalid distributor id");
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						builder.setMessage("Invalid distributor id").setTitle("CallerApp");
						AlertDialog dialog = builder.create();
						dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
						dialog.show();
						break;
					case 99:
						AlertDialog.Builder builderPanic = new AlertDialog.Builder(context);
						builderPanic.setMessage(settings.getPanicMessage()).setTitle("CallerApp");
						AlertDialog dialogPanic = builderPanic.create();
						dialogPanic.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
						dialogPanic.show();
						break;
					}
				} else if (replyObject instanceof SearchResult)
				{

					processSearch((SearchResult) replyObject, isAb);

				} else if (replyObject instanceof SenderGuid)
				{
					SenderGuid senderGuid = (SenderGuid) replyObject;
					com.calldorado.android.MeasureProvider measureProvider = this.serviceLocator.getMeasureProvider();
					// Both the bare guid and the full SenderGuid object are handed to the measure
					// provider.
					measureProvider.setGuid(senderGuid.getGuid());
					measureProvider.setSenderGuid(senderGuid);
				} else if (replyObject instanceof SenderStatus)
				{
					SenderStatus ss = (SenderStatus) replyObject;
					this.serviceLocator.getMeasureProvider().setSenderStatus(ss);
				} else if (replyObject instanceof CampaignPortal)
				{
					CampaignPortal cp = (CampaignPortal) replyObject;
					this.serviceLocator.getCampaignPortalProvider().setCampaignPortal(cp);

				} else if (replyObject instanceof CampaignPortalBanner)
				{
					CampaignPortalBanner cpb = (CampaignPortalBanner) replyObject;
					com.calldorado.android.CampaignPortalProvider campaignPortalProvider = this.serviceLocator.getCampaignPortalProvider();
					campaignPortalProvider.setCampaignPortalBanner(cpb);
					// The banner-received flag is raised together with storing the banner.
					campaignPortalProvider.setBannerReceived(Boolean.valueOf(true));

				} else if (replyObject instanceof CampaignPortalList)
				{
					CampaignPortalList cpl = (CampaignPortalList) replyObject;
					this.serviceLocator.getCampaignPortalProvider().setCampaignPortalList(cpl);

				} else if (replyObject instanceof RedialMessageList)
				{
					RedialMessageList redialMessageList = (RedialMessageList) replyObject;
					Config config = this.serviceLocator.getConfig();
					// A non-empty message list replaces the stored messages and resets the index
					// to 0, so rotation restarts at the first message. A null or empty list clears
					// them.
					if (redialMessageList != null && redialMessageList.getMessages() != null && redialMessageList.getMessages().size() != 0)
					{
						config.setRedialMessages(redialMessageList);
						config.setRedialMessageIndex(0);
					} else
						config.clearRedialMessages();
				} else if (replyObject instanceof SkuData)
				{
					SkuData googlePlaylist = (SkuData) replyObject;
					this.serviceLocator.getConfig().setBillingInfo(googlePlaylist);
					// start GoogleSyncService
					Intent i = new Intent(context, GoogleSyncService.class);
					// One service start is issued per SkuData reply, after the billing info is
					// already in Config.
					context.startService(i);
				} else if (replyObject instanceof ReengagementReply)
				{
					processReengagements((ReengagementReply) replyObject);
				} else if (replyObject instanceof CalldoradoXml)
				{
					CalldoradoXml utmParams = (CalldoradoXml) replyObject;
					Logger.debug(TAG, "return code: " + utmParams.getRet());
					// UTM parameters are applied only when the return code is 0. Any other code
					// leaves settings and preferences untouched.
					if (utmParams.getRet() == 0)
					{
						String xlid = utmParams.getXlid();
						Logger.debug(TAG, "xlid: " + xlid);
						String data = utmParams.getData();
						Logger.debug(TAG, "data: " + data);
						com.calldorado.android.CalldoradoSettings settings = com.calldorado.android.CalldoradoSettings.getInstance(context);
						settings.setUtmParams(utmParams);
						settings.applyUtmParams(utmParams);

						// The resulting feature toggles are copied into a private preferences file
						// named after the package plus "settings". commit writes them
						// synchronously before the loop moves on.
						SharedPreferences sp = context.getSharedPreferences(context.getPackageName() + "settings", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();
						editor.putBoolean("set_settings_from_xml", false);
						editor.putBoolean("wic", settings.isWicEnabled());
						editor.putBoolean("wic_in_contacts", settings.isWicInContactsEnabled());
						editor.putBoolean("redial", settings.isRedialEnabled());
						editor.putBoolean("redial_in_contacts", settings.isRedialInContactsEnabled());
						editor.putBoolean("missed_call", settings.isMissedCallEnabled());
						editor.putBoolean("missed_call_in_contacts", settings.isMissedCallInContactsEnabled());
						editor.putBoolean("completed_call", settings.isCompletedCallEnabled());
						editor.putBoolean("completed_call_in_contacts", settings.isCompletedCallInContactsEnabled());
						editor.commit();
						// A cstId of 0 is raised to 1. Any other value is kept.
						if (this.serviceLocator.getConfig().getCstId() == 0)
						{
							this.serviceLocator.getConfig().setCstId(1);
						}
					}
				} else if (replyObject instanceof PackageInfoList)
					processPackageInfo((PackageInfoList) replyObject);
				else if (replyObject instanceof PackagesResponse)
					processScreenPriority((PackagesResponse) replyObject);
			}

			// Dispatched once, after every reply object is handled, and only on the success path.
			new CommEndNotifier().dispatch(context, TAG);
		} else
		{

			if (replyList == null || replyList.size() == 0)
			{
				Logger.debug(TAG, "ERROR!!!!! reply list is empty or null!!");
			}
			Logger.debug(TAG, "ERROR!!!!! COMM_END COMMUNICATION ERROR: " + errorString);
			// The failure path always clears searchActive and notifies, so waiting call threads
			// are released rather than blocked. They then act on whatever search is already
			// stored, possibly null. onError receives a null errorString when the list was merely
			// empty.
			synchronized (lock)
			{
				this.serviceLocator.getConfig().incrementPendingCommFailed();
				searchActive = false;
				com.calldorado.EventDispatcher.getInstance(context).onError(errorString);
				lock.notifyAll();
			}

		}
		Logger.debug(TAG);

	}

	/**
	 * Applies the flags of the reply before the reply is processed.
	 *
	 * @param replyList the reply list from the server
	 */
	private void processReplyFlags(ArrayList replyList)
	{
		// onIntent calls this before processCommReply, so the screen-priority switch is set before
		// any PackagesResponse in the same reply is applied. A null flag leaves the setting
		// unchanged.
		for (Object replyObject : replyList)
		{
			if (replyObject instanceof AppSettings)
			{
				AppSettings settings = (AppSettings) replyObject;
				if (settings.isScreenPriorityEnabled() != null)
				{
					CallStateProvider.getInstance(context).getSettings().setScreenPriorityEnabled(settings.isScreenPriorityEnabled());
				}
			}
		}
	}

	/**
	 * Handle intent.
	 * 
	 * @param intent
	 *            the intent
	 */
	@Override
	public void onIntent(android.content.Intent intent)
	{
		if (intent.getAction().equals("com.calldorado.android.intent.COMM_END"))
		{
			Logger.debug(TAG, " processing intent ...");
			// The intent is kept in a field for later use by this receiver.
			this.intent = intent;

			String senderClidInit = null;
			try
			{
				senderClidInit = intent.getStringExtra("senderClidInit");

			} catch (Exception e)
			{
				Logger.debug(TAG, "No senderPid - old client");
			}
			// A reply with no senderClidInit or a different clid is only logged. No state changes
			// and no waiting thread is woken by it.
			if (senderClidInit != null && senderClidInit.equals(serviceLocator.getConfig().getClid()))
			{
				String errorString = intent.getStringExtra("errorString");
				byte[] replyData;
				ArrayList replyList = new ArrayList();
				String replyString = intent.getStringExtra("replyList");

				// Decoding runs only when there is no error and a reply string exists. An empty
				// string leaves replyList empty, which processCommReply treats as a failure.
				if (errorString == null && replyString != null)
				{

					try
					{

						if (!replyString.isEmpty())
						{
							// The steps must run in this order: UTF-8 bytes, then
							// ReplyDecoder.decode, then ByteConverter.toText, then
							// ReplyParser.parse into reply objects.
							replyData = replyString.getBytes("UTF-8");
							replyData = ReplyDecoder.decode(replyData);
							replyString = ByteConverter.toText(replyData);
							replyList = ReplyParser.parse(replyString);
							processReplyFlags(replyList);
							ReplyLogger.log(TAG, replyString);
						}
					} catch (IOException e)
					{
						e.printStackTrace();
						// A decode or parse failure becomes the error string, so the reply takes
						// the failure path. replyList stays the empty list it started as, because
						// the assignment never ran.
						errorString = e.toString();
					} catch (JSONException e)
					{
						e.printStackTrace();
						errorString = e.toString();
					}
				}

				processCommReply(errorString, replyList, intent.getBundleExtra("requestBundle"));
			} else
			{
				Logger.debug(TAG, "SenderGuidInit (" + senderClidInit + ") != Application bndi (" + serviceLocator.getConfig().getClid() + "). Ignore");
			}
		} else if (this.nextReceiver != null)
			this.nextReceiver.onIntent(intent);

	}
}
