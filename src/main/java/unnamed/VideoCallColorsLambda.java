/*
 * Binds a dark-theme flag and an ExtendedColors set into a two-argument composable function.
 * invoke() forwards both, with the Composer and int, to one of four VideoCallScreenKt functions.
 * Kinds 0 to 2 name three of them, and any other kind calls the status bar.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.screens.call.videocall.VideoCallScreenKt;
import cu.android.chatapp.ui.theme.ExtendedColors;

import kotlin.jvm.functions.Function2;

public final class VideoCallColorsLambda implements Function2 {
    public final int kind;
    public final ExtendedColors colors;
    /**
     * Passed as the first argument to every callee, ahead of the colors.
     */
    public final boolean darkTheme;

    public VideoCallColorsLambda(boolean darkTheme, ExtendedColors extendedColors, int kind) {
        this.kind = kind;
        this.darkTheme = darkTheme;
        this.colors = extendedColors;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        ExtendedColors extendedColors = this.colors;
        boolean darkTheme = this.darkTheme;
        Composer composer = (Composer) arg1;
        int intValue = ((Integer) arg2).intValue();
        // The Composer cast and the int unboxing run before the switch, so they apply to every
        // kind alike. A null second argument throws NullPointerException during unboxing.
        switch (kind) {
            case 0:
                return VideoCallScreenKt.videoOverlayPreviewToggle(darkTheme, extendedColors, composer, intValue);
            case 1:
                return VideoCallScreenKt.videoOverlayPreviewThemed(darkTheme, extendedColors, composer, intValue);
            case 2:
                return VideoCallScreenKt.activeCallScreenSection(darkTheme, extendedColors, composer, intValue);
            default:
                return VideoCallScreenKt.activeCallStatusBar(darkTheme, extendedColors, composer, intValue);
        }
    }
}
