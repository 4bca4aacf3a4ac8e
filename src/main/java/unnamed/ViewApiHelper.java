/*
 * Static one-line wrappers around Android platform calls on RenderNode, NotificationManager,
 * Window and MotionEvent, each passing its arguments straight through. The platform provides these
 * calls only from API level 29, so callers must check the device level before using any of them.
 */
package unnamed;

import android.app.NotificationManager;
import android.graphics.RenderNode;
import android.view.MotionEvent;
import android.view.Window;

public abstract class ViewApiHelper {
    public static void applyAmbientShadowColor(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }

    /**
     * The four ints are left, top, right and bottom in that order, as RenderNode.setPosition
     * expects.
     */
    public static void applyPosition(RenderNode renderNode, int i, int i2, int i3, int i4) {
        renderNode.setPosition(i, i2, i3, i4);
    }

    public static void applyRotationY(RenderNode renderNode, float f) {
        renderNode.setRotationY(f);
    }

    public static void applyRotationZ(RenderNode renderNode, float f) {
        renderNode.setRotationZ(f);
    }

    public static void applySpotShadowColor(RenderNode renderNode, int i) {
        renderNode.setSpotShadowColor(i);
    }

    public static void applyTranslationX(RenderNode renderNode, float f) {
        renderNode.setTranslationX(f);
    }

    public static void applyTranslationY(RenderNode renderNode, float f) {
        renderNode.setTranslationY(f);
    }

    /**
     * Passing null removes any notification delegate set earlier.
     */
    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    /**
     * Names a fixed package as the delegate allowed to post notifications on this app's behalf.
     */
    public static void delegateNotificationsToPlayServices(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    /**
     * Passing false stops the system from adding its own contrast behind the navigation bar.
     */
    public static void disableNavigationBarContrastEnforcement(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }

    /**
     * Reads pointer index 0 only, so other pointers in a multi-touch event are ignored. The raw
     * value is in screen coordinates, not view-relative ones.
     */
    public static float rawX(MotionEvent motionEvent) {
        return motionEvent.getRawX(0);
    }

    public static float rawY(MotionEvent motionEvent) {
        return motionEvent.getRawY(0);
    }
}
