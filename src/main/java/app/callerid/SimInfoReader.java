/*
 * Reads one SIM field from the device's active subscriptions, returning null below API 22, when
 * there are no active subscriptions, or when no subscription yields a value.
 */
package app.callerid;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

public class SimInfoReader {

  private static final String logTag = SimInfoReader.class.getSimpleName();

  /**
   * Code 0 reads the MCC, 1 the MNC and 2 the country ISO; any other code leaves value null.
   */
  public String getSimInfo(Context context, int code) {

    String value = null;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {

      SubscriptionManager mSubscriptionManager = SubscriptionManager.from(context);

      if (mSubscriptionManager != null && mSubscriptionManager.getActiveSubscriptionInfoList() != null) {

        for (SubscriptionInfo subscriptionInfo : mSubscriptionManager.getActiveSubscriptionInfoList()) {

          switch (code) {
            case 0:
              value = String.valueOf(subscriptionInfo.getMcc());
              break;
            case 1:
              value = String.valueOf(subscriptionInfo.getMnc());
              break;
            case 2:
              value = subscriptionInfo.getCountryIso();
              break;
          }

          // The loop stops at the first non-null value; for codes 0 and 1 String.valueOf never
          // returns null, so the first subscription always decides.
          if (value != null) {
            break;
          }

        }

      }

    } else {
      Logger.debug(logTag, "multipleSim not compatible");
    }

    return value;
  }

}
