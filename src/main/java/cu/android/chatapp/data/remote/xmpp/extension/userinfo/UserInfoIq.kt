package cu.android.chatapp.data.remote.xmpp.extension.userinfo

import org.jivesoftware.smack.packet.IQ
import org.jxmpp.jid.impl.JidCreate

/**
 * IQ base para operaciones del servicio de usuarios en XMPP.
 *
 * El destinatario siempre es [USERS_SERVICE_JID] (JID bare).
 */
abstract class UserInfoIq(
    type: IQ.Type,
    childElementNamespace: String,
) : IQ("query", childElementNamespace) {

    init {
        // Subclass init blocks run after this one, so a subclass may replace this recipient, as
        // GetUserInfoIq does.
        to = JidCreate.bareFrom(USERS_SERVICE_JID)
        this.type = type
    }

    override fun getIQChildElementBuilder(
        bottom: IQChildElementXmlStringBuilder,
    ): IQChildElementXmlStringBuilder? = bottom

    companion object {
        /** JID del servicio de usuarios en el servidor XMPP. */
        const val USERS_SERVICE_JID = "chat.example"
    }
}
