/*
 * Captures the privacy screen's three MutableStates, eight observed States, view model and enabled
 * flag. When invoked with a LazyListScope, it passes them all to privacyListContent, with the
 * scope last. There is a single behaviour, so there is no kind field. The constructor, the fields
 * and the call each use a different order, so adding a value means updating all three in step.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyViewModel;

import kotlin.jvm.functions.Function1;

public final class PrivacyLazyContentFunction implements Function1 {
    public final boolean enabled;
    public final MutableState blockDialogOpen;
    public final MutableState unblockDialogOpen;
    public final MutableState blockFields;
    public final androidx.compose.runtime.State connectionStatus;
    public final androidx.compose.runtime.State lastSeen;
    public final androidx.compose.runtime.State info;
    public final androidx.compose.runtime.State photo;
    public final androidx.compose.runtime.State about;
    public final androidx.compose.runtime.State receipts;
    public final androidx.compose.runtime.State typing;
    public final androidx.compose.runtime.State blocked;
    public final PrivacyViewModel viewModel;

    /**
     * The three MutableStates become blockDialogOpen, unblockDialogOpen and blockFields, in that
     * order. enabled is the last constructor argument but the first one passed on.
     */
    public PrivacyLazyContentFunction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, androidx.compose.runtime.State state, androidx.compose.runtime.State state2, androidx.compose.runtime.State state3, androidx.compose.runtime.State state4, androidx.compose.runtime.State state5, androidx.compose.runtime.State state6, androidx.compose.runtime.State state7, androidx.compose.runtime.State state8, PrivacyViewModel privacyViewModel, boolean z) {
        this.blockFields = mutableState3;
        this.enabled = z;
        this.connectionStatus = state;
        this.viewModel = privacyViewModel;
        this.lastSeen = state2;
        this.info = state3;
        this.photo = state4;
        this.about = state5;
        this.receipts = state6;
        this.typing = state7;
        this.blocked = state8;
        this.blockDialogOpen = mutableState;
        this.unblockDialogOpen = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        // blockFields is passed just before the scope, after both dialog states.
        MutableState mutableState = this.blockFields;
        return PrivacyScreenKt.privacyListContent(this.enabled, this.connectionStatus, this.viewModel, this.lastSeen, this.info, this.photo, this.about, this.receipts, this.typing, this.blocked, this.blockDialogOpen, this.unblockDialogOpen, mutableState, (LazyListScope) obj);
    }
}
