package cu.android.chatapp.ui.conversation

// Content type provider for the timeline list: maps an index to the content type of the item at that index.
private class ItemsContentTypeFunction(
    private val contentType: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * The index must lie within items, or List.get throws.
     */
    override fun invoke(index: Int): Any = contentType(items[index])
}
