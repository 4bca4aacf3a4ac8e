package cu.android.chatapp.domain.model

/**
 * Badge counts for the private chats, group chats and calls tabs.
 *
 * - [privateChats] — number of private chats with pending content.
 * - [groupChats]   — number of group chats with pending content.
 * - [missedCalls]  — number of missed calls.
 */
data class ChatBadges(
    val privateChats: Int = 0,
    val groupChats: Int = 0,
    val missedCalls: Int = 0,
)
