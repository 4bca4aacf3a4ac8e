/*
 * Captures a FocusRequester and a content function. On each invocation with a Composer and an
 * Integer, it forwards them to one of four SearchBarKt functions picked by kind: Z for 0, a0 for
 * 1, C for 2 and n0 for any other value.
 */
package unnamed;

import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function2;

public final class SearchBarContentLambda implements Function2 {
    public final int kind;
    public final FocusRequester focusRequester;
    public final Function2 content;

    public SearchBarContentLambda(final FocusRequester focusRequester, final Function2 content, final int kind) {
        this.kind = kind;
        this.focusRequester = focusRequester;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The cases are listed in descending order, but a switch matches by value, so their order
        // does not change which target runs.
        switch (this.kind) {
            default: {
                return SearchBarKt.n0(this.focusRequester, this.content, (Composer)o, ((Integer)o2).intValue());
            }
            case 2: {
                return SearchBarKt.C(this.focusRequester, this.content, (Composer)o, ((Integer)o2).intValue());
            }
            case 1: {
                return SearchBarKt.a0(this.focusRequester, this.content, (Composer)o, ((Integer)o2).intValue());
            }
            case 0: {
                return SearchBarKt.Z(this.focusRequester, this.content, (Composer)o, ((Integer)o2).intValue());
            }
        }
    }
}
