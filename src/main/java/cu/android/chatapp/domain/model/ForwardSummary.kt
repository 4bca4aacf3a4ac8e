package cu.android.chatapp.domain.model

/**
 * Result of forwarding messages: how many were sent, which targets failed
 * and which message ids were skipped.
 */
data class ForwardSummary(
    val sentCount: Int,
    val failedTargets: List<String>,
    val skippedMessageIds: List<String>,
)
