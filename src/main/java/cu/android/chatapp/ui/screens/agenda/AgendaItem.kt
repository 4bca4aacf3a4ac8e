package cu.android.chatapp.ui.screens.agenda

import cu.android.chatapp.domain.model.Chat
import cu.android.chatapp.domain.model.Reminder

/** Recordatorio con el nombre del chat resuelto (para mostrar en listas). */
data class AgendaItem(val reminder: Reminder, val chatName: String, val isGroup: Boolean) {
    /** A missing [chat] shows the raw chatId as its name and counts as not a group. */
    constructor(reminder: Reminder, chat: Chat?) : this(reminder, chat?.contactName ?: reminder.chatId, chat?.isGroup == true)
}
