/*
 * Exposes the stored theme mode as a StateFlow and writes new choices back to the settings store;
 * a change reaches themeMode only once the store's flow emits it.
 */
package cu.android.chatapp.ui.screens.settings.menu.options.appearance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.data.local.datastore.AppSettingsDataStore
import cu.android.chatapp.data.local.datastore.ThemeMode
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class AppearanceViewModel @Inject constructor(
    private val settings: AppSettingsDataStore,
) : ViewModel() {
    /**
     * Collection starts at once; until the store emits, readers see SYSTEM.
     */
    val themeMode: StateFlow<ThemeMode> = settings.themeMode
        .stateIn(viewModelScope, SharingStarted.Eagerly, ThemeMode.SYSTEM)

    fun setThemeMode(mode: ThemeMode) {
        viewModelScope.launch { settings.setThemeMode(mode) }
    }
}
