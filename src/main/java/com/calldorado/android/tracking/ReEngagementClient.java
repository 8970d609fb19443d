/*
 * Holds the content and button styling of a re-engagement supplied by a client, together with the
 * time window it applies to. The constructor lower-cases the name and orders the dates, and
 * equals, hashCode and toString all cover the same fields.
 */
package com.calldorado.android.tracking;

import android.graphics.Color;

import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class ReEngagementClient {

	private static final String TAG = ReEngagementClient.class.getSimpleName();

	/**
	 * Color.parseColor of a #RRGGBB string returns an opaque ARGB int.
	 */
	public static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#e6443c");
	public static final int DEFAULT_BORDER_COLOR = Color.parseColor("#c21f27");
	public static final int DEFAULT_TEXT_COLOR = Color.WHITE;


	private String name;
	private String prefixPath;
	private String message;
	private byte[] bitmapAsByteArray;

	/**
	 * The only constructor overwrites these three initial values with its arguments.
	 */
	private int backgroundColor = DEFAULT_BACKGROUND_COLOR;
	private int borderColor = DEFAULT_BORDER_COLOR;
	private int textColor = Color.WHITE;

	/**
	 * Index 0 is the start and index 1 the end; the constructor always fills both slots.
	 */
	private final Date[] dateInterval = new Date[2];

	public ReEngagementClient(String name, String prefixPath, String message, byte[] bitmapAsByteArray,
							  int backgroundColor, int borderColor, int textColor, Date startDate, Date endDate) {

		// The name is lower-cased with a fixed English locale, so matching does not depend on the
		// device locale; "MyClient" is stored as "myclient". A null name throws
		// NullPointerException here.
		this.name = name.toLowerCase(Locale.ENGLISH);
		this.prefixPath = prefixPath;
		this.message = message;
		this.bitmapAsByteArray = bitmapAsByteArray;

		this.backgroundColor = backgroundColor;
		// The borderColor argument becomes the border colour.
		this.borderColor = borderColor;
		this.textColor = textColor;

		// A bounded window is kept only when both dates are given, ordered so start is not after
		// end. For example, a start at millisecond 2000 and an end at 1000 are stored as 1000 to
		// 2000.
		if (startDate != null && endDate != null) {
			if (startDate.getTime() <= endDate.getTime()) {
				this.dateInterval[0] = startDate;
				this.dateInterval[1] = endDate;
			} else {
				// swap dates
				this.dateInterval[0] = endDate;
				this.dateInterval[1] = startDate;
			}
		}else {
			// If either date is null, the other one is discarded and the window spans every
			// representable time.
			this.dateInterval[0] = new Date(Long.MIN_VALUE);
			this.dateInterval[1] = new Date(Long.MAX_VALUE);
		}
	}

	public String getName() {
		return this.name;
	}

	public String getPrefixPath() {
		return this.prefixPath;
	}

	public String getMessage() {
		return this.message;
	}

    /**
     * Returns the stored array itself, so changes to it show up in this object.
     */
    public byte[] getBitmapAsByteArray() {
        return this.bitmapAsByteArray;
    }

	public int getBorderColor() {
		return borderColor;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public int getTextColor() {
		return textColor;
	}

	public Date getStartDate() {
		return this.dateInterval[0];
	}

	public Date getEndDate() {
		return this.dateInterval[1];
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;

		if (o == null || getClass() != o.getClass()) return false;

		ReEngagementClient reEngagement = (ReEngagementClient) o;

		if (backgroundColor != reEngagement.backgroundColor) return false;
		if (borderColor != reEngagement.borderColor) return false;
		if (textColor != reEngagement.textColor) return false;
		// Image bytes and the window are compared by content, since arrays do not override equals;
		// Dates compare by their millisecond time.
		if (!Arrays.equals(bitmapAsByteArray, reEngagement.bitmapAsByteArray))
			return false;
		if (!Arrays.equals(dateInterval, reEngagement.dateInterval))
			return false;
		if (message != null ? !message.equals(reEngagement.message) : reEngagement.message != null)
			return false;
		// No null check is needed, because the constructor already fails on a null name.
		if (!name.equals(reEngagement.name))
			return false;
		return prefixPath != null ? prefixPath.equals(reEngagement.prefixPath) : reEngagement.prefixPath == null;

	}

	@Override
	public int hashCode() {
		// Combines the same fields that equals compares, so equal clients get equal hashes.
		int result = name.hashCode();
		result = 31 * result + (prefixPath != null ? prefixPath.hashCode() : 0);
		result = 31 * result + (message != null ? message.hashCode() : 0);
		result = 31 * result + (bitmapAsByteArray != null ? Arrays.hashCode(bitmapAsByteArray) : 0);
		result = 31 * result + borderColor;
		result = 31 * result + backgroundColor;
		result = 31 * result + textColor;
		result = 31 * result + (dateInterval != null ? Arrays.hashCode(dateInterval) : 0);
		return result;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("ReEngagementClient{");
		sb.append("name='").append(name).append('\'');
		sb.append(", prefixPath='").append(prefixPath).append('\'');
		sb.append(", message='").append(message).append('\'');
		// The image bytes are never printed: a non-empty array shows as "PNG", and an empty or
		// null one as "null".
		sb.append(", bitmapAsByteArray=").append(bitmapAsByteArray != null && bitmapAsByteArray.length > 0 ? "PNG" : "null");
		sb.append(", btnBackgroundColor='").append(backgroundColor).append('\'');
		sb.append(", btnBorderColor='").append(borderColor).append('\'');
		sb.append(", btnTextColor='").append(textColor).append('\'');
		sb.append(", dateInterval=").append(Arrays.toString(dateInterval));
		sb.append('}');
		return sb.toString();
	}
}
