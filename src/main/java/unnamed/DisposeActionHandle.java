/*
 * Wraps a cancellation as a coroutine DisposableHandle. On dispose, the selector decides between
 * two paths: pass the stored Runnable to removeCallbacks on a field of the stored HandlerContext,
 * or pass the stored String and Function1 to MulticastFileObserver.Companion.
 */
package unnamed;

import androidx.datastore.core.MulticastFileObserver;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class DisposeActionHandle implements DisposableHandle {
    public final int selector;
    public final Object first;    // Type: HandlerContext (selector=0) or String (otherwise)
    public final Object second;   // Type: Runnable (selector=0) or Function1 (otherwise)

    public DisposeActionHandle(int i, Object obj, Object obj2) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlinx.coroutines.DisposableHandle
    public final void dispose() {
        // In either branch a stored object that does not match the selector's expected type throws
        // ClassCastException at the cast.
        switch (this.selector) {
            case 0:
                ((HandlerContext) this.first).a.removeCallbacks((Runnable) this.second);
                return;
            default:
                MulticastFileObserver.Companion.a((String) this.first, (Function1) this.second);
                return;
        }
    }
}
