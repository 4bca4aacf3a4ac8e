/*
 * Follows one group-call room. joinCall records the room and starts the join, while a collector
 * started in init filters the manager's event stream down to that room. The collector keeps a
 * participant map, a matching jid-to-name map and a closed flag. Events that arrive before
 * joinCall are compared against the empty roomJid. Mute and leave act on the same roomJid. Join
 * and mute results land in errorMessage, where a non-error result sets it back to null.
 */
package cu.android.chatapp.ui.screens.group.call

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.call.group.GroupCallEvent
import cu.android.chatapp.call.group.GroupCallManager
import cu.android.chatapp.call.group.joinCall
import cu.android.chatapp.call.group.leaveCall
import cu.android.chatapp.call.group.muteParticipant
import cu.android.chatapp.data.remote.CallManager
import cu.android.chatapp.data.remote.webrtc.WebRtcManager
import cu.android.chatapp.domain.model.GroupParticipant
import cu.android.chatapp.domain.repository.ContactRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.jxmpp.jid.impl.JidCreate

/**
 * One room's group call: joins it through [GroupCallManager] and follows its events; participants
 * are shown under their contact names.
 */
@HiltViewModel
class GroupCallViewModel @Inject constructor(
    private val groupCallManager: GroupCallManager,
    callManager: CallManager,
    private val webRtcManager: WebRtcManager,
    private val contactRepository: ContactRepository,
) : ViewModel() {

    /**
     * Written by joinCall; every event filter and every call below reads it.
     */
    private var roomJid = ""

    private val _participants = MutableStateFlow<Map<String, GroupParticipant>>(emptyMap())
    val participants: StateFlow<Map<String, GroupParticipant>> = _participants.asStateFlow()

    /**
     * Keyed by the same participant jid as participants and filled right after it, so for a moment
     * a participant may have no name.
     */
    private val _names = MutableStateFlow<Map<String, String>>(emptyMap())
    val names: StateFlow<Map<String, String>> = _names.asStateFlow()

    private val _isClosed = MutableStateFlow(false)
    val isClosed: StateFlow<Boolean> = _isClosed.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    init {
        viewModelScope.launch {
            groupCallManager.events.collect { event ->
                when (event) {
                    is GroupCallEvent.ParticipantJoined -> if (event.roomJid == roomJid) {
                        // A repeated join for the same jid replaces its entry with a fresh
                        // GroupParticipant.
                        _participants.value += event.participantJid to GroupParticipant(event.participantJid)
                        // first() suspends until the contact flow emits, so later events are not
                        // handled until this lookup returns.
                        val name = contactRepository.getContact(event.participantJid).first()?.displayName
                        // Without a contact name, the part before '@' is shown, so user@host
                        // appears as user.
                        _names.value += event.participantJid to (name ?: event.participantJid.substringBefore('@'))
                    }
                    is GroupCallEvent.ParticipantMuted -> if (event.roomJid == roomJid) {
                        // targetJid is not a plain string, so it is converted to match the map
                        // keys.
                        val jid = event.targetJid.toString()
                        // A mute for a jid not in the map is dropped, because only existing
                        // entries are copied.
                        _participants.value[jid]?.let { _participants.value += jid to it.copy(isMuted = true) }
                    }
                    is GroupCallEvent.Left -> if (event.roomJid == roomJid) _isClosed.value = true
                    else -> {}
                }
            }
        }
    }

    fun joinCall(context: Context, roomJid: String) {
        this.roomJid = roomJid
        // Initialization runs synchronously, before the coroutine builds a peer connection factory
        // from the same context.
        webRtcManager.initialize(context)
        viewModelScope.launch {
            val result = groupCallManager.joinCall(roomJid, webRtcManager.createPeerConnectionFactory(context))
            _errorMessage.value = (result as? cu.android.chatapp.domain.Result.Error)?.message
        }
    }

    fun muteParticipant(jid: String) {
        viewModelScope.launch {
            val result = groupCallManager.muteParticipant(roomJid, JidCreate.from(jid))
            _errorMessage.value = (result as? cu.android.chatapp.domain.Result.Error)?.message
        }
    }

    fun leaveCall() {
        // Leaving does not set isClosed itself; that happens only when a Left event for this room
        // arrives.
        viewModelScope.launch { groupCallManager.leaveCall(roomJid) }
    }
}
