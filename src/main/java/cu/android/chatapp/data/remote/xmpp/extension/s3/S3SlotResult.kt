/*
 * Parsed reply to an upload-slot request: status, PUT and GET URLs, and headers made from every
 * other query attribute, in document order.
 */
package cu.android.chatapp.data.remote.xmpp.extension.s3

import org.jivesoftware.smack.packet.IQ

internal class S3SlotResult(val status: String?, val putUrl: String?, val getUrl: String?, val headers: Map<String, String>) : IQ(S3IqNames.ELEMENT, S3IqNames.UPLOAD_NAMESPACE) {
    init {
        type = Type.result
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder = xml
}
