/*
 * Runs after a missed call to start BannerLoadingService with the best available search. Like the
 * other call threads, it registers in BaseIntentReceiver.threads and waits on the shared lock
 * until searchActive is cleared or it is interrupted. It uses the stored server search when that
 * search has return code 0 and the phone is idle. Otherwise, for a caller from contacts, it falls
 * back to the stored contact search. launchBannerService builds the intent and decides which of
 * the two searches it carries. interrupt and run both remove the thread from the shared list.
 */
package app.callerid;

import android.content.Intent;
import android.telephony.TelephonyManager;

import com.calldorado.android.ad.BannerLoadingService;
import com.calldorado.model.SearchResult;
import com.calldorado.model.ListingItem;

import java.text.SimpleDateFormat;
import java.util.Locale;

final class MissedCallThread extends Thread
{
	final PhoneStateReceiver owner;
	
	private final boolean fromContacts;

	public MissedCallThread(final PhoneStateReceiver owner, final boolean fromContacts) {
        super("StartThreadAfterMissedCall");
        this.owner = owner;
        this.fromContacts = fromContacts;
    }
	
	private void launchBannerService(final SearchResult search) {
        // The banner service starts only with a non-empty phone number and a non-null search.
        // Otherwise only a warning is logged.
        if (!this.owner.phoneState.getPhoneNumber().isEmpty() && search != null) {
            final Intent intent = new Intent(this.owner.context, BannerLoadingService.class);
            Logger.debug(PhoneStateReceiver.TAG, "where2go = " + (this.owner.phoneState.isIncoming() ? 2 : 3));
            // 2 is sent for an incoming call and 3 otherwise, matching the value logged just
            // above.
            intent.putExtra("where2go", (!this.owner.phoneState.isIncoming()) ? 3 : 2);
            intent.putExtra("missedCall", true);
            // The call start time is formatted as hours and minutes, such as 09:05, in the
            // device's default locale.
            intent.putExtra("time", new SimpleDateFormat("HH:mm", Locale.getDefault()).format(this.owner.phoneState.getCallStartTime()));
            intent.putExtra("outgoing", !this.owner.phoneState.isIncoming());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS + Intent.FLAG_FROM_BACKGROUND);
            // A stored contact search takes precedence when the search has no items, its first
            // item is not a business, or it has exactly one item. For example, with a contact
            // search stored and one business item, the contact search is sent with isBusiness
            // false.
            if ((this.owner.serviceLocator.getConfig().loadContactSearch() != null && (!SearchResult.hasItems(search) || !SearchResult.getFirstItem(search).isBusiness())) || (this.owner.serviceLocator.getConfig().loadContactSearch() != null && search.getItems().size() == 1)) {
                intent.putExtra("isBusiness", false);
                intent.putExtra("search", this.owner.serviceLocator.getConfig().loadContactSearch());
            }
            else {
                // Otherwise the given search is sent, with isBusiness taken from its first item
                // when there is one.
                final ListingItem item = SearchResult.getFirstItem(search);
                if (item != null && SearchResult.hasItems(search)) {
                    intent.putExtra("isBusiness", item.isBusiness());
                }
                else {
                    intent.putExtra("isBusiness", false);
                }
                intent.putExtra("search", search);
            }
            // isInContacts reflects the fromContacts value given at construction, not the chosen
            // search.
            intent.putExtra("isInContacts", this.fromContacts);
            this.owner.context.startService(intent);
            Logger.debug("ReceiverThread", "starting activity");
        }
        else {
            Logger.warning(PhoneStateReceiver.TAG, "Something went wrong! phoneState.getPhoneNumber(): " + this.owner.phoneState.getPhoneNumber() + ", search: " + search);
        }
    }
	
	@Override
    public void interrupt() {
        // Besides setting the flag, the thread leaves the shared list at interrupt time, so the
        // list drops it even while it is still finishing run.
        super.interrupt();
        if (this != null) {
            Logger.debug("ReceiverThread", this.getName() + " interrupting - after waiting thread.");
            BaseIntentReceiver.threads.remove(this);
            Logger.debug("ReceiverThread", BaseIntentReceiver.threads.size() + " running threads while on missed call.");
        }
        else {
            Logger.error("ReceiverThread", "Couldn't interrupt thread since it's null!");
        }
    }
    
    @Override
    public void run() {
        BaseIntentReceiver.threads.add(this);
        for (final Thread thread : BaseIntentReceiver.threads) {
            Logger.debug("ReceiverThread", thread.getName() + " running while on missed call.");
        }
        Logger.debug(PhoneStateReceiver.TAG, "Lock count StartThreadAfterMissedCall: " + BaseIntentReceiver.lock.getHoldCount());
        synchronized (BaseIntentReceiver.lock) {
            Logger.debug(PhoneStateReceiver.TAG, "Lock held by StartThreadAfterMissedCall: " + BaseIntentReceiver.lock.isHeldByCurrentThread());
            // The flag is rechecked after each wake, because notifyAll wakes every waiter.
            while (BaseIntentReceiver.searchActive && !this.isInterrupted()) {
                try {
                    Logger.debug("ReceiverThread", this.getName() + " waiting on missed call");
                    BaseIntentReceiver.lock.wait();
                }
                catch (InterruptedException e) {
                    // This calls the overriding interrupt, which sets the flag again, ending the
                    // loop, and removes the thread from the list.
                    this.interrupt();
                    Logger.debug("ReceiverThread", "Thread " + this.getName() + " exception");
                    e.printStackTrace();
                }
            }
            Logger.debug("ReceiverThread", this.getName() + " released on missed call");
            final SearchResult serverSearch = this.owner.serviceLocator.getConfig().loadServerSearch();
            // retCode is unboxed for the comparison with 0.
            if (serverSearch != null && serverSearch.getRetCode() == 0 && this.owner.phoneState.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
                Logger.debug("ReceiverThread", "serverSearch on missed call:" + serverSearch);
                this.launchBannerService(serverSearch);
            }
            else if (this.fromContacts) {
                Logger.debug("ReceiverThread", "contactSearch on missed call:" + this.owner.serviceLocator.getConfig().loadContactSearch());
                Logger.debug("ReceiverThread", "serverSearch on missed call:" + serverSearch);
                this.launchBannerService(this.owner.serviceLocator.getConfig().loadContactSearch());
            }
            else if (serverSearch == null) {
                Logger.warning("ReceiverThread", "Search was null on missed call " + this.getName());
            }
            else {
                Logger.warning("ReceiverThread", "Activity will not start as the Phone State is not IDLE or ret code is not OK! Server returned code: " + serverSearch.getRetCode());
            }
        }
        BaseIntentReceiver.threads.remove(this);
        for (final Thread thread : BaseIntentReceiver.threads) {
            Logger.debug("ReceiverThread", thread.getName() + " running while on missed call.");
        }
    }
}
