/*
 * Captured recomposition callback that stores up to seven object arguments, a modifier and two
 * ints. On invoke it forwards them with the Composer to one of three composables chosen by kind.
 * The Object slots hold different types per kind and are cast only at invoke time, so a mismatch
 * between kind and arguments throws ClassCastException then, not at construction.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.WideNavigationRailColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.WideNavigationRailState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import cu.android.chatapp.ui.screens.auth.register.VerifyScreenKt;
import cu.android.chatapp.ui.screens.auth.register.VerifyUiState;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

/* Recomposes a nav host (kind 0), the verify screen (kind 1) or a wide navigation rail. */
public final class ComposeScreenLambda implements Function2 {
    /**
     * firstValue and secondValue are forwarded unchanged in every branch, as the two int arguments
     * placed just before the Composer.
     */
    public final int firstValue;
    public final int kind;
    public final int secondValue;
    /**
     * arg1 to arg7 are untyped because their meaning depends on kind; each branch of invoke shows
     * the cast that each slot receives.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;
    public final Modifier modifier;

    /**
     * Rail-only constructor: kind is fixed at 2, and the slots follow the rail call order, from
     * railState in arg1 to content in arg7.
     */
    public ComposeScreenLambda(Modifier modifier, WideNavigationRailState railState, Shape shape,
            WideNavigationRailColors colors, Function2 header, WindowInsets windowInsets,
            Arrangement.Vertical arrangement, Function2 content, int firstValue, int secondValue) {
        this.kind = 2;
        this.modifier = modifier;
        this.arg1 = railState;
        this.arg2 = shape;
        this.arg3 = colors;
        this.arg4 = header;
        this.arg5 = windowInsets;
        this.arg6 = arrangement;
        this.arg7 = content;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * General constructor for kinds 0 and 1, with kind as the last parameter. Arguments must come
     * in the order the chosen branch casts them; for example, kind 1 expects a VerifyUiState in
     * arg1 and Strings in arg5 to arg7.
     */
    public ComposeScreenLambda(Object arg1, Object arg2, Modifier modifier, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, int firstValue, int secondValue, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.modifier = modifier;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing throws if obj2 is null or not an Integer, before any branch runs.
        int changedValue = (Integer) obj2;
        switch (this.kind) {
            case 0:
                return NavHostKt.l((NavHostController) this.arg1, (NavGraph) this.arg2, this.modifier,
                        (Alignment) this.arg3, (Function1) this.arg4, (Function1) this.arg5,
                        (Function1) this.arg6, (Function1) this.arg7, this.firstValue, this.secondValue,
                        (Composer) obj, changedValue);
            case 1:
                return VerifyScreenKt.recomposeVerifyContent(
                        (VerifyUiState) this.arg1, (Function2) this.arg2, this.modifier,
                        (Function5) this.arg3, (List) this.arg4, (String) this.arg5,
                        (String) this.arg6, (String) this.arg7, this.firstValue, this.secondValue,
                        (Composer) obj, changedValue);
            // Kind 2, and any value other than 0 or 1, lands here.
            default:
                return WideNavigationRailKt.g(this.modifier, (WideNavigationRailState) this.arg1,
                        (Shape) this.arg2, (WideNavigationRailColors) this.arg3, (Function2) this.arg4,
                        (WindowInsets) this.arg5, (Arrangement.Vertical) this.arg6, (Function2) this.arg7,
                        this.firstValue, this.secondValue, (Composer) obj, changedValue);
        }
    }
}
