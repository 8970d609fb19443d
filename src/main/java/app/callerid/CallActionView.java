/*
 * Builds the call screen view tree inside the inherited root layout. The content is a
 * RelativeLayout with up to three children: an optional header pinned to the top, a vertical list
 * holding the contact info view, and a right-aligned column with the call and save buttons drawn
 * over the list. The constructor only stores the placement mode. buildLayout later reads that mode
 * to pick the root's LayoutParams type and wires the call button to the touch and click listeners
 * that share this view's fields.
 */
package app.callerid;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calldorado.android.CalldoradoSettings;
import com.calldorado.android.ui.rating.ContactItemView;
import com.calldorado.android.ui.rating.HeaderView;
import com.calldorado.model.SearchResult;

/**
 * The fields it fills in (root, list, buttons, info and header views) are inherited from
 * CallScreenView.
 */
public class CallActionView extends CallScreenView {

    /**
     * Simple class name used as the log tag, also by CallClickListener.
     */
    final String tag = CallActionView.class.getSimpleName();
    /**
     * Only MODE_FIXED is checked for; any other value takes the list-style LayoutParams path.
     */
    int mode;

    /**
     * Nothing is built here; buildLayout must be called afterwards and depends on mode being set.
     */
    public CallActionView(Activity activity, SearchResult callData, int popupMode) {

        super(activity, callData);
        mode = popupMode;
    }

    @Override
    public void buildLayout(boolean isMainAd) {
        // The root stays transparent, so only the content's styled background shows.
        rootLayout.setBackgroundColor(Color.TRANSPARENT);

        // Don't change this!
        ViewGroup.LayoutParams rootParams;

        // LayoutParams must be of the class the parent container expects: a frame-style parent in
        // fixed mode, a list view otherwise.
        if (mode == PlacementMode.MODE_FIXED) {
            rootParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            rootParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        rootLayout.setLayoutParams(rootParams);


        // Window backgroundColor color
        RelativeLayout content = new RelativeLayout(activity);
        // Background colour comes from the style, not from the settings colours used for the
        // buttons.
        content.setBackgroundColor(style.getBackgroundColor());

        // put final layout togheter
        RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // With a header, the list and the button column are both placed below it by its id.
        if (isMainAd) {
            headlineView = new HeaderView(activity);
            // The BELOW rules for the list and for the button column refer to this id, so it must
            // stay unique within content.
            headlineView.setId(82);
            RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            topParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            content.addView(headlineView, topParams);

            mainParams.addRule(RelativeLayout.BELOW, headlineView.getId());
        }

        // An existing list layout is reused rather than replaced, and a new info view is appended
        // to it on each build.
        if (listLayout == null) {

            // put header + infoview...

            listLayout = new LinearLayout(activity);
            listLayout.setContentDescription("listItemAbTop");
            listLayout.setLayoutParams(mainParams);

            listLayout.setOrientation(LinearLayout.VERTICAL);
        }

        // Vertical column that stacks the call button above the save button.
        LinearLayout buttonAndSourceWrap = new LinearLayout(activity);
        buttonAndSourceWrap.setContentDescription("buttonAndsource");
        buttonAndSourceWrap.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        buttonAndSourceWrap.setOrientation(LinearLayout.VERTICAL);

        // Initialize main button
        callButton = new Button(activity);
        callButton.setContentDescription("callButton");
        // The 100 by 40 dp size is converted to pixels and rounded up. At density 2.0 it becomes
        // 200 by 80 px; at density 1.33, 133.0 rounds up to 134.
        LinearLayout.LayoutParams mainButtonParams = new LinearLayout.LayoutParams((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, activity.getResources().getDisplayMetrics())), (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, activity.getResources().getDisplayMetrics())));
        // Don't set bottom margin
        if (isMainAd) {
            // Extra 25 dp top margin only when the header is present.
            mainButtonParams.topMargin = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, activity.getResources().getDisplayMetrics()));
        }
        callButton.setLayoutParams(mainButtonParams);
        // If loadBytes yields null, decodedFile.length throws. The button then shows its text with no
        // icon and keeps its default padding.
        try {
            byte[] decodedFile = ResourceLoader.loadBytes(activity, "call_icon_btn");
            BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), BitmapFactory.decodeByteArray(decodedFile, 0, decodedFile.length));
            // The icon is tinted with the same settings colour as the button text, so icon and
            // label match.
            drawable.setColorFilter(CalldoradoSettings.getInstance(activity).getCallButtonColor(), PorterDuff.Mode.SRC_ATOP);
            callButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            // Padding is 5 dp on the left, 10 dp top and bottom, and none on the right, which
            // applies only when the icon loaded.
            callButton.setPadding((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity.getResources().getDisplayMetrics())), (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics())), 0, (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics())));

        } catch (NullPointerException npe) {
            // Logged under CallScreenView's name, not this class's tag.
            Logger.e(CallScreenView.class.getSimpleName(), "call btn bitmap is missing!");
        }

        // style and background

        callButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        callButton.setText(StringsLocator.getStrings().callNow);

        callButton.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        callButton.setTextColor(CalldoradoSettings.getInstance(activity).getCallButtonColor());
        // The call button gets the primary background and the save button the secondary one.
        callButton.setBackgroundDrawable(DrawableFactory.createPrimaryButtonBackground(activity));

        // add button to bottom layout
        buttonAndSourceWrap.addView(callButton);

        // Initialize save button
        saveButton = new Button(activity);
        saveButton.setContentDescription("saveButton");
        LinearLayout.LayoutParams saveButtonParams = new LinearLayout.LayoutParams((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, activity.getResources().getDisplayMetrics())), (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, activity.getResources().getDisplayMetrics())));
        // Don't set bottom margin
        saveButtonParams.topMargin = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics()));
        saveButton.setLayoutParams(saveButtonParams);

        // A null byte array fails the same way as for the call button and leaves the save button
        // without an icon.
        try {
            byte[] decodedFile = ResourceLoader.loadBytes(activity, "save_icon_btn");
            BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), BitmapFactory.decodeByteArray(decodedFile, 0, decodedFile.length));
            drawable.setColorFilter(CalldoradoSettings.getInstance(activity).getSaveButtonColor(), PorterDuff.Mode.SRC_ATOP);
            saveButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            saveButton.setPadding((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity.getResources().getDisplayMetrics())), (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics())), 0, (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics())));

        } catch (NullPointerException npe) {
            Logger.e(CallScreenView.class.getSimpleName(), "save btn bitmap is missing!");
        }

        // style and background
        saveButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        saveButton.setText(StringsLocator.getStrings().save);

        saveButton.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        saveButton.setTextColor(CalldoradoSettings.getInstance(activity).getSaveButtonColor());
        saveButton.setBackgroundDrawable(DrawableFactory.createSecondaryButtonBackground(activity));

        // Runs before the call button's own touch and click listeners are set below. Setting those
        // later replaces any listener of the same kind it put on the call button.
        setButtonListeners();

        // add button to bottom layout
        buttonAndSourceWrap.setPadding((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics())),
                (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics())),
                (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics())),
                (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics())));
        buttonAndSourceWrap.addView(saveButton);


        // The tag carries the search result on the view itself for code that only receives the
        // view.
        callButton.setTag(callData);

        // A focusable child in a list row keeps the row from getting item clicks, so the button is
        // kept non-focusable.
        callButton.setFocusable(false);

        // The touch listener returns false, so the click listener added next still fires.
        callButton.setOnTouchListener(new ButtonTouchListener(this));
        callButton.setOnClickListener(new CallClickListener(this));
        // The verified flag is read now; later changes to it by the click listener do not update
        // this view unless the layout is built again.
        infoView = new ContactItemView(activity, false, isCallerVerified);
        infoView.setPadding((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics())),
                (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics())),
                (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics())),
                (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics())));
        // Appended last, so it sits below anything the list layout already holds.
        listLayout.addView(infoView);

        // These params replace the ones set on listLayout above.
        content.addView(listLayout, mainParams);


        // Added after listLayout, so the button column draws on top where the two overlap.
        RelativeLayout.LayoutParams callLayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The column hugs the right edge and spans the full content height, overlapping the right
        // part of the list.
        callLayParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        if (isMainAd) {
            callLayParams.addRule(RelativeLayout.BELOW, headlineView.getId());
        }
        content.addView(buttonAndSourceWrap, callLayParams);

        // Content fills the root in both directions.
        rootLayout.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
