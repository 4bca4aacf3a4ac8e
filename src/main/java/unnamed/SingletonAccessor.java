/*
 * Maps an integer variant to one parameterless static call and returns its result, so a single
 * class can stand in for thirty different no-argument suppliers. Each invoke call re-evaluates the
 * selected call rather than caching it. Variants 0 through 28 each have their own branch, and
 * every other value falls to the final ProfileScreenKt call.
 */
package unnamed;

import androidx.compose.material.ColorsKt;
import androidx.compose.material3.BottomAppBarDefaults;
import androidx.compose.material3.ButtonGroupKt;
import androidx.compose.material3.ColorSchemeKt;

import cu.android.chatapp.ui.components.bar.ComposableSingletons$InChatSearchBarKt;
import cu.android.chatapp.ui.navigation.CallFlow;
import cu.android.chatapp.ui.navigation.CallListRoute;
import cu.android.chatapp.ui.navigation.ChatSettingsRoute;
import cu.android.chatapp.ui.navigation.ChatsFlow;
import cu.android.chatapp.ui.navigation.ChatsListRoute;
import cu.android.chatapp.ui.navigation.CompleteProfileRoute;
import cu.android.chatapp.ui.navigation.ComposableSingletons$AppNavHostKt;
import cu.android.chatapp.ui.screens.auth.completeProfile.CompleteProfileScreenKt;
import cu.android.chatapp.ui.screens.auth.completeProfile.ComposableSingletons$CompleteProfileScreenKt;
import cu.android.chatapp.ui.screens.call.list.CallListScreenKt;
import cu.android.chatapp.ui.screens.call.list.ComposableSingletons$CallListScreenKt;
import cu.android.chatapp.ui.screens.chat.list.ChatListScreenKt;
import cu.android.chatapp.ui.screens.contact.blocked.BlockedContactsScreenKt;
import cu.android.chatapp.ui.screens.group.create.ComposableSingletons$CreateGroupScreenKt;
import cu.android.chatapp.ui.screens.group.info.ComposableSingletons$GroupInfoScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.chats.ChatSettingsScreenKt;
import cu.android.chatapp.ui.screens.settings.profile.ComposableSingletons$ProfileScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

public final class SingletonAccessor implements Function0 {
    /**
     * Fixed at construction; it alone decides which static call invoke makes, since the class
     * holds no other state.
     */
    public final int variant;

    public SingletonAccessor(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        // Cases are matched by exact value, so a new supplier needs a new distinct number placed
        // before default, or it would be swallowed by the final branch.
        switch (this.variant) {
            case 0:
                return BlockedContactsScreenKt.d();
            case 1:
                // BottomAppBarDefaults.a returns a primitive boolean, so it is boxed with
                // Boolean.valueOf to fit the Object return type.
                return Boolean.valueOf(BottomAppBarDefaults.a());
            case 2:
                return ButtonGroupKt.k();
            case 3:
                return CallFlow.a();
            case 4:
                return CallListRoute.a();
            case 5:
                return CallListScreenKt.j();
            case 6:
                // The only branch calling into the Kotlin standard library rather than a UI or
                // navigation class.
                return CharDirectionality.c();
            case 7:
                return ChatListScreenKt.e();
            case 8:
                // ChatListScreenKt serves three variants, 7, 8 and 9, each calling a different
                // static method.
                return ChatListScreenKt.L();
            case 9:
                return ChatListScreenKt.R();
            case 10:
                return ChatSettingsRoute.a();
            case 11:
                return ChatSettingsScreenKt.i();
            case 12:
                return ChatsFlow.a();
            case 13:
                return ChatsListRoute.a();
            case 14:
                // Boxed the same way as variant 1, because ColorSchemeKt.a yields a primitive
                // boolean.
                return Boolean.valueOf(ColorSchemeKt.a());
            case 15:
                return ColorsKt.a();
            case 16:
                return CompleteProfileRoute.a();
            case 17:
                return CompleteProfileScreenKt.b();
            case 18:
                return ComposableSingletons$AppNavHostKt.c();
            case 19:
                return ComposableSingletons$CallListScreenKt.g();
            case 20:
                return ComposableSingletons$CompleteProfileScreenKt.i();
            case 21:
                return ComposableSingletons$CompleteProfileScreenKt.g();
            case 22:
                return ComposableSingletons$CreateGroupScreenKt.f();
            case 23:
                return ComposableSingletons$GroupInfoScreenKt.u();
            case 24:
                return ComposableSingletons$GroupInfoScreenKt.m();
            case 25:
                return ComposableSingletons$InChatSearchBarKt.c();
            case 26:
                return ComposableSingletons$InChatSearchBarKt.f();
            case 27:
                return ComposableSingletons$InChatSearchBarKt.b();
            case 28:
                return ComposableSingletons$ProfileScreenKt.j();
            // Reached by 29 and by any value outside 0 to 28, for example -1 or 100.
            default:
                return ComposableSingletons$ProfileScreenKt.m();
        }
    }
}
