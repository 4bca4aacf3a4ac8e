/*
 * Captures a tab content function and the list of tab positions, so that each call can pass the
 * same pair to a TabRow helper; t chooses the material3 helper or the material one.
 */
package unnamed;

import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowLambda2 implements Function2 {
    public final Function3 $content;
    public final List $tabPositions;
    public final int t;

    public TabRowLambda2(Function3 function3, List list, int i) {
        this.t = i;
        this.$content = function3;
        this.$tabPositions = list;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // 0 selects the material3 TabRowKt and every other value the material TabRowKt; both
        // receive identical arguments.
        switch (this.t) {
            case 0:
                return TabRowKt.k(this.$content, this.$tabPositions, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return androidx.compose.material.TabRowKt.i(this.$content, this.$tabPositions, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
