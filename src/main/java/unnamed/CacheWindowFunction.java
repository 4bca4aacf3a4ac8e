/*
 * Adapts a two-argument callback to one of three static cache-window helpers, each given the bound
 * logic and scope plus the two integer arguments.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.CacheWindowLogic;
import androidx.compose.foundation.lazy.layout.CacheWindowScope;

import kotlin.jvm.functions.Function2;

public final class CacheWindowFunction implements Function2 {
    public final int mode;
    public final CacheWindowLogic logic;
    public final CacheWindowScope scope;

    public CacheWindowFunction(CacheWindowLogic logic, CacheWindowScope scope, int mode) {
        this.mode = mode;
        this.logic = logic;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int mode = this.mode;
        CacheWindowScope scope = this.scope;
        CacheWindowLogic logic = this.logic;
        // Both arguments must be boxed Integers: a null fails on unboxing with
        // NullPointerException and a Long throws ClassCastException.
        int int0 = (Integer)arg0;
        int int1 = (Integer)arg1;
        // Modes 0 and 1 are explicit; any other value runs the third helper.
        switch (mode) {
            case 0:
                return CacheWindowLogic.c(logic, scope, int0, int1);
            case 1:
                return CacheWindowLogic.a(logic, scope, int0, int1);
            default:
                return CacheWindowLogic.b(logic, scope, int0, int1);
        }
    }
}
