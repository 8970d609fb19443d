package app.callerid;

import com.calldorado.android.SdkSettings;

/**
 * Posts what=1, the hide message that HideMessageCallback handles. The 1000L keeps the millisecond
 * product in long arithmetic.
 */
final class HideDelayRunnable
implements Runnable {
    final CallerIdOverlay owner;

    HideDelayRunnable(CallerIdOverlay callerIdOverlay) {
        this.owner = callerIdOverlay;
    }

    @Override
    public void run() {
        // Schedules the hide message after the configured delay in seconds
        this.owner.handler.sendEmptyMessageDelayed(1, SdkSettings.getInstance(this.owner.context.getApplicationContext()).getHideDelaySeconds() * 1000L);
    }
}
