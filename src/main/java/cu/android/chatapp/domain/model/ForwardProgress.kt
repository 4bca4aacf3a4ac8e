package cu.android.chatapp.domain.model

data class ForwardProgress(
    val processed: Int,
    val total: Int,
) {
    /**
     * A zero or negative total yields 0 instead of dividing by zero.
     */
    val fraction: Float get() = if (total <= 0) 0f else processed.toFloat() / total
}
