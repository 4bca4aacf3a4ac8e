package cu.android.chatapp.ui.components

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.domain.repository.TransferRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Exposes, per chat, the number of active transfers reported by the
 * repository as a single chip count.
 */
class TransferChipViewModel @Inject constructor(
    private val transferRepository: TransferRepository,
) : ViewModel() {

    // One StateFlow per chat, created on first request and reused afterwards.
    private val counts = mutableMapOf<String, StateFlow<Int>>()

    /**
     * Entries are never removed, so repeat calls for a chat return the same flow for the
     * ViewModel's lifetime.
     */
    fun countFor(chatId: String): StateFlow<Int> = counts.getOrPut(chatId) {
        // Shows 0 until the repository emits. It stays subscribed 5 s after the last collector
        // leaves, so rotation doesn't restart it.
        transferRepository.observeActiveInChat(chatId)
            .map { it.size }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0)
    }
}
