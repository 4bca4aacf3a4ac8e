/*
 * Wraps a ChatRepositoryImpl as a no-argument Kotlin function, so that one of two static
 * queue-count calls on it runs only when invoke() is called.
 */
package unnamed;

import cu.android.chatapp.data.repository.ChatRepositoryImpl;

import kotlin.jvm.functions.Function0;

public final class ChatRepositoryCall implements Function0 {
    // selects which repository function invoke() calls
    public final int variant;
    public final ChatRepositoryImpl repository;

    public ChatRepositoryCall(ChatRepositoryImpl chatRepositoryImpl, int i) {
        this.variant = i;
        this.repository = chatRepositoryImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        ChatRepositoryImpl chatRepositoryImpl = this.repository;
        // Variant 0 calls messageQueueCount2, and every other value, negatives included, calls
        // messageQueueCount. In both cases the stored repository is the only argument.
        return i != 0 ? ChatRepositoryImpl.messageQueueCount(chatRepositoryImpl) : ChatRepositoryImpl.messageQueueCount2(chatRepositoryImpl);
    }
}
