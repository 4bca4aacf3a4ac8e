/*
 * Defines the closed set of call lifecycle events. Only one subtype exists so far, CallEnded,
 * which records how a finished call went.
 */
package cu.android.chatapp.data.remote

import cu.android.chatapp.domain.model.CallEndReason
import cu.android.chatapp.domain.model.CallType

/**
 * Call lifecycle events.
 */
sealed class CallEvent {
    /**
     * Defaults let a sender supply only jid, callType, duration and wasCompleted. answeredAt stays
     * null unless an answer time is given, and direction defaults to the string OUTGOING.
     */
    data class CallEnded(
        val jid: String,
        val callType: CallType,
        val duration: Int,
        val wasCompleted: Boolean,
        val isCaller: Boolean = false,
        val startedAt: Long = 0L,
        val answeredAt: Long? = null,
        val endedAt: Long = 0L,
        val direction: String = "OUTGOING",
        val endReason: CallEndReason = CallEndReason.UNKNOWN,
        val isVideo: Boolean = false,
        val wasCallingBeforeProceed: Boolean = false,
    ) : CallEvent()
}
