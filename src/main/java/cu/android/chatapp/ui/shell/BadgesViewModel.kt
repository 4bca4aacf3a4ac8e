/*
 * Exposes the bottom-bar badge counts as a StateFlow held in the view model's scope. When
 * navigation reaches the call list, it launches a coroutine that marks all missed calls as read.
 */
package cu.android.chatapp.ui.shell

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import cu.android.chatapp.domain.model.ChatBadges
import cu.android.chatapp.domain.repository.CallHistoryRepository
import cu.android.chatapp.domain.usecase.ChatBadgesUseCase
import cu.android.chatapp.ui.navigation.CallListRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Badge source for the bottom bar; on entering Calls marks missed calls as read. */
@HiltViewModel
class BadgesViewModel @Inject constructor(
    chatBadgesUseCase: ChatBadgesUseCase,
    private val callHistoryRepository: CallHistoryRepository,
) : ViewModel() {

    /**
     * ChatBadges() is the value until the use case emits. Collection stops 2 ms after the last
     * subscriber leaves.
     */
    val badges: StateFlow<ChatBadges> =
        chatBadgesUseCase().stateIn(viewModelScope, SharingStarted.WhileSubscribed(2), ChatBadges())

    fun onDestinationChanged(destination: NavDestination?) {
        // The hierarchy includes parent graphs, so nested destinations under the call list route
        // also match. A null destination gives false.
        val onCalls = destination?.hierarchy?.any { it.route == CallListRoute::class.qualifiedName } == true
        if (onCalls) viewModelScope.launch { callHistoryRepository.markAllMissedRead() }
    }
}
