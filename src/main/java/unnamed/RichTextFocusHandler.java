/*
 * For kind 0 the argument is treated as LayoutCoordinates and its position in the window is
 * computed; for any other kind it is treated as a FocusState and queried with isFocused. Every
 * path returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

import com.mohamedrejeb.richeditor.model.RichTextState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Layout-position or focus callback bound to a rich text state; the branch is chosen by {@code kind}. */
public final class RichTextFocusHandler implements Function1 {
    public final RichTextState richTextState;
    public final int kind;
    public RichTextFocusHandler(RichTextState richTextState, int kind) {
        this.kind = kind;
        this.richTextState = richTextState;
    }
    @Override
    public final Object invoke(final Object p1) {
        switch (this.kind) {
            default: {
                final Unit unit = Unit.INSTANCE;
                RichTextState richTextState = this.richTextState;
                ((FocusState)p1).getClass();
                ((FocusState)p1).isFocused();
                // Calling getClass() dereferences the state, so a null state throws
                // NullPointerException here.
                richTextState.getClass();
                return unit;
            }
            case 0: {
                final Unit unit2 = Unit.INSTANCE;
                RichTextState richTextState2 = this.richTextState;
                ((LayoutCoordinates)p1).getClass();
                // The argument must be LayoutCoordinates; any other type fails the cast with a
                // ClassCastException.
                LayoutCoordinatesKt.positionInWindow((LayoutCoordinates) p1);
                richTextState2.getClass();
                return unit2;
            }
        }
    }
}
