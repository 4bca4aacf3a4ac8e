/*
 * Lists the in-chat search filters; ALL is the only one.
 */
package cu.android.chatapp.ui.conversation

enum class InChatSearchFilter {
    ALL,
}
