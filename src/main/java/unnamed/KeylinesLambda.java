/*
 * Captures two sizes and an Arrangement. When a KeylineListScope is supplied, it passes them in
 * that order with the scope to one of two keyline builders.
 */
package unnamed;

import androidx.compose.material3.carousel.Arrangement;
import androidx.compose.material3.carousel.KeylineListScope;
import androidx.compose.material3.carousel.KeylinesKt;

import kotlin.jvm.functions.Function1;

// Builds a keyline list in the given scope; kind picks the layout.
public final class KeylinesLambda implements Function1 {
    /**
     * 0 selects the first builder; any other value selects the second.
     */
    public final int kind;
    public final float firstSize;
    public final Arrangement arrangement;
    public final float secondSize;

    public KeylinesLambda(float firstSize, Arrangement arrangement, float secondSize, int kind) {
        this.kind = kind;
        this.firstSize = firstSize;
        this.arrangement = arrangement;
        this.secondSize = secondSize;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scopeArg) {
        switch (this.kind) {
            case 0:
                return KeylinesKt.a(this.firstSize, this.arrangement, this.secondSize, (KeylineListScope) scopeArg);
            default:
                return KeylinesKt.b(this.firstSize, this.arrangement, this.secondSize, (KeylineListScope) scopeArg);
        }
    }
}
