/*
 * Builds the set IQ that requests an upload slot, sending url type, file size, extension, room and
 * client id as attributes of an empty query element.
 */
package cu.android.chatapp.data.remote.xmpp.extension.s3

import org.jivesoftware.smack.packet.IQ
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.stringprep.XmppStringprepException

class S3UploadSlotIq @Throws(XmppStringprepException::class) constructor(
    val urlType: Int,
    val fileSize: Long,
    val fileExtension: String,
    val room: String,
    val clientId: String
) : IQ(S3IqNames.ELEMENT, S3IqNames.UPLOAD_NAMESPACE) {
    init {
        // A non-null service JID must parse as a bare JID, or the constructor throws.
        to = S3IqNames.SERVICE_JID?.let { JidCreate.bareFrom(it) }
        type = Type.set
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        xml.attribute(S3IqNames.ATTR_URL_TYPE, urlType)
        xml.attribute(S3IqNames.ATTR_FILE_SIZE, fileSize)
        xml.attribute(S3IqNames.ATTR_FILE_EXTENSION, fileExtension)
        xml.attribute(S3IqNames.ATTR_ROOM, room)
        xml.attribute(S3IqNames.ATTR_ID, clientId)
        xml.setEmptyElement()
        return xml
    }
}
