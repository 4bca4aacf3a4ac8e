/*
 * A composable (Composer, Integer) lambda that holds every argument of either a floating toolbar
 * call or a search bar call and passes them on when invoked. Kinds 0 and 1 come from the first
 * constructor and forward the same fourteen captured values, in the same order, to
 * FloatingToolbarKt.B and FloatingToolbarKt.w. Kind 2 comes from the second constructor and
 * forwards to SearchBarKt.u in a different order. Five Object fields are shared slots whose
 * concrete type depends on kind, so each branch casts them back and must match the constructor
 * that filled them.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.FloatingToolbarColors;
import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.material3.FloatingToolbarScrollBehavior;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.internal.PredictiveBackState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ToolbarSearchBarLambda implements Function2 {
    /**
     * 0 and 1 select the two toolbar functions. 2, and any other value, selects the search bar
     * branch.
     */
    public final int kind;

    // Function1 for the toolbar variants, SearchBarState for the search bar
    public final Object contentOrState;

    // FloatingToolbarColors for the toolbar variants, PredictiveBackState for the search bar
    public final Object colorsOrBackState;

    // FloatingToolbarScrollBehavior for the toolbar variants, Function2 for the search bar
    public final Object scrollBehaviorOrInputField;

    /**
     * Passed fifth to the toolbar functions and fourth to SearchBarKt.u.
     */
    public final PaddingValues padding;

    /**
     * First argument to the toolbar functions and fifth to the search bar.
     */
    public final Modifier modifier;

    public final Shape shape;

    // Function3 for the toolbar variants, SearchBarColors for the search bar
    public final Object trailingOrColors;

    /**
     * offsetX and offsetY are forwarded together, in that order, in every branch.
     */
    public final float offsetX;

    public final float offsetY;

    // Function3 for the toolbar variants, WindowInsets for the search bar
    public final Object extraOrInsets;

    /**
     * Second argument for the toolbars and eleventh for the search bar.
     */
    public final boolean enabled;

    /**
     * Typed as Function3 for all kinds; it is the eighth argument for the toolbars and the twelfth
     * for the search bar.
     */
    public final Function3 bodyContent;

    /**
     * primaryIndex and secondaryIndex are always the last two captured values, placed just before
     * the Composer and the unboxed Integer.
     */
    public final int primaryIndex;

    public final int secondaryIndex;

    /**
     * Parameter order matches the toolbar call exactly, with kind added last, and it fills the
     * shared slots with toolbar types. The caller must pass 0 or 1. Any other value sends invoke
     * to the search bar branch, whose casts then throw on these objects.
     */
    public ToolbarSearchBarLambda(Modifier modifier, boolean enabled, Function1 content, FloatingToolbarColors colors, PaddingValues padding, FloatingToolbarScrollBehavior scrollBehavior, Shape shape, Function3 bodyContent, Function3 trailingContent, float offsetX, float offsetY, Function3 extraContent, int primaryIndex, int secondaryIndex, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.enabled = enabled;
        this.contentOrState = content;
        this.colorsOrBackState = colors;
        this.padding = padding;
        this.scrollBehaviorOrInputField = scrollBehavior;
        this.shape = shape;
        this.bodyContent = bodyContent;
        this.trailingOrColors = trailingContent;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.extraOrInsets = extraContent;
        this.primaryIndex = primaryIndex;
        this.secondaryIndex = secondaryIndex;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Casts happen inside each branch, so a slot holding the wrong type fails only when that
        // branch runs.
        switch (this.kind) {
            case 0: {
                Function1 content = (Function1) this.contentOrState;
                FloatingToolbarColors colors = (FloatingToolbarColors) this.colorsOrBackState;
                FloatingToolbarScrollBehavior scrollBehavior = (FloatingToolbarScrollBehavior) this.scrollBehaviorOrInputField;
                Function3 trailingContent = (Function3) this.trailingOrColors;
                Function3 extraContent = (Function3) this.extraOrInsets;
                Composer composer = (Composer) composerArg;
                int i = ((Integer) changedArg).intValue();
                return FloatingToolbarKt.B(this.modifier, this.enabled, content, colors, this.padding, scrollBehavior, this.shape, this.bodyContent, trailingContent, this.offsetX, this.offsetY, extraContent, this.primaryIndex, this.secondaryIndex, composer, i);
            }
            // Same casts and argument order as kind 0; only the target function differs.
            case 1: {
                Function1 content = (Function1) this.contentOrState;
                FloatingToolbarColors colors = (FloatingToolbarColors) this.colorsOrBackState;
                FloatingToolbarScrollBehavior scrollBehavior = (FloatingToolbarScrollBehavior) this.scrollBehaviorOrInputField;
                Function3 trailingContent = (Function3) this.trailingOrColors;
                Function3 extraContent = (Function3) this.extraOrInsets;
                Composer composer2 = (Composer) composerArg;
                int i2 = ((Integer) changedArg).intValue();
                return FloatingToolbarKt.w(this.modifier, this.enabled, content, colors, this.padding, scrollBehavior, this.shape, this.bodyContent, trailingContent, this.offsetX, this.offsetY, extraContent, this.primaryIndex, this.secondaryIndex, composer2, i2);
            }
            // Reached for kind 2 and any value other than 0 or 1; every shared slot is read back
            // as a search bar type.
            default: {
                SearchBarState state = (SearchBarState) this.contentOrState;
                PredictiveBackState predictiveBackState = (PredictiveBackState) this.colorsOrBackState;
                Function2 inputField = (Function2) this.scrollBehaviorOrInputField;
                SearchBarColors searchBarColors = (SearchBarColors) this.trailingOrColors;
                WindowInsets windowInsets = (WindowInsets) this.extraOrInsets;
                Composer composer3 = (Composer) composerArg;
                int i3 = ((Integer) changedArg).intValue();
                // Argument order: state, back state, input field, padding, modifier, shape,
                // colors, both offsets, insets, enabled, body content, then the two indices.
                return SearchBarKt.u(state, predictiveBackState, inputField, this.padding, this.modifier, this.shape, searchBarColors, this.offsetX, this.offsetY, windowInsets, this.enabled, this.bodyContent, this.primaryIndex, this.secondaryIndex, composer3, i3);
            }
        }
    }

    /**
     * Always yields kind 2. Its parameter order matches the SearchBarKt.u call.
     */
    public ToolbarSearchBarLambda(SearchBarState state, PredictiveBackState predictiveBackState, Function2 inputField, PaddingValues paddingValues, Modifier modifier, Shape shape, SearchBarColors searchBarColors, float offsetX, float offsetY, WindowInsets windowInsets, boolean enabled, Function3 bodyContent, int primaryIndex, int secondaryIndex) {
        this.kind = 2;
        this.contentOrState = state;
        this.colorsOrBackState = predictiveBackState;
        this.scrollBehaviorOrInputField = inputField;
        this.padding = paddingValues;
        this.modifier = modifier;
        this.shape = shape;
        this.trailingOrColors = searchBarColors;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.extraOrInsets = windowInsets;
        this.enabled = enabled;
        this.bodyContent = bodyContent;
        this.primaryIndex = primaryIndex;
        this.secondaryIndex = secondaryIndex;
    }
}
