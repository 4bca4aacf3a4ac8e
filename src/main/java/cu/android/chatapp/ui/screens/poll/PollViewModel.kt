package cu.android.chatapp.ui.screens.poll

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.AuthRepository
import cu.android.chatapp.domain.repository.ContactRepository
import cu.android.chatapp.domain.repository.GroupChatRepository
import cu.android.chatapp.domain.repository.PollRepository
import cu.android.chatapp.domain.usecase.ClosePollUseCase
import cu.android.chatapp.domain.usecase.CreatePollUseCase
import cu.android.chatapp.domain.usecase.GetActivePollsSummaryUseCase
import cu.android.chatapp.domain.usecase.GetPollResultsUseCase
import cu.android.chatapp.domain.usecase.ListPollsUseCase
import cu.android.chatapp.domain.usecase.UpdatePollUseCase
import cu.android.chatapp.domain.usecase.VotePollUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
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
    private val groupChatRepository: GroupChatRepository,
) : ViewModel() {

    private val _createState = MutableStateFlow(CreatePollUiState())
    val createState: StateFlow<CreatePollUiState> = _createState.asStateFlow()

    fun createPoll(chatId: String, question: String, options: List<String>) {
        // Without a session there is no creator, so nothing is sent.
        val userJid = authRepository.getSavedJid() ?: return
        viewModelScope.launch {
            _createState.value = CreatePollUiState(isLoading = true)
            // A room's members take part with the creator; a 1:1 chat is no room, so there the chat's
            // peer takes part next to the creator. Either way all of them can see and answer it.
            val members = (groupChatRepository.getMembers(chatId) as? Result.Success)?.data?.map { it.jid } ?: listOf(chatId)
            val result = createPollUseCase(chatId, question, options, userJid, participants = (listOf(userJid) + members).distinct())
            _createState.value = when (result) {
                is Result.Success -> CreatePollUiState(isSuccess = true)
                is Result.Error -> CreatePollUiState(error = result.message ?: "Error al crear la encuesta")
                is Result.Loading -> _createState.value
            }
        }
    }

    private val _detailState = MutableStateFlow(PollDetailUiState())
    val detailState: StateFlow<PollDetailUiState> = _detailState.asStateFlow()
    private var detailJob: Job? = null

    /** The signed-in user, the one who votes (and may rename and close the polls they created). */
    val userJid: String? get() = authRepository.getSavedJid()

    /**
     * Follows one poll and its votes (the poll detail screen); hasVoted is this user's vote. The
     * service's results carry the option keys a vote needs and everyone's counts.
     */
    fun loadPoll(pollId: String) {
        val userJid = authRepository.getSavedJid()
        detailJob?.cancel()
        _detailState.value = PollDetailUiState(isLoading = true)
        viewModelScope.launch { refreshServerResults(pollId) }
        detailJob = viewModelScope.launch {
            getPollResultsUseCase(pollId).collect { results ->
                _detailState.value = _detailState.value.copy(
                    isLoading = false,
                    results = results,
                    hasVoted = results?.votes?.any { it.voterJid == userJid } == true,
                )
            }
        }
    }

    fun vote(pollId: String, optionId: String) {
        val userJid = authRepository.getSavedJid() ?: return
        viewModelScope.launch {
            showError(votePollUseCase(pollId, optionId, userJid))
            refreshServerResults(pollId)
        }
    }

    fun closePoll(pollId: String) {
        viewModelScope.launch {
            showError(closePollUseCase(pollId))
            refreshServerResults(pollId)
        }
    }

    private suspend fun refreshServerResults(pollId: String) {
        val results = (pollRepository.getPollResultsFromServer(pollId) as? Result.Success)?.data ?: return
        _detailState.value = _detailState.value.copy(serverResults = results)
    }

    fun updateTitle(pollId: String, title: String) {
        viewModelScope.launch { showError(updatePollUseCase(pollId, title)) }
    }

    private fun showError(result: Result<Unit>) {
        _detailState.value = _detailState.value.copy(error = (result as? Result.Error)?.let { it.message ?: "Error" })
    }
}
