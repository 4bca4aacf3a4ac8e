/*
 * Captures a chip's icon, ChipColors, enabled flag and content. When invoked with a Composer and
 * an Integer, it forwards all of them to ChipKt.h for kind 0 or to ChipKt.b for any other kind.
 */
package unnamed;

import androidx.compose.material.ChipColors;
import androidx.compose.material.ChipKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ChipLambda implements Function2 {
    /**
     * Selects the ChipKt target; it is set once in the constructor and never changed.
     */
    public final int kind;
    public final Function2 icon;
    public final ChipColors colors;
    public final boolean enabled;
    public final Function3 content;

    public ChipLambda(final Function2 icon, final ChipColors colors, final boolean enabled, final Function3 content, final int kind) {
        this.kind = kind;
        this.icon = icon;
        this.colors = colors;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                // The Integer argument is unboxed, so a null second argument throws
                // NullPointerException.
                return ChipKt.b(this.icon, this.colors, this.enabled, this.content, (Composer)o, ((Integer)o2).intValue());
            }
            case 0: {
                return ChipKt.h(this.icon, this.colors, this.enabled, this.content, (Composer)o, ((Integer)o2).intValue());
            }
        }
    }
}
