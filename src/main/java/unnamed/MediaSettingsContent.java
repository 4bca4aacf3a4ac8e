/*
 * Captures two callbacks, a UI-state holder and the media settings view model, and passes them to
 * one of three composables of the media settings screen when invoked with a receiver, a Composer
 * and an int. The receiver's type depends on kind: a ColumnScope, a LazyItemScope, or the
 * PaddingValues of the surrounding layout.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import cu.android.chatapp.ui.screens.settings.media.MediaSettingsScreenKt;
import cu.android.chatapp.ui.screens.settings.media.MediaSettingsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class MediaSettingsContent implements Function3 {
    /**
     * 0 selects mediaOptionsColumn, 1 selects optionsCard, and any other value selects
     * settingsContent; the four-argument constructor always sets 2.
     */
    public final int kind;
    public final Function0 onBack;
    public final Function0 onAction;
    public final State uiState;
    public final MediaSettingsViewModel viewModel;

    public MediaSettingsContent(Function0 onBack, Function0 onAction, State uiState, MediaSettingsViewModel viewModel) {
        this.kind = 2;
        this.onBack = onBack;
        this.onAction = onAction;
        this.uiState = uiState;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                {
                    ColumnScope scope = (ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    return MediaSettingsScreenKt.mediaOptionsColumn(this.onBack, this.onAction, this.viewModel, this.uiState, scope, composer, intValue);
                }
            case 1:
                {
                    LazyItemScope scope = (LazyItemScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    return MediaSettingsScreenKt.optionsCard(this.onBack, this.onAction, this.viewModel, this.uiState, scope, composer, intValue);
                }
            default:
                {
                    PaddingValues padding = (PaddingValues) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    // settingsContent takes uiState before viewModel, the reverse of the other two
                    // branches, so this argument order must not be copied from them.
                    return MediaSettingsScreenKt.settingsContent(this.onBack, this.onAction, this.uiState, this.viewModel, padding, composer, intValue);
                }
        }
    }

    /**
     * General form: the caller supplies kind, unlike the four-argument form, and viewModel and
     * uiState come in the opposite order from that form.
     */
    public MediaSettingsContent(Function0 onBack, Function0 onAction, MediaSettingsViewModel viewModel, State uiState, int kind) {
        this.kind = kind;
        this.onBack = onBack;
        this.onAction = onAction;
        this.viewModel = viewModel;
        this.uiState = uiState;
    }
}
