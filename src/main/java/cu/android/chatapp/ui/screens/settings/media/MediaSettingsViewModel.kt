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

/** Media settings: the auto-download policy shown in the menu and the forward check toggle. */
@HiltViewModel
class MediaSettingsViewModel @Inject constructor(
    private val appSettings: AppSettingsDataStore,
) : ViewModel() {

    val autoDownloadPolicy: StateFlow<AutoDownloadPolicy> = appSettings.autoDownloadPolicy
        .stateIn(viewModelScope, SharingStarted.Eagerly, AutoDownloadPolicy.WIFI_ONLY)

    val forwardVerifyRemote: StateFlow<Boolean> = appSettings.forwardVerifyRemote
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun setForwardVerifyRemote(enabled: Boolean) {
        viewModelScope.launch { appSettings.setForwardVerifyRemote(enabled) }
    }
}
