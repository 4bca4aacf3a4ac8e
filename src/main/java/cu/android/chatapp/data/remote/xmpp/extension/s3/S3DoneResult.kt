/*
 * Parsed reply to a done request; status and client id stay null when the server omits those
 * attributes.
 */
package cu.android.chatapp.data.remote.xmpp.extension.s3

import org.jivesoftware.smack.packet.IQ

internal class S3DoneResult(val status: String?, val clientId: String?) : IQ(S3IqNames.ELEMENT, S3IqNames.DONE_NAMESPACE) {
    init {
        type = Type.result
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder = xml
}
