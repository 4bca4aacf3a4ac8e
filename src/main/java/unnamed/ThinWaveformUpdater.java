/*
 * Acts as a two-argument function over a Composer and boxed change flags that forwards up to three
 * captured objects, a Modifier, a boolean and two ints to one of nine library or app functions.
 * Five constructors fix selector at 0, 1, 2, 3 or 8, and two take it as a parameter, which is the
 * only way to reach 4–7. The Object fields first, second and third change type from branch to
 * branch, and invoke casts them back by selector. A constructor paired with the wrong selector
 * therefore fails with ClassCastException only when invoke runs.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.LabelKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderPositions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import cu.android.chatapp.ui.conversation.AttachmentBubblesKt;
import cu.android.chatapp.ui.conversation.SwipeToReplyKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ThinWaveformUpdater implements Function2 {
    public final int selector;
    /**
     * Holds a List (0), ImageVector (1), Function2 (2, 5), MutableInteractionSource (3), Function3
     * (4), SliderDefaults (6, 7) or Alignment (8).
     */
    public final Object first;
    /**
     * Holds a Function0 (0, 1, 3, 8), Alignment.Horizontal (2), MutableInteractionSource (4),
     * DrawerState (5), RangeSliderState (6) or SliderPositions (7).
     */
    public final Object second;
    public final Modifier modifier;
    /**
     * Holds a Function1 (0), String (1), Function3 (2, 8), Function2 (3, 4, 5) or SliderColors (6,
     * 7).
     */
    public final Object third;
    public final boolean flag;
    /**
     * paramOne and paramTwo are passed unchanged in every branch as the two ints before the
     * Composer.
     */
    public final int paramOne;
    public final int paramTwo;

    /**
     * Stores selector 0, and the parameters follow the attachmentList call order.
     */
    public ThinWaveformUpdater(List list, Function0 function0, boolean flag, Modifier modifier, Function1 function1, int paramOne, int paramTwo) {
        this.selector = 0;
        this.first = list;
        this.second = function0;
        this.flag = flag;
        this.modifier = modifier;
        this.third = function1;
        this.paramOne = paramOne;
        this.paramTwo = paramTwo;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int selector = this.selector;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        // Each branch unboxes changedObj inline, so a null or non-Integer fails only once a branch
        // is taken.
        switch (selector) {
            case 0:
                return AttachmentBubblesKt.attachmentList((List) first, (Function0) second, this.flag, this.modifier, (Function1) third, this.paramOne, this.paramTwo, (Composer) composerObj, ((Integer) changedObj).intValue());
            case 1:
                // first and second are passed in swapped order: the Function0 from second comes
                // before the ImageVector from first.
                return DatePickerKt.m((Function0) second, (ImageVector) first, (String) third, this.modifier, this.flag, this.paramOne, this.paramTwo, (Composer) composerObj, ((Integer) changedObj).intValue());
            case 2:
                return FloatingActionButtonMenuKt.v(this.flag, (Function2) first, this.modifier, (Alignment.Horizontal) second, (Function3) third, this.paramOne, this.paramTwo, (Composer) composerObj, ((Integer) changedObj).intValue());
            case 3:
                return IconButtonKt.b((Function0) second, this.modifier, this.flag, (MutableInteractionSource) first, (Function2) third, this.paramOne, this.paramTwo, (Composer) composerObj, ((Integer) changedObj).intValue());
            case 4:
                // Reached only through the constructor that takes selector. For 4 it must store a
                // Function3 in first and a MutableInteractionSource in second.
                return LabelKt.a((Function3) first, this.modifier, (MutableInteractionSource) second, this.flag, (Function2) third, this.paramOne, this.paramTwo, (Composer) composerObj, ((Integer) changedObj).intValue());
            case 5:
                // Shares the constructor with case 4, but here first must be a Function2 and
                // second a DrawerState.
                return NavigationDrawerKt.I((Function2) first, this.modifier, (DrawerState) second, this.flag, (Function2) third, this.paramOne, this.paramTwo, (Composer) composerObj, ((Integer) changedObj).intValue());
            case 6:
                // Cases 6 and 7 come from the SliderDefaults constructor. Only the type in second
                // tells them apart: RangeSliderState for 6, SliderPositions for 7.
                return SliderDefaults.f((SliderDefaults) first, (RangeSliderState) second, this.modifier, (SliderColors) third, this.flag, this.paramOne, this.paramTwo, (Composer) composerObj, ((Integer) changedObj).intValue());
            case 7:
                return SliderDefaults.e((SliderDefaults) first, (SliderPositions) second, this.modifier, (SliderColors) third, this.flag, this.paramOne, this.paramTwo, (Composer) composerObj, ((Integer) changedObj).intValue());
            // Reached by selector 8, the only value the Alignment constructor stores, and by any
            // unmatched value.
            default:
                return SwipeToReplyKt.swipeToReplyContent(this.flag, (Function0) second, this.modifier, (Alignment) first, (Function3) third, this.paramOne, this.paramTwo, (Composer) composerObj, ((Integer) changedObj).intValue());
        }
    }

    /**
     * Takes a generic Function for first, so the caller must match it to the selector: Function3
     * with selector 4, Function2 with selector 5.
     */
    public ThinWaveformUpdater(Function function, Modifier modifier, Object second, boolean flag, Function2 function2, int paramOne, int paramTwo, int selector) {
        this.selector = selector;
        this.first = function;
        this.modifier = modifier;
        this.second = second;
        this.flag = flag;
        this.third = function2;
        this.paramOne = paramOne;
        this.paramTwo = paramTwo;
    }

    /**
     * Stores selector 1. The Function0 goes into second and the ImageVector into first, which is
     * how case 1 reads them back.
     */
    public ThinWaveformUpdater(Function0 function0, ImageVector imageVector, String str, Modifier modifier, boolean flag, int paramOne, int paramTwo) {
        this.selector = 1;
        this.second = function0;
        this.first = imageVector;
        this.third = str;
        this.modifier = modifier;
        this.flag = flag;
        this.paramOne = paramOne;
        this.paramTwo = paramTwo;
    }

    /**
     * Stores selector 2, with the Alignment.Horizontal in second and the Function3 content in
     * third.
     */
    public ThinWaveformUpdater(boolean flag, Function2 function2, Modifier modifier, Alignment.Horizontal horizontal, Function3 function3, int paramOne, int paramTwo) {
        this.selector = 2;
        this.flag = flag;
        this.first = function2;
        this.modifier = modifier;
        this.second = horizontal;
        this.third = function3;
        this.paramOne = paramOne;
        this.paramTwo = paramTwo;
    }

    /**
     * Stores selector 3, with the MutableInteractionSource in first and the click Function0 in
     * second.
     */
    public ThinWaveformUpdater(Function0 function0, Modifier modifier, boolean flag, MutableInteractionSource mutableInteractionSource, Function2 function2, int paramOne, int paramTwo) {
        this.selector = 3;
        this.second = function0;
        this.modifier = modifier;
        this.flag = flag;
        this.first = mutableInteractionSource;
        this.third = function2;
        this.paramOne = paramOne;
        this.paramTwo = paramTwo;
    }

    /**
     * Stores selector 8, which invoke reaches through default. The Alignment goes into first.
     */
    public ThinWaveformUpdater(boolean flag, Function0 function0, Modifier modifier, Alignment alignment, Function3 function3, int paramOne, int paramTwo) {
        this.selector = 8;
        this.flag = flag;
        this.second = function0;
        this.modifier = modifier;
        this.first = alignment;
        this.third = function3;
        this.paramOne = paramOne;
        this.paramTwo = paramTwo;
    }

    /**
     * The selector passed must be 6 or 7 to match this layout, and second must be RangeSliderState
     * for 6 or SliderPositions for 7.
     */
    public ThinWaveformUpdater(SliderDefaults sliderDefaults, Object second, Modifier modifier, SliderColors sliderColors, boolean flag, int paramOne, int paramTwo, int selector) {
        this.selector = selector;
        this.first = sliderDefaults;
        this.second = second;
        this.modifier = modifier;
        this.third = sliderColors;
        this.flag = flag;
        this.paramOne = paramOne;
        this.paramTwo = paramTwo;
    }
}
