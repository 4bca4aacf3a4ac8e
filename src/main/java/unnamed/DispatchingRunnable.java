/*
 * Wraps one of two deferred calls as a Runnable so it can be handed to an executor or a handler.
 * The four Object fields carry the call's arguments in order, and mode picks which static method
 * receives them on run. One mode passes a chat message with its fallback element and a string to
 * the fallback-indication manager; the other passes a list, a generation id, a configuration and a
 * database to a work scheduler helper.
 */
package unnamed;

import androidx.work.Configuration;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.List;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.fallback_indication.FallbackIndicationManager;
import org.jivesoftware.smackx.fallback_indication.element.FallbackIndicationElement;

public final class DispatchingRunnable implements Runnable {
    /**
     * 0 selects the fallback-indication call, and any other value selects the scheduler call.
     */
    public final int mode;
    /**
     * The meaning of the four slots depends on mode, and run casts each one, so the constructor's
     * argument order must match the branch that mode chooses.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DispatchingRunnable(Object first, Object second, Object third, Object fourth, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                FallbackIndicationManager manager = (FallbackIndicationManager) first;
                Message message = (Message) second;
                FallbackIndicationElement fallbackElement = (FallbackIndicationElement) third;
                String str = (String) fourth;
                // Every call to run repeats the call with the same four objects, because nothing
                // is cleared afterwards.
                FallbackIndicationManager.a(manager, message, fallbackElement, str);
                return;
            }
            default: {
                // In this branch the first slot is a List and the fourth a WorkDatabase, so the
                // slot order differs from the first branch.
                Schedulers.b((List) first, (WorkGenerationalId) second, (Configuration) third, (WorkDatabase) fourth);
                return;
            }
        }
    }
}
