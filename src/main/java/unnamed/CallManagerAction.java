/*
 * Wraps a call manager and a kind as a no-argument callback. When run, it hands the manager to one
 * of three static CallManager methods and returns that method's result.
 */
package unnamed;

import cu.android.chatapp.data.remote.CallManager;

import kotlin.jvm.functions.Function0;

/** Deferred call into the call manager; {@code kind} selects the manager method. */
public final class CallManagerAction implements Function0 {
    public final int kind;
    public final CallManager manager;
    public CallManagerAction(CallManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }
    @Override
    public final Object invoke() {
        // 0 runs runFlushPendingCandidates and 1 runs forwardIncomingJingleEvent; any other value
        // runs forwardIncomingJingleAck.
        switch (this.kind) {
            case 0: {
                return CallManager.runFlushPendingCandidates(this.manager);
            }
            case 1: {
                return CallManager.forwardIncomingJingleEvent(this.manager);
            }
            default: {
                return CallManager.forwardIncomingJingleAck(this.manager);
            }
        }
    }
}
