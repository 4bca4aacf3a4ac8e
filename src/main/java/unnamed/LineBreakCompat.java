/*
 * Provides thin static wrappers around Android text-layout and package-manager APIs. Each call
 * uses classes or methods added in recent Android API levels.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.text.StaticLayout;

public abstract class LineBreakCompat {
    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static PackageManager.ResolveInfoFlags matchDefaultOnlyFlags() {
        // Wraps the raw flag bits in the ResolveInfoFlags object that PackageManager query methods
        // take.
        return PackageManager.ResolveInfoFlags.of(65536L);
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        // Mutates the given builder in place and returns nothing, so the caller keeps using its
        // own builder reference.
        builder.setLineBreakConfig(lineBreakConfig);
    }
}
