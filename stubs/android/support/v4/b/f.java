/*
 * Stand-in for the outside support library's permission check, under the obfuscated name
 * PermissionChecker calls (no package serves it): it asks the context whether this process holds
 * the permission. See README, "Stand-ins".
 */
package android.support.v4.b;

import android.content.Context;
import android.os.Process;

public final class f {
    private f() {
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this process. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
