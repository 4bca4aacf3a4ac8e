package cu.android.chatapp.ui.screens.poll

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.AuthRepository
import cu.android.chatapp.domain.repository.ContactRepository
import cu.android.chatapp.domain.repository.PollRepository
import cu.android.chatapp.domain.usecase.ClosePollUseCase
import cu.android.chatapp.domain.usecase.CreatePollUseCase
import cu.android.chatapp.domain.usecase.GetActivePollsSummaryUseCase
import cu.android.chatapp.domain.usecase.GetPollResultsUseCase
import cu.android.chatapp.domain.usecase.ListPollsUseCase
import cu.android.chatapp.domain.usecase.UpdatePollUseCase
import cu.android.chatapp.domain.usecase.VotePollUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Creates a poll in a chat through the survey service (the create poll screen). */
class PollViewModel @Inject constructor(
    private val createPollUseCase: CreatePollUseCase,
    private val votePollUseCase: VotePollUseCase,
    private val getPollResultsUseCase: GetPollResultsUseCase,
    private val closePollUseCase: ClosePollUseCase,
    private val listPollsUseCase: ListPollsUseCase,
    private val updatePollUseCase: UpdatePollUseCase,
    private val getActivePollsSummaryUseCase: GetActivePollsSummaryUseCase,
    private val pollRepository: PollRepository,
    private val authRepository: AuthRepository,
    private val contactRepository: ContactRepository,
) : ViewModel() {

    private val _createState = MutableStateFlow(CreatePollUiState())
    val createState: StateFlow<CreatePollUiState> = _createState.asStateFlow()

    fun createPoll(chatId: String, question: String, options: List<String>) {
        // Without a session there is no creator, so nothing is sent.
        val userJid = authRepository.getSavedJid() ?: return
        viewModelScope.launch {
            _createState.value = CreatePollUiState(isLoading = true)
            // The chat's peer takes part next to the creator, so both can see and answer it.
            val result = createPollUseCase(chatId, question, options, userJid, participants = listOf(userJid, chatId).distinct())
            _createState.value = when (result) {
                is Result.Success -> CreatePollUiState(isSuccess = true)
                is Result.Error -> CreatePollUiState(error = result.message ?: "Error al crear la encuesta")
                is Result.Loading -> _createState.value
            }
        }
    }
}
