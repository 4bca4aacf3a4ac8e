/*
 * Pairs a String key with an int number. When invoked, it passes both to one of eleven functions
 * chosen by kind and returns that function's result. Kind 1 takes a TextFieldBuffer argument for
 * ImeEditCommand_androidKt. All other kinds take an SQLiteConnection and call helpers on the
 * Attachment, Message, OmemoStore, SystemIdInfo, User or WorkSpec DAO implementations.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.SystemIdInfoDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;

import cu.android.chatapp.AttachmentDao_Impl;
import cu.android.chatapp.MessageDao_Impl;
import cu.android.chatapp.OmemoStoreDao_Impl;
import cu.android.chatapp.UserDao_Impl;

import kotlin.jvm.functions.Function1;

public final class StatementAction implements Function1 {
    public final int kind;
    public final int number;
    public final String key;

    public StatementAction(int number, String key, int kind) {
        this.kind = kind;
        this.number = number;
        this.key = key;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // Every branch passes the key first, the number second and the cast argument last. Kind 10
        // and any value outside 0 to 9 fall through to WorkSpecDao_Impl.A.
        switch (this.kind) {
            case 0:
                SQLiteConnection c = (SQLiteConnection) arg;
                return AttachmentDao_Impl.rawUpdateProgress(this.key, this.number, c);
            case 1:
                // This is the only branch that is not given a connection; passing an
                // SQLiteConnection with kind 1 throws ClassCastException.
                TextFieldBuffer textFieldBuffer = (TextFieldBuffer) arg;
                return ImeEditCommand_androidKt.b(this.key, this.number, textFieldBuffer);
            case 2:
                SQLiteConnection c2 = (SQLiteConnection) arg;
                return MessageDao_Impl.runTimelineWindow(this.key, this.number, c2);
            case 3:
                SQLiteConnection c3 = (SQLiteConnection) arg;
                return OmemoStoreDao_Impl.removeDeviceStatement(this.key, this.number, c3);
            case 4:
                SQLiteConnection c4 = (SQLiteConnection) arg;
                return OmemoStoreDao_Impl.findDeviceStatement(this.key, this.number, c4);
            case 5:
                SQLiteConnection c5 = (SQLiteConnection) arg;
                return OmemoStoreDao_Impl.removeMetadataStatement(this.key, this.number, c5);
            case 6:
                return SystemIdInfoDao_Impl.a(this.key, this.number, (SQLiteConnection) arg);
            case 7:
                return SystemIdInfoDao_Impl.d(this.key, this.number, (SQLiteConnection) arg);
            case 8:
                SQLiteConnection c6 = (SQLiteConnection) arg;
                return UserDao_Impl.searchUsersOnConnection(this.key, this.number, c6);
            case 9:
                return WorkSpecDao_Impl.f(this.key, this.number, (SQLiteConnection) arg);
            default:
                return WorkSpecDao_Impl.A(this.key, this.number, (SQLiteConnection) arg);
        }
    }

    /**
     * Sets the same fields as the first constructor, with key and number swapped in the parameter
     * list, so callers may use either order.
     */
    public StatementAction(String key, int number, int kind) {
        this.kind = kind;
        this.key = key;
        this.number = number;
    }
}
