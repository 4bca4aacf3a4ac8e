package cu.android.chatapp.data.remote.xmpp.extension.userinfo

import org.jivesoftware.smack.packet.IQ

/**
 * IQ de respuesta para getInfoMinimal.
 * Contiene la lista de perfiles mínimos recibidos del servidor.
 */
class GetInfoMinimalResult(
    val users: List<UserInfoResultProfile>,
) : IQ("query", GetInfoMinimalIq.NAMESPACE) {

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
