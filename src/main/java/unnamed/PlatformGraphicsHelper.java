/*
 * Static helpers that construct and configure Android platform graphics, font and binder objects.
 * Each is a thin wrapper over one constructor or setter call.
 */
package unnamed;

import android.graphics.RenderNode;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.os.Binder;

public abstract class PlatformGraphicsHelper {
    public static void doNothing() {
    }

    public static RenderNode createOverscrollRenderNode() {
        // The string names the node for debugging.
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static Typeface.CustomFallbackBuilder createCustomFallbackBuilder(FontFamily fontFamily) {
        return new Typeface.CustomFallbackBuilder(fontFamily);
    }

    public static FontFamily.Builder createFontFamilyBuilder(Font baseFont) {
        return new FontFamily.Builder(baseFont);
    }

    public static Binder createWindowAreaBinder() {
        // Binder(String) sets the interface descriptor to the given name.
        return new Binder("WINDOW_AREA_REAR_DISPLAY");
    }

    public static void doNothing2() {
    }

    public static void setNodePosition(RenderNode node, int i, int i2) {
        // Anchors the node at the origin, so i and i2 become width and height: (300, 120) gives
        // bounds from 0,0 to 300,120.
        node.setPosition(0, 0, i, i2);
    }

    public static void addFallbackFamily(Typeface.CustomFallbackBuilder customFallbackBuilder, FontFamily fontFamily) {
        customFallbackBuilder.addCustomFallback(fontFamily);
    }

    /**
     * The name picks the system font family to fall back to after the custom families.
     */
    public static void setSystemFallbackName(Typeface.CustomFallbackBuilder customFallbackBuilder, String str) {
        customFallbackBuilder.setSystemFallback(str);
    }

    public static FontFamily.Builder createFontFamilyBuilderAlt(Font font) {
        return new FontFamily.Builder(font);
    }
}
