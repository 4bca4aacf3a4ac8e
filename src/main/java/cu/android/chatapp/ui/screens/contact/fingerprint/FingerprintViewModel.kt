/*
 * Shows one contact's display name and OMEMO device fingerprints, and lets the user retry loading
 * or change a device's trust. Both public flows are keyed on the JID passed to load and keep their
 * initial values ("" and Idle) until it is set. uiState fetches the fingerprints again whenever
 * the JID changes or refreshTrigger is incremented, which retry and setTrust do.
 */
package cu.android.chatapp.ui.screens.contact.fingerprint

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.domain.repository.ChatRepository
import cu.android.chatapp.domain.repository.ContactRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class FingerprintViewModel @Inject constructor(
    private val chatRepository: ChatRepository,
    private val contactRepository: ContactRepository
) : ViewModel() {

    private val contactJid = MutableStateFlow<String?>(null)
    /**
     * Only the change matters, since the combined value is discarded; each increment forces a
     * fresh fetch for the same JID.
     */
    private val refreshTrigger = MutableStateFlow(0)

    val contactName: StateFlow<String> = contactJid
        .filterNotNull()
        .flatMapLatest { contactRepository.getContact(it) }
        .map { it?.displayName ?: "" }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")

    val uiState: StateFlow<FingerprintUiState> =
        combine(contactJid.filterNotNull(), refreshTrigger) { jid, _ -> jid }
            .flatMapLatest { jid ->
                flow {
                    // Every fetch, including retries, first shows Loading.
                    emit(FingerprintUiState.Loading)
                    // A thrown error becomes an Error state carrying its message, or "Error" when
                    // the message is null.
                    val result = runCatching { chatRepository.getOmemoFingerprints(jid) }
                    emit(
                        result.fold(
                            onSuccess = { FingerprintUiState.Success(it) },
                            onFailure = { FingerprintUiState.Error(it.message ?: "Error") }
                        )
                    )
                }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), FingerprintUiState.Idle)

    fun load(jid: String) {
        if (contactJid.value != jid) contactJid.value = jid
    }

    fun retry() {
        // Does nothing before load, since no JID has been set yet.
        if (contactJid.value != null) refreshTrigger.value++
    }

    fun setTrust(deviceId: Int, fingerprint: String, trusted: Boolean) {
        val jid = contactJid.value ?: return
        viewModelScope.launch {
            chatRepository.setOmemoDeviceTrust(jid, deviceId, fingerprint, trusted)
            // The refresh runs only after the trust call returns, so the reloaded list includes
            // the new trust setting.
            refreshTrigger.value++
        }
    }

}
