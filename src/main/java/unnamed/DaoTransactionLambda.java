/*
 * Carries three strings into a database update that runs once a SQLiteConnection is supplied,
 * forwarding them in constructor order to a ChatDao_Impl update for kind 0 or a MessageDao_Impl
 * update for any other kind.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import cu.android.chatapp.ChatDao_Impl;
import cu.android.chatapp.MessageDao_Impl;

import kotlin.jvm.functions.Function1;

public final class DaoTransactionLambda implements Function1 {
    public final int kind;
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;

    /**
     * The strings reach the target in the order firstValue, secondValue, thirdValue, so swapping
     * them at construction swaps what the update receives.
     */
    public DaoTransactionLambda(int kind, String firstValue, String secondValue, String thirdValue) {
        this.kind = kind;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final Object invoke(Object value) {
        // The connection is the only runtime argument, so the strings are captured up front, and
        // the update's result is returned unchanged.
        switch (this.kind) {
            case 0:
                String str = this.secondValue;
                String str2 = this.thirdValue;
                return ChatDao_Impl.runChatUpdate(this.firstValue, str, str2, (SQLiteConnection) value);
            default:
                String str3 = this.secondValue;
                String str4 = this.thirdValue;
                return MessageDao_Impl.runUpdateBodyAndStatus(this.firstValue, str3, str4, (SQLiteConnection) value);
        }
    }
}
