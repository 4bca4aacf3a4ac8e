/*
 * Routes a three-argument call to one of thirty composable lambdas held by the app's
 * ComposableSingletons classes, chosen by the kind fixed at construction. The first argument is a
 * scope or padding object, the second a Composer and the third an int, and all three are passed on
 * after casting. Cases 0 through 28 each name one target, and every other kind value reaches the
 * PrivacyScreen default. One instance can therefore stand in for any of these lambdas wherever a
 * Function3 is expected.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.components.ComposableSingletons$GlobalSearchOverlayKt;
import cu.android.chatapp.ui.components.bar.ComposableSingletons$MainTopBarKt;
import cu.android.chatapp.ui.conversation.ComposableSingletons$GroupInviteCardKt;
import cu.android.chatapp.ui.conversation.ComposableSingletons$GroupJoinRequestBubbleKt;
import cu.android.chatapp.ui.screens.call.picker.ComposableSingletons$NewCallPickerScreenKt;
import cu.android.chatapp.ui.screens.contact.fingerprint.ComposableSingletons$FingerprintScreenKt;
import cu.android.chatapp.ui.screens.forward.ComposableSingletons$ForwardPickerScreenKt;
import cu.android.chatapp.ui.screens.group.call.ComposableSingletons$GroupVoiceVideoCallRouteKt;
import cu.android.chatapp.ui.screens.group.chat.ComposableSingletons$GroupChatScreenKt;
import cu.android.chatapp.ui.screens.group.info.ComposableSingletons$GroupInfoScreenKt;
import cu.android.chatapp.ui.screens.group.list.ComposableSingletons$GroupChatListScreenKt;
import cu.android.chatapp.ui.screens.media.ComposableSingletons$ImageFullscreenScreenKt;
import cu.android.chatapp.ui.screens.poll.ComposableSingletons$PollDetailScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.language.ComposableSingletons$LanguageScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.permissions.ComposableSingletons$PermissionManagerScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.ComposableSingletons$PrivacyScreenKt;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletonDispatcher2 implements Function3 {
    /**
     * Index of the target lambda: values 0 to 28 pick a specific case, and any other value,
     * negative or larger, reaches the default.
     */
    public final int kind;

    public ComposableSingletonDispatcher2(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        // Each branch casts the first argument to the type its target expects: RowScope,
        // LazyItemScope or PaddingValues. A wrong type for the chosen kind throws
        // ClassCastException, and a null third argument throws NullPointerException when unboxed
        // to int.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$FingerprintScreenKt.a((RowScope)o, (Composer)o2, (int)o3);
            case 1:
                // Kinds 1 and 2 both target ForwardPickerScreen with a RowScope, reaching its d
                // and a lambdas respectively.
                return ComposableSingletons$ForwardPickerScreenKt.d((RowScope)o, (Composer)o2, (int)o3);
            case 2:
                return ComposableSingletons$ForwardPickerScreenKt.a((RowScope)o, (Composer)o2, (int)o3);
            case 3:
                // Kinds 3 to 9 form the largest group: seven GlobalSearchOverlay lambdas, all
                // receiving a LazyItemScope.
                return ComposableSingletons$GlobalSearchOverlayKt.g((LazyItemScope)o, (Composer)o2, (int)o3);
            case 4:
                return ComposableSingletons$GlobalSearchOverlayKt.d((LazyItemScope)o, (Composer)o2, (int)o3);
            case 5:
                return ComposableSingletons$GlobalSearchOverlayKt.c((LazyItemScope)o, (Composer)o2, (int)o3);
            case 6:
                return ComposableSingletons$GlobalSearchOverlayKt.h((LazyItemScope)o, (Composer)o2, (int)o3);
            case 7:
                return ComposableSingletons$GlobalSearchOverlayKt.a((LazyItemScope)o, (Composer)o2, (int)o3);
            case 8:
                return ComposableSingletons$GlobalSearchOverlayKt.i((LazyItemScope)o, (Composer)o2, (int)o3);
            case 9:
                return ComposableSingletons$GlobalSearchOverlayKt.e((LazyItemScope)o, (Composer)o2, (int)o3);
            case 10:
                // Kinds 10 and 11 are GroupChatListScreen lambdas that also take a LazyItemScope.
                return ComposableSingletons$GroupChatListScreenKt.c((LazyItemScope)o, (Composer)o2, (int)o3);
            case 11:
                return ComposableSingletons$GroupChatListScreenKt.a((LazyItemScope)o, (Composer)o2, (int)o3);
            case 12:
                // Kind 12 is the only branch whose first argument is PaddingValues rather than a
                // scope.
                return ComposableSingletons$GroupChatScreenKt.c((PaddingValues)o, (Composer)o2, (int)o3);
            case 13:
                // Kinds 13 through 18 all take a RowScope.
                return ComposableSingletons$GroupInfoScreenKt.h((RowScope)o, (Composer)o2, (int)o3);
            case 14:
                return ComposableSingletons$GroupInviteCardKt.a((RowScope)o, (Composer)o2, (int)o3);
            case 15:
                return ComposableSingletons$GroupJoinRequestBubbleKt.b((RowScope)o, (Composer)o2, (int)o3);
            case 16:
                return ComposableSingletons$GroupJoinRequestBubbleKt.a((RowScope)o, (Composer)o2, (int)o3);
            case 17:
                return ComposableSingletons$GroupVoiceVideoCallRouteKt.b((RowScope)o, (Composer)o2, (int)o3);
            case 18:
                return ComposableSingletons$ImageFullscreenScreenKt.a((RowScope)o, (Composer)o2, (int)o3);
            case 19:
                return ComposableSingletons$LanguageScreenKt.c((LazyItemScope)o, (Composer)o2, (int)o3);
            case 20:
                return ComposableSingletons$MainTopBarKt.l((RowScope)o, (Composer)o2, (int)o3);
            case 21:
                return ComposableSingletons$NewCallPickerScreenKt.b((RowScope)o, (Composer)o2, (int)o3);
            case 22:
                return ComposableSingletons$NewCallPickerScreenKt.a((RowScope)o, (Composer)o2, (int)o3);
            case 23:
                // PermissionManagerScreen spans kinds 23 to 25 and mixes one LazyItemScope target
                // with two RowScope targets, so the cast differs within the same screen.
                return ComposableSingletons$PermissionManagerScreenKt.b((LazyItemScope)o, (Composer)o2, (int)o3);
            case 24:
                return ComposableSingletons$PermissionManagerScreenKt.c((RowScope)o, (Composer)o2, (int)o3);
            case 25:
                return ComposableSingletons$PermissionManagerScreenKt.a((RowScope)o, (Composer)o2, (int)o3);
            case 26:
                return ComposableSingletons$PollDetailScreenKt.c((RowScope)o, (Composer)o2, (int)o3);
            case 27:
                return ComposableSingletons$PollDetailScreenKt.d((RowScope)o, (Composer)o2, (int)o3);
            case 28:
                // Kind 28 and the default both target PrivacyScreen, but with different
                // first-argument types: LazyItemScope here and RowScope in the default.
                return ComposableSingletons$PrivacyScreenKt.f((LazyItemScope)o, (Composer)o2, (int)o3);
            default:
                // Any kind outside 0 to 28 runs this lambda.
                return ComposableSingletons$PrivacyScreenKt.a((RowScope)o, (Composer)o2, (int)o3);
        }
    }
}
