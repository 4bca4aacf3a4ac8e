/*
 * Wraps a call to the global search overlay composables so it can be invoked later as a Function2
 * of (Composer, Integer). kind 0 routes to renderSearchOverlay and any other kind to
 * renderSearchOverlayContent. Both targets get the captured visibility flag, view model, dismiss
 * callback and changed mask, followed by the composer and the changed value supplied at invoke
 * time.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.components.GlobalSearchOverlayKt;
import cu.android.chatapp.ui.search.GlobalSearchViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GlobalSearchLambda implements Function2 {
    public final int kind;
    public final boolean visible;
    public final GlobalSearchViewModel viewModel;
    public final Function0 onDismiss;
    /**
     * This mask is captured at construction and forwarded separately from the invoke-time value.
     * For example, with changed 6 and an invoke argument of 1, the target receives both 6 and 1.
     */
    public final int changed;

    public GlobalSearchLambda(boolean visible, GlobalSearchViewModel viewModel, Function0 onDismiss, int changed,
            int kind) {
        this.kind = kind;
        this.visible = visible;
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int updatedChanged = (Integer) changedArg;
                    return GlobalSearchOverlayKt.renderSearchOverlay(visible, viewModel, onDismiss, changed, composer,
                            updatedChanged);
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int updatedChanged = (Integer) changedArg;
                    return GlobalSearchOverlayKt.renderSearchOverlayContent(visible, viewModel, onDismiss, changed,
                            composer, updatedChanged);
                }
        }
    }
}
