/*
 * Stand-in for the outside ad service's banner size (Google Mobile Ads): a width and a height in
 * dp, with the named sizes the adapters ask for. See README, "Stand-ins".
 */
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
	/** As wide as the screen; the stand-in draws it at the banner's height. */
	public static final AdSize SMART_BANNER = new AdSize(-1, 50);

	private final int width;
	private final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** Width in dp, or -1 for the full width. */
	public int getWidth() {
		return width;
	}

	/**
	 * Gives 50 for SMART_BANNER, where Google Mobile Ads gives -2 (AUTO_HEIGHT).
	 */
	public int getHeight() {
		return height;
	}
}
