/*
 * Captures a search bar value and four animation specs in a no-argument Kotlin callback that later
 * hands them, in the same order, to one of two SearchBarKt functions chosen by mode.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarValue;

import kotlin.jvm.functions.Function0;

public final class SearchBarAnimationAction implements Function0 {

    // selects which SearchBarKt function is invoked
    public final int mode;
    public final SearchBarValue value;
    public final AnimationSpec expandSpec;
    public final AnimationSpec collapseSpec;
    public final AnimationSpec contentExpandSpec;
    public final AnimationSpec contentCollapseSpec;

    /**
     * The four specs are kept in constructor order and passed by position, so two specs swapped at
     * a call site reach the target swapped, with no check. Mode 0 picks o0; any other mode picks
     * k0.
     */
    public SearchBarAnimationAction(SearchBarValue value, AnimationSpec expandSpec, AnimationSpec collapseSpec, AnimationSpec contentExpandSpec, AnimationSpec contentCollapseSpec, int mode) {
        this.mode = mode;
        this.value = value;
        this.expandSpec = expandSpec;
        this.collapseSpec = collapseSpec;
        this.contentExpandSpec = contentExpandSpec;
        this.contentCollapseSpec = contentCollapseSpec;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SearchBarKt.o0(this.value, this.expandSpec, this.collapseSpec, this.contentExpandSpec, this.contentCollapseSpec);
            default:
                return SearchBarKt.k0(this.value, this.expandSpec, this.collapseSpec, this.contentExpandSpec, this.contentCollapseSpec);
        }
    }
}
