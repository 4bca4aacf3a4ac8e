/*
 * Static helpers for Android media and window settings. One creates an empty
 * MediaMetadataRetriever.BitmapParams, one sets an ImageDecoder to software allocation, and two
 * write fixed display-cutout mode values into window layout attributes.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.media.MediaMetadataRetriever;
import android.view.WindowManager;

public abstract class DisplayHelper {
    public static MediaMetadataRetriever.BitmapParams createBitmapParams() {
        // Returns a new instance on each call, so each caller can configure its own copy.
        return new MediaMetadataRetriever.BitmapParams();
    }

    // 1 is ImageDecoder.ALLOCATOR_SOFTWARE.
    public static void setSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(1);
    }

    // 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES.
    public static void setCutoutAlways(WindowManager.LayoutParams attributes) {
        // Mutates the passed attributes object in place and returns nothing.
        attributes.layoutInDisplayCutoutMode = 1;
    }

    // 3 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS.
    public static void setCutoutShortEdges(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = 3;
    }
}
