/*
 * Gives several call sites one Function0 class. The int chosen at construction is its only state.
 * Each invoke() forwards to a static or companion method that takes no arguments and returns that
 * method's result unchanged. The targets span the chat app's video-call and welcome screens plus
 * Compose and window-library helpers.
 */
package unnamed;

import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.WideNavigationRail_androidKt;
import androidx.window.area.WindowAreaController;
import androidx.window.layout.WindowInfoTracker;

import cu.android.chatapp.ui.navigation.WelcomeRoute;
import cu.android.chatapp.ui.screens.call.videocall.VideoCallScreenKt;
import cu.android.chatapp.ui.screens.welcome.WelcomeScreenKt;

import kotlin.jvm.functions.Function0;

// Shared no-argument lambda body; kind selects which function is called.
public final class DispatchingFunction0 implements Function0 {
    /**
     * Fixed at construction. Values 0 to 11 pick a named case, and any other value, including
     * negatives, reaches the WindowInfoTracker companion branch.
     */
    public final int kind;

    public DispatchingFunction0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached, so each invoke() calls the selected target again.
        switch (this.kind) {
            case 0:
                return VideoCallScreenKt.videoCallNoOp();
            case 1:
                return VideoCallScreenKt.videoCallDefault();
            case 2:
                return VideoCallScreenKt.videoCallInitial();
            case 3:
                return VideoCallScreenKt.videoCallFallback();
            case 4:
                return VideoCallScreenKt.videoCallEmpty();
            case 5:
                return WelcomeRoute.defaultInstance();
            case 6:
                return WelcomeScreenKt.welcomeDefault();
            case 7:
                return WelcomeScreenKt.welcomeEmptyAction();
            case 8:
                return WideNavigationRailKt.h();
            case 9:
                return WideNavigationRailKt.o();
            case 10:
                return WideNavigationRail_androidKt.e();
            case 11:
                return WindowAreaController.a();
            default:
                return WindowInfoTracker.Companion.a();
        }
    }
}
