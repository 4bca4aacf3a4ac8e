/*
 * Carries two strings and two ints into a Function1 that runs against a SQLiteConnection supplied
 * at call time. Variant 0 calls OmemoStoreDao_Impl.queryOnConnection and any other value
 * updateOnConnection. Both get firstText, secondText, firstNumber, secondNumber and then the
 * connection.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import cu.android.chatapp.OmemoStoreDao_Impl;

import kotlin.jvm.functions.Function1;

public final class OmemoStoreLambda implements Function1 {
    public final int variant;
    public final String firstText;
    public final int firstNumber;
    public final int secondNumber;
    public final String secondText;

    public OmemoStoreLambda(String firstText, int firstNumber, int secondNumber, String secondText, int variant) {
        this.variant = variant;
        this.firstText = firstText;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.secondText = secondText;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String other = this.secondText;
        // The connection is cast before the switch, so an argument that is not a SQLiteConnection
        // fails for either variant.
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (this.variant) {
            case 0:
                String text = this.firstText;
                return OmemoStoreDao_Impl.queryOnConnection(text, other, this.firstNumber, this.secondNumber, connection);
            default:
                String value = this.firstText;
                return OmemoStoreDao_Impl.updateOnConnection(value, other, this.firstNumber, this.secondNumber, connection);
        }
    }
}
