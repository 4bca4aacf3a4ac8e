/*
 * Binds one string to a single-argument function whose work depends on the selector. Most cases
 * run a DAO operation on the SQLiteConnection passed in, with the string as its argument. Others
 * set a semantics description or combine the string with a second string. The call argument's type
 * therefore varies by case: a SQLiteConnection, a SQLiteStatement, a SemanticsPropertyReceiver or
 * a String. The caller must pass the type its selector expects, or the cast throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.internal.NavControllerImpl;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.PreferenceDao_Impl;

import cu.android.chatapp.MessageDao_Impl;
import cu.android.chatapp.MessageRetractionDao_Impl;
import cu.android.chatapp.MessageRevisionDao_Impl;
import cu.android.chatapp.MessageSearchDao_Impl;
import cu.android.chatapp.OmemoStoreDao_Impl;
import cu.android.chatapp.PollDao_Impl;
import cu.android.chatapp.ReminderDao_Impl;
import cu.android.chatapp.ui.conversation.MessageReplyChromeKt;
import cu.android.chatapp.ui.screens.agenda.MonthGridKt;
import cu.android.chatapp.ui.screens.settings.profile.ProfileScreenKt;

import kotlin.jvm.functions.Function1;

public final class StringArgumentLambda implements Function1 {
    public final int selector;
    /**
     * The only captured value, and every case uses it. It serves as the DAO argument, as the
     * description text, or as the first string for the navigation helpers.
     */
    public final String stringArg;

    public StringArgumentLambda(String str, int i) {
        this.selector = i;
        this.stringArg = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Selectors 0 to 28 are listed one by one. Any other value, including negatives, runs
        // ReminderDao_Impl.runMarkNotified24h.
        switch (this.selector) {
            case 0:
                // In every connection case the connection goes first and the string second.
                return MessageDao_Impl.runDeleteMessageById((SQLiteConnection) obj, this.stringArg);
            case 1:
                return MessageDao_Impl.runDeleteMessagesByChatId((SQLiteConnection) obj, this.stringArg);
            case 2:
                return MessageDao_Impl.runMessageById((SQLiteConnection) obj, this.stringArg);
            case 3:
                return MessageDao_Impl.runResetSendAttempts((SQLiteConnection) obj, this.stringArg);
            case 4:
                return MessageDao_Impl.runLastMessage((SQLiteConnection) obj, this.stringArg);
            case 5:
                // Unlike the cases around it, the string comes first here, and the argument is a
                // SQLiteStatement rather than a connection.
                return MessageDao_Impl.runPagingSourceBind(this.stringArg, (SQLiteStatement) obj);
            case 6:
                // Cases 6, 15, 18 and 28 take a SemanticsPropertyReceiver instead of a database
                // object, again with the string passed first.
                return MessageReplyChromeKt.setReplyContentDescription(this.stringArg, (SemanticsPropertyReceiver) obj);
            case 7:
                return MessageRetractionDao_Impl.queryDeleteByChatId((SQLiteConnection) obj, this.stringArg);
            case 8:
                return MessageRetractionDao_Impl.queryByTargetMessageId((SQLiteConnection) obj, this.stringArg);
            case 9:
                return MessageRetractionDao_Impl.queryByChatId((SQLiteConnection) obj, this.stringArg);
            case 10:
                return MessageRevisionDao_Impl.revisionExistsOn((SQLiteConnection) obj, this.stringArg);
            case 11:
                return MessageRevisionDao_Impl.deleteRevisionOn((SQLiteConnection) obj, this.stringArg);
            case 12:
                return MessageRevisionDao_Impl.countRevisionsOn((SQLiteConnection) obj, this.stringArg);
            case 13:
                return MessageRevisionDao_Impl.getRevisionsOn((SQLiteConnection) obj, this.stringArg);
            case 14:
                return MessageSearchDao_Impl.queryMessagesByChatForTest((SQLiteConnection) obj, this.stringArg);
            case 15:
                return MonthGridKt.setDayContentDescription(this.stringArg, (SemanticsPropertyReceiver) obj);
            case 16:
                // Cases 16 and 17 are the only ones whose argument is a String. The captured
                // string goes first and the call argument second.
                return NavControllerImpl.a(this.stringArg, (String) obj);
            case 17:
                return NavControllerImpl.c(this.stringArg, (String) obj);
            case 18:
                return NavigationDrawerKt.B(this.stringArg, (SemanticsPropertyReceiver) obj);
            case 19:
                // Cases 19 to 21 are the three OmemoStoreDao_Impl operations. Each uses the same
                // connection-then-string order as the other DAO cases.
                return OmemoStoreDao_Impl.removeAllSessionsOfAccountStatement((SQLiteConnection) obj, this.stringArg);
            case 20:
                return OmemoStoreDao_Impl.removeTrustOfAccountStatement((SQLiteConnection) obj, this.stringArg);
            case 21:
                return OmemoStoreDao_Impl.findLocalDeviceIdsStatement((SQLiteConnection) obj, this.stringArg);
            case 22:
                return PollDao_Impl.closePollSql((SQLiteConnection) obj, this.stringArg);
            case 23:
                return PollDao_Impl.getParticipantJidsSql((SQLiteConnection) obj, this.stringArg);
            case 24:
                return PollDao_Impl.getVotesSql((SQLiteConnection) obj, this.stringArg);
            case 25:
                return PollDao_Impl.getParticipantsSql((SQLiteConnection) obj, this.stringArg);
            case 26:
                return PreferenceDao_Impl.b((SQLiteConnection) obj, this.stringArg);
            case 27:
                return PreferenceDao_Impl.a((SQLiteConnection) obj, this.stringArg);
            case 28:
                return ProfileScreenKt.setAvatarDescription(this.stringArg, (SemanticsPropertyReceiver) obj);
            default:
                return ReminderDao_Impl.runMarkNotified24h((SQLiteConnection) obj, this.stringArg);
        }
    }
}
