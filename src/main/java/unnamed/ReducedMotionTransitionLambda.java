/*
 * Acts as a one-argument function that captures a boolean and a selector, then passes that boolean
 * with its cast argument to one of ten static helpers. Selectors 0–3 send an
 * AnimatedContentTransitionScope to the four AppNavHostKt transition functions. Selector 4 sends a
 * SupportSQLiteDatabase, and 5–9 send a SemanticsPropertyReceiver.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import cu.android.chatapp.ui.navigation.AppNavHostKt;

import kotlin.jvm.functions.Function1;

public final class ReducedMotionTransitionLambda implements Function1 {
    public final int selector;
    /**
     * Passed as-is as the first argument in every branch. Nothing here reads it beyond that.
     */
    public final boolean reducedMotion;

    public ReducedMotionTransitionLambda(boolean reducedMotion, int selector) {
        this.selector = selector;
        this.reducedMotion = reducedMotion;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int selector = this.selector;
        boolean reducedMotion = this.reducedMotion;
        // The cast type changes by case, so a selector must be paired with an argument of the
        // matching type or the cast throws.
        switch (selector) {
            case 0:
                return AppNavHostKt.enterTransition(reducedMotion, (AnimatedContentTransitionScope) obj);
            case 1:
                return AppNavHostKt.exitTransition(reducedMotion, (AnimatedContentTransitionScope) obj);
            case 2:
                return AppNavHostKt.popEnterTransition(reducedMotion, (AnimatedContentTransitionScope) obj);
            case 3:
                return AppNavHostKt.popExitTransition(reducedMotion, (AnimatedContentTransitionScope) obj);
            // This branch takes a database handle rather than a transition scope, though it shares
            // the same captured boolean.
            case 4:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.n(reducedMotion, (SupportSQLiteDatabase) obj);
            case 5:
                return ListItemKt.l(reducedMotion, (SemanticsPropertyReceiver) obj);
            case 6:
                return ListItemKt.q(reducedMotion, (SemanticsPropertyReceiver) obj);
            case 7:
                return ListItemKt.m(reducedMotion, (SemanticsPropertyReceiver) obj);
            case 8:
                return ListItemKt.N(reducedMotion, (SemanticsPropertyReceiver) obj);
            // Covers selector 9 and any value outside 0–8.
            default:
                return TimePickerKt.b0(reducedMotion, (SemanticsPropertyReceiver) obj);
        }
    }
}
