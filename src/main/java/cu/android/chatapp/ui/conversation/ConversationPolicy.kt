package cu.android.chatapp.ui.conversation

/**
 * Tells the shared conversation engine how the surrounding feature wants the room to behave:
 * group mode, sender and avatar display, reminders and optional label overrides.
 */
data class ConversationPolicy(
    val isGroup: Boolean = false,
    val showSender: Boolean = false,
    val showAvatars: Boolean = true,
    val allowReminders: Boolean = true,
    val labels: ConversationLabels = ConversationLabels(),
) {
    /** Optional resource overrides for the conversation's title and subtitle. */
    data class ConversationLabels(
        /** Overrides the default conversation title string when set. */
        val titleRes: Int? = null,
        /** Overrides the default conversation subtitle string when set. */
        val subtitleRes: Int? = null,
    )

    /**
     * ONE_TO_ONE uses every default: sender names hidden, avatars shown, reminders allowed. GROUP
     * changes only isGroup and showSender. Its other two arguments repeat the defaults.
     */
    companion object {
        val ONE_TO_ONE = ConversationPolicy()
        val GROUP = ConversationPolicy(isGroup = true, showSender = true, showAvatars = true, allowReminders = true)
    }
}
