/*
 * Checks through ContextCompat.checkSelfPermission whether any of the given permissions is denied
 * for the wrapped Context. lacksAnyPermission stops at the first denied permission and returns
 * false when all are granted or none are passed.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionChecker
{
    private final Context context;

    public PermissionChecker(Context context) { this.context = context; }

    public boolean lacksAnyPermission(String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) ==
            PackageManager.PERMISSION_DENIED;
    }
}
