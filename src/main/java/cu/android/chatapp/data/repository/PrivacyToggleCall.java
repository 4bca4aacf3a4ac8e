package cu.android.chatapp.data.repository;

import kotlin.jvm.functions.Function0;

/**
 * Defers building the block or unblock IQ for one user until invoke. Both inputs are fixed at
 * construction.
 */
public final class PrivacyToggleCall implements Function0 {
    public final int actionId;
    public final String userId;

    public PrivacyToggleCall(String userId, int actionId) {
        this.actionId = actionId;
        this.userId = userId;
    }

    @Override
    public final Object invoke() {
        int actionId = this.actionId;
        String userId = this.userId;
        // 0 blocks the user, any other value unblocks
        switch (actionId) {
            case 0:
                return PrivacyRepositoryImpl$blockUser$2.createBlockIq(userId);
            default:
                return PrivacyRepositoryImpl$unblockUser$2.createUnblockIq(userId);
        }
    }
}
