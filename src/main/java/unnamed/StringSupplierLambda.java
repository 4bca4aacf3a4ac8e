/*
 * Defers a call on one captured String as a Function0. kind 0 returns
 * IncomingAttachmentEnqueuer.identity(value), and any other kind returns
 * NavDestinationImpl.b(value).
 */
package unnamed;

import androidx.navigation.internal.NavDestinationImpl;

import cu.android.chatapp.data.transfer.enqueue.IncomingAttachmentEnqueuer;

import kotlin.jvm.functions.Function0;

public final class StringSupplierLambda implements Function0 {
    public final int kind;
    public final String value;

    public StringSupplierLambda(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // value is fixed at construction, and each invoke recomputes the result instead of caching
        // it.
        int kind = this.kind;
        String value = this.value;
        switch (kind) {
            case 0:
                return IncomingAttachmentEnqueuer.identity(value);
            default:
                return NavDestinationImpl.b(value);
        }
    }
}
