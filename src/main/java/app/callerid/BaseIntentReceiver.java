/*
 * Gives every link the shared services when it is constructed: the context, the logger, the
 * service locator, the US delay end and the install date. extrasFor builds the common start of a
 * service request. Because lock, threads, searchActive and usDelayPassed are static, every link in
 * a process sees one search hand-over state whichever link touches it.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One link of the receiver chain that CallerIdReceiver builds. Each link takes the intents it
 * handles in onIntent and hands every other one to nextReceiver; the chain ends where
 * nextReceiver is null.
 *
 * The links share one lock: the call-state link raises searchActive when it sends a server
 * search, the threads in threads wait on lock while it is up, and the comm-end link lowers it
 * and wakes them when the reply (or an error) arrives.
 */
public abstract class BaseIntentReceiver {
	/** Monitor of the search hand-over; waited on and notified with synchronized (lock). */
	static final ReentrantLock lock = new ReentrantLock();
	/** Threads waiting for a search result; a new call interrupts them. */
	static final List<Thread> threads = new CopyOnWriteArrayList<Thread>();
	/** True from the moment a server search is sent until its reply or error arrives. */
	static volatile boolean searchActive = false;
	/** Whether the US search delay has run out, as last worked out from a settings reply. */
	static boolean usDelayPassed = false;

	/**
	 * Each link holds the application context CallerIdReceiver passes in, so keeping it for the
	 * process lifetime holds no activity.
	 */
	protected final Context context;
	protected final Logger logger;
	protected final ServiceLocator serviceLocator;
	protected Intent intent;
	protected boolean enabled = true;
	/**
	 * Null marks the chain's end; a link must check it before passing an intent on.
	 */
	protected BaseIntentReceiver nextReceiver;
	/** When this app was installed: the US search delay counts from here. */
	protected final Date startDate;
	/** When the US search delay ends; Long.MAX_VALUE while no settings reply has set it. */
	protected final Date usDelayEnd;

	protected BaseIntentReceiver(Context context) {
		this.context = context;
		this.serviceLocator = ServiceLocator.getInstance();
		Config config = ServiceLocator.getConfig();
		this.logger = config.getLogger();
		// Read once here, so a later change in Config does not reach links that already exist.
		this.usDelayEnd = config.getDelay();
		long installed;
		try {
			// firstInstallTime is in epoch milliseconds; the US delay counts from it.
			installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
		} catch (PackageManager.NameNotFoundException e) {
			// If the package lookup fails, the clock starts now, so the delay runs from the link's
			// creation instead.
			installed = System.currentTimeMillis();
		}
		this.startDate = new Date(installed);
	}

	/** Handles the intent, or passes it on to nextReceiver. */
	public abstract void onIntent(Intent intent);

	/** Links next after this one and returns it, so a chain reads as one expression. */
	public BaseIntentReceiver setNextReceiver(BaseIntentReceiver next) {
		this.nextReceiver = next;
		// Returns next rather than this so that head.setNextReceiver(a).setNextReceiver(b) links a
		// to b, not head to b.
		return next;
	}

	/**
	 * The extras that start a request of the given kind on CalldoradoCommunicationService: the
	 * kind, and the ids the server knows this app by.
	 */
	protected Bundle extrasFor(String requestType) {
		// Gives the request type and ids only; callers add whatever else their request needs to
		// the bundle.
		Config config = ServiceLocator.getConfig();
		Bundle extras = new Bundle();
		extras.putString("requestType", requestType);
		extras.putString("clid", config.getClid());
		extras.putString("guid", config.getGuid());
		extras.putString("packageName", context.getPackageName());
		return extras;
	}
}
