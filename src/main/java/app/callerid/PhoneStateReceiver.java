/*
 * Receives outgoing-call and phone-state broadcasts and turns the RINGING, OFFHOOK and IDLE
 * transitions into caller lookups, an in-call overlay and an after-call service start. When a call
 * starts, the number is checked against the contact store first. Only without a contact match is
 * an encrypted server search broadcast, with searchActive marking it in flight. The results are
 * kept in the shared config store: a contact search and a server search, both cleared at each new
 * call. When the call ends, the call length and answered flag decide between the missed, no-answer
 * and completed-call paths, each gated by CallEventSettings. Paths that must wait for the server
 * result hand the intent to a thread blocking on the shared lock. Any other action, or every
 * intent while disabled, goes to nextReceiver.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.calldorado.android.CallerInfoCache;
import com.calldorado.android.CalldoradoSettings;
import com.calldorado.android.SearchHelper;
import com.calldorado.android.ad.BannerLoadingService;
import com.calldorado.android.contacts.DataStore;
import com.calldorado.android.contacts.StoreResult;
import com.calldorado.model.ListingItem;
import com.calldorado.model.Phone;
import com.calldorado.model.SearchResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PhoneStateReceiver extends BaseIntentReceiver {
    static final String TAG = PhoneStateReceiver.class.getSimpleName();
    /**
     * Static, so the number outlives a single receiver instance; it holds the raw extra from the
     * last phone-state broadcast, which is null for hidden callers.
     */
    private static String incomingNumber;
    /**
     * Set only by ACTION_NEW_OUTGOING_CALL, before the OFFHOOK broadcast that starts
     * handleOutgoingCall.
     */
    private static String outgoingNumber;
    /**
     * Compared with each new state to ignore repeated broadcasts and to tell an answered incoming
     * call (RINGING then OFFHOOK) from an outgoing one.
     */
    private static int lastCallState = TelephonyManager.CALL_STATE_IDLE;
    /**
     * Package-visible because OutgoingSearchThread starts the service through owner.context.
     */
    Context context;
    private Config config;
    private SearchHelper searchHelper;
    CallerIdOverlay overlay;
    /**
     * Shared with the waiting threads, which read the call state and number from it.
     */
    PhoneStateTracker phoneState;
    /**
     * Assigned at the start of every onIntent, so the handle and start methods, all reached only
     * from onIntent, always see settings loaded for the current broadcast.
     */
    private CallEventSettings callSettings;
    private CallerInfoCache callerInfoCache;

    public PhoneStateReceiver(Context context) {
        super(context);
        this.context = context;
        config = ServiceLocator.getConfig();
        searchHelper = ServiceLocator.getSearchHelper();
        overlay = ServiceLocator.getOverlay();
        phoneState = ServiceLocator.getPhoneState();
        // Seeding from the current state means a first broadcast that repeats it is dropped by the
        // duplicate check in onIntent.
        lastCallState = phoneState.getCallState();
        callerInfoCache = ServiceLocator.getCallerInfoCache();
    }

    /**
     * Builds a basic SearchResult containing a single ListingItem with data
     * from contact card.
     */
    private SearchResult searchFromContact(StoreResult storeResult) {
        if (storeResult != null) {
            SearchResult search = new SearchResult();
            // Return code 0 is the value the after-call paths accept as success.
            search.setRetCode(0);

            ListingItem contactItem = new ListingItem();

            boolean facebookSync = false;

            Logger.log(TAG, "facebookSync " + facebookSync);
            contactItem = DataStore.getInstance().lookupValue(context,
                    storeResult.getPhoneNumber());

            if (contactItem != null) {
                // A contact listing without phones gets a single phone carrying the tracked call
                // number with type "unknown", so the item always has at least one phone when the
                // overlay later sets its number.
                if (contactItem.getPhones() != null && contactItem.getPhones().size() != 0) {
                } else {
                    Phone phone = new Phone();
                    phone.setNumber(phoneState.getPhoneNumber());
                    phone.setType("unknown");
                    ArrayList<Phone> phones = new ArrayList<Phone>();
                    phones.add(phone);
                    contactItem.setPhones(phones);
                }
                // Only an empty name is replaced by the display name; a null name stays null.
                if (contactItem.getName() != null && contactItem.getName().equals("")) {
                    contactItem.setName(storeResult.getDisplayName());
                }

                contactItem.setDatasourceName("contact");
                Logger.info(TAG, "createSearchFromContact item: " + contactItem.toString());
                SearchResult.addItem(search, contactItem);

                ListingItem firstItem = SearchResult.getFirstItem(search);
                Logger.info(TAG, "createSearchFromContact item getIsBusiness(): " + firstItem.isBusiness());
                // Storing the result here is what later makes the start methods treat the number
                // as a contact and set isInContacts true.
                config.setContactSearch(search);
                Logger.info(TAG, "createSearchFromContact getContactSearch : " + config.loadContactSearch().toString());
                callerInfoCache.setContactName(storeResult.getDisplayName());

                Logger.info(TAG, "createSearchFromContact getContactSearch : " + config.loadContactSearch().toString());
                callerInfoCache.setContactName(storeResult.getDisplayName());
                return search;
            }
        }
        config.setContactSearch(null);
        callerInfoCache.setContactName(null);
        return null;
    }

    /**
     * isOutgoingCall travels as the isAb extra; the missed-call and idle paths pass true
     * regardless of direction.
     */
    private void createSearch(boolean isOutgoingCall, String normalizedPhoneNumber) {
        // Does nothing when a server result is already stored or a request is in flight. The
        // handle methods clear the stored result first so a previous call's result does not block
        // a new search.
        if (ServiceLocator.getConfig().loadServerSearch() == null) {
            if (!searchActive) {
                Intent intent = new Intent();

                Logger.log(TAG, "Lock hasQueuedThreads createSearch 1: " + lock.hasQueuedThreads());
                // The flag is raised before broadcasting, so a second call during the same call,
                // such as the one in the IDLE branch, sends nothing more, and waiting threads
                // block until it is cleared.
                searchActive = true;
                Logger.log(TAG, "Lock hasQueuedThreads createSearch 2: " + lock.hasQueuedThreads());

                // A fresh IV is generated per request and sent alongside the ciphertext, since
                // decryption needs both.
                byte iv[] = AesCipher.generateIv();
                Log.d(TAG, "Iv length: 16");
                // getBytes uses the platform default charset; the normalized number is expected to
                // be mostly digits.
                byte encryptedPhoneBytes[] = AesCipher.encrypt(normalizedPhoneNumber.getBytes(), iv);
                Log.d(TAG, "Phone number encrypted: " + Base64Encoder.encode(encryptedPhoneBytes));
                Logger.log(TAG, "its connected direct send the search!");
                intent.putExtra("iv", iv);
                // Base64 turns the ciphertext into a string that fits a string extra.
                intent.putExtra("phone", Base64Encoder.encode(encryptedPhoneBytes));
                intent.putExtra("isAb", isOutgoingCall);

                intent.setAction("com.calldorado.android.intent.SEARCH");
                // setPackage limits delivery of the broadcast to receivers in this app's own
                // package.
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            }
        }
    }

    /**
     * Runs on RINGING only for numbers that are neither private nor blocked.
     */
    private void handleIncomingCall() {
        Logger.log(TAG, "Incoming Call - Number: " + incomingNumber);

        String temp = phoneState.getPhoneNumber();
        Logger.log(TAG, "Incoming Call - Number from PhoneState: " + temp);
        // Both stored results from an earlier call are cleared so every later read reflects this
        // call only.
        config.setContactSearch(null);
        config.setServerSearch(null);
        // Threads still waiting from an earlier call are interrupted so they stop waiting.
        if (!threads.isEmpty()) {
            for (Thread thread : threads) {
                Logger.log(TAG, "Interrupting thread " + thread.getName());
                thread.interrupt();
            }
        }

        // A guid equal to "0" is treated as not yet set. The init broadcast is sent instead, and
        // this call gets no lookup or overlay.
        if (ServiceLocator.getConfig().getGuid().compareTo("0") == 0) {
            Logger.log(TAG, " Guid is not set");

            Intent i = new Intent();
            i.setAction("com.calldorado.android.intent.INITSDK");
            i.setPackage(context.getPackageName());
            context.sendBroadcast(i);
        } else {
            String normalizedPhoneNumber = PhoneNumbers.normalizeNumber(phoneState.getPhoneNumber());

            // A number with no digit after normalization gets no lookup at all.
            if (PhoneNumbers.containsDigit(normalizedPhoneNumber)) {
                Logger.log(TAG, " Phonenumber is valid");

                StoreResult contact = DataStore.getInstance().lookupResult(context, normalizedPhoneNumber);

                SearchResult addressBookSearch = searchFromContact(contact);

                // Cleared again right before the search decision so createSearch's null check
                // passes.
                config.setServerSearch(null);
                if (addressBookSearch == null) {
                    createSearch(false, normalizedPhoneNumber);
                }

                // The normalized number and a null duration are cached for the after-call screens;
                // the duration is filled when the call ends.
                callerInfoCache.setPhoneNumber(normalizedPhoneNumber);
                callerInfoCache.setCallDuration(null);

                boolean isWicEnabled = callSettings.isWicEnabled();
                boolean isWicInContactsEnabled = callSettings.isWicInContactsEnabled();
                if (addressBookSearch != null) {
                    if (isWicInContactsEnabled) {
                        overlay.init(context);
                        if (SearchResult.hasItems(addressBookSearch) && addressBookSearch.getItems().get(0).hasPhones()) {
                            // The first phone shows the number exactly as the broadcast delivered
                            // it, not the normalized form used for lookup.
                            addressBookSearch.getItems().get(0).getPhones().get(0).setNumber(incomingNumber);
                        }
                        overlay.setSearchResult(addressBookSearch);
                        overlay.showContainer();
                        overlay.scheduleShow();
                    }
                } else {
                    // With no contact match the overlay opens only when the general in-call
                    // setting is on.
                    if (isWicEnabled) {
                        overlay.init(context);
                        // searchActive is true here only if createSearch just sent a
                        // request.
                        if (CalldoradoSettings.getInstance(context.getApplicationContext()).isWicSearchEnabled() && searchActive) {
                            overlay.setStatusAndNumber(StringsLocator.getStrings().searching, normalizedPhoneNumber);
                        }
                        new WicSearchThread(this).start();
                    }
                }
            }
        }
    }

    /**
     * Reached on OFFHOOK when the previous state was not RINGING, so isIncoming is already false.
     */
    private void handleOutgoingCall() {
        Logger.log(TAG, "Outgoing Call - Number: " + outgoingNumber);

        String temp = phoneState.getPhoneNumber();
        Logger.log(TAG, "outgoing Call - Number from PhoneState: " + temp);
        config.setContactSearch(null);
        config.setServerSearch(null);

        // Iterating an empty list does nothing, so no emptiness check is needed here.
        for (Thread thread : threads) {
            Logger.log(TAG, "Interrupting thread " + thread.getName());
            thread.interrupt();
        }

        // The same unset-guid rule as for incoming calls applies: an init broadcast is sent and no
        // lookup is made.
        if (ServiceLocator.getConfig().getGuid().compareTo("0") == 0) {
            Logger.log(TAG, " Guid is not set! Sending INIT intent.");

            Intent i = new Intent();
            i.setAction("com.calldorado.android.intent.INITSDK");
            i.setPackage(context.getPackageName());
            context.sendBroadcast(i);
        } else {
            String normalizedPhoneNumber = PhoneNumbers.normalizeNumber(phoneState.getPhoneNumber());

            if (PhoneNumbers.containsDigit(normalizedPhoneNumber)) {
                Logger.log(TAG, " Phonenumber is valid");

                StoreResult contact = DataStore.getInstance().lookupResult(context, normalizedPhoneNumber);

                SearchResult addressBookSearch  = searchFromContact(contact);

                config.setServerSearch(null);

                if (addressBookSearch == null) {
                    // Passes true, marking the request as outgoing.
                    createSearch(true, normalizedPhoneNumber);
                }

                callerInfoCache.setPhoneNumber(normalizedPhoneNumber);
                callerInfoCache.setCallDuration(null);


                boolean isWicEnabled = callSettings.isWicEnabled();
                boolean isWicInContactsEnabled = callSettings.isWicInContactsEnabled();


                Logger.log(TAG, "wicInContactsEnabled " + isWicInContactsEnabled + ", wicEnabled " + isWicEnabled);
                if (addressBookSearch != null) {
                    if (isWicInContactsEnabled) {
                        // The first contact phone takes the dialed number as the outgoing-call
                        // broadcast delivered it.
                        if (SearchResult.hasItems(addressBookSearch) && addressBookSearch.getItems().get(0).hasPhones()) {
                            addressBookSearch.getItems().get(0).getPhones().get(0).setNumber(outgoingNumber);
                        }
                        overlay.init(context);
                        overlay.setSearchResult(addressBookSearch);
                        overlay.showContainer();
                        overlay.scheduleShow();
                    }
                } else {

                    if(isWicEnabled) {
                        overlay.init(context);
                        Logger.log(TAG, "isWicSearchTextEnabled " + CalldoradoSettings.getInstance(context.getApplicationContext()).isWicSearchEnabled() + ", searchActive " + searchActive);
                        if (CalldoradoSettings.getInstance(context.getApplicationContext()).isWicSearchEnabled() && searchActive) {
                            overlay.setStatusAndNumber(StringsLocator.getStrings().searching, normalizedPhoneNumber);
                        }
                        new WicSearchThread(this).start();
                    } else {
                        Logger.warn(TAG, "!!! Wic is disabled in ScreenConfig !!!");
                    }
                }

            }
        }
    }

    /**
     * Called when an answered outgoing call ends and the contact settings allow a completed-call
     * screen.
     */
    private void startActivityAfterOutgoingCall() {
        Intent intent = new Intent(context, BannerLoadingService.class);
        Logger.log(TAG, "where2go = 3");
        // Outgoing calls use where2go 3, incoming ones use 2.
        intent.putExtra("where2go", 3);
        intent.putExtra("missedCall", false);
        // The call start time is formatted as hours and minutes in 24-hour form, so a call started
        // at 2:05 pm gives "14:05".
        String timeString = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(phoneState.getCallStartTime());
        intent.putExtra("time", timeString);

        intent.putExtra("outgoing", true);

        // These constants are distinct single-bit flags, so adding them gives the same value as
        // combining them with OR.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS + Intent.FLAG_FROM_BACKGROUND);
        SearchResult contactSearch = ServiceLocator.getConfig().loadContactSearch();
        Logger.log(TAG, "contactSearch from Config (SharedPreferences): " + contactSearch);
        // Without a contact result the intent is completed by OutgoingSearchThread once the server
        // search ends; with one, it is filled and started right away.
        if (ServiceLocator.getConfig().loadContactSearch() == null) {
            new OutgoingSearchThread(this, "startActivityAfterSuccessfulOutgoingCall", intent).start();
        } else {
            contactSearch = ServiceLocator.getConfig().loadContactSearch();
            Logger.log(TAG, "contactSearch=" + contactSearch);
            intent.putExtra("search", contactSearch);
            ListingItem item = SearchResult.getFirstItem(contactSearch);
            if (SearchResult.hasItems(contactSearch)) {
                intent.putExtra("isBusiness", item.isBusiness());
            } else {
                intent.putExtra("isBusiness", false);
            }
            // This branch exists only when a contact search was stored, so isInContacts is true.
            intent.putExtra("isInContacts", true);
            // The service starts only once no call is in progress; otherwise the screen is
            // dropped, not deferred.
            if (phoneState.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
                context.startService(intent);
                Logger.log(TAG, "starting activity after successfull outgoing call");
            } else {
                Logger.warn(TAG, "Activity will not start as the Phone State is not IDLE! ");
            }
        }
    }

    /**
     * Called when an answered incoming call ends and the contact settings allow a completed-call
     * screen.
     */
    private void startActivityAfterIncomingCall() {
        Logger.log(TAG, "mSavedNumber: " + outgoingNumber);
        String sPhoneNumb = phoneState.getPhoneNumber();
        Logger.log(TAG, "PhoneState.phoneNumber: " + sPhoneNumb);

        // Private and blocked callers had their number set to null at RINGING, so they end here
        // with nothing shown.
        if (sPhoneNumb != null && !sPhoneNumb.isEmpty()) {
            Intent intent = new Intent(context, BannerLoadingService.class);
            Logger.log(TAG, "where2go = 2");
            intent.putExtra("where2go", 2);
            intent.putExtra("missedCall", false);
            String timeString = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(phoneState.getCallStartTime());
            intent.putExtra("time", timeString);
            intent.putExtra("outgoing", false);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS + Intent.FLAG_FROM_BACKGROUND);

            SearchResult contactSearch = ServiceLocator.getConfig().loadContactSearch();
            Logger.log(TAG, "contactSearch from Config (SharedPreferences): " + contactSearch);

            // Mirrors the outgoing method: no contact result defers to IncomingCallThread,
            // otherwise the intent is filled from the contact search.
            if (ServiceLocator.getConfig().loadContactSearch() == null) {
                new IncomingCallThread(this, "startActivityAfterSuccessfulIncomingCall", intent).start();
            } else {
                contactSearch = ServiceLocator.getConfig().loadContactSearch();
                Logger.log(TAG, "contactSearch=" + contactSearch);

                intent.putExtra("search", contactSearch);
                ListingItem item = SearchResult.getFirstItem(contactSearch);
                if (SearchResult.hasItems(contactSearch)) {
                    intent.putExtra("isBusiness", item.isBusiness());
                } else {
                    intent.putExtra("isBusiness", false);
                }

                intent.putExtra("isInContacts", true);
                if (phoneState.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
                    context.startService(intent);
                    Logger.log(TAG, "starting activity after successfull incoming call");
                } else {
                    Logger.warn(TAG, "Activity will not start as the Phone State is not IDLE! ");
                }
            }
        } else {
            Logger.log(TAG, "mSavedNumber is null - hidden number. Don't display anything!");
        }
    }

    /**
     * Serves both missed incoming calls and unanswered outgoing ones.
     */
    private void startActivityAfterMissedCall() {
        SearchResult contactSearch = ServiceLocator.getConfig().loadContactSearch();
        // Always true, so both createSearch calls below send the request flagged as outgoing.
        boolean isAb = true;
        // Without a contact result a search is requested and MissedCallThread is started with
        // false. The request is a no-op if one is stored or in flight.
        if (contactSearch == null) {
            createSearch(isAb, phoneState.getPhoneNumber());
            new MissedCallThread(this, false).start();
        } else if (phoneState.isIncoming()) {
            Logger.log(TAG, "contactSearch=" + contactSearch);
            Intent intent = new Intent(context, BannerLoadingService.class);
            Logger.log(TAG, "where2go = " + (phoneState.isIncoming() ? 2 : 3));
            intent.putExtra("where2go", phoneState.isIncoming() ? 2 : 3);
            intent.putExtra("missedCall", true);
            String timeString = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(phoneState.getCallStartTime());
            intent.putExtra("time", timeString);
            intent.putExtra("outgoing", !phoneState.isIncoming());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS + Intent.FLAG_FROM_BACKGROUND);
            intent.putExtra("search", contactSearch);
            ListingItem item = SearchResult.getFirstItem(contactSearch);
            if (SearchResult.hasItems(contactSearch)) {
                intent.putExtra("isBusiness", item.isBusiness());
            } else {
                intent.putExtra("isBusiness", false);
            }
            intent.putExtra("isInContacts", true);
            if (phoneState.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
                context.startService(intent);
                Logger.log(TAG, "starting activity");
            } else {
                Logger.warn(TAG, "Activity will not start as the Phone State is not IDLE! ");
            }
        } else {
            // A contact match on an outgoing call still requests a server search and starts
            // MissedCallThread, this time with true.
            createSearch(isAb, phoneState.getPhoneNumber());
            new MissedCallThread(this, isAb).start();
        }
    }

    @Override
    public void onIntent(final Intent intent) {
        // Settings are reloaded on every broadcast, so a change applies from the next intent.
        callSettings = ServiceLocator.getSettingsProvider().getCallEventSettings();
        if (!callSettings.isDisabled() && enabled) {
            String action = intent.getAction();
            // This action only records the dialed number and marks the call outgoing; the OFFHOOK
            // broadcast that follows does the lookup.
            if (action.equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
                Logger.log(TAG, " processing intent NEW_OUTGOING_CALL ...");

                outgoingNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
                phoneState.setPhoneNumber(outgoingNumber);
                phoneState.setIncoming(false);
            } else if (action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
                Logger.log(TAG, "Processing intent PHONE_STATE ...");

                Bundle bundle = intent.getExtras();
                // An unrecognised state string leaves state at IDLE.
                String telephonyStateString = bundle.getString(TelephonyManager.EXTRA_STATE);

                Logger.info(TAG, "TelephonyManager.EXTRA_STATE: " + telephonyStateString);
                incomingNumber = bundle.getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
                Logger.info(TAG, "TelephonyManager.EXTRA_INCOMING_NUMBER: " + incomingNumber);
                Logger.log(TAG, "mSavedNumber: " + outgoingNumber);

                String sPhoneNumb = phoneState.getPhoneNumber();
                Logger.log(TAG, "PhoneState.phoneNumber: " + sPhoneNumb);
                int state = TelephonyManager.CALL_STATE_IDLE;
                if (telephonyStateString.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                    Logger.log(TAG, "state EXTRA_STATE_IDLE");
                    state = TelephonyManager.CALL_STATE_IDLE;
                } else if (telephonyStateString.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                    state = TelephonyManager.CALL_STATE_OFFHOOK;
                } else if (telephonyStateString.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                    state = TelephonyManager.CALL_STATE_RINGING;
                }
                Logger.log(TAG, "state: " + state);
                // The state is stored before the duplicate check, so phoneState reflects the
                // latest broadcast even when nothing else runs.
                phoneState.setState(state);
                Logger.info(TAG, "onCallStateChanged() state: " + state + ", number: " + incomingNumber + ", mLastState: " + lastCallState);

                // A repeated state returns before lastCallState is updated, so each transition is
                // handled once. For example, two RINGING broadcasts for one call run the ringing
                // branch only for the first.
                if (lastCallState == state) {
                    System.out.println("Last state return....");
                    return;
                }
                switch (state) {
                    case TelephonyManager.CALL_STATE_RINGING: {
                        Logger.log(TAG, "CALL_STATE_RINGING 1");
                        phoneState.setIncoming(true);
                        Logger.log(TAG, "CALL_STATE_RINGING 2");
                        phoneState.setPhoneNumber(incomingNumber);
                        Logger.log(TAG, "CALL_STATE_RINGING 3");
                        // The block list is opened for this broadcast and closed after the branch
                        // below, whether or not the number was blocked.
                        BlockList blockList = BlockList.get(context.getApplicationContext());
                        int blockCount = 0;
                        if (blockList != null) {
                            blockCount = blockList.getBlockCount(incomingNumber);
                        }
                        // A caller is treated as private when the number is null, empty, "-1" or
                        // "(-1)". Such calls, and blocked ones, get no lookup and no overlay; their
                        // number is dropped, so the call's end treats them as hidden numbers too.
                        boolean privateNumber = (incomingNumber == null || incomingNumber.length() == 0
                                || (incomingNumber.compareTo("-1") == 0) || (incomingNumber
                                .compareTo("(-1)") == 0));
                        if (privateNumber || blockCount != 0) {
                            phoneState.setPhoneNumber(null);
                        }

                        if (privateNumber) {
                            Logger.log(TAG, "Private number - display nothing");
                        } else if (blockCount != 0) {
                            Logger.log(TAG, "On block list" + blockCount);
                            if (phoneState.isBlockCountEnabled(context
                                    .getApplicationContext())) {
                                Logger.log(TAG, "Updating block count");
                                // Only counted when the block-count setting is enabled.
                                blockList.incrementBlockCount(blockCount);
                            }
                        } else {
                            Logger.log(TAG, "CALL_STATE_RINGING 4");
                            Date curDate = new Date();
                            // The start time is set at ringing so a missed call still has one for
                            // the "time" extra. OFFHOOK overwrites it, so an answered call's
                            // length counts from pickup.
                            phoneState.setCallStartTime(curDate.getTime());
                            Logger.log(TAG, "CALL_STATE_RINGING 5");
                            handleIncomingCall();
                            Logger.log(TAG, "CALL_STATE_RINGING 6");
                        }
                        if (blockList != null) {
                            blockList.close();
                        }
                        Logger.log(TAG, phoneState.toString());
                        break;
                    }
                    // Reached both when an outgoing call is dialed and when an incoming call is
                    // answered.
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        Date cur = new Date();
                        phoneState.setCallStartTime(cur.getTime());
                        // A previous state other than RINGING means the call was dialed here. For
                        // example, IDLE to OFFHOOK is outgoing, while RINGING to OFFHOOK keeps
                        // isIncoming true and skips the lookup already done at ringing.
                        if (lastCallState != TelephonyManager.CALL_STATE_RINGING) {
                            phoneState.setIncoming(false);
                            Logger.log(TAG, phoneState.toString());
                            handleOutgoingCall();
                        }


                        break;
                    case TelephonyManager.CALL_STATE_IDLE: {
                        Logger.log(TAG, "CALL_STATE_IDLE 1");
                        // The overlay is removed at every call end before any after-call screen is
                        // chosen.
                        overlay.destroy(true, "CALLSTATE IDLE");
                        Logger.log(TAG, "Destroyed from TelephonyManager.CALL_STATE_IDLE");

                        Date curDate = new Date();

                        Logger.log(TAG, "CALL_STATE_IDLE 2");
                        if (phoneState.isIncoming()) {
                            Logger.log(TAG, "CALL_STATE_IDLE 3");
                            // An incoming call that went straight from RINGING to IDLE was never
                            // picked up, so it is marked unanswered with length 0.
                            if (lastCallState != TelephonyManager.CALL_STATE_OFFHOOK) {
                                Logger.log(TAG, "CALL_STATE_IDLE 5");
                                phoneState.setAnswered(false);
                                phoneState.setCallLength(0);
                            } else {
                                Logger.log(TAG, "CALL_STATE_IDLE 4");

                                long callMillis = curDate.getTime() - phoneState.getCallStartTime();
                                // These formats only feed the log lines below; the stored length
                                // is computed separately in whole seconds.
                                SimpleDateFormat callLengthFormat = new SimpleDateFormat("mm:ss:ms");
                                SimpleDateFormat simpleDateFormatLog = new SimpleDateFormat(
                                        "HH:mm:ss:ms");


                                Logger.log("PhoneState",
                                        "timeWhenLastStateChangeWasInitiated: "
                                                + simpleDateFormatLog.format(curDate));
                                Logger.log("PhoneState",
                                        " phoneState.getTimeWhenCallWasInitiated(): "
                                                + simpleDateFormatLog.format(phoneState
                                                .getCallStartTime()));

                                Logger.log("PhoneState",
                                        "callLength without reading the log: "
                                                + callLengthFormat.format(callMillis));
                                // Integer division truncates to whole seconds. For example, 95,400
                                // ms since pickup stores 95.
                                phoneState.setCallLength((curDate.getTime() - phoneState
                                        .getCallStartTime()) / 1000);
                                phoneState.setAnswered(true);
                            }
                        } else { // Outgoing call
                            Logger.log(TAG, "CALL_STATE_IDLE 6");
                            Logger.log(TAG, "phoneState.isCallLogUsed() "
                                    + phoneState.isCallLogUsed() + " ");
                            // Outgoing calls that use the call log and went through OFFHOOK only
                            // get a log delay here; call length and answered are not set in this
                            // branch.
                            if (phoneState.isCallLogUsed()
                                    && lastCallState == TelephonyManager.CALL_STATE_OFFHOOK) {
                                Logger.log(TAG, "CALL_STATE_IDLE 7");
                                long callMillis = curDate.getTime() - phoneState.getCallStartTime();
                                SimpleDateFormat callLengthFormat = new SimpleDateFormat(
                                        "mm:ss:ms");
                                SimpleDateFormat simpleDateFormatLog = new SimpleDateFormat(
                                        "HH:mm:ss:ms");

                                Logger.log("PhoneState",
                                        "timeWhenLastStateChangeWasInitiated: "
                                                + simpleDateFormatLog.format(curDate));
                                Logger.log("PhoneState",
                                        " phoneState.getTimeWhenCallWasInitiated(): "
                                                + simpleDateFormatLog.format(phoneState
                                                .getCallStartTime()));

                                Logger.log("PhoneState",
                                        "callLength without reading the log: "
                                                + callLengthFormat.format(callMillis));

                                // Calls longer than five minutes get a longer call log delay
                                if (callMillis / 1000 > 5 * 60) {
                                    // For example, a 301 s call gives 2000 and a 300 s call gives
                                    // 500, since the check is strictly greater.
                                    phoneState.setLogDelay(2000);
                                } else {
                                    phoneState.setLogDelay(500);
                                }

                            } else {
                                Logger.log(TAG, "CALL_STATE_IDLE 8");
                                phoneState.setCallLength((curDate.getTime() - phoneState
                                        .getCallStartTime()) / 1000);
                                // Answered requires a length strictly above the timeout in
                                // seconds. For example, a 10000 ms timeout gives 10, so a 10 s
                                // call counts as unanswered and an 11 s call as answered.
                                phoneState
                                        .setAnswered(phoneState.getCallLength() > ServiceLocator
                                                .getConfig().getCtTimeout() / 1000);
                            }
                        }

                        Logger.log(TAG, phoneState.toString());

                        Logger.log(TAG,
                                ServiceLocator.getConfig().loadServerSearch() + " : "
                                        + searchActive + " : "
                                        + ServiceLocator.getConfig().loadContactSearch());
                        // With neither a server nor a contact result stored, a server search is
                        // still requested for a number with digits (a hidden caller has none).
                        // It is always flagged outgoing (true), whatever the call direction was.
                        if (ServiceLocator.getConfig().loadServerSearch() == null
                                && ServiceLocator.getConfig().loadContactSearch() == null
                                && PhoneNumbers.containsDigit(phoneState.getPhoneNumber())) {
                            Logger.log(TAG, "CALL_STATE_IDLE 9");
                            Logger.log(TAG, "Create AB search for outgoing missed call...");

                            Logger.log(TAG, "searchActive: " + searchActive);
                            createSearch(true, phoneState.getPhoneNumber());
                        }

                        Logger.log(TAG, "CALL_STATE_IDLE 10");
                        // Unanswered calls go to the missed-call path for incoming calls and the
                        // no-answer path for outgoing ones. Each then picks its setting by whether
                        // the number is a contact.
                        if (!phoneState.isAnswered()) {
                            Logger.log(TAG, "CALL_STATE_IDLE 11");
                            Logger.log(TAG, "PhoneState on MissedCall: " + phoneState.toString());
                            overlay.destroy(true, "CALLSTATE onMissedCall");
                            Logger.log(TAG, "Destroyed from onMissedCall()");

                            Logger.log(TAG, "mSavedNumber: " + outgoingNumber);
                            String sPhoneNumber = phoneState.getPhoneNumber();
                            Logger.log(TAG, "PhoneState.phoneNumber: : " + sPhoneNumber);
                            // A null or empty number, as left for private or blocked callers,
                            // shows nothing.
                            if (sPhoneNumber != null && !sPhoneNumber.isEmpty()) {
                                StoreResult contactListResult = DataStore.getInstance()
                                        .lookupResult(context, sPhoneNumber);
                                // Missed and unanswered calls report a duration of "0" to the
                                // after-call screens.
                                callerInfoCache.setCallDuration("0");

                                if (phoneState.isIncoming()) {
                                    Logger.log(TAG, "Missed Call - Number: " + sPhoneNumber);

                                    if (contactListResult == null) {
                                        Logger.log(TAG, "Missed Call - contact = null ");

                                        if (callSettings.isMissedCallEnabled()) {
                                            Logger.log(TAG, "Missed Call - startActivityAfterMissedCall");
                                            startActivityAfterMissedCall();
                                        }
                                    } else {
                                        if (callSettings.isMissedCallInContacts()) {
                                            Logger.log(TAG, "Missed Call - contact!=null " + contactListResult);
                                            startActivityAfterMissedCall();
                                        } else {
                                            Logger.log(TAG, "Missed Call - else of doom ");
                                        }
                                    }
                                } else {
                                    Logger.log(TAG, "No answer - Number: " + sPhoneNumber);

                                    if (contactListResult == null) {
                                        Logger.log(TAG, "No answer - contact == null ");
                                        if (callSettings.isNoAnswerEnabled()) {
                                            Logger.log(TAG, "No answer - startActivityAfterMissedCall ");
                                            startActivityAfterMissedCall();
                                        }
                                    } else {
                                        if (callSettings.isNoAnswerInContacts()) {
                                            Logger.log(TAG, "No answer - contact != null ");
                                            startActivityAfterMissedCall();
                                        } else {
                                            Logger.log(TAG, "No answer - else of doom ");
                                        }
                                    }
                                }
                            } else {
                                Logger.log(TAG, "mSavedNumber is null - hidden number. Don't display anything!");
                            }
                        } else if (phoneState.isIncoming()) {
                            Logger.log(TAG, "CALL_STATE_IDLE 12");
                            Logger.log(TAG, "Incoming call ended.");
                            overlay.destroy(true, "CALLSTATE Incoming call ended");
                            Logger.log(TAG, "Destroyed from onIncomingCallEnded");

                            String sPhoneNumber = phoneState.getPhoneNumber();
                            ListingItem incomingCallListResult = DataStore.getInstance()
                                    .lookupValue(context, sPhoneNumber);
                            // True when the number is not a contact, so the first branch below
                            // handles contacts.
                            boolean callNumberIsNotInContacts = (incomingCallListResult == null);

                            callerInfoCache
                                    .setCallDuration(Long.toString(phoneState.getCallLength()));

                            if (!callNumberIsNotInContacts) {
                                if (callSettings.isCompletedCallInContacts()) {
                                    startActivityAfterIncomingCall();
                                } else {
                                    Logger.warn(TAG, "Not starting activity! ScreenConfig completed_call_in_contacts: " + callSettings.isCompletedCallInContacts());
                                }
                            } else { // number not in contact list
                                if (callSettings.isCompletedCallEnabled()) {
                                    startActivityAfterIncomingCall();
                                } else {
                                    Logger.warn(TAG, "Not starting activity! ScreenConfig completedCall: " + callSettings.isCompletedCallEnabled());
                                }
                            }
                        } else { // Outgoing call
                            // An answered outgoing call ends here, with the same contact-based
                            // choice of setting.
                            Logger.log(TAG, "CALL_STATE_IDLE 13");

                            Logger.log(TAG, "Outgoing Call Ended: " + outgoingNumber + " .Destroying WIC Screen...");
                            String sPhoneNumber =  phoneState.getPhoneNumber();

                            Logger.log(TAG, "Outgoing Call Ended - PhoneState.phoneNumber : " + sPhoneNumber + " .Destroying WIC Screen...");
                            overlay.destroy(true, "CALLSTATE onOutgoingCallEnded");
                            Logger.log(TAG, "Destroyed from onOutgoingCallEnded");
                            ListingItem outgoingCallListResult = DataStore.getInstance()
                                    .lookupValue(context, sPhoneNumber);
                            boolean callNumberIsNotInContacts = (outgoingCallListResult == null);
                            // This is whatever length phoneState holds, which the call-log branch
                            // above leaves unchanged.
                            long callLengthSeconds = phoneState.getCallLength();

                            Logger.log(TAG, "Setting call length in banners: " + callLengthSeconds);
                            callerInfoCache.setCallDuration(Long.toString(callLengthSeconds));
                            boolean completedCallEnabled = callSettings.isCompletedCallEnabled();

                            Logger.log(TAG, "completed_call_enabled:" + completedCallEnabled);
                            boolean completedCallInContacts = callSettings.isCompletedCallInContacts();
                            Logger.log(TAG, "completed_call_in_contacts:" + completedCallInContacts);


                            if (!callNumberIsNotInContacts) {
                                if (completedCallInContacts) {
                                    startActivityAfterOutgoingCall();
                                }
                            } else { // number not in contact list
                                if (completedCallEnabled) {
                                    startActivityAfterOutgoingCall();
                                }
                            }
                        }
                        break;
                    }
                }

                // Updated only after a real transition, so the next broadcast is compared against
                // the last handled state.
                lastCallState = state;
                phoneState.setState(state);
                Logger.log(TAG, "CALL_STATE_IDLE 14" + " mLastState" + lastCallState + ", " + "state: " + state);
            } else if (nextReceiver != null) {
                nextReceiver.onIntent(intent);
            }
        } else if (nextReceiver != null) {
            // With the receiver disabled, every intent is passed along the chain unhandled.
            nextReceiver.onIntent(intent);
        }
    }





}
