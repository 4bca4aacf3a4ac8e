/*
 * Binds a key string and three ints ahead of time, so that a Room-style database call can hand
 * over a SQLiteConnection later. Kind 0 forwards everything to the find statement, and any other
 * value forwards it to the remove statement, in the same argument order.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import cu.android.chatapp.OmemoStoreDao_Impl;

import kotlin.jvm.functions.Function1;

public final class OmemoStoreQueryFunction implements Function1 {
    public final int kind;
    public final String key;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;

    /**
     * kind comes last. The three int values are passed on in the order given here, so their
     * positions must match what findKeyStatement and removeKeyStatement expect.
     */
    public OmemoStoreQueryFunction(String str, int i, int i2, int i3, int i4) {
        this.kind = i4;
        this.key = str;
        this.firstValue = i;
        this.secondValue = i2;
        this.thirdValue = i3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = this.key;
                int i = this.firstValue;
                int i2 = this.secondValue;
                int i3 = this.thirdValue;
                // The connection always goes last, after the captured key and ints.
                return OmemoStoreDao_Impl.findKeyStatement(str, i, i2, i3, (SQLiteConnection) obj);
            default:
                String str2 = this.key;
                int i4 = this.firstValue;
                int i5 = this.secondValue;
                int i6 = this.thirdValue;
                return OmemoStoreDao_Impl.removeKeyStatement(str2, i4, i5, i6, (SQLiteConnection) obj);
        }
    }
}
