/*
 * Stand-in for the outside ad service's banner view (Google Mobile Ads). Loading answers on the
 * main thread as a real ad view does: with an ad unit id it shows a plain placeholder banner and
 * calls the listener's onAdLoaded(); without one the request is invalid and the listener's
 * onAdFailedToLoad(1) is called. Tapping the placeholder calls onAdOpened(). It keeps the last
 * request it was given. See README, "Stand-ins".
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public class PublisherAdView extends FrameLayout {
	/** The error code of a request the network can't serve, such as one without an ad unit id. */
	private static final int ERROR_CODE_INVALID_REQUEST = 1;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdSize[] adSizes = {AdSize.BANNER};
	private AdListener listener;
	private boolean destroyed;
	private PublisherAdRequest request;

	public PublisherAdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSizes(AdSize... adSizes) {
		this.adSizes = adSizes;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Loads a banner for the request; the listener hears of the outcome on the main thread. */
	public void loadAd(PublisherAdRequest request) {
		this.request = request;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (destroyed || listener == null) {
					return;
				}
				// Without an ad unit id this stub reports onAdFailedToLoad(1) later on the main
				// thread, unlike the library, whose loadAd throws IllegalStateException when the
				// ad unit id was never set.
				if (adUnitId == null || adUnitId.isEmpty()) {
					listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
					return;
				}
				// No ad is fetched over the network: every load with an ad unit id succeeds and
				// shows the same local placeholder, sized from the first AdSize.
				showPlaceholder();
				listener.onAdLoaded();
			}
		});
	}

	/** The last request given to loadAd, or null. */
	public PublisherAdRequest getRequest() {
		return request;
	}

	/** Releases the view: the banner goes and a load still under way reports nothing. */
	public void destroy() {
		destroyed = true;
		removeAllViews();
		listener = null;
	}

	private void showPlaceholder() {
		removeAllViews();
		AdSize size = adSizes[0];
		TextView banner = new TextView(getContext());
		banner.setText("Advertisement");
		banner.setContentDescription("Ad placeholder " + adUnitId);
		banner.setGravity(Gravity.CENTER);
		banner.setTextColor(Color.rgb(0x3E, 0x27, 0x23));
		banner.setBackgroundColor(Color.rgb(0xFF, 0xE0, 0x82));
		banner.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onAdOpened();
				}
			}
		});
		int width = size.getWidth() < 0 ? LayoutParams.MATCH_PARENT : dp(size.getWidth());
		addView(banner, new LayoutParams(width, dp(size.getHeight())));
	}

	private int dp(int value) {
		return (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
	}
}
