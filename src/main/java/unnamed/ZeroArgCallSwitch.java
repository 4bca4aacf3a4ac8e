/*
 * Packs many no-argument callbacks into one Kotlin Function0 whose only state is the selector.
 * Selectors 0 to 28 each name one target, among them route serializer factories, several named
 * no-op actions and a reflective SQLite method lookup, and any other value goes to
 * HostDefaultProviderKt. Most cases return their target's result directly. Two produce a primitive
 * boolean that is boxed before returning.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.material.ElevationOverlayKt;
import androidx.compose.material.ExposedDropdownMenuDefaults;
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt;
import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.runtime.HostDefaultProviderKt;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import cu.android.chatapp.ui.components.GlobalSearchControllerKt;
import cu.android.chatapp.ui.navigation.EditProfileRoute;
import cu.android.chatapp.ui.navigation.ForwardPickerRoute;
import cu.android.chatapp.ui.navigation.GroupChatList;
import cu.android.chatapp.ui.navigation.GroupFlow;
import cu.android.chatapp.ui.navigation.GroupListRoute;
import cu.android.chatapp.ui.navigation.HelpRoute;
import cu.android.chatapp.ui.navigation.HomeGraph;
import cu.android.chatapp.ui.screens.contact.fingerprint.FingerprintScreenKt;
import cu.android.chatapp.ui.screens.forward.ForwardPickerScreenKt;
import cu.android.chatapp.ui.screens.group.call.GroupVoiceVideoCallRouteKt;
import cu.android.chatapp.ui.screens.group.list.GroupChatListScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.help.HelpScreenKt;
import cu.android.chatapp.ui.theme.ExtendedColorsKt;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

public final class ZeroArgCallSwitch implements Function0 {
    public final int selector;

    public ZeroArgCallSwitch(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only selectors 1 and 3 assign this, and they break out of the switch instead of
        // returning.
        boolean result;
        switch (this.selector) {
            case 0:
                return DragGestureDetectorKt.f();
            case 1:
                result = DragGestureDetectorKt.e();
                break;
            case 2:
                return DragGestureDetectorKt.h();
            case 3:
                result = DragGestureDetectorKt.a();
                break;
            case 4:
                // Selectors 4, 16, 21, 23, 24, 26 and 28 return the result of serializer factories
                // on navigation route types.
                return EditProfileRoute.createSerializer();
            case 5:
                return ElevationOverlayKt.b();
            case 6:
                return ElevationOverlayKt.a();
            case 7:
                return ExposedDropdownMenuDefaults.d();
            case 8:
                return ExposedDropdownMenuPopup_androidKt.b();
            case 9:
                return ExposedDropdownMenuPopup_androidKt.a();
            case 10:
                return ExtendedColorsKt.LocalLauncherExtendedColors_delegate$lambda$0();
            case 11:
                return FingerprintScreenKt.noOpAction();
            case 12:
                return FloatingToolbarKt.K();
            case 13:
                return FloatingToolbarKt.c();
            case 14:
                return FloatingToolbarKt.f();
            case 15:
                return FloatingToolbarKt.q();
            case 16:
                return ForwardPickerRoute.stringListSerializer();
            case 17:
                return ForwardPickerScreenKt.noOp();
            case 18:
                // Stays null unless both the lookup and setAccessible succeed, so a failure at
                // either step yields null instead of an exception.
                Method method = null;
                String[] values = FrameworkSQLiteDatabase.b;
                try {
                    // Looks up a method declared on SQLiteDatabase itself named
                    // "getThreadSession"; a null parameter-type array counts as no parameters, so
                    // only a no-argument method matches.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    // Lets the returned Method be invoked regardless of its access modifiers;
                    // without it, invoking a non-public method later would throw
                    // IllegalAccessException.
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable unused) {
                }
                return method;
            case 19:
                return FrameworkSQLiteDatabase.d();
            case 20:
                return GlobalSearchControllerKt.provideDefault();
            case 21:
                return GroupChatList.createSerializer();
            case 22:
                return GroupChatListScreenKt.noOpAction();
            case 23:
                return GroupFlow.createSerializer();
            case 24:
                return GroupListRoute.createSerializer();
            case 25:
                return GroupVoiceVideoCallRouteKt.noOpAction();
            case 26:
                return HelpRoute.createSerializer();
            case 27:
                return HelpScreenKt.doNothing();
            case 28:
                return HomeGraph.createSerializer();
            default:
                // Catches selector 29 and every value outside 0 to 28, negatives included.
                return HostDefaultProviderKt.a();
        }
        // Reached only from selectors 1 and 3; a true result is returned as Boolean.TRUE.
        return Boolean.valueOf(result);
    }
}
