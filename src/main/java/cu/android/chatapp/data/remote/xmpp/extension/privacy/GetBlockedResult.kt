/*
 * Holds the reply to GetBlockedIq. PrivacyIqProvider copies the raw blist attribute into
 * blockedJids through setBlockedList, and the field stays null when the attribute is absent.
 */
package cu.android.chatapp.data.remote.xmpp.extension.privacy

import org.jivesoftware.smack.packet.IQ

class GetBlockedResult : IQ(QUERY_ELEMENT, NAMESPACE) {
    init {
        type = Type.result
    }

    /**
     * The setter is private, so setBlockedList is the only way to change this value.
     */
    var blockedJids: String? = null
        private set

    override fun getIQChildElementBuilder(bottom: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        bottom.setEmptyElement()
        return bottom
    }

    fun setBlockedList(list: String?) {
        blockedJids = list
    }

    companion object {
        const val NAMESPACE = "custom:block:get:3"
        const val QUERY_ELEMENT = "query"
    }
}
