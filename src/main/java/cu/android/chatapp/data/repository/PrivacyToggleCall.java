/*
 * Deferred block or unblock request: the constructor fixes the target user and the action code,
 * and each invoke builds a new BlockIq or UnblockIq for that user.
 */
package cu.android.chatapp.data.repository;

import cu.android.chatapp.data.remote.xmpp.extension.privacy.BlockIq;
import cu.android.chatapp.data.remote.xmpp.extension.privacy.UnblockIq;

import kotlin.jvm.functions.Function0;

public final class PrivacyToggleCall implements Function0 {
    public final int actionId;
    public final String userId;

    /**
     * Arguments come as user then action, the reverse of the field order.
     */
    public PrivacyToggleCall(String userId, int actionId) {
        this.actionId = actionId;
        this.userId = userId;
    }

    @Override
    public final Object invoke() {
        // 0 blocks the user, any other value unblocks
        switch (actionId) {
            case 0:
                return new BlockIq(userId);
            default:
                return new UnblockIq(userId);
        }
    }
}
