/*
 * Stores up to nine captured arguments in generic slots so one class can later re-invoke five
 * different component functions: two icon button targets, two Material scaffold targets and one
 * range slider target. Each constructor fixes the kind and decides which argument lands in which
 * slot. invoke then reads the slots back in the order its target needs and casts each one to the
 * expected type. Slot names therefore do not follow argument positions; for example, the slider's
 * modifier sits in secondArg and its state sits in firstArg. Cases 0, 1, 3 and 4 run with a
 * composer and an int, while case 2 runs with a measure scope and constraints.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.MutableWindowInsets;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material.ScaffoldState;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconButtonShapes;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MultiComponentLambda implements Function2 {
    /**
     * Kinds 0 and 1 come from the general constructor, and kinds 2, 3 and 4 each come from their
     * own constructor. Any value other than 0 to 3 reaches the slider branch.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object firstArg;
    /**
     * A captured boolean passed to every target. It is the third argument for the icon buttons and
     * the slider, the fifth for case 2, and the first for case 3.
     */
    public final /* synthetic */ boolean getEnabled;
    public final /* synthetic */ Object secondArg;
    public final /* synthetic */ Object thirdArg;
    public final /* synthetic */ Object fourthArg;
    public final /* synthetic */ Object fifthArg;
    public final /* synthetic */ Object sixthArg;
    /**
     * Typed as the common kotlin.Function so it can hold either a Function2 (cases 0 to 3) or a
     * Function3 (case 4). Each case casts it back to the type its target expects.
     */
    public final /* synthetic */ Function lambda;
    /**
     * An int forwarded unchanged. For the icon buttons and the slider it comes just before the
     * composer arguments; for the scaffolds it is fourth (case 2) or second (case 3).
     */
    public final /* synthetic */ int flags;

    /**
     * General constructor for the two icon buttons. thirdArg is an Object because kind 0 expects
     * an IconButtonShapes there and kind 1 expects a Shape, so each caller must pair the value
     * with the right kind.
     */
    public /* synthetic */ MultiComponentLambda(Function0 function0, Modifier modifier, boolean z, Object obj, IconButtonColors iconButtonColors, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, Function2 function2, int i, int i2) {
        this.kind = i2;
        this.firstArg = function0;
        this.secondArg = modifier;
        this.getEnabled = z;
        this.thirdArg = obj;
        this.fourthArg = iconButtonColors;
        this.fifthArg = borderStroke;
        this.sixthArg = mutableInteractionSource;
        this.lambda = function2;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return IconButtonKt.t((Function0) this.firstArg, (Modifier) this.secondArg, this.getEnabled, (IconButtonShapes) this.thirdArg, (IconButtonColors) this.fourthArg, (BorderStroke) this.fifthArg, (MutableInteractionSource) this.sixthArg, (Function2) this.lambda, this.flags, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return IconButtonKt.B((Function0) this.firstArg, (Modifier) this.secondArg, this.getEnabled, (Shape) this.thirdArg, (IconButtonColors) this.fourthArg, (BorderStroke) this.fifthArg, (MutableInteractionSource) this.sixthArg, (Function2) this.lambda, this.flags, composer2, intValue2);
            case 2:
                SubcomposeMeasureScope subcomposeMeasureScope = (SubcomposeMeasureScope) obj;
                Constraints constraints = (Constraints) obj2;
                // The two runtime arguments here are a subcompose measure scope and layout
                // constraints rather than a composer and an int, so this instance is used where a
                // measure lambda is expected. The fourth slot is cast to the scaffold's
                // content-padding class.
                return ScaffoldKt.i((Function2) this.lambda, (Function2) this.firstArg, (Function2) this.secondArg, this.flags, this.getEnabled, (WindowInsets) this.thirdArg, (_ScaffoldLayout$contentPadding$1$1) this.fourthArg, (Function2) this.fifthArg, (Function3) this.sixthArg, subcomposeMeasureScope, constraints);
            case 3:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                // The boolean and the flags lead this call, and the ScaffoldState from sixthArg is
                // passed last before the composer.
                return ScaffoldKt.l(this.getEnabled, this.flags, (Function2) this.lambda, (Function3) this.firstArg, (Function2) this.secondArg, (MutableWindowInsets) this.thirdArg, (Function2) this.fourthArg, (Function3) this.fifthArg, (ScaffoldState) this.sixthArg, composer3, intValue3);
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                // Slot order differs from the slider's call order: secondArg goes first, then
                // firstArg, and the interaction sources are read from sixthArg and then thirdArg.
                return SliderKt.q((Modifier) this.secondArg, (RangeSliderState) this.firstArg, this.getEnabled, (MutableInteractionSource) this.sixthArg, (MutableInteractionSource) this.thirdArg, (Function3) this.fourthArg, (Function3) this.fifthArg, (Function3) this.lambda, this.flags, composer4, intValue4);
        }
    }

    /**
     * Scaffold measure constructor. The first parameter goes to lambda and the next two go to
     * firstArg and secondArg, and case 2 passes these back as the first three arguments in that
     * same order.
     */
    public /* synthetic */ MultiComponentLambda(Function2 function2, Function2 function22, Function2 function23, int i, boolean z, WindowInsets windowInsets, _ScaffoldLayout$contentPadding$1$1 _scaffoldlayout_contentpadding_1_1, Function2 function24, Function3 function3) {
        this.kind = 2;
        this.lambda = function2;
        this.firstArg = function22;
        this.secondArg = function23;
        this.flags = i;
        this.getEnabled = z;
        this.thirdArg = windowInsets;
        this.fourthArg = _scaffoldlayout_contentpadding_1_1;
        this.fifthArg = function24;
        this.sixthArg = function3;
    }

    /**
     * Scaffold constructor for case 3. It keeps the boolean and the flags in their own fields and
     * spreads the remaining seven values over lambda and the six slots.
     */
    public /* synthetic */ MultiComponentLambda(boolean z, int i, Function2 function2, Function3 function3, Function2 function22, MutableWindowInsets mutableWindowInsets, Function2 function23, Function3 function32, ScaffoldState scaffoldState) {
        this.kind = 3;
        this.getEnabled = z;
        this.flags = i;
        this.lambda = function2;
        this.firstArg = function3;
        this.secondArg = function22;
        this.thirdArg = mutableWindowInsets;
        this.fourthArg = function23;
        this.fifthArg = function32;
        this.sixthArg = scaffoldState;
    }

    /**
     * Range slider constructor. The first interaction source goes to sixthArg and the second to
     * thirdArg, and case 4 reads them back in that order, so swapping the slots would swap the two
     * sources in the slider call.
     */
    public /* synthetic */ MultiComponentLambda(Modifier modifier, RangeSliderState rangeSliderState, boolean z, MutableInteractionSource mutableInteractionSource, MutableInteractionSource mutableInteractionSource2, Function3 function3, Function3 function32, Function3 function33, int i) {
        this.kind = 4;
        this.secondArg = modifier;
        this.firstArg = rangeSliderState;
        this.getEnabled = z;
        this.sixthArg = mutableInteractionSource;
        this.thirdArg = mutableInteractionSource2;
        this.fourthArg = function3;
        this.fifthArg = function32;
        this.lambda = function33;
        this.flags = i;
    }
}
