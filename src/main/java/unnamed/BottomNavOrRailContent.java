/*
 * Packages the arguments of one of three composable calls so they can be handed around as a Kotlin
 * Function2 and run later with the composer and change flags the runtime supplies. The mode picks
 * the target. The two Object fields are cast to Function2 for modes 0 and 1 and to String for any
 * other mode, so they must be filled with matching types.
 */
package unnamed;

import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.screens.call.videocall.VideoCallScreenKt;

import kotlin.jvm.functions.Function2;

public final class BottomNavOrRailContent implements Function2 {

    // 0 bottom navigation, 1 navigation rail, otherwise the video call screen
    public final int mode;
    public final Object iconOrTitle;
    public final Object labelOrSubtitle;
    public final float progress;
    public final int changedFlags;

    public BottomNavOrRailContent(Object iconOrTitle, Object labelOrSubtitle, float progress, int changedFlags, int mode) {
        this.mode = mode;
        this.iconOrTitle = iconOrTitle;
        this.labelOrSubtitle = labelOrSubtitle;
        this.progress = progress;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                // changed arrives boxed as an Integer and is unboxed here; a null value would
                // throw on unboxing.
                return BottomNavigationKt.f((Function2) this.iconOrTitle, (Function2) this.labelOrSubtitle, this.progress, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return NavigationRailKt.j((Function2) this.iconOrTitle, (Function2) this.labelOrSubtitle, this.progress, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                return VideoCallScreenKt.callAvatar((String) this.iconOrTitle, (String) this.labelOrSubtitle, this.progress, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
