/*
 * Captures a receiver and an argument up front and supplies the third parameter later, so one
 * Function1 can stand in for several library callbacks. The id picks the static target. For ids 1
 * to 5 the later parameter is an SQLiteConnection, while id 0 receives a DisposableEffectScope.
 * Receiver and argument are stored as Object and only cast in invoke, so a wrong pairing surfaces
 * as a ClassCastException on the first call, not at construction.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.sqlite.SQLiteConnection;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkName;
import androidx.work.impl.model.WorkNameDao_Impl;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTag;
import androidx.work.impl.model.WorkTagDao_Impl;

import kotlin.jvm.functions.Function1;

public final class DaoStatementLambda implements Function1 {
    // selects the forwarded call; receiver and argument are cast to match it
    public final int caseId;
    public final Object receiver;
    public final Object argument;

    /**
     * The id comes first here, unlike most sibling classes, which take it last.
     */
    public DaoStatementLambda(int i, Object obj, Object obj2) {
        caseId = i;
        receiver = obj;
        argument = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseId) {
            case 0:
                return WindowInsetsHolder.Companion.a((WindowInsetsHolder) receiver, (View) argument, (DisposableEffectScope) obj);
            case 1:
                return WorkNameDao_Impl.c((WorkNameDao_Impl) receiver, (WorkName) argument, (SQLiteConnection) obj);
            case 2:
                return WorkProgressDao_Impl.d((WorkProgressDao_Impl) receiver, (WorkProgress) argument, (SQLiteConnection) obj);
            case 3:
                // Ids 3 and 4 carry no DAO instance; the receiver is a Data or a WorkInfo.State
                // value, with a String as the argument.
                return WorkSpecDao_Impl.R((Data) receiver, (String) argument, (SQLiteConnection) obj);
            case 4:
                return WorkSpecDao_Impl.d((WorkInfo.State) receiver, (String) argument, (SQLiteConnection) obj);
            // Any id other than 0 to 4 lands here and expects a WorkTagDao_Impl with a WorkTag.
            default:
                return WorkTagDao_Impl.a((WorkTagDao_Impl) receiver, (WorkTag) argument, (SQLiteConnection) obj);
        }
    }
}
