/*
 * Shows a bold message with a check icon on the right, on a coloured strip, and hides it again by
 * itself four seconds after construction. The hide takes two hops on hideHandler: the delayed
 * HideFooterRunnable sends a message, and FooterHideCallback, attached to the same Handler, sets
 * the footer to GONE. removePendingHide cancels both the pending runnable and any queued message.
 */
package com.calldorado.android.ui.rating;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callerid.Logger;
import app.callerid.ResourceLoader;
import com.calldorado.android.CalldoradoSettings;

public class FooterMessageView extends RelativeLayout {
	/**
	 * Package-private so HideFooterRunnable can send through the same Handler that
	 * FooterHideCallback is attached to; scheduleHide creates it in the constructor, so it is
	 * never null afterwards.
	 */
	Handler hideHandler;

	private final ImageView iconView;
	private final TextView messageView;

	/**
	 * FooterHideCallback looks the footer up by this same id, 223.
	 */
	private final int footerId = 223;
	private final String logTag = FooterMessageView.class.getSimpleName();

	public FooterMessageView(final Context context, final String messageText) {
		super(context);

		setId(footerId);
		// The message text goes into the content description, which FooterHideCallback logs when
		// it hides the footer.
		setContentDescription("FooterMessage-" + messageText);

		Logger.debug(logTag, "message displayed");

		setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		// 10 dp left and right and 4 dp top and bottom, each rounded up to whole pixels.
		setPadding((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics())),
				(int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics())),
				(int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics())),
				(int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics())));
		setBackgroundColor(CalldoradoSettings.getInstance(context).getMessageBackgroundColor());

		RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		textParams.addRule(CENTER_VERTICAL);

		messageView = createMessageView(messageText);
		addView(messageView, textParams);

		iconView = new ImageView(context);
		byte[] imageByteArray = ResourceLoader.loadBytes(context, "message_icon_check");
		iconView.setImageBitmap(BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length));
		RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		iconParams.addRule(ALIGN_PARENT_RIGHT);
		iconParams.addRule(CENTER_VERTICAL);
		addView(iconView, iconParams);

		// Hide the message again after four seconds
		scheduleHide(4000);
	}

	private TextView createMessageView(String messageText) {

		TextView textView = new TextView(getContext());
		textView.setContentDescription("Message text view");
		textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		textView.setTextColor(CalldoradoSettings.getInstance(getContext()).getHeaderTextColor());
		textView.setText(messageText);
		return textView;
	}

	private void scheduleHide(int delay) {
		// A Handler built without a Looper binds to the calling thread's Looper, so the view must
		// be built on a thread that has one, such as the main thread.
		hideHandler = new Handler(new FooterHideCallback(this));
		hideHandler.postDelayed(new HideFooterRunnable(this), delay);
	}

	public void removePendingHide() {
		Logger.debug(logTag, "onDetachedFromWindow");
		// A null token removes every pending callback and message on this Handler, so neither hop
		// of the hide runs afterwards.
		hideHandler.removeCallbacksAndMessages(null);
		super.onDetachedFromWindow();
		Logger.debug(logTag, "footer message handler was still active and was removed");
	}
}
