package cu.android.chatapp.ui.screens.settings.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.data.local.datastore.AppLanguage
import cu.android.chatapp.data.local.datastore.AppSettingsDataStore
import cu.android.chatapp.data.local.datastore.ThemeMode
import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.AuthRepository
import cu.android.chatapp.domain.repository.ProfileRepository
import cu.android.chatapp.util.toLocalPart
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Settings home: who is signed in (name, account, photo) and the current theme and language. */
@HiltViewModel
class SettingsMenuViewModel @Inject constructor(
    userPrefs: UserPreferencesDataStore,
    appSettings: AppSettingsDataStore,
    private val profileRepository: ProfileRepository,
    private val authRepository: AuthRepository,
) : ViewModel() {

    private val photoUrl = MutableStateFlow<String?>(null)

    val state: StateFlow<SettingsMenuScreenState> = combine(userPrefs.userCredentials, userPrefs.ownNickname, photoUrl) { credentials, nickname, photo ->
        val jid = credentials?.jid
        SettingsMenuScreenState(
            displayName = nickname?.takeIf { it.isNotBlank() } ?: jid?.toLocalPart().orEmpty(),
            accountLabel = jid.orEmpty(),
            photoUrl = photo,
            isLoading = false,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SettingsMenuScreenState(isLoading = true))

    val themeMode: StateFlow<ThemeMode> = appSettings.themeMode
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ThemeMode.SYSTEM)

    val language: StateFlow<AppLanguage> = appSettings.appLanguage
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), AppLanguage.SYSTEM)

    /** Run each time Settings shows, so a photo changed on Profile is there on return. */
    fun loadPhoto() {
        // The photo comes from the server profile; without it the header shows initials.
        viewModelScope.launch {
            val jid = authRepository.getSavedJid() ?: return@launch
            val profile = profileRepository.getProfile(jid)
            if (profile is Result.Success) photoUrl.value = profile.data.pictureThumbUrl ?: profile.data.pictureUrl
        }
    }
}
