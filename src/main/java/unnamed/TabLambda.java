/*
 * Captures every argument of a tab composable and replays it when invoked with a Composer and a
 * change mask. classId 0 routes to the material3 TabKt.d and any other value to the material
 * TabKt.c. Both targets receive the same seven captured values in the same order, followed by the
 * Composer and the unboxed mask.
 */
package unnamed;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabLambda implements Function2 {
    // Selects between the material3 and the material tab.
    public final int classId;

    public final Modifier modifier;

    public final boolean selected;

    public final MutableInteractionSource interactionSource;

    public final IndicationNodeFactory indicationNodeFactory;

    public final boolean enabled;

    public final Function0 onClick;

    public final Function3 content;

    /**
     * Fields are stored as given with no checks, so a null onClick or content reaches the target
     * unchanged.
     */
    public TabLambda(Modifier modifier, boolean selected, MutableInteractionSource interactionSource, IndicationNodeFactory indicationNodeFactory, boolean enabled, Function0 onClick, Function3 content, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.selected = selected;
        this.interactionSource = interactionSource;
        this.indicationNodeFactory = indicationNodeFactory;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                // p2 is unboxed inline; a null mask throws NullPointerException before the tab
                // call starts.
                return TabKt.d(this.modifier, this.selected, this.interactionSource, this.indicationNodeFactory, this.enabled, this.onClick, this.content, (Composer) p1, ((Integer) p2).intValue());
            default:
                // The full package name is needed because the imported TabKt is the material3 one.
                return androidx.compose.material.TabKt.c(this.modifier, this.selected, this.interactionSource, this.indicationNodeFactory, this.enabled, this.onClick, this.content, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
