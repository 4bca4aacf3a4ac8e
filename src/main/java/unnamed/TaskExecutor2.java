/*
 * Adapts Executor to two targets picked by kind. Kind 0 hands each runnable to the captured Smack
 * connection's asyncGoLimited. Any other kind passes the captured Choreographer and the runnable
 * to a text input helper. The target's class must match the kind, or execute throws
 * ClassCastException.
 */
package unnamed;

import android.view.Choreographer;

import androidx.compose.ui.text.input.TextInputServiceAndroid_androidKt;

import java.util.concurrent.Executor;

import org.jivesoftware.smack.AbstractXMPPConnection;

public final class TaskExecutor2 implements Executor {
    public final int kind;
    public final Object target;

    public TaskExecutor2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0 -> ((AbstractXMPPConnection) this.target).asyncGoLimited(runnable);
            default -> TextInputServiceAndroid_androidKt.a((Choreographer) this.target, runnable);
        }
    }
}
