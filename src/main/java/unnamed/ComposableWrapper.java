/*
 * Packs the arguments of eight different composable calls into two booleans and three untyped
 * Object slots, then casts them back on invoke according to kind. Each constructor decides what
 * value, extra and function hold, and the invoke branch for that kind casts each slot back to the
 * type that constructor stored. Four constructors fix kind themselves; the two that take kind as a
 * parameter each serve two branches, so the caller must pass a kind that matches the argument
 * types.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationItemColors;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.NavigationRailItemColors;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import cu.android.chatapp.ui.components.dialogs.AppAlertDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final int kind;
    /**
     * The three Object slots carry different types per kind, so read them only through the casts
     * in invoke for the kind that built this instance.
     */
    public final Object value;
    public final boolean flag;
    public final boolean flag2;
    public final Object extra;
    public final Object function;

    /**
     * Builds kind 0: function holds the Function2, value the Function0 and extra the String,
     * matching the argument order of dismissButton.
     */
    public ComposableWrapper(Function2 function2, Function0 function0, boolean z12, boolean z13, String str) {
        this.kind = 0;
        this.function = function2;
        this.value = function0;
        this.flag = z12;
        this.flag2 = z13;
        this.extra = str;
    }

    /**
     * Shared by kinds 2 and 5: kind 2 needs a NavigationBarItemColors in value and kind 5 a
     * NavigationRailItemColors, and passing kind 2 with rail colors throws ClassCastException only
     * when invoke runs, not here.
     */
    public ComposableWrapper(Object obj, boolean z12, boolean z13, FiniteAnimationSpec finiteAnimationSpec, Function2 function2, int i12) {
        this.kind = i12;
        this.value = obj;
        this.flag = z12;
        this.flag2 = z13;
        this.extra = finiteAnimationSpec;
        this.function = function2;
    }

    /**
     * Builds kind 1; the second Function0 goes into function and the Modifier into extra, which
     * invoke reads back in the order value, flag, function, extra, flag2.
     */
    public ComposableWrapper(Function0 function0, boolean z12, Function0 function02, Modifier modifier, boolean z13) {
        this.kind = 1;
        this.value = function0;
        this.flag = z12;
        this.function = function02;
        this.extra = modifier;
        this.flag2 = z13;
    }

    /**
     * Builds kind 3, with the colors in value and the State in extra.
     */
    public ComposableWrapper(boolean z12, NavigationItemColors navigationItemColors, boolean z13, Function2 function2, State state) {
        this.kind = 3;
        this.flag = z12;
        this.value = navigationItemColors;
        this.flag2 = z13;
        this.function = function2;
        this.extra = state;
    }

    /**
     * Builds kind 4; here extra holds the NavigationItemColors and value the TextStyle, the
     * reverse of the kind 3 layout.
     */
    public ComposableWrapper(boolean z12, TextStyle textStyle, NavigationItemColors navigationItemColors, boolean z13, Function2 function2) {
        this.kind = 4;
        this.flag = z12;
        this.value = textStyle;
        this.extra = navigationItemColors;
        this.flag2 = z13;
        this.function = function2;
    }

    /**
     * Kind 6 expects material3 TextFieldColors in value, while any kind outside 0 through 6
     * reaches the default branch and expects material TextFieldColors; the InteractionSource sits
     * in function either way.
     */
    public ComposableWrapper(boolean z12, boolean z13, InteractionSource interactionSource, Object obj, Shape shape, int i12) {
        this.kind = i12;
        this.flag = z12;
        this.flag2 = z13;
        this.function = interactionSource;
        this.value = obj;
        this.extra = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts obj to Composer and unboxes obj2 as Integer, and passes the incoming
        // int last, after the stored arguments.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                return AppAlertDialogKt.dismissButton((Function2) this.function, (Function0) this.value, this.flag, this.flag2, (String) this.extra, composer, changed);
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                return DatePickerKt.o0((Function0) this.value, this.flag, (Function0) this.function, (Modifier) this.extra, this.flag2, composer2, changed2);
            case 2:
                Composer composer3 = (Composer) obj;
                int changed3 = ((Integer) obj2).intValue();
                return NavigationBarKt.d((NavigationBarItemColors) this.value, this.flag, this.flag2, (FiniteAnimationSpec) this.extra, (Function2) this.function, composer3, changed3);
            case 3:
                Composer composer4 = (Composer) obj;
                int changed4 = ((Integer) obj2).intValue();
                return NavigationItemKt.x(this.flag, (NavigationItemColors) this.value, this.flag2, (Function2) this.function, (State) this.extra, composer4, changed4);
            case 4:
                Composer composer5 = (Composer) obj;
                int changed5 = ((Integer) obj2).intValue();
                return NavigationItemKt.j(this.flag, (TextStyle) this.value, (NavigationItemColors) this.extra, this.flag2, (Function2) this.function, composer5, changed5);
            case 5:
                Composer composer6 = (Composer) obj;
                int changed6 = ((Integer) obj2).intValue();
                return NavigationRailKt.b((NavigationRailItemColors) this.value, this.flag, this.flag2, (FiniteAnimationSpec) this.extra, (Function2) this.function, composer6, changed6);
            case 6:
                Composer composer7 = (Composer) obj;
                int changed7 = ((Integer) obj2).intValue();
                return TextFieldDefaults.b(this.flag, this.flag2, (InteractionSource) this.function, (TextFieldColors) this.value, (Shape) this.extra, composer7, changed7);
            default:
                Composer composer8 = (Composer) obj;
                int changed8 = ((Integer) obj2).intValue();
                return androidx.compose.material.TextFieldDefaults.h(this.flag, this.flag2, (InteractionSource) this.function, (androidx.compose.material.TextFieldColors) this.value, (Shape) this.extra, composer8, changed8);
        }
    }
}
