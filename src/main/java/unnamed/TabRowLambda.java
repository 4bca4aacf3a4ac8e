/*
 * Captures every argument of a tab row call and replays them with the Composer and Integer given
 * to invoke. The captured values are the selected index, modifier, ScrollState, container and
 * content colors, edge padding, tabs, indicator, divider height, divider and two int values. Kind
 * 0 goes to TabRowKt.c and any other kind to TabRowKt.e, and both receive the same parameter list.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowLambda implements Function2 {
    public final int kind;
    public final int selectedTab;
    public final Modifier modifier;
    public final ScrollState scrollState;
    /**
     * Both colors are raw long values forwarded unchanged.
     */
    public final long containerColor;
    public final long contentColor;
    public final float edgePadding;
    public final Function3 tabs;
    public final Function2 indicator;
    public final float dividerHeight;
    public final Function2 divider;
    public final int changed;
    public final int changed1;

    /**
     * The constructor parameters follow the call order, except kind, which comes last here but is
     * stored first.
     */
    public TabRowLambda(final int selectedTab, final Modifier modifier, final ScrollState scrollState, final long containerColor, final long contentColor, final float edgePadding, final Function3 tabs, final Function2 indicator, final float dividerHeight, final Function2 divider, final int changed, final int changed1, final int kind) {
        this.kind = kind;
        this.selectedTab = selectedTab;
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.edgePadding = edgePadding;
        this.tabs = tabs;
        this.indicator = indicator;
        this.dividerHeight = dividerHeight;
        this.divider = divider;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                // Only the target differs between the branches; the twelve captured values and the
                // two invoke arguments go through in the same order.
                return TabRowKt.e(this.selectedTab, this.modifier, this.scrollState, this.containerColor, this.contentColor, this.edgePadding, this.tabs, this.indicator, this.dividerHeight, this.divider, this.changed, this.changed1, (Composer)o, ((Integer)o2).intValue());
            }
            case 0: {
                return TabRowKt.c(this.selectedTab, this.modifier, this.scrollState, this.containerColor, this.contentColor, this.edgePadding, this.tabs, this.indicator, this.dividerHeight, this.divider, this.changed, this.changed1, (Composer)o, ((Integer)o2).intValue());
            }
        }
    }
}
