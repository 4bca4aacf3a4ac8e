/*
 * Binds one long value to a one-argument function. Invoke casts its input to whatever type the
 * selected variant expects, then passes the long and that input to the chosen lambda body. Most
 * variants take an SQLiteConnection or SupportSQLiteDatabase and pair the stored long with a
 * database body. The others take a draw scope, a semantics receiver, a Density or a map entry, and
 * one returns the long itself.
 */
package unnamed;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Density;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.model.WorkSpecDao_Impl;

import cu.android.chatapp.CallHistoryDao_Impl;
import cu.android.chatapp.MessageDao_Impl;
import cu.android.chatapp.PollDao_Impl;
import cu.android.chatapp.ReminderDao_Impl;
import cu.android.chatapp.TransferDao_Impl;
import cu.android.chatapp.data.remote.xmpp.OwnMucEchoSanitizer;
import cu.android.chatapp.ui.screens.call.videocall.VideoCallScreenKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Passes a captured long to one of several lambda bodies, chosen by {@code variant}. */
public final class LongArgDispatchFunction implements Function1 {
    public final int variant;
    /**
     * Reused unchanged across calls, so the same instance can serve many inputs with one bound
     * value.
     */
    public final long value;

    public LongArgDispatchFunction(long value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke(Object input) {
        int variant = this.variant;
        long value = this.value;
        // Each input cast happens inside its own case, so a wrong input type fails only for the
        // variant that casts it.
        switch (variant) {
            case 0:
                return AndroidCursorHandle_androidKt.f(value, (CacheDrawScope) input);
            case 1:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.g(value, (SupportSQLiteDatabase) input);
            case 2:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.k(value, (SupportSQLiteDatabase) input);
            case 3:
                return CallHistoryDao_Impl.__preparedStmtOfDeleteOlderThan$lambda$14(value, (SQLiteConnection) input);
            case 4:
                return CoreTextFieldKt.a(value, (SemanticsPropertyReceiver) input);
            // Case 5 ignores the input entirely and returns the stored long, autoboxed to a Long.
            case 5:
                return value;
            case 6:
                return MessageDao_Impl.getPendingOutboundMessagesSuspend$lambda$41(value, (SQLiteConnection) input);
            case 7:
                return MessageDao_Impl.deleteMessagesOlderThanSuspend$lambda$43(value, (SQLiteConnection) input);
            case 8:
                return MessageDao_Impl.markExpiredPendingMessagesFailedSuspend$lambda$40(value, (SQLiteConnection) input);
            case 9:
                return MessageDao_Impl.resetStaleSendingMessagesSuspend$lambda$42(value, (SQLiteConnection) input);
            case 10:
                return OwnMucEchoSanitizer.hasOnlyBodyAlterationOnSentOrLater$lambda$11(value, (Map.Entry) input);
            case 11:
                return PollDao_Impl.closeExpiredPolls$lambda$23(value, (SQLiteConnection) input);
            case 12:
                return ReminderDao_Impl.getPendingReminderAtTime$lambda$7(value, (SQLiteConnection) input);
            case 13:
                return TransferDao_Impl.getNextPendingTransfer$lambda$13(value, (SQLiteConnection) input);
            case 14:
                return TransferDao_Impl.__preparedStmtOfPurgeTerminalTransfersOlderThan$lambda$16(value, (SQLiteConnection) input);
            case 15:
                return TransferDao_Impl.__preparedStmtOfPurgeCompletedOlderThan$lambda$15(value, (SQLiteConnection) input);
            case 16:
                return VideoCallScreenKt.activeCallOffset_3ABfNKs$lambda$48$lambda$47(value, (Density) input);
            // Values outside 0 to 16 go to the WorkSpecDao_Impl body, with the input cast to
            // SQLiteConnection.
            default:
                return WorkSpecDao_Impl.I(value, (SQLiteConnection) input);
        }
    }
}
