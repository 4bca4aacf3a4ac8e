/*
 * Acts as a no-argument function whose result comes from one of thirty fixed calls, chosen by
 * index. Each case takes no input and returns its call's result unchanged, so an instance makes
 * the same call every time it is invoked. Cases 3, 19, 22 and the default get serializers from
 * route types. The others come from Compose, navigation, paging and app screen helpers.
 */
package unnamed;

import androidx.compose.foundation.OverscrollConfiguration_androidKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.ModalBottomSheet_androidKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.runtime.retain.ManagedRetainedValuesStoreKt;
import androidx.navigation.internal.NavBackStackEntryImpl;
import androidx.paging.PageFetcherSnapshot;
import androidx.paging.PagingData;

import cu.android.chatapp.data.remote.webrtc.PeerConnectionObserver;
import cu.android.chatapp.ui.components.MessageInputBarKt;
import cu.android.chatapp.ui.navigation.MediaSettingsRoute;
import cu.android.chatapp.ui.navigation.NewCallPickerRoute;
import cu.android.chatapp.ui.navigation.NotificationsRoute;
import cu.android.chatapp.ui.navigation.PermissionsRoute;
import cu.android.chatapp.ui.screens.call.picker.NewCallPickerScreenKt;
import cu.android.chatapp.ui.screens.settings.media.MediaSettingsScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.notification.NotificationsScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.permissions.PermissionManagerScreenKt;

import kotlin.jvm.functions.Function0;

public final class NoArgFactory implements Function0 {
    /**
     * Set once in the constructor. Values 0 to 28 pick their own case, and every other value,
     * negatives included, gets the PermissionsRoute serializer.
     */
    public final int index;

    public NoArgFactory(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Reordering or renumbering cases changes which call every existing instance with that
        // index makes.
        switch (this.index) {
            case 0:
                return ManagedRetainedValuesStoreKt.a();
            case 1:
                return MaterialThemeKt.c();
            case 2:
                return MaterialThemeKt.e();
            case 3:
                return MediaSettingsRoute.createSerializer();
            case 4:
                return MediaSettingsScreenKt.emptyTopAction();
            case 5:
                return MediaSettingsScreenKt.emptyMiddleAction();
            case 6:
                return MediaSettingsScreenKt.emptyBottomAction();
            case 7:
                // Cases 7 to 12 each forward to a different message input bar helper, and each
                // index maps to exactly one call.
                return MessageInputBarKt.noOpThree();
            case 8:
                return MessageInputBarKt.noOpFour();
            case 9:
                return MessageInputBarKt.noOpEight();
            case 10:
                return MessageInputBarKt.noOpNine();
            case 11:
                return MessageInputBarKt.noOpTen();
            case 12:
                return MessageInputBarKt.noOpEleven();
            case 13:
                return ModalBottomSheet_androidKt.a();
            case 14:
                return ModalBottomSheet_androidKt.e();
            case 15:
                return NavBackStackEntryImpl.c();
            case 16:
                return NavBackStackEntryImpl.b();
            case 17:
                return NavigationBarKt.q();
            case 18:
                return NavigationRailKt.k();
            case 19:
                return NewCallPickerRoute.createSerializer();
            case 20:
                return NewCallPickerScreenKt.invokeEmptyAction();
            case 21:
                return NewCallPickerScreenKt.invokeEmptyUnit();
            case 22:
                return NotificationsRoute.createSerializer();
            case 23:
                return NotificationsScreenKt.emptyActionBody();
            case 24:
                return OverscrollConfiguration_androidKt.a();
            case 25:
                return PageFetcherSnapshot.a();
            case 26:
                return ((PagingData.Companion) null).c();
            case 27:
                // A static call, so no observer instance is involved.
                return PeerConnectionObserver.ignoreRenegotiationNeeded();
            case 28:
                return PermissionManagerScreenKt.emptyPermissionAction();
            default:
                return PermissionsRoute.createSerializer();
        }
    }
}
