/*
 * Turns a single static call into a one-argument Kotlin function: kind, set once in the
 * constructor, picks one of thirty targets, and invoke casts its argument to the type that target
 * takes. The targets fall into groups by argument type: window insets holders, window metrics
 * calculators, a constraint controller, SQLite connections for work progress and work spec
 * queries, regex match results, and plain strings. No state beyond kind is kept, so one instance
 * can serve repeated calls.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.sqlite.SQLiteConnection;
import androidx.window.layout.WindowMetricsCalculator;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;

import cu.android.chatapp.util.XmppAutoLinkerKt;
import cu.android.chatapp.util.XmppInviteUriKt;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/**
 * Single-argument function that forwards its argument to the call selected by {@code kind}.
 */
public final class MixedCallDispatcher implements Function1 {
    /**
     * Values 0 to 28 select an explicit branch; any other value, negative or above 28, reaches the
     * default string branch.
     */
    public final int kind;

    public MixedCallDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object it) {
        // A wrong argument type for the chosen kind surfaces as ClassCastException at the cast,
        // before the target is called.
        switch (kind) {
            case 0:
                // Kinds 0 through 11 all take a WindowInsetsHolder and differ only in which
                // WindowInsetsPadding_androidKt method receives it.
                WindowInsetsHolder it2 = (WindowInsetsHolder) it;
                return WindowInsetsPadding_androidKt.j(it2);
            case 1:
                WindowInsetsHolder it3 = (WindowInsetsHolder) it;
                return WindowInsetsPadding_androidKt.i(it3);
            case 2:
                WindowInsetsHolder it4 = (WindowInsetsHolder) it;
                return WindowInsetsPadding_androidKt.a(it4);
            case 3:
                WindowInsetsHolder it5 = (WindowInsetsHolder) it;
                return WindowInsetsPadding_androidKt.k(it5);
            case 4:
                WindowInsetsHolder it6 = (WindowInsetsHolder) it;
                return WindowInsetsPadding_androidKt.e(it6);
            case 5:
                WindowInsetsHolder it7 = (WindowInsetsHolder) it;
                return WindowInsetsPadding_androidKt.f(it7);
            case 6:
                WindowInsetsHolder it8 = (WindowInsetsHolder) it;
                return WindowInsetsPadding_androidKt.g(it8);
            case 7:
                WindowInsetsHolder it9 = (WindowInsetsHolder) it;
                return WindowInsetsPadding_androidKt.d(it9);
            case 8:
                WindowInsetsHolder it10 = (WindowInsetsHolder) it;
                return WindowInsetsPadding_androidKt.b(it10);
            case 9:
                WindowInsetsHolder it11 = (WindowInsetsHolder) it;
                return WindowInsetsPadding_androidKt.h(it11);
            case 10:
                WindowInsetsHolder it12 = (WindowInsetsHolder) it;
                return WindowInsetsPadding_androidKt.c(it12);
            case 11:
                WindowInsetsHolder it13 = (WindowInsetsHolder) it;
                return WindowInsetsPadding_androidKt.l(it13);
            case 12:
                // Kinds 12 and 13 go through the WindowMetricsCalculator companion with the
                // calculator itself as argument.
                WindowMetricsCalculator it14 = (WindowMetricsCalculator) it;
                return WindowMetricsCalculator.Companion.b(it14);
            case 13:
                WindowMetricsCalculator it15 = (WindowMetricsCalculator) it;
                return WindowMetricsCalculator.Companion.a(it15);
            case 14:
                return WorkConstraintsTracker.a((ConstraintController) it);
            case 15:
                // Kinds 15 to 25 each hand a SQLiteConnection to one generated DAO method; kind 15
                // targets the work progress DAO and 16 to 25 the work spec DAO.
                return WorkProgressDao_Impl.c((SQLiteConnection) it);
            case 16:
                return WorkSpecDao_Impl.x((SQLiteConnection) it);
            case 17:
                return WorkSpecDao_Impl.c((SQLiteConnection) it);
            case 18:
                return WorkSpecDao_Impl.H((SQLiteConnection) it);
            case 19:
                return WorkSpecDao_Impl.E((SQLiteConnection) it);
            case 20:
                return WorkSpecDao_Impl.a((SQLiteConnection) it);
            case 21:
                return WorkSpecDao_Impl.z((SQLiteConnection) it);
            case 22:
                return WorkSpecDao_Impl.l((SQLiteConnection) it);
            case 23:
                return WorkSpecDao_Impl.B((SQLiteConnection) it);
            case 24:
                return WorkSpecDao_Impl.i((SQLiteConnection) it);
            case 25:
                return WorkSpecDao_Impl.v((SQLiteConnection) it);
            case 26:
                // Kinds 26 and 27 take a kotlin.text MatchResult, as produced by Regex matching,
                // and return what the linking or invite functions build from it.
                return XmppAutoLinkerKt.linkForMatch((MatchResult) it);
            case 27:
                return XmppInviteUriKt.toGroupInviteLink((MatchResult) it);
            case 28:
                // Kind 28 and every unlisted kind take a String; a non-String argument fails the
                // cast here.
                return XmppInviteUriKt.extractInviterParam((String) it);
            default:
                return XmppInviteUriKt.extractApproversParam((String) it);
        }
    }
}
