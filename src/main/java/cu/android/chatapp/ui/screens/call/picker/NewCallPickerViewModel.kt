/*
 * Drives a contact picker for starting a call. Contacts from the use case are filtered by a
 * debounced, trimmed query, then merged with the raw typed text, the selected contact and any
 * error into one UI state. Screen actions write to the private flows; StartCall launches
 * startCall, which checks the target and the line, starts the call through CallManager, and then
 * watches its call state briefly for a busy result. The returned Boolean says whether the screen
 * may navigate to the call.
 */
package cu.android.chatapp.ui.screens.call.picker

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.data.remote.CallManager
import cu.android.chatapp.domain.model.CallEndReason
import cu.android.chatapp.domain.model.CallState
import cu.android.chatapp.domain.model.CallType
import cu.android.chatapp.domain.model.User
import cu.android.chatapp.domain.model.UserStatus
import cu.android.chatapp.domain.usecase.GetContactsUseCase
import cu.android.chatapp.ui.models.ContactUiModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * ViewModel dedicado al Selector de Contacto para llamada nueva.
 * Fuente: GetContactsUseCase. Inicia llamadas vía CallManager.
 */
class NewCallPickerViewModel @Inject constructor(
    private val getContactsUseCase: GetContactsUseCase,
    private val callManager: CallManager,
    @param:ApplicationContext private val context: Context,
) : ViewModel() {

    private val query = MutableStateFlow("")
    private val selectedContact = MutableStateFlow<User?>(null)
    private val errorFlow = MutableStateFlow<PickerError?>(null)

    /**
     * Waits 300 ms after the last keystroke, trims, and drops repeats, so typing "ana " and then
     * "ana" triggers only one filter pass.
     */
    private val debouncedQuery: Flow<String> = query
        .debounce(300)
        .map { it.trim() }
        .distinctUntilChanged()

    /**
     * The raw query is combined alongside the debounced one so the field shows each keystroke at
     * once while filtering lags behind. The state starts as loading and sharing stops 2 s after
     * the last subscriber leaves.
     */
    val uiState: StateFlow<NewCallPickerUiState> = combine(
        getContactsUseCase(),
        debouncedQuery,
        selectedContact,
        errorFlow,
        query,
    ) { contacts, q, sel, err, typed ->
        val filtered = if (q.isBlank()) contacts
            else contacts.filter {
                // Case-insensitive substring match on display name or jid; a blank query keeps the
                // full list.
                it.displayName.contains(q, ignoreCase = true) ||
                        it.jid.contains(q, ignoreCase = true)
            }
        NewCallPickerUiState(
            query = typed,
            filtered = filtered.map { it.toUiModel() },
            selected = sel,
            isLoading = false,
            error = err,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), NewCallPickerUiState(isLoading = true))

    private var lastContacts: List<User> = emptyList()

    val callState: StateFlow<CallState> = callManager.callState

    /**
     * Maps a domain user to the shared contact row model: message and time fields are left empty,
     * a null status message becomes "", and only ONLINE counts as online.
     */
    private fun User.toUiModel(): ContactUiModel = ContactUiModel(
        id = jid,
        name = displayName,
        lastMessage = "",
        bio = statusMessage ?: "",
        time = "",
        isOnline = status == UserStatus.ONLINE,
        isFavorite = isFavorite,
        imageUrl = avatarUrl,
    )

    /**
     * Audio permission is required for every call type; camera permission is also required, but
     * only for VIDEO.
     */
    fun arePermissionsGranted(type: CallType): Boolean {
        val audioGranted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO,
        ) == PackageManager.PERMISSION_GRANTED
        if (!audioGranted) return false
        return if (type == CallType.VIDEO) {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    fun clearError() {
        errorFlow.update { null }
    }

    fun onAction(action: PickerAction) {
        when (action) {
            is PickerAction.UpdateQuery -> {
                query.value = action.q
                // Editing the query clears any pending error, so the error is not shown again
                // after the user changes the text.
                if (errorFlow.value != null) errorFlow.value = null
            }
            is PickerAction.SelectContact -> selectedContact.value = action.user
            is PickerAction.DismissSheet -> selectedContact.value = null
            is PickerAction.StartCall -> viewModelScope.launch {
                // The Boolean result is not used here; callers that need the navigation decision
                // call startCall directly.
                startCall(action.jid, action.type)
            }
        }
    }

    /**
     * Returns true only when no refusal path is hit.
     */
    suspend fun startCall(jid: String, type: CallType): Boolean {
        val target = jid.trim()
        if (target.isBlank()) {
            errorFlow.value = PickerError.JID_REQUIRED
            Log.w("NewCallPicker", "reject jid blank reason=jid_required")
            return false
        }
        // CallManager is initialized before lineBusy is read and before the call is started.
        callManager.initialize(context)
        // startCall leaves a call in progress untouched, so a busy line is told here.
        if (callManager.lineBusy) {
            errorFlow.value = PickerError.BUSY
            Log.w("NewCallPicker", "suppress navigation reason=BUSY (line busy)")
            return false
        }
        callManager.startCall(context, target, type, isUserInitiated = true)
        // Reads the state right after startCall, so a call that is already Ended, for any reason,
        // blocks navigation; this path sets no picker error.
        val immediate = callManager.callState.value
        if (immediate is CallState.Ended) {
            // Cualquier Ended inmediato post-startCall invalida navegación.
            Log.w("NewCallPicker", "suppress navigation reason=${immediate.reason} (immediate Ended)")
            return false
        }
        // Sin Ended inmediato: esperar hasta 500 ms por posible BUSY async.
        val busyObserved = withTimeoutOrNull(500) {
            // Ended states with other reasons are skipped; only an Ended with the BUSY reason
            // completes the wait early.
            callManager.callState.first { it is CallState.Ended && it.reason == CallEndReason.BUSY }
            // first terminó: llegó BUSY.
            true
        }
        if (busyObserved == true) {
            errorFlow.value = PickerError.BUSY
            Log.w("NewCallPicker", "suppress navigation reason=BUSY (observed within 500ms)")
            return false
        }
        return true
    }
}
