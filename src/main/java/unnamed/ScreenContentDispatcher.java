/*
 * A composable (Composer, Integer) lambda that closes over one Function0 and renders a
 * screen-specific piece of content for one of many screens. kind selects the target. Many screens
 * take two consecutive kinds, topBarContent first and navigationIconContent next, while others
 * take a single kind that calls callbackContent. Every branch passes the same three values: the
 * captured callback, the Composer and the unboxed Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.components.ComingSoonScreenKt;
import cu.android.chatapp.ui.conversation.ConversationTimelineKt;
import cu.android.chatapp.ui.screens.agenda.AgendaScreenKt;
import cu.android.chatapp.ui.screens.call.list.CallListScreenKt;
import cu.android.chatapp.ui.screens.chat.list.ChatListScreenKt;
import cu.android.chatapp.ui.screens.contact.add.AddContactScreenKt;
import cu.android.chatapp.ui.screens.contact.blocked.BlockedContactsScreenKt;
import cu.android.chatapp.ui.screens.contact.detail.ContactDetailScreenKt;
import cu.android.chatapp.ui.screens.contact.fingerprint.FingerprintScreenKt;
import cu.android.chatapp.ui.screens.contact.list.ContactListScreenKt;
import cu.android.chatapp.ui.screens.forward.ForwardPickerScreenKt;
import cu.android.chatapp.ui.screens.group.create.CreateGroupScreenKt;
import cu.android.chatapp.ui.screens.group.info.GroupInfoScreenKt;
import cu.android.chatapp.ui.screens.group.list.GroupChatListScreenKt;
import cu.android.chatapp.ui.screens.poll.CreatePollScreenKt;
import cu.android.chatapp.ui.screens.reminder.CreateReminderScreenKt;
import cu.android.chatapp.ui.screens.settings.media.AutoDownloadScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.appearance.AppearanceScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.chats.ChatSettingsScreenKt;
import cu.android.chatapp.ui.screens.settings.profile.EditProfileScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentDispatcher implements Function2 {
    /**
     * Values 0 to 28 have explicit cases. Everything else, including 29, falls to
     * GroupInfoScreenKt.callbackContent.
     */
    public final int kind;

    /**
     * The only captured value; every target receives it as its first argument.
     */
    public final Function0 callback;

    /**
     * kind is not range-checked here.
     */
    public ScreenContentDispatcher(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // Casting and unboxing happen inside each case, so a non-Composer first argument
                // or a null second argument fails only when invoke runs.
                return AddContactScreenKt.topBarContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 1:
                // Pairs with case 0, giving the same screen's navigationIconContent. The same
                // pattern holds for Agenda 2 and 3, Appearance 4 and 5, AutoDownload 6 and 7, and
                // BlockedContacts 8 and 9.
                return AddContactScreenKt.navigationIconContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 2:
                return AgendaScreenKt.topBarContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 3:
                return AgendaScreenKt.navigationIconContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 4:
                return AppearanceScreenKt.topBarContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 5:
                return AppearanceScreenKt.navigationIconContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 6:
                return AutoDownloadScreenKt.topBarContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 7:
                return AutoDownloadScreenKt.navigationIconContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 8:
                return BlockedContactsScreenKt.topBarContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 9:
                return BlockedContactsScreenKt.navigationIconContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 10:
                // Kinds 10 and 11 are single-kind screens that call callbackContent rather than a
                // top bar and navigation icon pair.
                return CallListScreenKt.callbackContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 11:
                return ChatListScreenKt.callbackContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 12:
                // Pairs resume here, with ChatSettings on 12 and 13.
                return ChatSettingsScreenKt.topBarContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 13:
                return ChatSettingsScreenKt.navigationIconContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 14:
                // Kinds 14 to 17 are again single callbackContent screens, one kind per screen.
                return ComingSoonScreenKt.callbackContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 15:
                return ContactDetailScreenKt.callbackContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 16:
                return ContactListScreenKt.callbackContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 17:
                return ConversationTimelineKt.callbackContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 18:
                // CreateGroup uses 18 and 19, and CreatePoll follows on 20 and 21.
                return CreateGroupScreenKt.topBarContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 19:
                return CreateGroupScreenKt.navigationIconContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 20:
                return CreatePollScreenKt.topBarContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 21:
                return CreatePollScreenKt.navigationIconContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 22:
                // Kind 22 is a single callbackContent entry, which shifts the next pairs onto an
                // odd start: EditProfile uses 23 and 24, and Fingerprint uses 25 and 26.
                return CreateReminderScreenKt.callbackContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 23:
                return EditProfileScreenKt.topBarContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 24:
                return EditProfileScreenKt.navigationIconContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 25:
                return FingerprintScreenKt.topBarContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 26:
                return FingerprintScreenKt.navigationIconContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 27:
                // Kinds 27 and 28 are single callbackContent screens.
                return ForwardPickerScreenKt.callbackContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 28:
                return GroupChatListScreenKt.callbackContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            // Catch-all: kind 29 and any value outside 0 to 28 render
            // GroupInfoScreenKt.callbackContent.
            default:
                return GroupInfoScreenKt.callbackContent(this.callback, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
