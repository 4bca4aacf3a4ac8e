/*
 * Backs the reminder form screen, which can either create a reminder or edit an existing one, and
 * publishes its progress through one state flow. At construction, a reminder id in the saved state
 * starts an async load from the local DAO into editData. Create and update follow the same path:
 * set loading and clear the error, call their use case on viewModelScope, then record success or
 * an error message. Only create needs a saved user JID.
 */
package cu.android.chatapp.ui.screens.reminder

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.data.local.dao.ReminderDao
import cu.android.chatapp.data.local.mapper.toDomain
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.AuthRepository
import cu.android.chatapp.domain.usecase.CreateReminderUseCase
import cu.android.chatapp.domain.usecase.UpdateReminderUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CreateReminderViewModel @Inject constructor(
    private val createReminderUseCase: CreateReminderUseCase,
    private val updateReminderUseCase: UpdateReminderUseCase,
    private val authRepository: AuthRepository,
    private val reminderDao: ReminderDao,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Only this class writes the state; each change replaces the whole value through copy, which
     * keeps fields not named in the call.
     */
    private val _uiState = MutableStateFlow(CreateReminderUiState())
    val uiState: StateFlow<CreateReminderUiState> = _uiState.asStateFlow()

    init {
        // A reminder id in the navigation arguments means the screen edits an existing reminder
        savedStateHandle.get<String>("reminderId")?.let { loadReminderForEdit(it) }
    }

    private fun loadReminderForEdit(reminderId: String) {
        viewModelScope.launch {
            // If no row is found, editData stays null and the screen stays in create mode.
            val entity = reminderDao.getReminder(reminderId) ?: return@launch
            val r = entity.toDomain()
            _uiState.value = _uiState.value.copy(
                editData = EditReminderData(r.id, r.title, r.description, r.dueDate, r.location)
            )
        }
    }

    fun createReminder(
        chatId: String,
        title: String,
        description: String?,
        dueDate: Long,
        location: String?
    ) {
        // This return happens before any state change, so a missing JID shows no loading and no
        // error.
        val userId = authRepository.getSavedJid() ?: return
        viewModelScope.launch {
            // Clearing the error here stops a retry from showing the message left by the previous
            // failure.
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            val result = createReminderUseCase(chatId, title, description, dueDate, userId, location)
            // A Loading result changes nothing, so isLoading stays true.
            when (result) {
                is Result.Success -> _uiState.value = _uiState.value.copy(
                    isLoading = false, isSuccess = true
                )
                is Result.Error -> _uiState.value = _uiState.value.copy(
                    isLoading = false, error = result.message ?: "Error al crear recordatorio"
                )
                is Result.Loading -> Unit
            }
        }
    }

    /**
     * This reads the current value and is not observable, so it stays false until the edit load
     * has finished.
     */
    val isEditing: Boolean get() = _uiState.value.editData != null

    fun updateReminder(
        reminderId: String,
        title: String,
        description: String?,
        dueDate: Long,
        location: String?
    ) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            // Unlike create, update needs no user id.
            val result = updateReminderUseCase(reminderId, title, description, dueDate, location)
            when (result) {
                is Result.Success -> _uiState.value = _uiState.value.copy(
                    isLoading = false, isSuccess = true
                )
                is Result.Error -> _uiState.value = _uiState.value.copy(
                    isLoading = false, error = result.message ?: "Error al guardar recordatorio"
                )
                is Result.Loading -> Unit
            }
        }
    }
}
