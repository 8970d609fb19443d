/*
 * Runs on a background thread after an outgoing call ends without a contact match. It waits for
 * the pending server caller lookup to finish, then adds that lookup's result to a service intent
 * prepared by PhoneStateReceiver and starts the service, but only if the phone is idle again. The
 * thread registers itself in the shared BaseIntentReceiver.threads list so a new call can
 * interrupt it. It blocks on the shared lock's monitor while BaseIntentReceiver.searchActive is
 * set. It reads the result from the config store rather than receiving it directly.
 */
package app.callerid;

import android.content.Intent;
import android.telephony.TelephonyManager;

import com.calldorado.model.ListingItem;
import com.calldorado.model.SearchResult;

final class OutgoingSearchThread extends Thread {
    /**
     * Built by startActivityAfterOutgoingCall with where2go, time, outgoing and flags already set;
     * this thread only adds the search extras before starting it.
     */
    final Intent callIntent;
    /**
     * Supplies the context used to start the service and the phone state checked for idle.
     */
    final PhoneStateReceiver owner;

    OutgoingSearchThread(PhoneStateReceiver owner,String name, Intent callIntent) {
        super(name);
        this.owner = owner;
        this.callIntent = callIntent;
    }

    @Override
    public void run() {
        // The thread registers here in run rather than in the constructor, so it becomes
        // interruptible by handleIncomingCall or handleOutgoingCall only once it is actually
        // running.
        BaseIntentReceiver.threads.add(this);
        Logger.log(
                "ReceiverThread", BaseIntentReceiver.threads.size()
                        + " running threads after successful outgoing call.");
        Logger.log(PhoneStateReceiver.TAG, "Lock count startActivityAfterSuccessfulOutgoingCall: "+BaseIntentReceiver.lock.getHoldCount());
        // The same monitor guards searchActive for every waiting thread, so the flag check and
        // wait() happen atomically with respect to other holders.
        synchronized (BaseIntentReceiver.lock) {
            Logger.log(PhoneStateReceiver.TAG, "Lock held by startActivityAfterSuccessfulOutgoingCall: "+BaseIntentReceiver.lock.isHeldByCurrentThread());
            // Waits until the running server search has finished
            while (BaseIntentReceiver.searchActive && !isInterrupted()) {
                try {
                    Logger.log("ReceiverThread",
                            "Thread " + getName()
                                    + " waiting after successful outgoing call");
                    // wait() releases the monitor and returns on a notify on lock, a spurious
                    // wakeup or an interrupt; the loop re-checks the flag each time.
                    BaseIntentReceiver.lock.wait();
                } catch (InterruptedException e) {
                    // Catching InterruptedException clears the interrupt status, so it is set
                    // again here; otherwise isInterrupted() in the loop condition would stay false
                    // and the thread would wait again.
                    interrupt();
                    e.printStackTrace();
                }
            }
            Logger.log("ReceiverThread", "Thread " + getName()
                    + " released after successful incoming call");
            // An interruption ends the wait but not the run, so an interrupted thread still
            // reaches this check with whatever result is stored at that moment.
            SearchResult serverSearch = ServiceLocator.getConfig()
                    .loadServerSearch();
            Logger.log("ReceiverThread", "serverSearch=" + serverSearch);
            // All three must hold: a stored result, return code 0, and no call in progress. A
            // ringing or off-hook phone suppresses the after-call screen.
            if (serverSearch != null
                    && serverSearch.getRetCode() == 0
                    && owner.phoneState.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
                callIntent.putExtra("search", serverSearch);
                ListingItem item = SearchResult
                        .getFirstItem(serverSearch);
                // getFirstItem is called before this check, but the item is only dereferenced when
                // the result has items; an empty result reports isBusiness false.
                if (SearchResult.hasItems(serverSearch)) {
                    callIntent.putExtra("isBusiness", item.isBusiness());
                } else {
                    callIntent.putExtra("isBusiness", false);
                }

                // This path is only taken when no contact search was stored, hence false.
                callIntent.putExtra("isInContacts", false);
                owner.context.startService(callIntent);
                Logger.log("ReceiverThread",
                        "starting activity after successful outgoing call");

            } else {
                if (serverSearch == null) {
                    Logger.warn(
                            "ReceiverThread",
                            "Search was null on successful outgoing call "
                                    + getName());
                } else {
                    Logger.warn(
                            "ReceiverThread",
                            "Activity will not start as the Phone State is not IDLE or the ret code is not OK!!"
                                    + " Server returned code: "
                                    + serverSearch.getRetCode());
                }
            }

        }
        // Unregisters on every exit from the synchronized block, including after an interrupt.
        BaseIntentReceiver.threads.remove(this);
        Logger.log("ReceiverThread", BaseIntentReceiver.threads.size()
                + " threads running after successfull outgoing call.");
    }
}
