/*
 * Wraps one of seven boolean checks on a stored SafeWindowLayoutComponentProvider as a Function0
 * and boxes the answer as a Boolean.
 */
package unnamed;

import androidx.window.layout.SafeWindowLayoutComponentProvider;

import kotlin.jvm.functions.Function0;

public final class WindowLayoutCheck implements Function0 {
    public final int kind;
    public final SafeWindowLayoutComponentProvider provider;

    public WindowLayoutCheck(SafeWindowLayoutComponentProvider safeWindowLayoutComponentProvider, int i) {
        this.kind = i;
        this.provider = safeWindowLayoutComponentProvider;
    }

    @Override
    public final Object invoke() {
        boolean result;
        int i = this.kind;
        SafeWindowLayoutComponentProvider safeWindowLayoutComponentProvider = this.provider;
        // Kinds 0 through 5 map to c, d, g, e, a and b in that order, and every other value,
        // negatives included, maps to f. The letters do not follow the kind numbers, so a kind
        // cannot be read from a method name.
        switch (i) {
            case 0:
                result = SafeWindowLayoutComponentProvider.c(safeWindowLayoutComponentProvider);
                break;
            case 1:
                result = SafeWindowLayoutComponentProvider.d(safeWindowLayoutComponentProvider);
                break;
            case 2:
                result = SafeWindowLayoutComponentProvider.g(safeWindowLayoutComponentProvider);
                break;
            case 3:
                result = SafeWindowLayoutComponentProvider.e(safeWindowLayoutComponentProvider);
                break;
            case 4:
                result = SafeWindowLayoutComponentProvider.a(safeWindowLayoutComponentProvider);
                break;
            case 5:
                result = SafeWindowLayoutComponentProvider.b(safeWindowLayoutComponentProvider);
                break;
            default:
                result = SafeWindowLayoutComponentProvider.f(safeWindowLayoutComponentProvider);
                break;
        }
        // Boolean.valueOf returns the shared TRUE or FALSE instance rather than allocating a new
        // object.
        return Boolean.valueOf(result);
    }
}
