/*
 * Stores the arguments of one of two composable calls and replays them when invoked with a
 * Composer and a call-time change mask. The first constructor fills the shared slots with slider
 * arguments and sets classId 0, which leads to SliderDefaults.o. The second fills them with a
 * List, three Function0 callbacks and a long, and sets classId 1, which leads to
 * VoiceDraftBarKt.recomposeVoiceDraftBar. The fields carry no type of their own, so the
 * constructor used decides how invoke must cast them.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import cu.android.chatapp.ui.components.VoiceDraftBarKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SliderOrVoiceBarLambda implements Function2 {
    // Selects which composable call invoke() forwards to.
    public final int classId;

    /**
     * For classId 0 it follows flag in the slider call; for classId 1 it is the first argument of
     * the voice bar call.
     */
    public final long longArg;

    /**
     * arg0 holds SliderDefaults under the first constructor and the List under the second.
     */
    public final Object arg0;

    public final boolean flag;

    /**
     * arg1 to arg3 hold interaction source, slider state and colors for the slider, or three
     * Function0 callbacks for the voice bar.
     */
    public final Object arg1;

    public final Object arg2;

    public final Object arg3;

    public final Modifier modifier;

    /**
     * changed and defaultFlags are forwarded as stored, ahead of the Composer; the mask from p2 is
     * passed separately at the end.
     */
    public final int changed;

    public final int defaultFlags;

    /**
     * sliderColors is stored in arg3 though it comes after modifier here; invoke reads it back
     * from arg3, so the two must stay in step.
     */
    public SliderOrVoiceBarLambda(SliderDefaults sliderDefaults, MutableInteractionSource mutableInteractionSource, SliderState sliderState, Modifier modifier, SliderColors sliderColors, boolean flag, long longArg, int changed, int defaultFlags) {
        this.classId = 0;
        this.arg0 = sliderDefaults;
        this.arg1 = mutableInteractionSource;
        this.arg2 = sliderState;
        this.modifier = modifier;
        this.arg3 = sliderColors;
        this.flag = flag;
        this.longArg = longArg;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The long comes first in this overload, which with the different parameter types keeps it
     * apart from the slider constructor.
     */
    public SliderOrVoiceBarLambda(long longArg, List list, boolean flag, Function0 function0, Function0 function02, Function0 function03, Modifier modifier, int changed, int defaultFlags) {
        this.classId = 1;
        this.longArg = longArg;
        this.arg0 = list;
        this.flag = flag;
        this.arg1 = function0;
        this.arg2 = function02;
        this.arg3 = function03;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int id = this.classId;
        // Locals copy the four shared slots once, before the branch casts them to the types its
        // constructor stored.
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object arg0 = this.arg0;
        switch (id) {
            case 0:
                SliderDefaults sliderDefaults = (SliderDefaults) arg0;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) arg1;
                SliderState sliderState = (SliderState) arg2;
                SliderColors sliderColors = (SliderColors) arg3;
                // Order passed: defaults, interaction source, state, modifier, colors, flag, long,
                // both stored masks, then Composer and unboxed p2.
                return SliderDefaults.o(sliderDefaults, mutableInteractionSource, sliderState, this.modifier, sliderColors, this.flag, this.longArg, this.changed, this.defaultFlags, (Composer) p1, ((Integer) p2).intValue());
            default:
                List list = (List) arg0;
                Function0 function0 = (Function0) arg1;
                Function0 function02 = (Function0) arg2;
                Function0 function03 = (Function0) arg3;
                // Order passed: long, list, flag, three callbacks, modifier, both stored masks,
                // then Composer and unboxed p2.
                return VoiceDraftBarKt.recomposeVoiceDraftBar(this.longArg, list, this.flag, function0, function02, function03, this.modifier, this.changed, this.defaultFlags, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
