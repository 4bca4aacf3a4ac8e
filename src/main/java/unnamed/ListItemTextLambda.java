/*
 * Defers rendering of a list item text slot. A typography token, the slot's content lambda and a
 * color state are captured, and invoke adds the Composer and Integer. All five values then go to
 * one of three list item helpers picked by the id.
 */
package unnamed;

import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

public final class ListItemTextLambda implements Function2 {
    // selects the forwarded list item slot
    public final int caseId;
    public final TypographyKeyTokens typography;
    public final Function2 content;
    public final State colorState;

    /**
     * The color is kept as a State, not a resolved value, so the target receives the State object
     * itself.
     */
    public ListItemTextLambda(TypographyKeyTokens typographyKeyTokens, Function2 function2, State state, int i) {
        this.caseId = i;
        this.typography = typographyKeyTokens;
        this.content = function2;
        this.colorState = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                return ListItemKt.B(this.typography, this.content, this.colorState, (Composer) obj, (Integer) obj2);
            case 1:
                return ListItemKt.H(this.typography, this.content, this.colorState, (Composer) obj, (Integer) obj2);
            default:
                // Ids 0 and 1 are explicit; 2 and any other value reach the third helper with the
                // same arguments.
                return ListItemKt.w(this.typography, this.content, this.colorState, (Composer) obj, (Integer) obj2);
        }
    }
}
