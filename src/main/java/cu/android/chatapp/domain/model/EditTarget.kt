package cu.android.chatapp.domain.model

/** Referencia al mensaje que se está editando. */
data class EditTarget(
    val messageId: String,
    val originalBody: String,
    val timestamp: Long,
)
