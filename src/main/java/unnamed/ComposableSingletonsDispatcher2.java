/*
 * Runs one of a fixed set of composable bodies, chosen by the number given at construction, as a
 * two-argument function of a Composer and an Integer flag. Every case passes both arguments
 * through unchanged and returns whatever the chosen body returns. The table maps variant 0 to
 * ForwardPickerScreen, 1 and 2 to GlobalSearchOverlay, 3 to 8 to GroupChatListScreen, 9 to 11 to
 * GroupChatScreen and 12 onward to GroupInfoScreen.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.components.ComposableSingletons$GlobalSearchOverlayKt;
import cu.android.chatapp.ui.screens.forward.ComposableSingletons$ForwardPickerScreenKt;
import cu.android.chatapp.ui.screens.group.chat.ComposableSingletons$GroupChatScreenKt;
import cu.android.chatapp.ui.screens.group.info.ComposableSingletons$GroupInfoScreenKt;
import cu.android.chatapp.ui.screens.group.list.ComposableSingletons$GroupChatListScreenKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsDispatcher2 implements Function2 {
    // Selects which composable body this instance runs.
    public final int variant;

    /**
     * Any int is accepted, and nothing checks the range; out-of-table numbers fall to the default
     * case of invoke.
     */
    public ComposableSingletonsDispatcher2(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both arguments are converted before the switch. A flag that is not an Integer therefore
        // fails the same way whatever the variant.
        int intValue = ((Integer) changedArg).intValue();
        Composer composer = (Composer) composerArg;
        // The order of targets within a class does not follow their names, for example 3 to 8 map
        // to f, e, d, b, h, g. A number means something only through this table, so renumbering a
        // case sends every existing holder of that number to a different body. For example,
        // variant 14 runs GroupInfoScreenKt.x.
        switch (this.variant) {
            case 0:
                return ComposableSingletons$ForwardPickerScreenKt.b(composer, intValue);
            case 1:
                return ComposableSingletons$GlobalSearchOverlayKt.b(composer, intValue);
            case 2:
                return ComposableSingletons$GlobalSearchOverlayKt.f(composer, intValue);
            case 3:
                return ComposableSingletons$GroupChatListScreenKt.f(composer, intValue);
            case 4:
                return ComposableSingletons$GroupChatListScreenKt.e(composer, intValue);
            case 5:
                return ComposableSingletons$GroupChatListScreenKt.d(composer, intValue);
            case 6:
                return ComposableSingletons$GroupChatListScreenKt.b(composer, intValue);
            case 7:
                return ComposableSingletons$GroupChatListScreenKt.h(composer, intValue);
            case 8:
                return ComposableSingletons$GroupChatListScreenKt.g(composer, intValue);
            case 9:
                return ComposableSingletons$GroupChatScreenKt.a(composer, intValue);
            case 10:
                return ComposableSingletons$GroupChatScreenKt.e(composer, intValue);
            case 11:
                return ComposableSingletons$GroupChatScreenKt.d(composer, intValue);
            case 12:
                return ComposableSingletons$GroupInfoScreenKt.k(composer, intValue);
            case 13:
                return ComposableSingletons$GroupInfoScreenKt.j(composer, intValue);
            case 14:
                return ComposableSingletons$GroupInfoScreenKt.x(composer, intValue);
            case 15:
                return ComposableSingletons$GroupInfoScreenKt.c(composer, intValue);
            case 16:
                return ComposableSingletons$GroupInfoScreenKt.v(composer, intValue);
            case 17:
                return ComposableSingletons$GroupInfoScreenKt.d(composer, intValue);
            case 18:
                return ComposableSingletons$GroupInfoScreenKt.r(composer, intValue);
            case 19:
                return ComposableSingletons$GroupInfoScreenKt.e(composer, intValue);
            case 20:
                return ComposableSingletons$GroupInfoScreenKt.f(composer, intValue);
            case 21:
                return ComposableSingletons$GroupInfoScreenKt.l(composer, intValue);
            case 22:
                return ComposableSingletons$GroupInfoScreenKt.n(composer, intValue);
            case 23:
                return ComposableSingletons$GroupInfoScreenKt.q(composer, intValue);
            case 24:
                return ComposableSingletons$GroupInfoScreenKt.w(composer, intValue);
            case 25:
                return ComposableSingletons$GroupInfoScreenKt.b(composer, intValue);
            case 26:
                return ComposableSingletons$GroupInfoScreenKt.t(composer, intValue);
            case 27:
                return ComposableSingletons$GroupInfoScreenKt.g(composer, intValue);
            case 28:
                return ComposableSingletons$GroupInfoScreenKt.a(composer, intValue);
            // Reached for 29 and for every number not listed, including negatives, so all of them
            // run GroupInfoScreenKt.p.
            default:
                return ComposableSingletons$GroupInfoScreenKt.p(composer, intValue);
        }
    }
}
