/*
 * Runs after an incoming call to start a service once the outstanding number search finishes. The
 * thread registers in BaseIntentReceiver.threads and waits on the shared lock until the reply
 * handler clears searchActive, or until it is interrupted. It then reads the stored server search.
 * Only if the return code is 0 and the phone is idle does it add the search and flags to its
 * intent and start the service that intent names. It leaves the thread list on exit.
 */
package app.callerid;

import android.content.Intent;
import android.telephony.TelephonyManager;

import com.calldorado.model.SearchResult;
import com.calldorado.model.ListingItem;

final class IncomingCallThread extends Thread
{
	final PhoneStateReceiver owner;
	
	final Intent intent;

	IncomingCallThread(PhoneStateReceiver receiver, String name, Intent intent)
	{
		super(name);
		this.owner = receiver;
		this.intent = intent;
	}

	@Override
	public void run()
	{
		BaseIntentReceiver.threads.add(this);
		Logger.debug("ReceiverThread", BaseIntentReceiver.threads.size() + " running threads after successfull incoming call.");

		Logger.debug(PhoneStateReceiver.TAG, "Lock count startActivityAfterSuccessfulIncomingCall: " + BaseIntentReceiver.lock.getHoldCount());

		synchronized (BaseIntentReceiver.lock)
		{
			Logger.debug(PhoneStateReceiver.TAG, "Lock held by startActivityAfterSuccessfulIncomingCall: " + BaseIntentReceiver.lock.isHeldByCurrentThread());

			// The flag is rechecked after every wake, because notifyAll wakes all waiters and wait
			// can return spuriously.
			while ((BaseIntentReceiver.searchActive) && (!isInterrupted()))
			{
				try
				{
					Logger.debug("ReceiverThread", "Thread " + getName() + " waiting after successfull incoming call");
					BaseIntentReceiver.lock.wait();
				} catch (InterruptedException e)
				{
					// Catching InterruptedException clears the flag, so it is set again to end the
					// loop. The thread then goes on with whatever search is stored.
					interrupt();
					e.printStackTrace();
				}
			}
			Logger.debug("ReceiverThread", "Thread " + getName() + " released after successfull incoming call");

			SearchResult serverSearch = this.owner.serviceLocator.getConfig().loadServerSearch();
			Logger.debug("ReceiverThread", "serverSearch=" + serverSearch);
			if ((serverSearch != null) && (serverSearch.getRetCode().intValue() == 0) && (this.owner.phoneState.getCallState() == TelephonyManager.CALL_STATE_IDLE))
			{
				this.intent.putExtra("search", serverSearch);
				ListingItem item = SearchResult.getFirstItem(serverSearch);
				// isBusiness comes from the first item only when the result has items. Otherwise
				// it is false.
				if (SearchResult.hasItems(serverSearch))
					this.intent.putExtra("isBusiness", item.isBusiness());
				else {
					this.intent.putExtra("isBusiness", false);
				}

				// This path always reports the caller as not in contacts.
				this.intent.putExtra("isInContacts", false);
				this.owner.context.startService(this.intent);
				Logger.debug("ReceiverThread", "starting activity after successfull incoming call");
			} else if (serverSearch == null) {
				Logger.warning("ReceiverThread", "Search was null on successful incoming call " + getName());
			} else {
				Logger.warning("ReceiverThread", "Activity will not start as the Phone State is not IDLE or the ret code is not OK! Server returned code: " + serverSearch.getRetCode());
			}
		}
		BaseIntentReceiver.threads.remove(this);
		Logger.debug("ReceiverThread", BaseIntentReceiver.threads.size() + " threads running after successfull incoming call.");
	}
}
