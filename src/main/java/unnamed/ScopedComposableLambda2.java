/*
 * Holds a text and a click callback and forwards them, with a scope, Composer and int supplied by
 * the caller, to one of two composable helpers chosen by variant.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.components.bar.SearchTopBarKt;
import cu.android.chatapp.ui.screens.settings.profile.ProfileScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ScopedComposableLambda2 implements Function3 {
    /**
     * Read on every invoke; 0 selects the profile-screen helper, and anything else selects the
     * search top bar helper.
     */
    public final int variant;
    public final String text;
    public final Function0 onClick;

    public ScopedComposableLambda2(String str, Function0 function0, int i) {
        this.variant = i;
        this.text = str;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        Function0 function0 = this.onClick;
        String str = this.text;
        switch (i) {
            case 0:
                // Here the first argument must be a ColumnScope, while the other branch casts it
                // to RowScope, so the scope passed has to match the variant.
                return ProfileScreenKt.r(str, function0, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // This label has no body, so 1 falls through to default and behaves like every other
            // non-zero variant.
            case 1:
            default:
                return SearchTopBarKt.a(str, function0, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
