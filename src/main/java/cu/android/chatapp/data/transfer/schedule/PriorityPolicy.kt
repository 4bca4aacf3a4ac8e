package cu.android.chatapp.data.transfer.schedule

/**
 * Pure, side-effect-free priority-assignment functions for transfers
 * (CRITICAL=0, PRIORITY=1, BACKGROUND=2).
 */
object PriorityPolicy {

    /**
     * Lower value means higher priority; effectivePriority's minOf depends on this order. With an
     * override, BACKGROUND 2 becomes PRIORITY 1 and CRITICAL 0 stays 0.
     */
    private const val CRITICAL = 0
    private const val PRIORITY = 1
    private const val BACKGROUND = 2

    /** Highest priority a user override can yield. */
    const val PRIORITY_OVERRIDE_CEILING = 1

    /** Demotes a CRITICAL priority to PRIORITY; any other value is returned unchanged. */
    fun demoteExitedCritical(currentPriority: Int): Int =
        if (currentPriority == CRITICAL) PRIORITY else currentPriority

    /** CRITICAL when a critical slot is available, otherwise BACKGROUND. */
    fun initialPriority(criticalSlotAvailable: Boolean): Int =
        if (criticalSlotAvailable) CRITICAL else BACKGROUND

    /** Receiver: user already sees the conversation → expedite its incoming attachment's download. */
    fun priorityForIncoming(isChatOnScreen: Boolean): Int =
        if (isChatOnScreen) CRITICAL else BACKGROUND

    /** With a user override, the declared priority is capped at PRIORITY. */
    fun effectivePriority(declaredPriority: Int, userOverride: Boolean): Int =
        if (userOverride) minOf(declaredPriority, PRIORITY) else declaredPriority // CRITICAL=0 ≤ PRIORITY=1, BACKGROUND=2
}
