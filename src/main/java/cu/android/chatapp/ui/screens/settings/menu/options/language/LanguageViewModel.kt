/*
 * Exposes the stored app language to the UI as a StateFlow and writes a new choice back through
 * AppSettingsDataStore from viewModelScope.
 */
package cu.android.chatapp.ui.screens.settings.menu.options.language

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.data.local.datastore.AppLanguage
import cu.android.chatapp.data.local.datastore.AppSettingsDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The app language choice (system default or an explicit language). */
@HiltViewModel
class LanguageViewModel @Inject constructor(
    private val settings: AppSettingsDataStore,
) : ViewModel() {

    /**
     * Eagerly starts collecting when the view model is created and keeps collecting until it is
     * cleared. AppLanguage.SYSTEM is shown only until the store first emits.
     */
    val language: StateFlow<AppLanguage> = settings.appLanguage
        .stateIn(viewModelScope, SharingStarted.Eagerly, AppLanguage.SYSTEM)

    fun setLanguage(language: AppLanguage) {
        viewModelScope.launch { settings.setAppLanguage(language) }
    }
}
