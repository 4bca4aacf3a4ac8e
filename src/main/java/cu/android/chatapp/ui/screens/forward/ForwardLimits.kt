/*
 * Limits for forwarding: at most 50 messages and 5 target chats.
 */
package cu.android.chatapp.ui.screens.forward

internal object ForwardLimits {
    const val MAX_MESSAGES = 50
    const val MAX_TARGETS = 5

    /**
     * The check is strict: 50 still passes, and 51 reports the cap as reached.
     */
    fun isMessageCapReached(selectedMessages: Int): Boolean = selectedMessages > MAX_MESSAGES

    /**
     * The check is inclusive: a count of 5 already reports the cap as reached.
     */
    fun isTargetCapReached(selectedTargets: Int): Boolean = selectedTargets >= MAX_TARGETS
}
