/*
 * Shows a caller panel in a floating system window during an active call, fills it with a lookup
 * result or a status line, and removes it again. init wraps a reused CallerScreenView in a
 * transparent RelativeLayout and adds that container to the WindowManager. setSearchResult finds a
 * stored contact photo and hands it with the result to displayReply, while setStatusText and
 * setStatusAndNumber write status text instead. destroy ends in message 1 on the main-thread
 * handler, whose hide handling calls the static hooks below to drop both views, so the next init
 * builds fresh ones. Every drawing entry point does nothing while the call state is idle, and init
 * must run first because it stores the context the others read.
 */
package app.callerid;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calldorado.analytics.CalldoradoStatsReceiver;
import com.calldorado.android.SdkSettings;
import com.calldorado.android.contacts.DataStore;
import com.calldorado.android.contacts.StoreResult;
import com.calldorado.android.ui.callerscreen.BaseCallerView;
import com.calldorado.android.ui.callerscreen.CallerScreenView;
import com.calldorado.model.ListingItem;
import com.calldorado.model.Phone;
import com.calldorado.model.SearchResult;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class CallerIdOverlay {

  /**
   * Package-visible so helper classes such as RemoveViewCallback log under the same tag.
   */
  final static String tag = CallerIdOverlay.class.getSimpleName();

  /**
   * Bound to the main looper, so posted work and message 1 run on the UI thread; message 1 is sent
   * by SendMessageRunnable and ForwardRemoveRunnable and handled by HideMessageCallback.
   */
  final Handler handler = new Handler(Looper.getMainLooper(), new HideMessageCallback(this));

  private WindowManager windowManager;
  private WindowManager.LayoutParams layoutParams;
  /**
   * Root of the overlay window; null until init builds it and again after onContainerHidden.
   */
  RelativeLayout containerLayout;

  Context context;
  /**
   * Kept across init calls and only rebuilt after onContactViewHidden clears it.
   */
  BaseCallerView contactView;

  private boolean incoming;
  private CallerIdOverlay instance;

  public void init(Context context) {

    this.context = context;
    instance = this;
    // Cancels a message 1 already queued from an earlier destroy, and one that a destroy's posted
    // work sends later, so neither can remove the overlay being built now.
    handler.removeMessages(1);
    handler.post(new RemoveMessagesTask(this));
    incoming = true;
    Logger.debug("INCOMING: " + tag, context.getPackageName());

    // With no call in progress nothing is built or added, and any existing views stay as they are.
    if (CallStateProvider.getInstance(context.getApplicationContext()).getPhoneState().getCallState() == TelephonyManager.CALL_STATE_IDLE) {
      Logger.warn(tag, "Phone State is IDLE! Not creating the WIC!");
    } else {

      // The view is reused until the overlay is hidden. When the WIC is set invisible it is still
      // added, but as GONE.
      if (contactView == null) {
        contactView = new CallerScreenView(context);
        if (!SdkSettings.getInstance(context.getApplicationContext()).isWicVisible()) {
          contactView.setVisibility(View.GONE);
        }
      }

      if (containerLayout == null) {
        containerLayout = new RelativeLayout(context);
        containerLayout.setBackgroundColor(Color.TRANSPARENT);
        // Transparent colour plus zero alpha leaves only the panel itself visible in the window.
        containerLayout.getBackground().setAlpha(0);

        try {
          // A view can have only one parent, so the panel is detached from any earlier parent
          // before being added here; otherwise addView would throw.
          if (contactView != null && contactView.getParent() != null) {
            ((LinearLayout) contactView.getParent()).removeView(contactView);
          }
        } catch (IllegalStateException exception) {
          exception.printStackTrace();
        }

        containerLayout.addView(contactView);
      }

      try {

        // If the loader returns null, temp.length throws NullPointerException and the catch shows
        // the system default app icon instead.
        byte[] temp = ResourceLoader.loadBytes(context, "empty_photo");

        contactView.setContactImage(BitmapFactory.decodeByteArray(temp, 0, temp.length));
      } catch (NullPointerException nullE) {
        Logger.error(tag, "empty_photo bitmap is missing!");

        contactView.setContactImage(BitmapFactory.decodeResource(context.getResources(), android.R.drawable.sym_def_app_icon));
      }

      contactView.setNameVisible(true);

      windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

      // A fling recognised by GestureListener reaches FlingHandler, which calls destroy(false,
      // ...) and so removes the panel without a fade.
      final GestureDetector gestureDetector = new GestureDetector(context, new GestureListener(context, contactView, new FlingHandler(this)));

      // From API 26 overlay windows must use TYPE_APPLICATION_OVERLAY; older versions use
      // TYPE_SYSTEM_ERROR.
      int windowType = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
      Logger.debug(tag, "windowType: " + windowType);

      // Not focusable and not touch-modal, so keys and touches outside the panel reach the app
      // behind it while outside touches are still reported; the last two flags let the window show
      // over the lock screen.
      int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;

      layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, windowType, flags, PixelFormat.TRANSPARENT);

      try {
        // A container still attached from an earlier init is removed first, because adding an
        // attached view to the WindowManager throws.
        if (containerLayout.getParent() != null) {
          windowManager.removeView(containerLayout);
        }
      } catch (IllegalStateException exception) {
        exception.printStackTrace();
        Logger.verbose(tag, "Adding wic to wm", exception);
      }

      if (Build.VERSION.SDK_INT >= 23) {
        // On API 23 and above the window is added only with the draw-over-apps permission; without
        // it init still registers the layout listener and records the panel as shown.
        if (Settings.canDrawOverlays(context)) {
          //permitted
          windowManager.addView(containerLayout, layoutParams);
        } else {
          Logger.error(tag, "No permissions for drawing WIC ");
        }
      } else {
        try {
          windowManager.addView(containerLayout, layoutParams);
        } catch (IllegalStateException exception) {
          exception.printStackTrace();
          Logger.verbose(tag, "WIC already added to wm", exception);
        }
      }

      final ViewTreeObserver vto = contactView.getViewTreeObserver();

      // Further setup waits for the global layout pass, when the panel has been measured; the
      // listener receives the window manager, its params, the container and the gesture detector.
      vto.addOnGlobalLayoutListener(new OverlayLayoutListener(context, gestureDetector, windowManager, layoutParams, containerLayout, contactView, instance, incoming, vto));

      CalldoradoStatsReceiver.trackWicShown(context);
    }
  }

  /**
   * Fills the panel from the first listing item and the photo bytes from setSearchResult. The
   * description is city, then country after a comma, then the number on its own line: city Oslo,
   * country Norway and number 12345 give Oslo, Norway with 12345 below; with no address it is just
   * the number, and an item without phones leaves it empty.
   */
  private void displayReply(SearchResult result, byte[] thumbnailBitmap) {
    Logger.debug(tag, "displayReply");
    if (CallStateProvider.getInstance(context.getApplicationContext()).getPhoneState().getCallState() == TelephonyManager.CALL_STATE_IDLE) {
      Logger.warn(tag, "Phone State is IDLE! Not displaying the WIC!");
    } else {

      String callerName;
      String callerDescription = "";

      if (result != null && result.toString() != null) {
        Logger.debug(tag, "display WIC search = " + result.toString());
      }

      ListingItem item = result.getItems().get(0);

      callerName = "" + item.getName();
      contactView.setCallerName("" + callerName);

      if (item != null) {
        String number = "";

        if (item.getPhones().size() > 0) {// IF NUMBER EXIST

          //ATTEMPT AT ADDING ADDRESS

          if (item.hasAddresses()) {// Number has exist an address

            if (item.getAddresses().get(0).getCity() != null && !item.getAddresses().get(0).getCity().equals("")) {
              //CITY EXIST ADD IT
              Logger.info(tag, "Retrieving city from Item: " + item.getAddresses().get(0).getCity());
              callerDescription += item.getAddresses().get(0).getCity();
            }
            if (item.getAddresses().get(0).getCountry() != null && !item.getAddresses().get(0).getCountry().equals("")) {
              // COUNTRY EXIST ADD IT

              Logger.info(tag, "Retrieving country from Item: " + item.getAddresses().get(0).getCountry());
              if (!callerDescription.isEmpty()) {
                callerDescription += ", ";
              }
              callerDescription += item.getAddresses().get(0).getCountry();
            }
          }
          if (item.getPhones().size() > 0) {

            if (number.equals("")) {
              number = item.getPhones().get(0).getNumber();
            }
            // Fall back to the first phone whose type is known
            if (number == null || number.equalsIgnoreCase("null") || number.isEmpty()) {
              for (Phone phone : item.getPhones()) {
                // Phones typed unknown are skipped; if every phone is unknown the number stays as
                // it was.
                if (!phone.getType().equals("unknown")) {
                  number = phone.getNumber();
                  break;
                }
              }
            }


            if (callerDescription.equals("")) {
              callerDescription += number;
            } else {
              callerDescription += "\n" + number;
            }

          }


        }
      }


      contactView.setCallerDescription("" + callerDescription.toString());

      contactView.setFadeAnimationOnCallerName(false);


      // Contact matches hide the name and label the source with the localized found-in-contacts
      // text and no URL; other named sources show the name and their URL; an empty source name
      // hides the name.
      if ("contact".equals(item.getDatasourceName()) || "contacts".equals(item.getDatasourceName())) {
        contactView.setNameVisible(false);
        contactView.setDescriptionVisible(true);


        contactView.setDataSource(StringsLocator.getStrings().foundInContacts, null);

      } else {


        if (!item.getDatasourceName().equals("")) {


          contactView.setNameVisible(true);


          contactView.setDataSource(item.getDatasourceName(), item.getDatasourceUrl());
        } else {


          contactView.setNameVisible(false);
        }

      }

      contactView.setFadeAnimationOnCallerName(false);

      Logger.debug(tag, thumbnailBitmap == null ? "No image received" : "Image length: " + thumbnailBitmap.length);
      // A stored contact photo wins; otherwise the same placeholder and fallback icon as in init
      // are used.
      if (thumbnailBitmap != null) {
        contactView.setContactImage(BitmapFactory.decodeByteArray(thumbnailBitmap, 0, thumbnailBitmap.length));
      } else {
        //no image, load the placeholder/empty image
        try {
          byte[] temp = ResourceLoader.loadBytes(context.getApplicationContext(), "empty_photo");

          contactView.setContactImage(BitmapFactory.decodeByteArray(temp, 0, temp.length));
        } catch (NullPointerException nullE) {
          Logger.error(tag, "empty_photo bitmap is missing! Replaced with a generic one");
          contactView.setContactImage(BitmapFactory.decodeResource(context.getApplicationContext().getResources(), android.R.drawable.sym_def_app_icon));
        }
      }
    }
  }

  /**
   * Looks up the first item's first phone number in DataStore; on a stored match it reads that
   * contact's photo from the contacts provider and passes it as PNG bytes, with the result, to
   * displayReply. Items without phones skip the lookup, and nothing happens when the panel does
   * not exist.
   */
  public void setSearchResult(SearchResult result) {

    if (CallStateProvider.getInstance(context.getApplicationContext()).getPhoneState().getCallState() == TelephonyManager.CALL_STATE_IDLE) {
      Logger.warn(tag, "Phone State is IDLE! Not displaying the WIC!");
    } else {
      Logger.debug(tag, result.toString());

      Logger.debug(tag, "setWICReply (search,isCallout)");

      if (contactView != null) {
        byte[] thumbnailBitmap = null;
        StoreResult fromContacts = null;

        if (!SearchResult.getFirstItem(result).getPhones().isEmpty()) {
          fromContacts = DataStore.getInstance().readResult(contactView.getContext(), SearchResult.getFirstItem(result).getPhones().get(0).getNumber());
        }

        if (fromContacts != null) {
          try {
            final Uri baseUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, fromContacts.getContactId());

            // try-with-resources closes the photo stream; a null stream means the contact has no
            // photo.
            try (InputStream inputStream = ContactsContract.Contacts.openContactPhotoInputStream(contactView.getContext().getContentResolver(), baseUri)) {
              if (inputStream != null) {

                Bitmap bmp = BitmapFactory.decodeStream(inputStream);
                ByteArrayOutputStream oStream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value is ignored; if decoding returned null,
                // compress throws and the catch below logs it, leaving no photo.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, oStream);
                thumbnailBitmap = oStream.toByteArray();
                bmp.recycle();
              }
            }
          } catch (Exception ex) {
            Logger.error(tag, ex.getMessage() == null ? "Error retrieving the contact photo!" : ex.getMessage());
          }
        }

        Logger.debug(tag, "contactImage found=" + String.valueOf(thumbnailBitmap != null));

        //Calling the Main Reply
        displayReply(result, thumbnailBitmap);
      }
    }
  }

  /**
   * Makes the container visible, runs scheduleShow, then shows the status as the description with
   * an empty hidden name, the name fade turned on and the placeholder image.
   */
  public void setStatusText(String status) {
    Logger.verbose(tag, "setStatus(string): STRING=" + status);

    if (CallStateProvider.getInstance(context.getApplicationContext()).getPhoneState().getCallState() == TelephonyManager.CALL_STATE_IDLE) {
      Logger.warn(tag, "Phone State is IDLE! Not displaying the WIC!");
    } else {
      if (contactView != null) {
        //Show the container
        showContainer();
        scheduleShow();

        contactView.setCallerName("");
        contactView.setCallerDescription(status);
        contactView.setFadeAnimationOnCallerName(true);

        contactView.setNameVisible(false);

        try {
          byte[] temp = ResourceLoader.loadBytes(context.getApplicationContext(), "empty_photo");

          contactView.setContactImage(BitmapFactory.decodeByteArray(temp, 0, temp.length));
        } catch (NullPointerException nullE) {
          Logger.error(tag, "app_icon bitmap is missing!");

          contactView.setContactImage(BitmapFactory.decodeResource(context.getApplicationContext().getResources(), android.R.drawable.sym_def_app_icon));
        }
      }
    }
  }

  /**
   * Like setStatusText, but the status becomes the caller name and the phone number the
   * description; an empty number clears the description.
   */
  public void setStatusAndNumber(String status, String phoneNumber) {

    Logger.verbose(tag, "setStatus(status,phone_number): STATUS=" + status + " PHONE=" + phoneNumber);

    if (CallStateProvider.getInstance(context.getApplicationContext()).getPhoneState().getCallState() == TelephonyManager.CALL_STATE_IDLE) {
      Logger.warn(tag, "Phone State is IDLE! Not displaying the WIC!");
    } else {
      if (contactView != null) {
        //Show the container
        showContainer();
        scheduleShow();

        Logger.debug(tag, "callerFromView:" + contactView.getCallerName());
        Logger.debug(tag, "callerDescFromView:" + contactView.getCallerDescription());


        contactView.setCallerName(status);
        if (phoneNumber.equals("")) {
          contactView.setCallerDescription("");
        } else {
          contactView.setCallerDescription(phoneNumber);
        }
        contactView.setFadeAnimationOnCallerName(true);

        contactView.setNameVisible(false);

        try {
          byte[] temp = ResourceLoader.loadBytes(context.getApplicationContext(), "empty_photo");

          contactView.setContactImage(BitmapFactory.decodeByteArray(temp, 0, temp.length));
        } catch (NullPointerException nullE) {
          Logger.error(tag, "app_icon bitmap is missing!");

          contactView.setContactImage(BitmapFactory.decodeResource(context.getApplicationContext().getResources(), android.R.drawable.sym_def_app_icon));
        }

        Logger.debug(tag, "view should now contain the caller phone_nr and status");
      } else {
        Logger.error(tag, "view was null when trying to display phone_nr and status!");
      }
    }
  }

  /**
   * Both paths end in message 1 on the handler: without a fade SendMessageRunnable is posted, with
   * one the fade's RemoveViewCallback posts ForwardRemoveRunnable. When the container exists but
   * the panel does not, nothing is removed.
   */
  public void destroy(boolean hasFadeAnimation, String reason) {
    Logger.debug(tag, "Destroy from " + reason);
    if (containerLayout != null) {
      if (contactView != null) {
        if (!hasFadeAnimation) {
          handler.post(new SendMessageRunnable(this));
        } else {
          ViewFadeUtil.fadeOut(contactView, new RemoveViewCallback(this));

        }
      }
    } else {
      Logger.debug(tag, " view was already null");
    }
  }

  /**
   * The hide message has made the caller panel GONE; the next call builds a new one.
   */
  static void onContactViewHidden(CallerIdOverlay overlay) {
    overlay.contactView = null;
  }

  /**
   * The hide message has made the container GONE: its window is removed, and the next call adds a
   * new one.
   */
  static void onContainerHidden(CallerIdOverlay overlay) {
    // Removing a view that is not attached to the window manager throws, so the parent is checked
    // first.
    if (overlay.containerLayout.getParent() != null) {
      overlay.windowManager.removeView(overlay.containerLayout);
    }
    overlay.containerLayout = null;
  }

  /**
   * Posts HideDelayRunnable to the main handler; the log reports the configured show delay in
   * seconds.
   */
  public void scheduleShow() {
    Logger.debug(tag, "Show WIC in " + SdkSettings.getInstance(context.getApplicationContext()).getWicShowDelay() + " s");
    handler.post(new HideDelayRunnable(this));
  }

  public void showContainer() {
    if (containerLayout != null) {
      Logger.debug(tag, "containerLl view is not null");
      // Only changes visibility when the container is not shown; a null container is skipped.
      if (!containerLayout.isShown()) {
        containerLayout.setVisibility(View.VISIBLE);
      }
    }
  }

}
