/*
 * Passes its argument through as a WindowLayoutInfo, returning the same object, or throwing
 * ClassCastException for any other type.
 */
package unnamed;

import androidx.window.extensions.core.util.function.Function;
import androidx.window.extensions.layout.WindowLayoutInfo;

public final class WindowFunctionAdapter implements Function {
    @Override
    public final Object apply(Object obj) {
        return (WindowLayoutInfo) obj;
    }
}
