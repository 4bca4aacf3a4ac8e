/*
 * Holds the arguments for three composable bodies in one set of Object-typed fields; when Compose
 * invokes it with a composer and an int, it casts them back and forwards them. The first
 * constructor takes a kind and packs search bar arguments for SearchBarKt.n (kind 0) or
 * SearchBarKt.r (kind 1). The second fixes kind 2 and packs wide navigation rail arguments for
 * WideNavigationRailKt.e. Each field therefore holds a different type depending on which
 * constructor filled it, and invoke casts by kind to match.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.RailPredictiveBackState;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.WideNavigationRailColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Shared composable lambda for search bar (kinds 0 and 1) and wide navigation rail bodies. */
public final class SearchBarRailContent implements Function2 {
    /**
     * A RailPredictiveBackState for the rail and a String for kinds 0 and 1.
     */
    public final Object railState;
    public final Function2 trailingContent;
    public final int kind;
    public final boolean expanded;
    /**
     * WideNavigationRailColors for the rail; the first Function1 argument for the search bar.
     */
    public final Object colors;
    /**
     * Shape for the rail; the second Function1 argument for the search bar.
     */
    public final Object shape;
    /**
     * PaddingValues for the rail; the MutableInteractionSource for the search bar.
     */
    public final Object paddingValues;
    /**
     * Arrangement.Vertical for the rail; for the search bar, the Function2 passed after
     * trailingContent.
     */
    public final Object verticalArrangement;
    /**
     * WindowInsets for the rail; the third Function1 argument for the search bar.
     */
    public final Object insets;
    public final boolean enabled;
    public final Function2 content;
    /**
     * Animatable for the rail; SearchBarColors for the search bar.
     */
    public final Object animatable;

    /**
     * The kind must be 0 or 1. Any other value reaches the rail branch in invoke, whose casts
     * expect rail types and would throw ClassCastException on these values.
     */
    public SearchBarRailContent(SearchBarColors searchBarColors, String railState, Function1 colors, Function1 shape, boolean expanded, Function1 insets, boolean enabled, Function2 content, Function2 trailingContent, Function2 verticalArrangement, MutableInteractionSource paddingValues, int kind) {
        this.kind = kind;
        this.animatable = searchBarColors;
        this.railState = railState;
        this.colors = colors;
        this.shape = shape;
        this.expanded = expanded;
        this.insets = insets;
        this.enabled = enabled;
        this.content = content;
        this.trailingContent = trailingContent;
        this.verticalArrangement = verticalArrangement;
        this.paddingValues = paddingValues;
    }

    public SearchBarRailContent(Animatable animatable, RailPredictiveBackState railState, boolean expanded, boolean enabled, WideNavigationRailColors colors, Shape shape, Function2 content, WindowInsets insets, Arrangement.Vertical verticalArrangement, PaddingValues paddingValues, Function2 trailingContent) {
        this.kind = 2;
        this.animatable = animatable;
        this.railState = railState;
        this.expanded = expanded;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.content = content;
        this.insets = insets;
        this.verticalArrangement = verticalArrangement;
        this.paddingValues = paddingValues;
        this.trailingContent = trailingContent;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // Default is written first but runs only for kinds other than 0 and 1, which the rail
        // constructor's fixed 2 always reaches.
        switch (kind) {
            default: {
                final Shape shape = (Shape) this.shape;
                final WideNavigationRailColors wideNavigationRailColors = (WideNavigationRailColors) colors;
                final RailPredictiveBackState railPredictiveBackState = (RailPredictiveBackState) railState;
                final Animatable animatable = (Animatable) this.animatable;
                final WindowInsets windowInsets = (WindowInsets) insets;
                final Arrangement.Vertical vertical = (Arrangement.Vertical) verticalArrangement;
                final PaddingValues paddingValues = (PaddingValues) this.paddingValues;
                return WideNavigationRailKt.e(animatable, railPredictiveBackState, expanded, enabled, wideNavigationRailColors, shape, content, windowInsets, vertical, paddingValues, trailingContent, (Composer)p1, (int)p2);
            }
            case 0: {
                // The fields are unpacked to match this constructor's parameter order, so
                // SearchBarKt.n receives the values exactly in the order the caller supplied them.
                final MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) paddingValues;
                final Function2 function2 = (Function2) verticalArrangement;
                final Function2 function4 = trailingContent;
                final Function1 function5 = (Function1) insets;
                final Function1 function6 = (Function1) shape;
                final Function1 function7 = (Function1) colors;
                final String s = (String) railState;
                final SearchBarColors searchBarColors = (SearchBarColors) animatable;
                return SearchBarKt.n(searchBarColors, s, function7, function6, expanded, function5, enabled, content, function4, function2, mutableInteractionSource, (Composer)p1, (int)p2);
            }
            // The casts and argument order are identical to kind 0; only the target,
            // SearchBarKt.r, differs.
            case 1: {
                final MutableInteractionSource mutableInteractionSource2 = (MutableInteractionSource) paddingValues;
                final Function2 function9 = (Function2) verticalArrangement;
                final Function2 function10 = trailingContent;
                final Function1 function11 = (Function1) insets;
                final Function1 function12 = (Function1) shape;
                final Function1 function13 = (Function1) colors;
                final String s2 = (String) railState;
                final SearchBarColors searchBarColors2 = (SearchBarColors) animatable;
                return SearchBarKt.r(searchBarColors2, s2, function13, function12, expanded, function11, enabled, content, function10, function9, mutableInteractionSource2, (Composer)p1, (int)p2);
            }
        }
    }
}
