/*
 * Captures one string and pairs it with the runtime argument for one of thirty targets chosen by
 * kind. Kinds 0, 12, 13, 14 and 20 expect a SemanticsPropertyReceiver. Kinds 17 and 19 expect a
 * SQLiteStatement, and kind 11 expects a SupportSQLiteDatabase. Every other kind expects a
 * SQLiteConnection and runs a DAO query or update keyed by the string. The argument order differs
 * by target: DAO calls take the connection first, while semantics and bind calls take the string
 * first.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import cu.android.chatapp.AttachmentDao_Impl;
import cu.android.chatapp.AudioDraftDao_Impl;
import cu.android.chatapp.CallHistoryDao_Impl;
import cu.android.chatapp.ChatDao_Impl;
import cu.android.chatapp.ui.screens.agenda.AgendaScreenKt;

import kotlin.jvm.functions.Function1;

/**
 * An argument of the wrong type for the chosen kind fails at the cast, before any database or
 * semantics work.
 */
public final class StringBoundDispatchFunction implements Function1 {
    public final int kind;
    /**
     * Serves as an id, jid, label or filter, depending on the branch, and is passed along
     * unchanged.
     */
    public final String value;

    public StringBoundDispatchFunction(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The semantics targets take the string first and the receiver second.
                return AgendaScreenKt.contentDescriptionSemantics(this.value, (SemanticsPropertyReceiver) obj);
            case 1:
                // Kinds 1 to 8 all target attachment DAO helpers, with the connection first and
                // the string second.
                return AttachmentDao_Impl.rawGetCover((SQLiteConnection) obj, this.value);
            case 2:
                return AttachmentDao_Impl.rawGetById((SQLiteConnection) obj, this.value);
            case 3:
                return AttachmentDao_Impl.rawDeleteByMessageId((SQLiteConnection) obj, this.value);
            case 4:
                return AttachmentDao_Impl.rawClaimForUpload((SQLiteConnection) obj, this.value);
            case 5:
                return AttachmentDao_Impl.rawGetStuckInStatus((SQLiteConnection) obj, this.value);
            case 6:
                return AttachmentDao_Impl.rawGetByMessageId((SQLiteConnection) obj, this.value);
            case 7:
                return AttachmentDao_Impl.rawGetByRemoteUrl((SQLiteConnection) obj, this.value);
            case 8:
                return AttachmentDao_Impl.rawObserveByMessageId((SQLiteConnection) obj, this.value);
            case 9:
                return AudioDraftDao_Impl.queryByChatId((SQLiteConnection) obj, this.value);
            case 10:
                return AudioDraftDao_Impl.executeDeleteByChatId((SQLiteConnection) obj, this.value);
            case 11:
                // The only branch that takes a support-library database rather than a
                // SQLiteConnection.
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.r((SupportSQLiteDatabase) obj, this.value);
            case 12:
                return BasicTooltipKt.d(this.value, (SemanticsPropertyReceiver) obj);
            case 13:
                return androidx.compose.material3.internal.BasicTooltipKt.b(this.value, (SemanticsPropertyReceiver) obj);
            case 14:
                return BottomSheetDefaults.c(this.value, (SemanticsPropertyReceiver) obj);
            case 15:
                return CallHistoryDao_Impl.executeGetById((SQLiteConnection) obj, this.value);
            case 16:
                return CallHistoryDao_Impl.executeDeleteById((SQLiteConnection) obj, this.value);
            case 17:
                // Kinds 17 and 19 bind the string into a statement that is already prepared rather
                // than opening a query.
                return CallHistoryDao_Impl.bindFilter(this.value, (SQLiteStatement) obj);
            case 18:
                return CallHistoryDao_Impl.executeMarkRead((SQLiteConnection) obj, this.value);
            case 19:
                return CallHistoryDao_Impl.bindPeerJid(this.value, (SQLiteStatement) obj);
            case 20:
                return CanvasKt.b(this.value, (SemanticsPropertyReceiver) obj);
            case 21:
                // Kinds 21 to 28 and the default run chat DAO operations, each with the string as
                // its only parameter.
                return ChatDao_Impl.queryChatById((SQLiteConnection) obj, this.value);
            case 22:
                return ChatDao_Impl.deleteChatById((SQLiteConnection) obj, this.value);
            case 23:
                return ChatDao_Impl.observeChatById((SQLiteConnection) obj, this.value);
            case 24:
                return ChatDao_Impl.queryChatByJid((SQLiteConnection) obj, this.value);
            case 25:
                return ChatDao_Impl.markChatAsRead((SQLiteConnection) obj, this.value);
            case 26:
                return ChatDao_Impl.clearChatMessages((SQLiteConnection) obj, this.value);
            case 27:
                return ChatDao_Impl.countUnreadInChat((SQLiteConnection) obj, this.value);
            case 28:
                return ChatDao_Impl.queryChatsByAccount((SQLiteConnection) obj, this.value);
            // Every kind not listed, 29 or otherwise, runs the chat timestamp update, so a
            // mistyped kind writes to the database.
            default:
                return ChatDao_Impl.updateChatTimestamp((SQLiteConnection) obj, this.value);
        }
    }
}
