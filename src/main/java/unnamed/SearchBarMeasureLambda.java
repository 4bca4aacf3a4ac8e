/*
 * Holds a SearchBarState and forwards one argument to a SearchBarKt function chosen by kind. Kind
 * 0 takes a Density and goes to SearchBarKt.P; any other kind takes a LayoutCoordinates and goes
 * to SearchBarKt.S.
 */
package unnamed;

import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class SearchBarMeasureLambda implements Function1 {
    public final int kind;
    public final SearchBarState state;

    public SearchBarMeasureLambda(SearchBarState searchBarState, int kind) {
        this.kind = kind;
        this.state = searchBarState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        SearchBarState state = this.state;
        switch (this.kind) {
            case 0:
                // The argument type depends on kind, so passing LayoutCoordinates to a kind 0
                // instance fails the Density cast.
                return SearchBarKt.P(state, (Density) p1);
            default:
                return SearchBarKt.S(state, (LayoutCoordinates) p1);
        }
    }
}
