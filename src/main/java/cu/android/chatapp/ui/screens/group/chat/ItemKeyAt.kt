package cu.android.chatapp.ui.screens.group.chat

/**
 * Liefert den Schluessel des Elements am gegebenen Index der Liste.
 */
class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * index must lie in 0 until items.size, or the list lookup throws.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
