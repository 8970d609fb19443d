/*
 * Only fixed defaults with getters, and nothing here changes them. Every instance therefore
 * reports a 48 dp bar, a 32 by 32 dp logo and an 18 sp bold title, which SettingsActivity turns
 * into pixels itself.
 */
package com.calldorado.android.ui.rating;

import android.graphics.Typeface;

/**
 * The measures of the ad bar: its height, the logo's size (in dp) and the title's size (in sp)
 * and style.
 */
public class HeaderViewAttr {
	private int height = 48;
	private int iconWidth = 32;
	private int iconHeight = 32;
	private int titleTextSize = 18;
	private int titleTypeface = Typeface.BOLD;

	public int getHeight() {
		return height;
	}

	public int getIconWidth() {
		return iconWidth;
	}

	public int getIconHeight() {
		return iconHeight;
	}

	public int getTitleTextSize() {
		return titleTextSize;
	}

	public int getTitleTypeface() {
		return titleTypeface;
	}
}
