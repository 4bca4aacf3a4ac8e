/*
 * Stores every argument of a search bar composable call and replays the call as a function of a
 * Composer and an Integer. Both branches forward the same argument list, with the ints changed and
 * defaults placed before the Composer; only the target routine differs.
 */
package unnamed;

import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarLambda3 implements Function2 {
    /**
     * Kind 0 selects SearchBarKt.o and any other value selects SearchBarKt.m. The last int given
     * to the constructor sets kind.
     */
    public final int kind;
    public final SearchBarState state;
    public final Function2 inputField;
    public final Modifier modifier;
    public final Shape shape;
    public final SearchBarColors colors;
    /**
     * Both elevations are kept as raw floats and forwarded as they are.
     */
    public final float tonalElevation;
    public final float shadowElevation;
    public final Function2 extraContent;
    public final DialogProperties properties;
    public final Function3 content;
    public final int changed;
    public final int defaults;

    /**
     * Parameter order matches the forwarded call, and the three trailing ints are changed,
     * defaults and kind, in that order. Swapping them would pass the wrong values on or select the
     * other branch.
     */
    public SearchBarLambda3(SearchBarState searchBarState, Function2 function2, Modifier modifier, Shape shape, SearchBarColors searchBarColors, float f, float f2, Function2 function22, DialogProperties dialogProperties, Function3 function3, int i, int i2, int i3) {
        this.kind = i3;
        this.state = searchBarState;
        this.inputField = function2;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = searchBarColors;
        this.tonalElevation = f;
        this.shadowElevation = f2;
        this.extraContent = function22;
        this.properties = dialogProperties;
        this.content = function3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // A non-Integer second argument throws ClassCastException before the call is made.
                int intValue = ((Integer) obj2).intValue();
                return SearchBarKt.o(this.state, this.inputField, this.modifier, this.shape, this.colors, this.tonalElevation, this.shadowElevation, this.extraContent, this.properties, this.content, this.changed, this.defaults, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return SearchBarKt.m(this.state, this.inputField, this.modifier, this.shape, this.colors, this.tonalElevation, this.shadowElevation, this.extraContent, this.properties, this.content, this.changed, this.defaults, composer2, intValue2);
        }
    }
}
