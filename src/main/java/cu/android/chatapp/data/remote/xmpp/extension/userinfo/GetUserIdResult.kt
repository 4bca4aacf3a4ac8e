package cu.android.chatapp.data.remote.xmpp.extension.userinfo

import org.jivesoftware.smack.packet.IQ

/**
 * IQ de respuesta para getUserId.
 *
 * Contiene el user ID (localpart XMPP) y la versión de Todus del servidor.
 *
 * @param userId Localpart XMPP del usuario.
 * @param todusVersion Versión de Todus indicada por el servidor, si la hay.
 */
class GetUserIdResult(
    val userId: String,
    val todusVersion: String?,
) : IQ("query", GetUserIdIq.NAMESPACE) {

    init {
        type = Type.result
    }

    /**
     * Neither userId nor todusVersion is serialized, so the output is only the empty namespaced
     * query.
     */
    override fun getIQChildElementBuilder(
        bottom: IQChildElementXmlStringBuilder,
    ): IQChildElementXmlStringBuilder? = bottom
}
