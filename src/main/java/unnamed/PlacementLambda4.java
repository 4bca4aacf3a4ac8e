/*
 * Holds measured placeables and their computed offsets, and passes them to a placement function
 * once a PlacementScope is supplied. invoke passes all fourteen stored values plus the scope to
 * NavigationBarKt.o for variant 0 and to NavigationRailKt.c for any other value. Both functions
 * receive the same arguments in the same order, so the variant changes only which function runs.
 */
package unnamed;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlacementLambda4 implements Function1 {
    // Selects which placement function invoke calls.
    public final int variant;
    public final Placeable labelPlaceable;
    public final boolean alwaysShowLabel;
    public final float animationProgress;
    public final Placeable iconPlaceable;
    /**
     * The X offsets are ints and the Y offsets are floats. An int passed where a float is expected
     * widens silently, and two values of the same type can be swapped without any compile error.
     */
    public final int iconX;
    public final float iconY;
    public final float labelY;
    public final Placeable indicatorRipplePlaceable;
    public final int rippleX;
    public final float rippleY;
    public final Placeable indicatorPlaceable;
    public final int indicatorX;
    public final float indicatorY;
    /**
     * labelX is stored and passed last, after the indicator values, not next to labelY.
     */
    public final int labelX;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return NavigationBarKt.o(this.labelPlaceable, this.alwaysShowLabel, this.animationProgress, this.iconPlaceable, this.iconX, this.iconY, this.labelY, this.indicatorRipplePlaceable, this.rippleX, this.rippleY, this.indicatorPlaceable, this.indicatorX, this.indicatorY, this.labelX, (Placeable.PlacementScope) obj);
            default:
                return NavigationRailKt.c(this.labelPlaceable, this.alwaysShowLabel, this.animationProgress, this.iconPlaceable, this.iconX, this.iconY, this.labelY, this.indicatorRipplePlaceable, this.rippleX, this.rippleY, this.indicatorPlaceable, this.indicatorX, this.indicatorY, this.labelX, (Placeable.PlacementScope) obj);
        }
    }

    /**
     * variant is the final parameter, and every other parameter maps one to one to the field of
     * the same name.
     */
    public PlacementLambda4(Placeable labelPlaceable, boolean alwaysShowLabel, float animationProgress, Placeable iconPlaceable, int iconX, float iconY, float labelY, Placeable indicatorRipplePlaceable, int rippleX, float rippleY, Placeable indicatorPlaceable, int indicatorX, float indicatorY, int labelX, int variant) {
        this.variant = variant;
        this.labelPlaceable = labelPlaceable;
        this.alwaysShowLabel = alwaysShowLabel;
        this.animationProgress = animationProgress;
        this.iconPlaceable = iconPlaceable;
        this.iconX = iconX;
        this.iconY = iconY;
        this.labelY = labelY;
        this.indicatorRipplePlaceable = indicatorRipplePlaceable;
        this.rippleX = rippleX;
        this.rippleY = rippleY;
        this.indicatorPlaceable = indicatorPlaceable;
        this.indicatorX = indicatorX;
        this.indicatorY = indicatorY;
        this.labelX = labelX;
    }
}
