/*
 * Holds SearchBarColors and a content function. When invoked with a scope, a Composer and an
 * Integer, it forwards all five values to one of two SearchBarKt functions chosen by kind. Kind 0
 * treats the scope as a ColumnScope; any other kind treats it as an AnimatedVisibilityScope.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class SearchBarContent implements Function3 {
    public final int kind;
    public final SearchBarColors colors;
    public final Function3 content;

    public SearchBarContent(SearchBarColors searchBarColors, Function3 function3, int kind) {
        this.kind = kind;
        this.colors = searchBarColors;
        this.content = function3;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The captured colors and content are passed first and the three invoke arguments after
        // them, with the Integer unboxed to int. A null third argument therefore throws
        // NullPointerException, and a scope of the wrong type for the kind throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ColumnScope AnimatedVisibility = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                SearchBarColors searchBarColors = this.colors;
                Function3 function3 = this.content;
                return SearchBarKt.r0(searchBarColors, function3, AnimatedVisibility, composer, intValue);
            default:
                AnimatedVisibilityScope AnimatedVisibility2 = (AnimatedVisibilityScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                SearchBarColors searchBarColors2 = this.colors;
                Function3 content2 = this.content;
                return SearchBarKt.W(searchBarColors2, content2, AnimatedVisibility2, composer2, intValue2);
        }
    }
}
