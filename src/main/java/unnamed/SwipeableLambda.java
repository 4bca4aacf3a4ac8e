/*
 * Three-argument function that takes a Modifier, a Composer and an Integer and passes them, after
 * nine values captured at construction, to SwipeableKt.e. It has a single behavior and no kind
 * field.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.ResistanceConfig;
import androidx.compose.material.SwipeableKt;
import androidx.compose.material.SwipeableState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SwipeableLambda implements Function3 {
    public final Map anchors;
    public final ResistanceConfig resistance;
    public final Function2 thresholds;
    public final float velocityThreshold;
    public final Orientation orientation;
    public final boolean reverse;
    public final MutableInteractionSource interactionSource;
    public final boolean enabled;
    public final SwipeableState swipeableState;

    /**
     * Parameter order here differs from the call's: the state comes first here but second in
     * SwipeableKt.e, and the first boolean becomes reverse while the second becomes enabled, so
     * swapping z and z2 would swap those roles.
     */
    public SwipeableLambda(SwipeableState swipeableState, Map map, Orientation orientation, boolean z, boolean z2, MutableInteractionSource interactionSource, Function2 function2, ResistanceConfig resistanceConfig, float f) {
        this.anchors = map;
        this.swipeableState = swipeableState;
        this.resistance = resistanceConfig;
        this.thresholds = function2;
        this.velocityThreshold = f;
        this.orientation = orientation;
        this.reverse = z;
        this.interactionSource = interactionSource;
        this.enabled = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier it = (Modifier) obj;
        final Composer composer = (Composer) obj2;
        // Unboxing the Integer means a null third argument throws NullPointerException.
        final int changed = (Integer) obj3;
        return SwipeableKt.e(this.anchors, this.swipeableState, this.resistance, this.thresholds, this.velocityThreshold, this.orientation, this.reverse, this.interactionSource, this.enabled, it, composer, changed);
    }
}
