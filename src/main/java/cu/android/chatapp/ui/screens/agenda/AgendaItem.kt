package cu.android.chatapp.ui.screens.agenda

import cu.android.chatapp.domain.model.Reminder

/** Recordatorio con el nombre del chat resuelto (para mostrar en listas). */
data class AgendaItem(val reminder: Reminder, val chatName: String, val isGroup: Boolean)
