/*
 * Error-typed IQ that the provider builds when a reply holds an error child; the message is empty
 * without an m attribute.
 */
package cu.android.chatapp.data.remote.xmpp.extension.s3

import org.jivesoftware.smack.packet.IQ

internal class S3ErrorResult(val errorCode: String, val errorMessage: String) : IQ("error", "todus:error") {
    init {
        type = Type.error
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder = xml
}
