/*
 * Describes a system or status timeline event as a message-backed row with a fixed content type.
 */
package cu.android.chatapp.ui.conversation

/**
 * System / status event rendered in the timeline.
 */
internal data class SystemRow(
    override val id: String,
    val body: String,
    override val isOutgoing: Boolean = false,
    override val day: String,
) : MessageBackedRow {
    override val contentType: String get() = "system"
    /**
     * Id 42 yields the key system:42.
     */
    override val stableKey: String get() = "system:$id"
}
