/*
 * Captures two longs and two objects and, when invoked with one argument, hands them either to a
 * drawing function (attachment bubble or border) or to one of two SQLite statement runners in
 * TransferDao_Impl. The four constructors differ only in parameter types, and each sets kind to a
 * value from 0 to 3. That keeps the types stored in capturedA and capturedB matched to the casts
 * in the same kind's invoke branch. The invoke argument is a DrawScope, a ContentDrawScope or a
 * SQLiteConnection, depending on kind.
 */
package unnamed;

import androidx.compose.foundation.BorderKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.sqlite.SQLiteConnection;

import cu.android.chatapp.TransferDao_Impl;
import cu.android.chatapp.ui.conversation.AttachmentBubblesKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Lambda shared by several call sites; {@code kind} selects the function
 * called by {@link #invoke}.
 */
public final class BubbleDrawLambda implements Function1<Object, Object> {
    public final int kind;
    public final long capturedLong1;
    public final long capturedLong2;
    /**
     * Declared as Object because its type depends on kind: a Function0 for 0, a Brush for 1, a
     * Long for 2 and a String for 3.
     */
    public final Object capturedA;
    /**
     * Likewise a List for kind 0, a DrawStyle for 1, and a String for 2 and 3.
     */
    public final Object capturedB;

    public BubbleDrawLambda(long capturedLong1, long capturedLong2, String capturedA, String capturedB) {
        this.kind = 3;
        this.capturedLong1 = capturedLong1;
        this.capturedLong2 = capturedLong2;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Object p0) {
        // Kind 3 reaches the default branch; no constructor sets a value above 3.
        switch (kind) {
            case 0:
                return AttachmentBubblesKt.drawBubbleContent(
                        (Function0) capturedA,
                        (List) capturedB,
                        capturedLong1,
                        capturedLong2,
                        (DrawScope) p0);
            case 1:
                return BorderKt.a(
                        (Brush) capturedA,
                        capturedLong1,
                        capturedLong2,
                        (DrawStyle) capturedB,
                        (ContentDrawScope) p0);
            case 2:
                // The boxed Long sits between the two primitive longs here, matching the parameter
                // order of the kind 2 constructor.
                return TransferDao_Impl.runStatementWithNullableLong(
                        capturedLong1,
                        (Long) capturedA,
                        capturedLong2,
                        (String) capturedB,
                        (SQLiteConnection) p0);
            default:
                return TransferDao_Impl.runStatementWithTwoStrings(
                        capturedLong1,
                        capturedLong2,
                        (String) capturedA,
                        (String) capturedB,
                        (SQLiteConnection) p0);
        }
    }

    public BubbleDrawLambda(long capturedLong1, Long capturedA, long capturedLong2, String capturedB) {
        this.kind = 2;
        this.capturedLong1 = capturedLong1;
        this.capturedA = capturedA;
        this.capturedLong2 = capturedLong2;
        this.capturedB = capturedB;
    }

    public BubbleDrawLambda(Brush capturedA, long capturedLong1, long capturedLong2, DrawStyle capturedB) {
        this.kind = 1;
        this.capturedA = capturedA;
        this.capturedLong1 = capturedLong1;
        this.capturedLong2 = capturedLong2;
        this.capturedB = capturedB;
    }

    public BubbleDrawLambda(Function0 capturedA, List capturedB, long capturedLong1, long capturedLong2) {
        this.kind = 0;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
        this.capturedLong1 = capturedLong1;
        this.capturedLong2 = capturedLong2;
    }
}
