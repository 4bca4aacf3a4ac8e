/*
 * Packs the arguments of either a swipe-to-dismiss box or the active video call content into
 * shared Object-typed fields. When Compose invokes it with a composer and an int, it casts them
 * back and forwards them. Each constructor fixes the kind, so the stored types always match the
 * branch that invoke takes.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import cu.android.chatapp.domain.model.CallState;
import cu.android.chatapp.ui.screens.call.CallViewModel;
import cu.android.chatapp.ui.screens.call.videocall.VideoCallScreenKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Composable lambda for a swipe-to-dismiss box (kind 0) or the active video call content (kind 1). */
public final class SwipeDismissContent implements Function2 {
    /**
     * A Modifier for kind 0 and a CallViewModel for kind 1.
     */
    public final Object viewModel;
    public final int paramA;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final int kind;
    /**
     * A SwipeToDismissBoxState for kind 0 and a BoxScope for kind 1.
     */
    public final Object boxScopeOrState;
    /**
     * The second Function3, the content lambda, for kind 0; a CallState for kind 1.
     */
    public final Object callState;
    /**
     * The first Function3 for kind 0 and a String for kind 1.
     */
    public final Object title;
    public final int paramB;
    /**
     * The parameter named viewModel carries the Modifier and content is stored in callState;
     * invoke reads both back from those fields.
     */
    public SwipeDismissContent(SwipeToDismissBoxState boxScopeOrState, Function3 title, Modifier viewModel, boolean flagA, boolean flagB,
            boolean flagC, Function3 content, int paramA, int paramB) {
        this.kind = 0;
        this.boxScopeOrState = boxScopeOrState;
        this.title = title;
        this.viewModel = viewModel;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.callState = content;
        this.paramA = paramA;
        this.paramB = paramB;
    }
    /**
     * Here paramA comes before the flags, while the kind 0 form takes it after them; each branch
     * passes the values in its own constructor's order.
     */
    public SwipeDismissContent(BoxScope boxScopeOrState, String title, CallState callState, int paramA, boolean flagA, boolean flagB,
            boolean flagC, CallViewModel viewModel, int paramB) {
        this.kind = 1;
        this.boxScopeOrState = boxScopeOrState;
        this.title = title;
        this.callState = callState;
        this.paramA = paramA;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.viewModel = viewModel;
        this.paramB = paramB;
    }
    @Override
    public final Object invoke(final Object p1, final Object p2) {
        switch (this.kind) {
            // Only kind 1 reaches this branch, since the constructors set kind to 0 or 1 and
            // nothing else.
            default: {
                return VideoCallScreenKt.activeCallContent((BoxScope) this.boxScopeOrState, (String) this.title, (CallState) this.callState, this.paramA, this.flagA, this.flagB, this.flagC, (CallViewModel) this.viewModel, this.paramB, (Composer) p1, (int) p2);
            }
            case 0: {
                return SwipeToDismissBoxKt.c((SwipeToDismissBoxState) this.boxScopeOrState, (Function3) this.title, (Modifier) this.viewModel, this.flagA, this.flagB, this.flagC, (Function3) this.callState, this.paramA, this.paramB, (Composer) p1, (int) p2);
            }
        }
    }
}
