/*
 * Captures slider inputs. When invoked with a Modifier, a Composer and an Integer, it calls
 * SliderKt.c from androidx.compose.material with the captured values first, then the Modifier,
 * Composer and int.
 */
package unnamed;

import androidx.compose.foundation.gestures.DraggableState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class SliderThumbFunction implements Function3 {
    public final boolean enabled;
    public final DraggableState dragState;
    public final MutableInteractionSource interactionSource;
    public final float fraction;
    public final boolean ltr;
    public final MutableState activeState;
    public final androidx.compose.runtime.State startState;
    public final androidx.compose.runtime.State endState;

    /**
     * The constructor order is not the field order: the first boolean, z, becomes enabled and the
     * last, z2, becomes ltr. The two States become startState and endState, and the MutableState
     * becomes activeState, which the call passes ahead of them.
     */
    public SliderThumbFunction(DraggableState draggableState, MutableInteractionSource mutableInteractionSource, float f, boolean z, androidx.compose.runtime.State state, androidx.compose.runtime.State state2, MutableState mutableState, boolean z2) {
        this.enabled = z;
        this.dragState = draggableState;
        this.interactionSource = mutableInteractionSource;
        this.fraction = f;
        this.ltr = z2;
        this.activeState = mutableState;
        this.startState = state;
        this.endState = state2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        return SliderKt.c(this.enabled, this.dragState, this.interactionSource, this.fraction, this.ltr, this.activeState, this.startState, this.endState, modifier, (Composer) obj2, ((Integer) obj3).intValue());
    }
}
