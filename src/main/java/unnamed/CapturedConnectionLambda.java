/*
 * Captures a long and an int and, when invoked, passes them with the argument either to a progress
 * indicator drawing function for kind 0, or for any other kind to a SQLite statement runner in
 * TransferDao_Impl.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.sqlite.SQLiteConnection;

import cu.android.chatapp.TransferDao_Impl;

import kotlin.jvm.functions.Function1;

/**
 * Lambda shared by several call sites; {@code kind} selects the function
 * called by {@link #invoke}.
 */
public final class CapturedConnectionLambda implements Function1<Object, Object> {
    public final int kind;
    public final long capturedLong;
    public final int capturedInt;

    /**
     * Parameters come in the order int, kind, long, but both calls in invoke take the long first.
     */
    public CapturedConnectionLambda(int capturedInt, int kind, long capturedLong) {
        this.kind = kind;
        this.capturedLong = capturedLong;
        this.capturedInt = capturedInt;
    }

    @Override
    public Object invoke(Object p0) {
        switch (kind) {
            case 0:
                return ProgressIndicatorKt.j(capturedLong, capturedInt, (DrawScope) p0);
            default:
                return TransferDao_Impl.runStatementWithLongAndInt(capturedLong, capturedInt, (SQLiteConnection) p0);
        }
    }
}
