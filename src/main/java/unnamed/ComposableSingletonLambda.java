/*
 * A stateless three-argument function whose only field, kind, picks which of thirty static
 * functions to call. All per-call data arrives through invoke's arguments. Most branches read them
 * as a receiver or value, a Composer and a boxed Integer. Some move the first argument to the end,
 * and one branch takes no composer at all. Because invoke's parameters are untyped, a wrong kind
 * for the given arguments surfaces only as a ClassCastException inside invoke.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ComposableSingletons$ContextMenuUiKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.text.ComposableSingletons$BasicTextFieldKt;
import androidx.compose.foundation.text.ComposableSingletons$CoreTextFieldKt;
import androidx.compose.material.ComposableSingletons$BottomSheetScaffoldKt;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.screens.call.list.ComposableSingletons$CallListScreenKt;
import cu.android.chatapp.ui.screens.chat.list.ComposableSingletons$ChatListScreenKt;
import cu.android.chatapp.ui.screens.contact.detail.ComposableSingletons$ContactDetailScreenKt;
import cu.android.chatapp.ui.screens.contact.fingerprint.ComposableSingletons$FingerprintScreenKt;
import cu.android.chatapp.ui.screens.contact.list.ComposableSingletons$ContactListScreenKt;
import cu.android.chatapp.ui.screens.poll.ComposableSingletons$CreatePollScreenKt;
import cu.android.chatapp.ui.screens.reminder.ComposableSingletons$CreateReminderScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.chats.ComposableSingletons$ChatSettingsScreenKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletonLambda implements Function3 {
    /**
     * Values 0 through 28 each select one target. Every other value, negative or above 28, falls
     * through to the FingerprintScreen verifyLabel call.
     */
    public final int kind;

    public ComposableSingletonLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0:
                // Cases 0 to 3 and case 19 read the first argument as a Function2 and pass it
                // last, after the composer and the int, because these callees list their
                // parameters in that order.
                return ComposableSingletons$BasicTextFieldKt.c((Composer) second, ((Integer) third).intValue(), (Function2) first);
            case 1:
                return ComposableSingletons$BasicTextFieldKt.d((Composer) second, ((Integer) third).intValue(), (Function2) first);
            case 2:
                return ComposableSingletons$BasicTextFieldKt.a((Composer) second, ((Integer) third).intValue(), (Function2) first);
            case 3:
                return ComposableSingletons$BasicTextFieldKt.b((Composer) second, ((Integer) third).intValue(), (Function2) first);
            case 4:
                // Cases 4 and 5 differ only in package. Case 4 casts to the material
                // SnackbarHostState and case 5 to the material3 one, so an instance built with one
                // kind cannot take the other state type.
                return ComposableSingletons$BottomSheetScaffoldKt.c((SnackbarHostState) first, (Composer) second, ((Integer) third).intValue());
            case 5:
                return androidx.compose.material3.ComposableSingletons$BottomSheetScaffoldKt.b((androidx.compose.material3.SnackbarHostState) first, (Composer) second, ((Integer) third).intValue());
            case 6:
                // Cases 6 to 29, except 18 and 26, pass the first argument as the scope that the
                // callee's content runs in: RowScope, LazyItemScope or ColumnScope.
                return ComposableSingletons$CallListScreenKt.rowContent((RowScope) first, (Composer) second, ((Integer) third).intValue());
            case 7:
                return ComposableSingletons$CallListScreenKt.rowActionContent((RowScope) first, (Composer) second, ((Integer) third).intValue());
            case 8:
                return ComposableSingletons$ChatListScreenKt.sectionDivider((LazyItemScope) first, (Composer) second, ((Integer) third).intValue());
            case 9:
                return ComposableSingletons$ChatListScreenKt.itemDivider((LazyItemScope) first, (Composer) second, ((Integer) third).intValue());
            case 10:
                return ComposableSingletons$ChatSettingsScreenKt.chatsInfoCardItem((LazyItemScope) first, (Composer) second, ((Integer) third).intValue());
            case 11:
                return ComposableSingletons$ChatSettingsScreenKt.chatsFooterItem((LazyItemScope) first, (Composer) second, ((Integer) third).intValue());
            case 12:
                return ComposableSingletons$ChatSettingsScreenKt.chatsSettingsItemContent((ColumnScope) first, (Composer) second, ((Integer) third).intValue());
            case 13:
                return ComposableSingletons$ContactDetailScreenKt.SendMessageContent((RowScope) first, (Composer) second, ((Integer) third).intValue());
            case 14:
                return ComposableSingletons$ContactListScreenKt.renderFavoriteHeader((LazyItemScope) first, (Composer) second, ((Integer) third).intValue());
            case 15:
                return ComposableSingletons$ContactListScreenKt.renderDivider((LazyItemScope) first, (Composer) second, ((Integer) third).intValue());
            case 16:
                return ComposableSingletons$ContactListScreenKt.renderContactsHeader((LazyItemScope) first, (Composer) second, ((Integer) third).intValue());
            case 17:
                return ComposableSingletons$ContactListScreenKt.renderRetryText((RowScope) first, (Composer) second, ((Integer) third).intValue());
            case 18:
                // The first argument here is the ContextMenuColors used by
                // ComposableSingletons$ContextMenuUiKt.a rather than a layout scope.
                return ComposableSingletons$ContextMenuUiKt.a((ContextMenuColors) first, (Composer) second, ((Integer) third).intValue());
            case 19:
                return ComposableSingletons$CoreTextFieldKt.a((Composer) second, ((Integer) third).intValue(), (Function2) first);
            case 20:
                return ComposableSingletons$CreatePollScreenKt.addOptionButtonContent((RowScope) first, (Composer) second, ((Integer) third).intValue());
            case 21:
                return ComposableSingletons$CreatePollScreenKt.createPollText((RowScope) first, (Composer) second, ((Integer) third).intValue());
            case 22:
                return ComposableSingletons$CreateReminderScreenKt.acceptButtonLabel((RowScope) first, (Composer) second, ((Integer) third).intValue());
            case 23:
                return ComposableSingletons$CreateReminderScreenKt.cancelActionLabel((RowScope) first, (Composer) second, ((Integer) third).intValue());
            case 24:
                return ComposableSingletons$CreateReminderScreenKt.acceptActionLabel((RowScope) first, (Composer) second, ((Integer) third).intValue());
            case 25:
                return ComposableSingletons$CreateReminderScreenKt.dismissLabel((RowScope) first, (Composer) second, ((Integer) third).intValue());
            case 26:
                // The only branch without a Composer. It reads an Integer, a String and a Boolean,
                // for example (3, "x", true), and unboxes both the first and the third arguments.
                return ComposableSingletons$FingerprintScreenKt.noopDeviceCallback(((Integer) first).intValue(), (String) second, ((Boolean) third).booleanValue());
            case 27:
                return ComposableSingletons$FingerprintScreenKt.retryLabel((RowScope) first, (Composer) second, ((Integer) third).intValue());
            case 28:
                return ComposableSingletons$FingerprintScreenKt.ownDevicesLabel((LazyItemScope) first, (Composer) second, ((Integer) third).intValue());
            default:
                // Also reached for any kind outside 0 to 28, with the first argument cast to
                // RowScope.
                return ComposableSingletons$FingerprintScreenKt.verifyLabel((RowScope) first, (Composer) second, ((Integer) third).intValue());
        }
    }
}
