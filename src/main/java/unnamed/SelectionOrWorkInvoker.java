/*
 * Adapts a six-argument function to either a SelectionManager call or a WorkManagerImplExtKt call,
 * with kind choosing the path and target holding the receiver that path needs. For kind 0, target
 * must be a SelectionManager and the arguments a Boolean, LayoutCoordinates, two Offsets, a
 * Boolean and a SelectionAdjustment. For any other kind, target must be a Scheduler array and the
 * arguments a Context, Configuration, TaskExecutor, WorkDatabase, Trackers and Processor, in that
 * order.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.work.Configuration;
import androidx.work.impl.Processor;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImplExtKt;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import kotlin.jvm.functions.Function6;

public final class SelectionOrWorkInvoker implements Function6 {
    public final int kind;
    /**
     * Typed Object because the two paths need different receivers; the cast in invoke throws
     * ClassCastException if kind and target disagree.
     */
    public final Object target;

    public SelectionOrWorkInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, Object sixthArg) {
        switch (this.kind) {
            case 0:
                // Both Boolean arguments are unboxed, so a null there throws NullPointerException.
                return SelectionManager.j((SelectionManager) this.target, ((Boolean) firstArg).booleanValue(), (LayoutCoordinates) secondArg, (Offset) thirdArg, (Offset) fourthArg, ((Boolean) fifthArg).booleanValue(), (SelectionAdjustment) sixthArg);
            default:
                return WorkManagerImplExtKt.a((Scheduler[]) this.target, (Context) firstArg, (Configuration) secondArg, (TaskExecutor) thirdArg, (WorkDatabase) fourthArg, (Trackers) fifthArg, (Processor) sixthArg);
        }
    }
}
