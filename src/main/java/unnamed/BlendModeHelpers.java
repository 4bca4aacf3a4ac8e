/*
 * Static wrappers over Android graphics and content APIs: some return BlendMode ordinals, and
 * others build blend-mode color filters and compose shaders, open image assets or turn off
 * force-dark on a view.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ComposeShader;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.io.FileNotFoundException;

public abstract class BlendModeHelpers {
    /**
     * Ordinals follow the enum's declaration order, so these ints identify modes only when read
     * against the same BlendMode enum.
     */
    public static int getSrcAtopOrdinal() {
        return BlendMode.SRC_ATOP.ordinal();
    }

    public static int getDstAtopOrdinal() {
        return BlendMode.DST_ATOP.ordinal();
    }

    public static int getXorOrdinal() {
        return BlendMode.XOR.ordinal();
    }

    public static int getPlusOrdinal() {
        return BlendMode.PLUS.ordinal();
    }

    public static int getDstInOrdinal() {
        return BlendMode.DST_IN.ordinal();
    }

    public static AssetFileDescriptor openImageAssetFile(ContentResolver contentResolver, Uri uri, Bundle bundle) throws FileNotFoundException {
        AssetFileDescriptor openTypedAssetFile = contentResolver.openTypedAssetFile(uri, "image/*", bundle, null);

        return openTypedAssetFile;
    }

    public static BlendModeColorFilter newBlendModeColorFilter(int n, BlendMode mode) {
        return new BlendModeColorFilter(n, mode);
    }

    public static ComposeShader newComposeShader(Shader shader, Shader shader2, BlendMode mode) {
        return new ComposeShader(shader, shader2, mode);
    }

    public static void placeholder() {

    }

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    public static int getSrcOutOrdinal() {
        return BlendMode.SRC_OUT.ordinal();
    }

    public static int getDstOutOrdinal() {
        return BlendMode.DST_OUT.ordinal();
    }
}
