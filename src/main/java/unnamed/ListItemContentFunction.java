/*
 * Captures padding, layout direction, a typography token, a content lambda and a State so a
 * list-item slot can be composed later. invoke adds the Composer and the unboxed int, then calls
 * ListItemKt.P for kind 0 or ListItemKt.C for any other kind.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;

public final class ListItemContentFunction implements Function2 {
    public final Function2 content;
    public final int kind;
    public final LayoutDirection layoutDirection;
    public final TypographyKeyTokens typography;
    public final State state;
    public final PaddingValues paddingValues;

    /**
     * Fields are assigned from these parameters by name. invoke forwards them in this same order
     * to both targets.
     */
    public ListItemContentFunction(PaddingValues paddingValues, LayoutDirection layoutDirection, TypographyKeyTokens typography, Function2 content, State state, int kind) {
        this.kind = kind;
        this.paddingValues = paddingValues;
        this.layoutDirection = layoutDirection;
        this.typography = typography;
        this.content = content;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                // Unboxing p2 means a null second argument fails with NullPointerException before
                // ListItemKt is reached.
                return ListItemKt.P(this.paddingValues, this.layoutDirection, this.typography, this.content, this.state, (Composer) p1, ((Integer) p2).intValue());
            default:
                return ListItemKt.C(this.paddingValues, this.layoutDirection, this.typography, this.content, this.state, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
