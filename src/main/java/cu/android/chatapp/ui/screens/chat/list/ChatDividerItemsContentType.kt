/*
 * Turns a lazy-list index into a content type by applying contentType to the chat at that position
 * in items.
 */
package cu.android.chatapp.ui.screens.chat.list

import cu.android.chatapp.ui.models.ChatUiModel

class ChatDividerItemsContentType(
    private val contentType: (ChatUiModel) -> Any?,
    private val items: List<ChatUiModel>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
