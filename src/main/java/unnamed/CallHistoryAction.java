/*
 * Defers building a call-history source for one name. Invoke passes the stored repository and name
 * to one of two static repository factories and calls it afresh each time.
 */
package unnamed;

import cu.android.chatapp.data.repository.CallHistoryRepositoryImpl;

import kotlin.jvm.functions.Function0;

public final class CallHistoryAction implements Function0 {
    public final int mode;
    public final CallHistoryRepositoryImpl repository;
    public final String name;

    public CallHistoryAction(CallHistoryRepositoryImpl repository, String name, int ordinal) {
        this.mode = ordinal;
        this.repository = repository;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        // Only mode 0 picks the per-peer factory; every other value falls to the default branch.
        switch (this.mode) {
            case 0: {
                return CallHistoryRepositoryImpl.createPagingByPeerSource(this.repository, this.name);
            }
            default: {
                return CallHistoryRepositoryImpl.createPagingFlowSource(this.repository, this.name);
            }
        }
    }
}
