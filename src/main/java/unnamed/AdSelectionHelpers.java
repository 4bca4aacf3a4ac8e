/*
 * Static wrappers around Android ad selection, text segmentation and casting APIs, each making a
 * single call. The builder helpers return whatever the setter hands back, so they nest:
 * withEmptyDecisionUri(withEmptyScoringUri(newConfigBuilder())) yields one builder with both URIs
 * set to Uri.EMPTY.
 */
package unnamed;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.AdSelectionManager;
import android.adservices.common.AdSelectionSignals;
import android.adservices.common.AdTechIdentifier;
import android.net.Uri;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

public abstract class AdSelectionHelpers {
    public static AdSelectionConfig.Builder withEmptyScoringUri(AdSelectionConfig.Builder builder) {
        return builder.setTrustedScoringSignalsUri(Uri.EMPTY);
    }

    public static AdSelectionConfig.Builder newConfigBuilder() {
        return new AdSelectionConfig.Builder();
    }

    public static AdSelectionConfig.Builder withEmptyDecisionUri(AdSelectionConfig.Builder builder) {
        return builder.setDecisionLogicUri(Uri.EMPTY);
    }

    public static AdSelectionSignals emptySignals() {
        return AdSelectionSignals.fromString("");
    }

    public static AdTechIdentifier emptyAdTechId() {
        return AdTechIdentifier.fromString("");
    }

    public static GraphemeClusterSegmentFinder newGraphemeSegmentFinder(CharSequence charSequence, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }

    /**
     * A non-null obj that is not a SegmentFinder throws ClassCastException, while a
     * GraphemeClusterSegmentFinder from newGraphemeSegmentFinder passes.
     */
    public static SegmentFinder asSegmentFinder(Object obj) {
        return (SegmentFinder) obj;
    }

    public static void placeholder() {

    }

    /**
     * The method returns nothing, so the cast acts only as a type check: a non-null obj of another
     * type throws ClassCastException, and null passes.
     */
    public static void asAdSelectionManager(Object obj) {
        AdSelectionManager manager = (AdSelectionManager) obj;
    }
}
