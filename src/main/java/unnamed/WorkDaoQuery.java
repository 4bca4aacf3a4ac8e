/*
 * Binds one String into a one-argument function. Kind 0 treats the argument as a
 * SemanticsPropertyReceiver and passes it, after the String, to WideNavigationRailKt. Every other
 * kind treats the argument as an SQLiteConnection and passes it, with the String, to a WorkManager
 * DAO implementation. Kinds 1 and 2 go to the name DAO, 3 and 4 to the progress DAO, 5 to 17 to
 * the spec DAO, and 18 and up to the tag DAO.
 */
package unnamed;

import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkNameDao_Impl;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTagDao_Impl;

import kotlin.jvm.functions.Function1;

public final class WorkDaoQuery implements Function1 {
    /**
     * The only captured value, and every branch passes it on.
     */
    public final String value;
    public final int kind;

    public WorkDaoQuery(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument order flips between branches. The semantics call takes the String first,
        // while every DAO call takes the connection first.
        int kind = this.kind;
        String value = this.value;
        switch (kind) {
            case 0:
                return WideNavigationRailKt.f(value, (SemanticsPropertyReceiver) obj);
            case 1:
                // The cast to SQLiteConnection throws ClassCastException if an instance of kind 1
                // or above is handed a semantics receiver. The same happens the other way round
                // for kind 0.
                return WorkNameDao_Impl.b((SQLiteConnection) obj, value);
            case 2:
                return WorkNameDao_Impl.a((SQLiteConnection) obj, value);
            case 3:
                return WorkProgressDao_Impl.b((SQLiteConnection) obj, value);
            case 4:
                return WorkProgressDao_Impl.a((SQLiteConnection) obj, value);
            case 5:
                return WorkSpecDao_Impl.O((SQLiteConnection) obj, value);
            case 6:
                return WorkSpecDao_Impl.F((SQLiteConnection) obj, value);
            case 7:
                return WorkSpecDao_Impl.e((SQLiteConnection) obj, value);
            case 8:
                return WorkSpecDao_Impl.p((SQLiteConnection) obj, value);
            case 9:
                return WorkSpecDao_Impl.j((SQLiteConnection) obj, value);
            case 10:
                return WorkSpecDao_Impl.U((SQLiteConnection) obj, value);
            case 11:
                return WorkSpecDao_Impl.T((SQLiteConnection) obj, value);
            case 12:
                return WorkSpecDao_Impl.r((SQLiteConnection) obj, value);
            case 13:
                return WorkSpecDao_Impl.o((SQLiteConnection) obj, value);
            case 14:
                return WorkSpecDao_Impl.D((SQLiteConnection) obj, value);
            case 15:
                return WorkSpecDao_Impl.h((SQLiteConnection) obj, value);
            case 16:
                return WorkSpecDao_Impl.u((SQLiteConnection) obj, value);
            case 17:
                return WorkSpecDao_Impl.k((SQLiteConnection) obj, value);
            case 18:
                return WorkTagDao_Impl.c((SQLiteConnection) obj, value);
            case 19:
                return WorkTagDao_Impl.b((SQLiteConnection) obj, value);
            // Kind 20, any higher kind and any negative kind land here. For example, kind -1 calls
            // the tag DAO's d.
            default:
                return WorkTagDao_Impl.d((SQLiteConnection) obj, value);
        }
    }
}
