package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

/**
 * Static wrappers around WindowInsets APIs.
 */
public abstract class WindowInsetsHelper{
    /**
     * Creates animation bounds from the lower and upper insets.
     * @return Android WindowInsetsAnimation.Bounds
     */
    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound){
        // These platform insets types exist only from API 30, so callers must check the SDK level
        // first.
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    /**
     * Definition for a WindowInsets Animation
     * @return Android WindowInsetsAnimation
     */
    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis){
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    /**
     * Intentionally empty.
     */
    public static void doNothing(){
    }

    /**
     * Sets the insets for the specified inset type.
     */
    public static void setInsetsAt(WindowInsets.Builder builder, int typeMask, Insets insets){
        // typeMask may combine several WindowInsets.Type bits. The builder is changed in place.
        builder.setInsets(typeMask, insets);
    }

    /**
     * Calls setSystemBarsAppearance with no appearance flags and an empty mask.
     */
    public static void clearSystemBarsAppearance(WindowInsetsController windowInsetsController) {
        // With a mask of 0 no appearance flag is changed.
        windowInsetsController.setSystemBarsAppearance(0, 0);
    }

    /**
     * Clears the system bar appearance flags given in the mask.
     */
    public static void setSystemBarsAppearance(WindowInsetsController windowInsetsController, int appearance){
        // The argument named appearance is passed as the mask, with 0 as the new value. Every flag
        // set in it is cleared and the others stay as they are; for example, passing a single flag
        // clears only that flag.
        windowInsetsController.setSystemBarsAppearance(0, appearance);
    }
}
