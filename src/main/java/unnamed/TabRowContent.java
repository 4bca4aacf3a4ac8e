/*
 * Stores tab row arguments and replays them, with a caller's Composer and int, into one of four
 * tab row functions, one from material and three from material3, chosen by variant. All four
 * receive the same ten values in the same order, so changing the variant only changes which
 * implementation renders.
 */
package unnamed;

import androidx.compose.material.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowContent implements Function2 {
    public final int variant;
    /**
     * Forwarded as-is; no bounds check against the tabs is done here.
     */
    public final int selectedTabIndex;
    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final Function3 tabs;
    public final Function2 indicator;
    public final Function2 divider;
    public final int changed;
    public final int changed1;

    /**
     * Variant is taken last and does not affect any other stored value.
     */
    public TabRowContent(int selectedTabIndex, Modifier modifier, long containerColor, long contentColor, Function3 tabs, Function2 indicator, Function2 divider, int changed, int changed1, int variant) {
        this.variant = variant;
        this.selectedTabIndex = selectedTabIndex;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tabs = tabs;
        this.indicator = indicator;
        this.divider = divider;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // 0 selects material TabRowKt.d; 1, 2 and 3 select material3 r, B and a, and any value
        // above 3 or below 0 also reaches a.
        switch (this.variant) {
            case 0:
                // The unqualified TabRowKt is the imported material class, so this is the only
                // branch outside material3.
                return TabRowKt.d(this.selectedTabIndex, this.modifier, this.containerColor, this.contentColor, this.tabs, this.indicator, this.divider, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());

            case 1:
                return androidx.compose.material3.TabRowKt.r(this.selectedTabIndex, this.modifier, this.containerColor, this.contentColor, this.tabs, this.indicator, this.divider, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());

            case 2:
                return androidx.compose.material3.TabRowKt.B(this.selectedTabIndex, this.modifier, this.containerColor, this.contentColor, this.tabs, this.indicator, this.divider, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());

            default:
                // Reached by 3 and by every unmatched variant, for example -1 or 12.
                return androidx.compose.material3.TabRowKt.a(this.selectedTabIndex, this.modifier, this.containerColor, this.contentColor, this.tabs, this.indicator, this.divider, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
