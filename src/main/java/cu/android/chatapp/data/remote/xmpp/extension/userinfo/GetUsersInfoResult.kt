package cu.android.chatapp.data.remote.xmpp.extension.userinfo

import org.jivesoftware.smack.packet.IQ

/**
 * IQ de respuesta para getUsersInfo.
 * Contiene la lista de perfiles recibidos del servidor.
 */
class GetUsersInfoResult(
    val users: List<UserInfoResultProfile>,
) : IQ("query", GetUsersInfoIq.NAMESPACE) {

    init {
        type = Type.result
    }

    /**
     * users is never written out, so serializing yields only the empty namespaced query.
     */
    override fun getIQChildElementBuilder(
        bottom: IQChildElementXmlStringBuilder,
    ): IQChildElementXmlStringBuilder? = bottom
}
