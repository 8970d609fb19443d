/*
 * Fills the in-call overlay once the outstanding number search finishes. The thread registers in
 * BaseIntentReceiver.threads and waits on the shared lock until the reply handler clears
 * searchActive or the thread is interrupted. It then posts one of two runnables to the main
 * looper: ShowSearchResultRunnable for a stored server search, or ShowNoResultRunnable when none
 * exists. Unlike the call threads, it shows any non-null search without checking its return code
 * or the call state.
 */
package app.callerid;

import android.os.Handler;

import com.calldorado.model.SearchResult;

final class WicSearchThread extends Thread
{
	final PhoneStateReceiver owner;
	
	public WicSearchThread(final PhoneStateReceiver owner) {
        super("ShowServerSearchOnWIC");
        this.owner = owner;
    }
	
	@Override
	public void interrupt() {
        // The thread also leaves the shared list at interrupt time, before run reaches its own
        // removal.
        super.interrupt();
        if (this != null) {
            Logger.debug("ReceiverThread", this.getName() + " interrupting on WIC");
            BaseIntentReceiver.threads.remove(this);
            Logger.debug("ReceiverThread", BaseIntentReceiver.threads.size() + " running threads while on WIC.");
        }
        else {
            Logger.error("ReceiverThread", "Couldn't interrupt thread since it's null!");
        }
    }
    
    @Override
    public void run() {
        BaseIntentReceiver.threads.add(this);
        Logger.debug("ReceiverThread", BaseIntentReceiver.threads.size() + " running threads.");
        Logger.debug(PhoneStateReceiver.TAG, "Lock count ShowServerSearchOnWIC: " + BaseIntentReceiver.lock.getHoldCount());
        synchronized (BaseIntentReceiver.lock) {
            Logger.debug(PhoneStateReceiver.TAG, "Lock held by ShowServerSearchOnWIC: " + BaseIntentReceiver.lock.isHeldByCurrentThread());
            // The flag is rechecked after each wake. An interrupt sets the flag again through the
            // catch below and ends the wait.
            while (BaseIntentReceiver.searchActive && !this.isInterrupted()) {
                try {
                    Logger.debug("ReceiverThread", "Thread " + this.getName() + " waiting on WIC");
                    BaseIntentReceiver.lock.wait();
                }
                catch (InterruptedException e) {
                    this.interrupt();
                    e.printStackTrace();
                }
            }
            Logger.debug("ReceiverThread", "Thread " + this.getName() + " released on WIC");
            final SearchResult serverSearch = this.owner.serviceLocator.getConfig().loadServerSearch();
            if (serverSearch != null) {
                // Overlay views are updated only through a Handler on the main looper, because
                // Android views must be changed on the UI thread.
                new Handler(this.owner.context.getMainLooper()).post(new ShowSearchResultRunnable(this, serverSearch));
            }
            else {
                Logger.warning("ReceiverThread", "Search was null in WIC " + this.getName());
                new Handler(this.owner.context.getMainLooper()).post(new ShowNoResultRunnable(this));
            }
        }
        BaseIntentReceiver.threads.remove(this);
        Logger.debug("ReceiverThread", BaseIntentReceiver.threads.size() + " running threads while on WIC.");
    }
}
