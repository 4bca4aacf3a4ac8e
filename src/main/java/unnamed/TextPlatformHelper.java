/*
 * Static helpers over Android text and platform APIs. They check whether text fits a BoringLayout
 * and build one, read ICU hour-cycle ordinals, cast to an accessibility listener and create an
 * editor bounds builder. None of them holds state, and each is a single call, so they can be used
 * in any order.
 */
package unnamed;

import android.icu.text.DateFormat;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;

public abstract class TextPlatformHelper {

    /**
     * Passes true for useFallbackLineSpacing and null for the Metrics to reuse.
     * BoringLayout.isBoring returns null when the text cannot be laid out as boring.
     */
    public static BoringLayout.Metrics isBoringMetrics(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDir) {
        return BoringLayout.isBoring(charSequence, textPaint, textDir, true, null);
    }

    /**
     * Reorders the arguments for the BoringLayout constructor, which takes useFallbackLineSpacing
     * last, after ellipsize and ellipsizedWidth.
     */
    public static BoringLayout newBoringLayout(CharSequence charSequence, TextPaint textPaint, int width, Layout.Alignment alignment,
                                               float spacingMult, float spacingAdd, BoringLayout.Metrics metrics,
                                               boolean includePad, boolean useFallbackLineSpacing,
                                               TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        return new BoringLayout(charSequence, textPaint, width, alignment, spacingMult,
                spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }

    /**
     * Each method returns the enum constant's ordinal, which is its position in
     * DateFormat.HourCycle declaration order, not an hour value.
     */
    public static int hourCycle11() { return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal(); }
    public static int hourCycle12() { return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal(); }
    public static int hourCycle23() { return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal(); }
    public static int hourCycle24() { return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal(); }

    public static AccessibilityManager.AccessibilityServicesStateChangeListener asAccessibilityListener(Object obj) {
        // Unchecked cast. A non-listener argument throws ClassCastException, while null passes
        // through as null.
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) obj;
    }

    public static EditorBoundsInfo.Builder newEditorBoundsBuilder() { return new EditorBoundsInfo.Builder(); }
}
