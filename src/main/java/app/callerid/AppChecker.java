/*
 * Answers a single membership question by scanning the stored package list from start to end on
 * each call, with no caching between calls.
 */
package app.callerid;

/**
 * Tells the caller-ID apps this app knows of: those in the package info the server last sent
 * (Config.loadPackageInfo()), this app among them.
 */
public final class AppChecker {
	private AppChecker() {
	}

	/** Whether the package info lists an app of this package name; false before any arrived. */
	public static boolean isKnownPackage(String packageName) {
		PackageInfoList packageInfo = ServiceLocator.getConfig().loadPackageInfo();
		if (packageName == null || packageInfo == null) {
			return false;
		}
		for (PackageEntry entry : packageInfo.getPackages()) {
			// equals is called on the argument, so an entry whose package name is null is skipped
			// rather than throwing.
			if (packageName.equals(entry.getPackageName())) {
				return true;
			}
		}
		return false;
	}
}
