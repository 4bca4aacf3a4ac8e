/*
 * Models the call lifecycle as a sealed hierarchy, so an exhaustive when over CallState must
 * handle every state.
 */
package cu.android.chatapp.domain.model

sealed class CallState {
    data object Idle : CallState()
    data object Connecting : CallState()
    /**
     * An incoming ring is treated as audio unless a call type is given.
     */
    data class Ringing(
        val jid: String,
        val sessionId: String,
        /** Audio vs video ring. */
        val callType: CallType = CallType.AUDIO,
    ) : CallState()
    data class Calling(val jid: String) : CallState()
    data class Connected(val sessionId: String) : CallState()
    data class Ended(val reason: CallEndReason) : CallState()
}
