/*
 * Captures the arguments of a composable call and passes them on later, when Compose invokes this
 * object with a Composer and an Integer. The constructor that runs fixes kind. Kind 0 forwards to
 * AppBarKt.l together with a PaddingValues. Kind 1 forwards to NavigationRailKt.c together with a
 * second Function3. The shared paddingOrContent slot holds whichever object the chosen target
 * needs, so the constructor and the matching branch in invoke must agree on its type.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.AppBarKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarRailContent implements Function2 {
    /**
     * Set only by the constructors: 0 by the PaddingValues constructor and 1 by the two-Function3
     * constructor. invoke sends every value other than 0 to the rail branch.
     */
    public final int kind;
    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final float elevation;

    // PaddingValues for the app bar, Function3 for the navigation rail
    public final Object paddingOrContent;
    public final Function3 content;
    /**
     * changed and changed1 are passed through unchanged as the last two captured ints in either
     * target call.
     */
    public final int changed;
    public final int changed1;

    public AppBarRailContent(Modifier modifier, long containerColor, long contentColor, float elevation, PaddingValues paddingOrContent, Function3 content, int changed, int changed1) {
        this.kind = 0;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.paddingOrContent = paddingOrContent;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                PaddingValues paddingOrContent = (PaddingValues) this.paddingOrContent;
                // A ClassCastException follows if the first argument is not a Composer or the
                // second is not an Integer. A null second argument fails on unboxing.
                return AppBarKt.l(this.modifier, this.containerColor, this.contentColor, this.elevation, paddingOrContent, this.content, this.changed, this.changed1, (Composer) first, ((Integer) second).intValue());
            default:
                Function3 paddingOrContent2 = (Function3) this.paddingOrContent;
                // content goes before the Function3 held in paddingOrContent here, the same order
                // in which the second constructor takes them.
                return NavigationRailKt.c(this.modifier, this.containerColor, this.contentColor, this.elevation, this.content, paddingOrContent2, this.changed, this.changed1, (Composer) first, ((Integer) second).intValue());
        }
    }

    /**
     * Rail variant: both Function3 arguments are stored exactly as given, and invoke passes them
     * on in this same order.
     */
    public AppBarRailContent(Modifier modifier, long containerColor, long contentColor, float elevation, Function3 content, Function3 paddingOrContent, int changed, int changed1) {
        this.kind = 1;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.content = content;
        this.paddingOrContent = paddingOrContent;
        this.changed = changed;
        this.changed1 = changed1;
    }
}
