/*
 * Decides whether the caller described by a PermissionRequest may control media. A caller granted
 * MEDIA_CONTENT_CONTROL for its pid and uid passes at once. Otherwise its package must exist and
 * then either hold STATUS_BAR_SERVICE or MEDIA_CONTENT_CONTROL through hasPermission, run as uid
 * 1000, or own a component listed among the enabled notification listeners in secure settings.
 * hasPermission checks by package name when pid is negative and by pid and uid otherwise.
 */
package app.ui;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

public class MediaControlPermissionChecker implements PermissionPolicy {
    public static final boolean DEBUG = MediaSessionConfig.DEBUG;
    public Context context;
    public ContentResolver resolver;

    public MediaControlPermissionChecker(Context context) {
        this.resolver = context.getContentResolver();
        this.context = context;
    }

    @Override // app.ui.PermissionPolicy
    public boolean isAllowed(PermissionRequest permissionRequest) {
        boolean allowed = true;
        // A result of 0 means granted, so any other result sends the request through the fallback
        // checks below.
        if (this.context.checkPermission("android.permission.MEDIA_CONTENT_CONTROL", permissionRequest.pid, permissionRequest.uid) != 0) {
            boolean trusted = false;
            try {
                // An unknown package throws NameNotFoundException, which is caught below and
                // answered with false.
                ApplicationInfo applicationInfo = this.context.getPackageManager().getApplicationInfo(permissionRequest.packageName, 0);
                if (applicationInfo == null) {
                    return false;
                }
                // uid 1000 is the system uid
                if (hasPermission(permissionRequest, "android.permission.STATUS_BAR_SERVICE") || hasPermission(permissionRequest, "android.permission.MEDIA_CONTENT_CONTROL") || permissionRequest.uid == 1000) {
                    trusted = true;
                } else {
                    // an enabled notification listener of the same package is trusted as well
                    String string = Settings.Secure.getString(this.resolver, "enabled_notification_listeners");
                    if (string != null) {
                        // The setting holds flattened component names separated by ':'; each is
                        // unflattened and matched by package name only, so any listener component
                        // of the caller's package counts.
                        String[] split = string.split(":");
                        int i = 0;
                        while (true) {
                            if (i >= split.length) {
                                break;
                            }
                            ComponentName unflattenFromString = ComponentName.unflattenFromString(split[i]);
                            // unflattenFromString returns null for a malformed entry, which is
                            // then skipped.
                            if (unflattenFromString != null && unflattenFromString.getPackageName().equals(permissionRequest.packageName)) {
                                trusted = true;
                                break;
                            }
                            i++;
                        }
                    }
                }
                allowed = trusted;
            } catch (PackageManager.NameNotFoundException e) {
                if (DEBUG) {
                    String packageName = permissionRequest.packageName;
                }
                return false;
            }
        }
        return allowed;
    }

    public final boolean hasPermission(PermissionRequest permissionRequest, String str) {
        int i = permissionRequest.pid;
        // With a negative pid the check uses PackageManager and the package name instead of the
        // process.
        if (i < 0) {
            return this.context.getPackageManager().checkPermission(str, permissionRequest.packageName) == 0;
        }
        return this.context.checkPermission(str, i, permissionRequest.uid) == 0;
    }
}
