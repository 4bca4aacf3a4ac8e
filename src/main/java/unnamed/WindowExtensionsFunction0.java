/*
 * Wraps one SafeWindowExtensionsProvider and a kind. Invoking it takes no arguments and returns
 * SafeWindowExtensionsProvider.a of the provider for kind 0, or SafeWindowExtensionsProvider.b of
 * it for any other kind.
 */
package unnamed;

import androidx.window.SafeWindowExtensionsProvider;

import kotlin.jvm.functions.Function0;

public final class WindowExtensionsFunction0 implements Function0 {
    public final int kind;

    public final SafeWindowExtensionsProvider provider;

    public WindowExtensionsFunction0(SafeWindowExtensionsProvider safeWindowExtensionsProvider, int kind) {
        this.kind = kind;
        this.provider = safeWindowExtensionsProvider;
    }

    @Override
    public final Object invoke() {
        Object result;
        int kind = this.kind;
        SafeWindowExtensionsProvider safeWindowExtensionsProvider = this.provider;
        // Any non-zero kind, not only 1, takes the b branch.
        if (kind != 0) {
            result = SafeWindowExtensionsProvider.b(safeWindowExtensionsProvider);
        } else {
            result = SafeWindowExtensionsProvider.a(safeWindowExtensionsProvider);
        }
        return result;
    }
}
