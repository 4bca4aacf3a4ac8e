/*
 * Static wrappers over window insets calls on android.view controllers.
 */
package unnamed;

import android.graphics.Insets;
import android.os.CancellationSignal;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

public abstract class WindowInsetsHelpers {
    public static WindowInsetsAnimationControlListener asWindowInsetsControlListener(Object obj) {
        // This is an unchecked cast: an object that does not implement the listener throws
        // ClassCastException here.
        return (WindowInsetsAnimationControlListener) obj;
    }

    public static void applyInsetsAndAlpha(WindowInsetsAnimationController windowInsetsAnimationController, Insets insets) {
        // Alpha 1.0 keeps the bars fully opaque, and fraction 0.0 reports the start of the
        // animation.
        windowInsetsAnimationController.setInsetsAndAlpha(insets, 1.0f, 0.0f);
    }

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController, int i) {
        // The mask limits the change to one appearance bit. Passing that bit as i sets it, passing
        // 0 clears it, and other bits keep their values.
        windowInsetsController.setSystemBarsAppearance(i, 16);
    }

    public static void controlInsetsAnimation(WindowInsetsController windowInsetsController, int i, CancellationSignal cancellationSignal, WindowInsetsAnimationControlListener windowInsetsAnimationControlListener) {
        // Duration -1 requests no predetermined length, and the interpolator is left null.
        windowInsetsController.controlWindowInsetsAnimation(i, -1L, null, cancellationSignal, windowInsetsAnimationControlListener);
    }

    public static void setLightStatusBars(WindowInsetsController windowInsetsController, int i) {
        // Works like the navigation bar call but with mask 8, so only that other bit changes.
        windowInsetsController.setSystemBarsAppearance(i, 8);
    }
}
