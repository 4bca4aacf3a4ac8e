package cu.android.chatapp.data.remote.xmpp.extension.userinfo

import org.jivesoftware.smack.packet.IQ
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.stringprep.XmppStringprepException

/**
 * IQ para obtener información pública de un usuario por su dirección XMPP.
 *
 * XEP completo: `todus:user:getinfo`
 *
 * Request:
 * ```xml
 * <iq type='get' to='...'>
 *   <query xmlns='todus:user:getinfo' />
 * </iq>
 * ```
 *
 * @param targetJid Dirección XMPP (bare JID) del usuario a consultar.
 */
class GetUserInfoIq @Throws(XmppStringprepException::class) constructor(targetJid: String) : UserInfoIq(
    type = IQ.Type.get,
    childElementNamespace = NAMESPACE,
) {

    init {
        // This runs after the UserInfoIq init, so it replaces the users-service recipient with the
        // target's bare JID. An invalid JID makes the constructor throw XmppStringprepException.
        setTo(JidCreate.bareFrom(targetJid))
    }

    companion object {
        const val NAMESPACE = "todus:user:getinfo"
    }

    override fun getIQChildElementBuilder(
        bottom: IQChildElementXmlStringBuilder,
    ): IQChildElementXmlStringBuilder {
        bottom.setEmptyElement()
        return bottom
    }
}
