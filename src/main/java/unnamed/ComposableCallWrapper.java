/*
 * Stores up to six objects, one boolean and two ints. Each time it is invoked with a Composer and
 * an Integer, it casts the stored objects back and calls one of seven functions: the app's
 * navigation host, or functions from Compose's button group, context menu, list item,
 * pull-to-refresh, scaffold and slider classes. The object fields are shared across kinds and hold
 * different types for each, so the constructor that built an instance must store values matching
 * that kind's casts. Three constructors set kind themselves (2, 4 and 5); the other two take it as
 * a parameter.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.ListItemKt;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material3.ButtonGroupDefaults;
import androidx.compose.material3.ButtonGroupMenuState;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.navigation.NavHostController;

import cu.android.chatapp.ui.navigation.AppNavHostKt;
import cu.android.chatapp.ui.navigation.AuthState;
import cu.android.chatapp.ui.screens.auth.VersionStatus;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda shared by several composables; {@code kind} selects the
 * call made by {@link #invoke}.
 */
public final class ComposableCallWrapper implements Function2<Object, Object, Object> {
    /**
     * Values 0 to 5 pick a named branch; any other value reaches the slider call in the default
     * branch.
     */
    public final int kind;
    /**
     * Holds a NavHostController, ButtonGroupDefaults, ContextMenuState, Modifier, Function2 or
     * SliderState, depending on kind.
     */
    public final Object capturedA;
    /**
     * A Function0 for kinds 0, 2 and 4, but IconButtonColors for kind 1 and WindowInsets for kind
     * 5.
     */
    public final Object capturedE;
    public final Object capturedB;
    public final Object capturedC;
    /**
     * Passed in every branch, but its position varies; it goes first for kinds 4 and 5.
     */
    public final boolean capturedFlag;
    public final Object capturedF;
    public final Object capturedD;
    /**
     * Passed unchanged to the callee; for kind 5 it goes second, right after the flag, instead of
     * next to callSlot2.
     */
    public final int callSlot1;
    public final int callSlot2;

    /**
     * Sets kind to 2; the dismiss callback lands in capturedE and the key handler in capturedB,
     * which is where the kind 2 branch reads them.
     */
    public ComposableCallWrapper(ContextMenuState state, Function0 onDismiss,
                                 Function1 keyEventHandler, Modifier modifier, boolean enabled,
                                 Function0 content, Function2 onCall,
                                 int callSlot1, int callSlot2) {
        this.kind = 2;
        this.capturedA = state;
        this.capturedE = onDismiss;
        this.capturedB = keyEventHandler;
        this.capturedC = modifier;
        this.capturedFlag = enabled;
        this.capturedF = content;
        this.capturedD = onCall;
        this.callSlot1 = callSlot1;
        this.callSlot2 = callSlot2;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Object p0, Object p1) {
        // The branch must agree with the constructor that filled the fields; a mismatched kind
        // makes a cast throw ClassCastException when invoked.
        switch (kind) {
            case 0:
                // A String in capturedD and two Function0 callbacks in capturedE and capturedF;
                // the flag goes third, between AuthState and VersionStatus.
                return AppNavHostKt.restartAppNavHost(
                        (NavHostController) capturedA,
                        (AuthState) capturedB,
                        capturedFlag,
                        (VersionStatus) capturedC,
                        (String) capturedD,
                        (Function0) capturedE,
                        (Function0) capturedF,
                        callSlot1,
                        callSlot2,
                        (Composer) p0,
                        (Integer) p1);
            case 1:
                // capturedA is the ButtonGroupDefaults instance itself, passed as the first
                // argument of a static function on that class.
                return ButtonGroupDefaults.e(
                        (ButtonGroupDefaults) capturedA,
                        (ButtonGroupMenuState) capturedB,
                        (Modifier) capturedC,
                        capturedFlag,
                        (Shape) capturedD,
                        (IconButtonColors) capturedE,
                        (MutableInteractionSource) capturedF,
                        callSlot1,
                        callSlot2,
                        (Composer) p0,
                        (Integer) p1);
            case 2:
                return ContextMenuAreaKt.e(
                        (ContextMenuState) capturedA,
                        (Function0) capturedE,
                        (Function1) capturedB,
                        (Modifier) capturedC,
                        capturedFlag,
                        (Function0) capturedF,
                        (Function2) capturedD,
                        callSlot1,
                        callSlot2,
                        (Composer) p0,
                        (Integer) p1);
            case 3:
                // Five of the six objects are cast to Function2; only capturedA is a Modifier.
                return ListItemKt.c(
                        (Modifier) capturedA,
                        (Function2) capturedB,
                        (Function2) capturedC,
                        capturedFlag,
                        (Function2) capturedD,
                        (Function2) capturedE,
                        (Function2) capturedF,
                        callSlot1,
                        callSlot2,
                        (Composer) p0,
                        (Integer) p1);
            case 4:
                // The flag and the refresh callback come first, then modifier, state, alignment
                // and the two Function3 values, in the order the kind 4 constructor stores them.
                return PullToRefreshKt.b(
                        capturedFlag,
                        (Function0) capturedE,
                        (Modifier) capturedA,
                        (PullToRefreshState) capturedB,
                        (Alignment) capturedC,
                        (Function3) capturedD,
                        (Function3) capturedF,
                        callSlot1,
                        callSlot2,
                        (Composer) p0,
                        (Integer) p1);
            case 5:
                // The two ints are split: callSlot1 goes second and callSlot2 after the six
                // objects.
                return ScaffoldKt.h(
                        capturedFlag,
                        callSlot1,
                        (Function2) capturedA,
                        (Function3) capturedB,
                        (Function2) capturedC,
                        (Function2) capturedD,
                        (WindowInsets) capturedE,
                        (Function2) capturedF,
                        callSlot2,
                        (Composer) p0,
                        (Integer) p1);
            default:
                // Reached for every kind outside 0 to 5; the stored objects must then be a
                // SliderState, a Modifier, SliderColors, a MutableInteractionSource and two
                // Function3 values.
                return SliderKt.D(
                        (SliderState) capturedA,
                        (Modifier) capturedB,
                        capturedFlag,
                        (SliderColors) capturedC,
                        (MutableInteractionSource) capturedD,
                        (Function3) capturedE,
                        (Function3) capturedF,
                        callSlot1,
                        callSlot2,
                        (Composer) p0,
                        (Integer) p1);
        }
    }

    /**
     * Takes objects in the order A, B, C, flag, D, E, F, plus the caller's kind, with no type
     * check, so callers must supply the types that the chosen branch casts to.
     */
    public ComposableCallWrapper(Object capturedA, Object capturedB, Object capturedC,
                                 boolean capturedFlag, Object capturedD, Object capturedE,
                                 Object capturedF, int callSlot1, int callSlot2, int kind) {
        this.kind = kind;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
        this.capturedC = capturedC;
        this.capturedFlag = capturedFlag;
        this.capturedD = capturedD;
        this.capturedE = capturedE;
        this.capturedF = capturedF;
        this.callSlot1 = callSlot1;
        this.callSlot2 = callSlot2;
    }

    /**
     * Same as the previous constructor, except that the flag comes before capturedC and that
     * capturedE and capturedF must be Kotlin Function values.
     */
    public ComposableCallWrapper(Object capturedA, Object capturedB, boolean capturedFlag,
                                 Object capturedC, Object capturedD, Function capturedE,
                                 Function capturedF, int callSlot1, int callSlot2, int kind) {
        this.kind = kind;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
        this.capturedFlag = capturedFlag;
        this.capturedC = capturedC;
        this.capturedD = capturedD;
        this.capturedE = capturedE;
        this.capturedF = capturedF;
        this.callSlot1 = callSlot1;
        this.callSlot2 = callSlot2;
    }

    /**
     * Sets kind to 5, the scaffold call, with parameters in exactly the order invoke passes them.
     */
    public ComposableCallWrapper(boolean capturedFlag, int callSlot1, Function2 capturedA,
                                 Function3 capturedB, Function2 capturedC, Function2 capturedD,
                                 WindowInsets capturedE, Function2 capturedF, int callSlot2) {
        this.kind = 5;
        this.capturedFlag = capturedFlag;
        this.callSlot1 = callSlot1;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
        this.capturedC = capturedC;
        this.capturedD = capturedD;
        this.capturedE = capturedE;
        this.capturedF = capturedF;
        this.callSlot2 = callSlot2;
    }

    /**
     * Sets kind to 4; onRefresh goes to capturedE and the modifier to capturedA, so the field
     * letters do not follow the parameter order.
     */
    public ComposableCallWrapper(boolean enabled, Function0 onRefresh, Modifier modifier,
                                 PullToRefreshState refreshState, Alignment alignment,
                                 Function3 indicatorContent, Function3 contentLambda,
                                 int callSlot1, int callSlot2) {
        this.kind = 4;
        this.capturedFlag = enabled;
        this.capturedE = onRefresh;
        this.capturedA = modifier;
        this.capturedB = refreshState;
        this.capturedC = alignment;
        this.capturedD = indicatorContent;
        this.capturedF = contentLambda;
        this.callSlot1 = callSlot1;
        this.callSlot2 = callSlot2;
    }
}
