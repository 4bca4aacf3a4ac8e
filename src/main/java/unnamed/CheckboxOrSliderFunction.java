/*
 * Captures the arguments of one of two composable calls and replays them when invoked with a
 * Composer and an Integer. The first constructor fixes kind 0 and stores checkbox inputs; the
 * second fixes kind 1 and stores slider inputs in the same untyped fields. invoke casts those
 * fields back to the types its branch needs, so what each field holds depends on the kind. The
 * constructor used therefore decides which call runs.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CheckboxOrSliderFunction implements Function2 {
    // selects the body that invoke runs
    public final int kind;
    public final Modifier modifier;
    /**
     * Holds the ToggleableState when kind is 0 and the SliderState when kind is 1.
     */
    public final Object first;
    /**
     * checked is the first argument of the checkbox call but the third of the slider call.
     */
    public final boolean checked;
    /**
     * Holds the CheckboxColors for kind 0 and the MutableInteractionSource for kind 1.
     */
    public final Object from_msg_rowid;
    /**
     * This field and booster_emojis hold the two Strokes for kind 0 and the two Function3 values
     * for kind 1, in that order.
     */
    public final Object sender_peer_hex;
    public final Object booster_emojis;
    /**
     * Passed unchanged in both branches as the int argument just before the Composer.
     */
    public final int seen_by_users;

    public CheckboxOrSliderFunction(boolean z, ToggleableState toggleableState, Modifier modifier, CheckboxColors checkboxColors, Stroke stroke, Stroke stroke2, int i) {
        this.kind = 0;
        this.checked = z;
        this.first = toggleableState;
        this.modifier = modifier;
        this.from_msg_rowid = checkboxColors;
        this.sender_peer_hex = stroke;
        this.booster_emojis = stroke2;
        this.seen_by_users = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return switch (this.kind) {
            case 0 -> {
                ToggleableState toggleableState = (ToggleableState) this.first;
                CheckboxColors checkboxColors = (CheckboxColors) this.from_msg_rowid;
                Stroke stroke = (Stroke) this.sender_peer_hex;
                Stroke stroke2 = (Stroke) this.booster_emojis;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                yield CheckboxKt.a(this.checked, toggleableState, this.modifier, checkboxColors, stroke, stroke2, this.seen_by_users, composer, intValue);
            }
            // Any kind other than 0 reaches this branch, and only the slider constructor sets one,
            // namely 1.
            default -> {
                SliderState sliderState = (SliderState) this.first;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.from_msg_rowid;
                Function3 function3 = (Function3) this.sender_peer_hex;
                Function3 function32 = (Function3) this.booster_emojis;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                yield SliderKt.u(this.modifier, sliderState, this.checked, mutableInteractionSource, function3, function32, this.seen_by_users, composer2, intValue2);
            }
        };
    }

    public CheckboxOrSliderFunction(Modifier modifier, SliderState sliderState, boolean z, MutableInteractionSource mutableInteractionSource, Function3 function3, Function3 function32, int i) {
        this.kind = 1;
        this.modifier = modifier;
        this.first = sliderState;
        this.checked = z;
        this.from_msg_rowid = mutableInteractionSource;
        this.sender_peer_hex = function3;
        this.booster_emojis = function32;
        this.seen_by_users = i;
    }
}
