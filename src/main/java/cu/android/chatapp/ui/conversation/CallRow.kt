/*
 * Holds one call entry as a MessageBackedRow: duration, video flag, direction, labels and optional
 * caller, callee and sender.
 */
package cu.android.chatapp.ui.conversation

data class CallRow(
    override val id: String,
    val duration: Long,
    val isVideo: Boolean,
    val isIncoming: Boolean,
    override val isOutgoing: Boolean,
    val timeLabel: String,
    override val day: String,
    /** Emisora de la call; opcional. */
    val callerJid: String? = null,
    /** Receptora de la call; opcional. */
    val calleeJid: String? = null,
    val senderName: String? = null,
) : MessageBackedRow {
    override val contentType: String get() = "call"
    /**
     * The call: prefix keeps this key apart from any unprefixed key built on the same id.
     */
    override val stableKey: String get() = "call:$id"
}
