/*
 * A singleton result-type IQ with element query and an empty namespace, whose child builder adds
 * nothing.
 */
package cu.android.chatapp.data.remote.xmpp.extension.version

import org.jivesoftware.smack.packet.IQ

object GenericVersionResult : IQ(
    "query",
    "",
) {
    init {
        type = Type.result
    }

    override fun getIQChildElementBuilder(bottom: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder = bottom
}
