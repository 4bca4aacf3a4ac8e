/*
 * Binds two objects and a long so that a later one-argument call runs one of nine operations.
 * Kinds 0 to 7 treat that argument as a SQLiteConnection and pass it to a DAO method, with the
 * long placed between the two stored strings. Any other kind treats the argument as a DrawScope
 * and calls drawQuoteBarsOnDraw. The three constructors differ in parameter order, and only the
 * first fixes the kind, to 4.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.sqlite.SQLiteConnection;

import cu.android.chatapp.AttachmentDao_Impl;
import cu.android.chatapp.MessageDao_Impl;
import cu.android.chatapp.TransferDao_Impl;
import cu.android.chatapp.ui.conversation.MarkdownBody;
import cu.android.chatapp.ui.conversation.MarkdownBodyKt;

import kotlin.jvm.functions.Function1;

public final class LabeledUpdateAction implements Function1 {
    // selects the body that invoke runs
    public final int kind;
    /**
     * Passed first in every DAO call; for the default branch it must be a MutableState.
     */
    public final Object last_message;
    /**
     * Passed after the long in DAO calls; for the default branch it must be a
     * MarkdownBody.MarkdownBodyData.
     */
    public final Object last_message_at;
    public final long timestamp;

    /**
     * Takes the long first, whereas the other string constructor takes it between the two strings;
     * both store str in last_message.
     */
    public LabeledUpdateAction(long j, String str, String str2) {
        this.kind = 4;
        this.timestamp = j;
        this.last_message = str;
        this.last_message_at = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        return switch (this.kind) {
            case 0 -> AttachmentDao_Impl.rawFindUploadedByHashAndSize((String) this.last_message, this.timestamp, (String) this.last_message_at, (SQLiteConnection) obj);
            case 1 -> {
                long j = this.timestamp;
                yield MessageDao_Impl.runSentStatusesUpTo((String) this.last_message, j, (String) this.last_message_at, (SQLiteConnection) obj);
            }
            case 2 -> {
                long j2 = this.timestamp;
                yield MessageDao_Impl.runApplyCorrection((String) this.last_message, j2, (String) this.last_message_at, (SQLiteConnection) obj);
            }
            case 3 -> {
                long j3 = this.timestamp;
                yield TransferDao_Impl.execPauseWithReason((String) this.last_message, j3, (String) this.last_message_at, (SQLiteConnection) obj);
            }
            case 4 -> {
                long j4 = this.timestamp;
                yield TransferDao_Impl.execDemoteCriticalInChat((String) this.last_message, j4, (String) this.last_message_at, (SQLiteConnection) obj);
            }
            case 5 -> {
                long j5 = this.timestamp;
                yield TransferDao_Impl.execUpdateEtag((String) this.last_message, j5, (String) this.last_message_at, (SQLiteConnection) obj);
            }
            case 6 -> {
                long j6 = this.timestamp;
                yield TransferDao_Impl.execMarkTerminal((String) this.last_message, j6, (String) this.last_message_at, (SQLiteConnection) obj);
            }
            case 7 -> {
                long j7 = this.timestamp;
                yield TransferDao_Impl.execUpdateLocalPath((String) this.last_message, j7, (String) this.last_message_at, (SQLiteConnection) obj);
            }
            // Reached for kind 8 and any kind outside 0 to 7. Here the long goes third, after both
            // objects, not between them.
            default -> MarkdownBodyKt.drawQuoteBarsOnDraw((MutableState) this.last_message, (MarkdownBody.MarkdownBodyData) this.last_message_at, this.timestamp, (DrawScope) obj);
        };
    }

    /**
     * Object parameters let this constructor carry the MutableState and MarkdownBodyData that the
     * default branch casts to; the kind comes from the caller.
     */
    public LabeledUpdateAction(Object obj, Object obj2, long j, int i) {
        this.kind = i;
        this.last_message = obj;
        this.last_message_at = obj2;
        this.timestamp = j;
    }

    public LabeledUpdateAction(String str, long j, String str2, int i) {
        this.kind = i;
        this.last_message = str;
        this.timestamp = j;
        this.last_message_at = str2;
    }
}
