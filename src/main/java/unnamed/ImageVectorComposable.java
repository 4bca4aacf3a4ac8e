/*
 * Wraps one ImageVector in a Function2 so that a settings row can draw its icon later. Kind 0
 * sends it to mediaOptionIcon, and any other value sends it to toggleOptionIcon, together with the
 * composer and int that Compose supplies.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import cu.android.chatapp.ui.screens.settings.media.MediaSettingsScreenKt;

import kotlin.jvm.functions.Function2;

public final class ImageVectorComposable implements Function2 {
    public final int kind;
    public final ImageVector vector;

    public ImageVectorComposable(ImageVector imageVector, int i) {
        this.kind = i;
        this.vector = imageVector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The same vector is shared by both branches; only the rendering target differs.
        ImageVector imageVector = this.vector;
        switch (i) {
            case 0:
                return MediaSettingsScreenKt.mediaOptionIcon(imageVector, composer, intValue);
            default:
                return MediaSettingsScreenKt.toggleOptionIcon(imageVector, composer, intValue);
        }
    }
}
