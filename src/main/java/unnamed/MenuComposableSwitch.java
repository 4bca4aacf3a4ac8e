/*
 * Holds the arguments of one of four Material 3 static composable calls, in ChipKt, MenuKt and
 * SearchBarDefaults, as a Function2 that can be run later with a Composer and an Integer. Each
 * constructor writes its values into shared untyped slots (first to sixth) and typed ones
 * (modifier, two flags, three content lambdas, interaction source), and fixes or receives the
 * variant. invoke() unboxes the Integer, casts each slot back to the type its branch expects, and
 * forwards everything with the Composer and that int last. Slot types differ per constructor, so a
 * value in the wrong slot surfaces only as a ClassCastException at invoke time.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuItemShapes;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MenuComposableSwitch implements Function2 {
    // selects which composable invoke() restarts
    public final int variant;
    /**
     * Holds a Function for the menu forms, a Function0 for the chip form, and SearchBarDefaults
     * for the search bar form.
     */
    public final Object first;
    /**
     * Holds the third Function2 lambda for the chip and menu forms, but the String for the search
     * bar form.
     */
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean flag;
    public final Object fifth;
    public final Modifier modifier;
    public final boolean secondFlag;
    public final Function2 firstContent;
    public final Function2 secondContent;
    public final Function2 thirdContent;
    /**
     * Holds a BorderStroke for the chip form, a Function2 for the menu forms, and TextFieldColors
     * for the search bar form.
     */
    public final Object sixth;
    public final MutableInteractionSource interactionSource;
    /**
     * changed, changed1 and defaults are never read here except to be forwarded unchanged, in that
     * order, just ahead of the Composer.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * The caller supplies the variant. The casts in invoke() match this constructor's slots under
     * variants 1 and 2, which differ only in reading first as Function1 or as Function0.
     */
    public MenuComposableSwitch(boolean z, Function function, Function2 function2, MenuItemShapes menuItemShapes, Modifier modifier, Function2 function22, Function2 function23, Function2 function24, boolean z2, MenuItemColors menuItemColors, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function2 function25, int i, int i2, int i3, int i4) {
        this.variant = i4;
        this.flag = z;
        this.first = function;
        this.firstContent = function2;
        // menuItemShapes goes to third and function24 to second; cases 1 and 2 read these back as
        // MenuItemShapes and Function2.
        this.third = menuItemShapes;
        this.modifier = modifier;
        this.secondContent = function22;
        this.thirdContent = function23;
        this.second = function24;
        this.secondFlag = z2;
        this.fourth = menuItemColors;
        this.fifth = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.sixth = function25;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    /**
     * Fixes variant 0, whose branch casts third to Shape, fourth to SelectableChipColors, fifth to
     * SelectableChipElevation and sixth to BorderStroke, as stored here.
     */
    public MenuComposableSwitch(boolean z, Function0 function0, Function2 function2, Modifier modifier, boolean z2, Function2 function22, Function2 function23, Function2 function24, Shape shape, SelectableChipColors selectableChipColors, SelectableChipElevation selectableChipElevation, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, int i, int i2, int i3) {
        this.variant = 0;
        this.flag = z;
        this.first = function0;
        this.firstContent = function2;
        this.modifier = modifier;
        this.secondFlag = z2;
        this.secondContent = function22;
        this.thirdContent = function23;
        this.second = function24;
        this.third = shape;
        this.fourth = selectableChipColors;
        this.fifth = selectableChipElevation;
        this.sixth = borderStroke;
        this.interactionSource = mutableInteractionSource;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    /**
     * Fixes variant 3, which falls to the default branch. The String sits in second and the three
     * Function1 values in third, fourth and fifth.
     */
    public MenuComposableSwitch(SearchBarDefaults searchBarDefaults, String str, Function1 function1, Function1 function12, boolean z, Function1 function13, Modifier modifier, boolean z2, Function2 function2, Function2 function22, Function2 function23, TextFieldColors textFieldColors, MutableInteractionSource mutableInteractionSource, int i, int i2, int i3) {
        this.variant = 3;
        this.first = searchBarDefaults;
        this.second = str;
        this.third = function1;
        this.fourth = function12;
        this.flag = z;
        this.fifth = function13;
        this.modifier = modifier;
        this.secondFlag = z2;
        this.firstContent = function2;
        this.secondContent = function22;
        this.thirdContent = function23;
        this.sixth = textFieldColors;
        this.interactionSource = mutableInteractionSource;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        // A null second argument throws NullPointerException on unboxing, before any branch runs.
        int intValue = ((Integer) num).intValue();
        switch (this.variant) {
            case 0:
                return ChipKt.d(this.flag, (Function0) this.first, this.firstContent, this.modifier, this.secondFlag, this.secondContent, this.thirdContent, (Function2) this.second, (Shape) this.third, (SelectableChipColors) this.fourth, (SelectableChipElevation) this.fifth, (BorderStroke) this.sixth, this.interactionSource, this.changed, this.changed1, this.defaults, (Composer) composer, intValue);
            case 1:
                // first is cast to Function1 here but to Function0 in case 2. The rest of the
                // argument order is identical in both branches.
                return MenuKt.F(this.flag, (Function1) this.first, this.firstContent, (MenuItemShapes) this.third, this.modifier, this.secondContent, this.thirdContent, (Function2) this.second, this.secondFlag, (MenuItemColors) this.fourth, (PaddingValues) this.fifth, this.interactionSource, (Function2) this.sixth, this.changed, this.changed1, this.defaults, (Composer) composer, intValue);
            case 2:
                return MenuKt.m(this.flag, (Function0) this.first, this.firstContent, (MenuItemShapes) this.third, this.modifier, this.secondContent, this.thirdContent, (Function2) this.second, this.secondFlag, (MenuItemColors) this.fourth, (PaddingValues) this.fifth, this.interactionSource, (Function2) this.sixth, this.changed, this.changed1, this.defaults, (Composer) composer, intValue);
            // Every variant other than 0, 1 and 2 reaches this branch, including the 3 fixed by
            // the search bar constructor.
            default:
                return SearchBarDefaults.k((SearchBarDefaults) this.first, (String) this.second, (Function1) this.third, (Function1) this.fourth, this.flag, (Function1) this.fifth, this.modifier, this.secondFlag, this.firstContent, this.secondContent, this.thirdContent, (TextFieldColors) this.sixth, this.interactionSource, this.changed, this.changed1, this.defaults, (Composer) composer, intValue);
        }
    }
}
