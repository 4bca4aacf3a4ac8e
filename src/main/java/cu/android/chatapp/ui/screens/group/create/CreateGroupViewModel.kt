/*
 * Runs group creation for the screen and reports its progress through uiState, which starts Idle.
 * createGroup launches in the view model scope, sets Loading, and reads the current nickname from
 * defaultNickname. It then calls the use case and maps each Result case onto a UI state. A repeat
 * call starts a second coroutine, and whichever finishes last sets the final state.
 */
package cu.android.chatapp.ui.screens.group.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.AuthRepository
import cu.android.chatapp.domain.usecase.CreateGroupUseCase
import cu.android.chatapp.util.toLocalPart

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class CreateGroupViewModel @Inject constructor(
    private val createGroupUseCase: CreateGroupUseCase,
    private val authRepository: AuthRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow<CreateGroupUiState>(CreateGroupUiState.Idle)
    val uiState: StateFlow<CreateGroupUiState> = _uiState.asStateFlow()

    // Falls back to the local part of the saved JID, then to "user", when no nickname is stored
    val defaultNickname: Flow<String> = authRepository.ownNickname.map { stored ->
        stored?.takeIf { it.isNotBlank() } ?: authRepository.getSavedJid()?.toLocalPart() ?: "user"
    }

    /**
     * Reads only the current value, so the nickname is fixed at the moment of each createGroup
     * call and is not tracked afterwards.
     */
    private suspend fun resolveNickname(): String =
        defaultNickname.first()

    fun createGroup(name: String) {
        viewModelScope.launch {
            // Set before any suspending work, so the screen shows progress while the nickname is
            // read and the group is created.
            _uiState.value = CreateGroupUiState.Loading
            // An error whose exception has no message falls back to the fixed text.
            when (val result = createGroupUseCase(name, resolveNickname())) {
                is Result.Success -> _uiState.value = CreateGroupUiState.Success(result.data.roomJid)
                is Result.Error   -> _uiState.value = CreateGroupUiState.Error(
                    result.exception.message ?: "Error creating group"
                )
                is Result.Loading -> _uiState.value = CreateGroupUiState.Loading
            }
        }
    }
}
