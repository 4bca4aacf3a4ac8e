/*
 * Represents a group call's lifecycle as a sealed class, from idle through initiating and ringing
 * to active and ended.
 */
package cu.android.chatapp.domain.model

/**
 * State of a group call.
 */
sealed class GroupCallState {
    data object Idle : GroupCallState()
    data class Initiating(val roomJid: String) : GroupCallState()
    data class Ringing(val participantJids: List<String>) : GroupCallState()
    /**
     * Participants sit in a map keyed by string, so each key holds one participant.
     */
    data class Active(val participants: Map<String, GroupParticipant>) : GroupCallState()
    data object BUSY1to1 : GroupCallState()
    data class Ended(val reason: CallEndReason) : GroupCallState()
}
