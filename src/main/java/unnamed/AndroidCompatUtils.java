/*
 * Static pass-through helpers for Android platform APIs: one builds a DelegateLastClassLoader, one
 * is an empty no-op, and one reports a virtual view's visibility change to an AutofillManager.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillManager;

import dalvik.system.DelegateLastClassLoader;

public abstract class AndroidCompatUtils {

    public static DelegateLastClassLoader createClassLoader(ClassLoader parent, String dexPath) {
        // The arguments are swapped into the constructor's (dexPath, parent) order, and this
        // loader looks in the dex path before it delegates to the parent.
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static void doNothing() {}

    public static void notifyAutofillVisibility(View view, AutofillManager manager, int viewId, boolean isVisible) {
        manager.notifyViewVisibilityChanged(view, viewId, isVisible);
    }
}
