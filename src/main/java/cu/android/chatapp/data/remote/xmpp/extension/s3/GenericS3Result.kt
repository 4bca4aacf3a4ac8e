/*
 * Fallback result IQ for replies that are neither errors nor a known namespace; it serializes
 * nothing.
 */
package cu.android.chatapp.data.remote.xmpp.extension.s3

import org.jivesoftware.smack.packet.IQ

internal object GenericS3Result : IQ(S3IqNames.ELEMENT, "") {
    init {
        type = Type.result
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder = xml
}
