/*
 * Implements the marquee spacing interface by forwarding a fixed spacing value, the density and
 * both widths to one of two calculations picked by mode.
 */
package unnamed;

import androidx.compose.foundation.BasicMarqueeKt;
import androidx.compose.foundation.MarqueeSpacing;
import androidx.compose.ui.unit.Density;

public final class MarqueeSpacingImpl implements MarqueeSpacing {

    // selects which spacing calculation is used
    public final int mode;
    public final float spacing;

    public MarqueeSpacingImpl(float spacing, int mode) {
        this.mode = mode;
        this.spacing = spacing;
    }

    @Override // androidx.compose.foundation.MarqueeSpacing
    public final int calculateSpacing(Density density, int contentWidth, int containerWidth) {
        int mode = this.mode;
        float spacing = this.spacing;
        switch (mode) {
            case 0:
                // Only mode 0 uses BasicMarqueeKt.a; every other mode falls through to the
                // companion's a, so mode 3, for example, behaves like mode 1.
                return BasicMarqueeKt.a(spacing, density, contentWidth, containerWidth);
            default:
                return MarqueeSpacing.Companion.a(spacing, density, contentWidth, containerWidth);
        }
    }
}
