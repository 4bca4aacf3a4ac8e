/*
 * Defines the closed set of search actions: open, close, step to the next or previous match, and
 * change the query or filter.
 */
package cu.android.chatapp.ui.conversation

sealed interface InChatSearchCommand {
    data object Open : InChatSearchCommand
    data object Close : InChatSearchCommand
    data object Next : InChatSearchCommand
    data object Previous : InChatSearchCommand
    data class ChangeQuery(val text: String) : InChatSearchCommand
    data class ChangeFilter(val filter: InChatSearchFilter) : InChatSearchCommand

    companion object {
        /**
         * Returns true for every filter, since the argument is not read.
         */
        fun hasEditableQuery(filter: InChatSearchFilter): Boolean = true
    }
}
