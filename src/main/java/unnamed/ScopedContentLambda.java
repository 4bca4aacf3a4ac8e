/*
 * Captures one Function0 action and passes it as the first argument to one of three three-argument
 * targets. Kind 0 goes to ImageFullscreenScreenKt, kind 1 to ProfileScreenKt, and any other kind
 * to TextFieldImplKt. invoke casts the remaining arguments per target, so the same three slots
 * carry a scope, a Composer and an integer for the first two kinds. In the default branch they
 * carry a MeasureScope, a Measurable and Constraints.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import coil.compose.SubcomposeAsyncImageScope;

import cu.android.chatapp.ui.screens.media.ImageFullscreenScreenKt;
import cu.android.chatapp.ui.screens.settings.profile.ProfileScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Shared lambda class; {@code kind} selects which call {@link #invoke} makes. */
public final class ScopedContentLambda implements Function3 {
    public final int kind;
    public final Function0 action;

    public ScopedContentLambda(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: return ImageFullscreenScreenKt.subcomposeImageContent(action, (SubcomposeAsyncImageScope) p1, (Composer) p2, (Integer) p3);
            case 1: return ProfileScreenKt.renderTopBarIcon(action, (RowScope) p1, (Composer) p2, (Integer) p3);
            default: return TextFieldImplKt.u(action, (MeasureScope) p1, (Measurable) p2, (Constraints) p3);
        }
    }
}
