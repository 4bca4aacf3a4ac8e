/*
 * Captures a search bar's state, dialog properties, content lambda and two int values. It later
 * forwards them, with the call-time Composer and integer, to a SearchBarKt static method through
 * Function2.
 */
package unnamed;

import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class SearchBarComposable implements Function2 {
    public final int changed;
    public final int changedExtra;
    public final Function4 content;
    public final int kind;
    public final DialogProperties properties;
    public final SearchBarState state;

    public SearchBarComposable(SearchBarState searchBarState, DialogProperties dialogProperties, Function4 function4, int i, int i2, int i3) {
        this.kind = i3;
        this.state = searchBarState;
        this.properties = dialogProperties;
        this.content = function4;
        this.changed = i;
        this.changedExtra = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A kind of 0 calls h0 and any other value calls j. Both get the captured values followed
        // by the Composer and the unboxed Integer, so obj2 must not be null.
        switch (this.kind) {
            case 0:
                return SearchBarKt.h0(this.state, this.properties, this.content, this.changed, this.changedExtra, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SearchBarKt.j(this.state, this.properties, this.content, this.changed, this.changedExtra, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
