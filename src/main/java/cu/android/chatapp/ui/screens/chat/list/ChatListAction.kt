/*
 * Defines the closed set of actions on the chat list screen; because the interface is sealed, a
 * when over it can cover every case without an else branch.
 */
package cu.android.chatapp.ui.screens.chat.list

/**
 * Acciones posibles en la pantalla de lista de chats
 */
sealed interface ChatListAction {
    /**
     * Actions with no payload are data objects, so each is a single instance with a readable
     * toString.
     */
    data object Refresh : ChatListAction
    data object OpenAgenda : ChatListAction
    data object NewChat : ChatListAction
    data object ToggleSearch : ChatListAction
    data class UpdateSearchQuery(val query: String) : ChatListAction
    /**
     * The chat-specific actions identify their target only by the chatId string.
     */
    data class PinChat(val chatId: String, val isPinned: Boolean) : ChatListAction
    data class MuteChat(val chatId: String, val isMuted: Boolean) : ChatListAction
    data class DeleteChat(val chatId: String) : ChatListAction
    data class MarkAsRead(val chatId: String) : ChatListAction
}
