/*
 * Captures the arguments of a tab row composable and calls it again through Function2.invoke with
 * a Composer and an Integer. Both branches receive identical values in identical order, so the two
 * TabRowKt targets must share this parameter list.
 */
package unnamed;

import androidx.compose.material.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowLambda3 implements Function2 {

    public final int index;
    public final Modifier modifier;
    /**
     * Colours are kept as raw long values and passed unboxed to both targets.
     */
    public final long containerColor;
    public final long contentColor;
    /**
     * A plain float passed as given; no unit conversion happens here.
     */
    public final float tabHeight;
    public final Function3 tabsContent;
    public final Function2 divider;
    public final Function2 indicator;
    public final int changedFlags;
    public final int changedFlags2;
    // 0 forwards to the material tab row, anything else to the material3 one
    public final int kind;

    public TabRowLambda3(int index, Modifier modifier, long containerColor, long contentColor, float tabHeight, Function3 tabsContent, Function2 divider, Function2 indicator, int changedFlags, int changedFlags2, int kind) {
        this.kind = kind;
        this.index = index;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tabHeight = tabHeight;
        this.tabsContent = tabsContent;
        this.divider = divider;
        this.indicator = indicator;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Both targets receive changedFlags and changedFlags2 just before the Composer, and b must
        // be an Integer or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                return TabRowKt.e(index, modifier, containerColor, contentColor, tabHeight, tabsContent, divider, indicator, changedFlags, changedFlags2, (Composer) a, (Integer) b);
            default:
                return androidx.compose.material3.TabRowKt.E(index, modifier, containerColor, contentColor, tabHeight, tabsContent, divider, indicator, changedFlags, changedFlags2, (Composer) a, (Integer) b);
        }
    }
}
