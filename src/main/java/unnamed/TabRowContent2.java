/*
 * Binds a tab content function and a tab list into a two-argument composable function. On invoke()
 * it passes them, with the Composer and int, to the material TabRowKt for kind 0 or to the
 * material3 TabRowKt for any other kind.
 */
package unnamed;

import androidx.compose.material.TabRowKt;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowContent2 implements Function2 {
    public final int kind;
    public final Function3 content;
    public final ArrayList tabs;

    public TabRowContent2(Function3 function3, ArrayList arrayList, int kind) {
        this.kind = kind;
        this.content = function3;
        this.tabs = arrayList;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        ArrayList arrayList = this.tabs;
        Function3 function3 = this.content;
        // The casting and unboxing run before the switch. Both kinds therefore fail the same way
        // on a non-Composer first argument or a null Integer.
        Composer composer = (Composer) arg1;
        int intValue = ((Integer) arg2).intValue();
        switch (kind) {
            case 0:
                return TabRowKt.h(function3, arrayList, composer, intValue);
            default:
                return androidx.compose.material3.TabRowKt.x(function3, arrayList, composer, intValue);
        }
    }
}
