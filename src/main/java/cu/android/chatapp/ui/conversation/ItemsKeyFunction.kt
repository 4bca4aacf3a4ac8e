package cu.android.chatapp.ui.conversation

// Key provider for the timeline list: maps an index to the key of the item at that index.
private class ItemsKeyFunction(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * The index must lie within items, or List.get throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
