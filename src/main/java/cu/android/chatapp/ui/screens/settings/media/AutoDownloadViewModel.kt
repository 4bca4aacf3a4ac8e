package cu.android.chatapp.ui.screens.settings.media

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.data.local.datastore.AppSettingsDataStore
import cu.android.chatapp.data.local.datastore.AutoDownloadPolicy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * ViewModel for managing automatic media download preferences.
 *
 * Exposes the current policy from DataStore and allows changing it.
 *
 * @property settings The application settings data store.
 */
@HiltViewModel
class AutoDownloadViewModel @Inject constructor(
    private val settings: AppSettingsDataStore
) : ViewModel() {

    /**
     * Collection starts when the ViewModel is created and runs until it is cleared; readers see
     * WIFI_ONLY until the stored policy is first emitted.
     */
    val autoDownloadPolicy: StateFlow<AutoDownloadPolicy> = settings.autoDownloadPolicy
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = AutoDownloadPolicy.WIFI_ONLY
        )

    fun setAutoDownloadPolicy(policy: AutoDownloadPolicy) {
        // The write is cancelled if the ViewModel is cleared first; the new value reaches readers
        // through autoDownloadPolicy.
        viewModelScope.launch {
            settings.setAutoDownloadPolicy(policy)
        }
    }
}
