/*
 * Groups direct calls to platform APIs that exist only from API level 30, so callers must check
 * the device level before using any of them.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.ext.SdkExtensions;
import android.security.keystore.KeyGenParameterSpec;
import android.util.CloseGuard;

import java.util.List;

public abstract class PlatformCompat {
    public static int getExtensionVersion30() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static int getExtensionVersion31() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static int getExtensionVersionLatest() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static CloseGuard createCloseGuard() {
        return new CloseGuard();
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        // A null package, pid 0 and maximum 0 ask for every recorded exit reason of the caller's
        // own package.
        return activityManager.getHistoricalProcessExitReasons((String) null, 0, 0);
    }

    public static void applyAuthParameters(KeyGenParameterSpec.Builder builder, int timeoutSeconds, int authTypes) {
        builder.setUserAuthenticationParameters(timeoutSeconds, authTypes);
    }
}
