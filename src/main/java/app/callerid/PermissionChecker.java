/*
 * Answers overlay and runtime permission checks on API 23 and above and reports every check as
 * passing on older versions, logging granted and denied results for named permissions.
 */
package app.callerid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

public class PermissionChecker {

  private static final String logTag = PermissionChecker.class.getSimpleName();

  /**
   * True below API 23, and true also when Settings.canDrawOverlays cannot be loaded at run time,
   * since the NoClassDefFoundError keeps the default.
   */
  public static boolean canDrawOverlays(Context context) {
    boolean canDraw = true;
    if (Build.VERSION.SDK_INT >= 23) {
      try {
        canDraw = Settings.canDrawOverlays(context);
      } catch (NoClassDefFoundError err) {
        // keep the default
      }
    }

    return canDraw;
  }

  //Returns true by default below API 23
  public static boolean isPermissionGranted(Context context, String permission) {

    // Any status other than PERMISSION_GRANTED counts as denied.
    boolean active = true;

    //Api22 and below doesn't require permissions during runtime
    if (Build.VERSION.SDK_INT >= 23) {
      int permissionStatus = getPermissionStatus(context, permission);
      if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
        Logger.info(logTag, "GRANTED " + permission);
      } else {
        Logger.error(logTag, "DENIED " + permission);
        active = false;
      }
    }

    return active;
  }

  //Returns true by default below API 23
  public static boolean arePermissionsGranted(Context context, String[] permissions) {

    boolean active = true;

    if (Build.VERSION.SDK_INT >= 23) {

      // The loop does not stop at the first denial, so every missing permission is logged; only
      // PERMISSION_DENIED clears the result, and an empty array returns true.
      for (int i = 0; i < permissions.length; i++) {
        int permissionStatus = getPermissionStatus(context, permissions[i]);
        if (permissionStatus == PackageManager.PERMISSION_DENIED) {
          Logger.error(logTag, "DENIED: " + permissions[i] + " missing for CallerKit");
          active = false;
        }
      }

    }

    return active;
  }

  private static int getPermissionStatus(Context context, String permission) {

    // When checkSelfPermission is unavailable the status stays 0, the value of PERMISSION_GRANTED,
    // so callers treat the permission as granted.
    int status = 0;

    try {
      status = context.checkSelfPermission(permission);
    } catch (NoClassDefFoundError err) {
      // keep the default
    }

    return status;
  }

}
