package cu.android.chatapp.ui.screens.call.list

import cu.android.chatapp.R

/** Secciones temporales para agrupar en la lista */
enum class CallSection(val labelRes: Int) {
    /**
     * Declared from the most recent period to the oldest.
     */
    TODAY(R.string.call_section_today),
    YESTERDAY(R.string.call_section_yesterday),
    LAST_7_DAYS(R.string.call_section_last_7_days),
    OLDER(R.string.call_section_older),
}
