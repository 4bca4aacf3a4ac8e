/*
 * Builds the set IQ that reports a finished upload, sending bucket, key and client id as
 * attributes of an empty query element.
 */
package cu.android.chatapp.data.remote.xmpp.extension.s3

import org.jivesoftware.smack.packet.IQ
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.stringprep.XmppStringprepException

class S3DoneIq @Throws(XmppStringprepException::class) constructor(val bucket: String, val key: String, val clientId: String) : IQ(S3IqNames.ELEMENT, S3IqNames.DONE_NAMESPACE) {
    init {
        // A configured value must parse as a bare JID, or XmppStringprepException escapes the
        // constructor.
        to = S3IqNames.SERVICE_JID?.let { JidCreate.bareFrom(it) }
        type = Type.set
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        xml.attribute(S3IqNames.ATTR_BUCKET, bucket)
        xml.attribute(S3IqNames.ATTR_KEY, key)
        xml.attribute(S3IqNames.ATTR_ID, clientId)
        xml.setEmptyElement()
        return xml
    }
}
