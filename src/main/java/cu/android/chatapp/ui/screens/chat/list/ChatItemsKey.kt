/*
 * Turns a lazy-list index into an item key by applying key to the chat at that position in items.
 */
package cu.android.chatapp.ui.screens.chat.list

import cu.android.chatapp.ui.models.ChatUiModel

class ChatItemsKey(
    private val key: (ChatUiModel) -> Any,
    private val items: List<ChatUiModel>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(items[index])
}
