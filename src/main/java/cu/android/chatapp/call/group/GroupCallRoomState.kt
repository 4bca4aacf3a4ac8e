package cu.android.chatapp.call.group

import cu.android.chatapp.domain.model.CallType

/**
 * Where a room's group call stands on this device; callType is known only for calls started here.
 */
data class GroupCallRoomState(
    val roomJid: String,
    val state: State,
    val callType: CallType? = null,
) {
    enum class State { Initiating, Ringing }
}
