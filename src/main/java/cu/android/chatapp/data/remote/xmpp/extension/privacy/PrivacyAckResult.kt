/*
 * Stands for any privacy reply whose namespace PrivacyIqProvider does not map to a richer result,
 * keeping only that namespace.
 */
package cu.android.chatapp.data.remote.xmpp.extension.privacy

import org.jivesoftware.smack.packet.IQ

class PrivacyAckResult(namespace: String) : IQ("query", namespace) {
    init {
        type = Type.result
    }

    override fun getIQChildElementBuilder(bottom: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        bottom.setEmptyElement()
        return bottom
    }
}
