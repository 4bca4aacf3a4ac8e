/*
 * Defers an OMEMO store DAO statement until a SQLiteConnection is supplied. The constructor
 * captures two strings and three ints, and invoke passes them with the connection to either the
 * find or the remove statement of OmemoStoreDao_Impl, returning its result.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import cu.android.chatapp.OmemoStoreDao_Impl;

import kotlin.jvm.functions.Function1;

public final class OmemoStoreQueryAction implements Function1 {
    public final String firstText;
    public final int firstNumber;
    public final int mode;
    public final String secondText;
    public final int secondNumber;
    public final int thirdNumber;

    /**
     * Mode is the last argument but is stored first. The two strings sit at the two ends of the
     * list, around the three ints.
     */
    public OmemoStoreQueryAction(String str, int i, int i2, int i3, String str2, int i4) {
        this.mode = i4;
        this.firstText = str;
        this.firstNumber = i;
        this.secondNumber = i2;
        this.thirdNumber = i3;
        this.secondText = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        // Both branches reorder the captures the same way: both strings first, then the three ints
        // in order, then the connection. Mode 0 finds and any other value removes.
        switch (this.mode) {
            case 0:
                String accountJid = this.firstText;
                int i = this.firstNumber;
                int i2 = this.secondNumber;
                int i3 = this.thirdNumber;
                String contactJid = this.secondText;
                return OmemoStoreDao_Impl.findKeyForContactStatement(accountJid, contactJid, i, i2, i3, connection);
            default:
                String conversationJid = this.firstText;
                int i4 = this.firstNumber;
                int i5 = this.secondNumber;
                int i6 = this.thirdNumber;
                String snapshotId = this.secondText;
                return OmemoStoreDao_Impl.removeKeyForContactStatement(conversationJid, snapshotId, i4, i5, i6, connection);
        }
    }
}
