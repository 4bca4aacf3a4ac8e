package cu.android.chatapp.ui.screens.group.chat

/** Standard-Berechner: liefert fuer jedes Element null. */
object DefaultItemKey : (Any?) -> Nothing? {
    /**
     * Nothing? admits only null, so the key is null for every item.
     */
    override fun invoke(item: Any?): Nothing? = null
}
