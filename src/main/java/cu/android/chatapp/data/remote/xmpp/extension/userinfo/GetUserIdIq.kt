package cu.android.chatapp.data.remote.xmpp.extension.userinfo

import org.jivesoftware.smack.packet.IQ

/**
 * IQ para obtener el user ID (localpart XMPP) de un usuario.
 *
 * XEP interno: `todus:users:getuserid`
 *
 * Request:
 * ```xml
 * <iq type='get'>
 *   <query xmlns='todus:users:getuserid' user='...' />
 * </iq>
 * ```
 *
 * @param user Usuario para el que se quiere obtener el user ID XMPP.
 */
class GetUserIdIq(
    private val user: String,
) : UserInfoIq(
    type = IQ.Type.get,
    childElementNamespace = NAMESPACE,
) {

    companion object {
        const val NAMESPACE = "todus:users:getuserid"
    }

    override fun getIQChildElementBuilder(
        bottom: IQChildElementXmlStringBuilder,
    ): IQChildElementXmlStringBuilder {
        // Sent as given with no validation, so an empty string still produces user=''.
        bottom.attribute("user", user)
        // Self-closing element, because all data travels in the attribute.
        bottom.setEmptyElement()
        return bottom
    }
}
