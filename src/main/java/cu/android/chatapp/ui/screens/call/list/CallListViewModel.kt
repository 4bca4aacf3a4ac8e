/*
 * Serves the recent-calls screen with paged call history for the selected filter, a live
 * missed-call count, a contact name lookup and call launching. Changing the filter through
 * setFilter swaps the repository paging source that pagingFlow exposes. Row actions are launched
 * in viewModelScope. startCall checks the peer before handing off to CallManager, and reports
 * failures through callError.
 */
package cu.android.chatapp.ui.screens.call.list

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import cu.android.chatapp.R
import cu.android.chatapp.data.remote.CallManager
import cu.android.chatapp.domain.model.CallHistory
import cu.android.chatapp.domain.model.CallType
import cu.android.chatapp.util.bareJid
import cu.android.chatapp.domain.repository.CallHistoryRepository
import cu.android.chatapp.domain.repository.ContactRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class CallListViewModel @Inject constructor(
    private val repository: CallHistoryRepository,
    private val callManager: CallManager,
    private val contactRepository: ContactRepository,
    @ApplicationContext private val appContext: Context,
) : ViewModel() {

    /**
     * Holds a CallFilter key string rather than the enum, starting at the ALL key.
     */
    private val _filter = MutableStateFlow(CallFilter.ALL.key)
    val currentFilter: StateFlow<String> = _filter

    /**
     * flatMapLatest cancels the previous filter's paging stream on each change, and cachedIn keeps
     * loaded pages for new collectors.
     */
    val pagingFlow: Flow<PagingData<CallHistory>> =
        _filter.flatMapLatest { f -> repository.pagingFlow(f) }.cachedIn(viewModelScope)

    // Emitido por [startCall] cuando la llamada no puede iniciarse.
    // Al ser SharedFlow, si no hay colector en el momento del error el evento
    // simplemente se descarta sin crashear.
    private val _callError = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    /**
     * The one-slot buffer lets tryEmit succeed while a collector is busy; a second pending error
     * is dropped.
     */
    val callError: SharedFlow<Int> = _callError.asSharedFlow()

    /**
     * Eagerly starts counting when the ViewModel is created, so the value is current before any
     * screen subscribes; it reads 0 until the first emission.
     */
    val missedCount: StateFlow<Int> =
        repository.observeMissedCount().stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    // Mapa jid -> displayName
    val displayNames: StateFlow<Map<String, String>> = contactRepository
        .observeAllUsers()
        .map { users -> users.associate { (bareJid(it.jid) ?: it.jid) to it.displayName } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyMap())

    /**
     * Setting the current value again triggers no reload, because StateFlow ignores equal values.
     */
    fun setFilter(f: String) { _filter.value = f }
    fun delete(id: String) { viewModelScope.launch { repository.delete(id) } }
    fun markRead(id: String) { viewModelScope.launch { repository.markRead(id) } }
    fun markAllMissedRead() { viewModelScope.launch { repository.markAllMissedRead() } }

    /** Determina el tipo de llamada basado en el historial */
    fun resolveCallType(history: CallHistory): CallType {
        // Either signal is enough: isVideo false with type VIDEO still gives VIDEO.
        return if (history.isVideo || history.type == CallType.VIDEO) CallType.VIDEO else CallType.AUDIO
    }

    /**
     * Inicia una llamada desde la vista de llamadas recientes.
     *
     * Devuelve false (y emite [callError]) si [peerJid] está vacío.
     */
    fun startCall(peerJid: String, callType: CallType): Boolean {
        // isBlank also rejects whitespace-only values such as "  ".
        if (peerJid.isBlank()) {
            _callError.tryEmit(R.string.call_contact_unavailable)
            return false
        }
        // initialize is called on every attempt, before startCall, with the application context.
        callManager.initialize(appContext)
        callManager.startCall(appContext, peerJid, callType, true)
        return true
    }
}
