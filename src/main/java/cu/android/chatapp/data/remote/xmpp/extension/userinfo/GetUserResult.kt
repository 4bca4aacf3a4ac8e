package cu.android.chatapp.data.remote.xmpp.extension.userinfo

import org.jivesoftware.smack.packet.IQ

/**
 * IQ de respuesta para getUser.
 * Contiene el perfil completo del usuario consultado.
 */
class GetUserResult(
    val profile: UserInfoResultProfile,
) : IQ("query", GetUserIq.NAMESPACE) {

    init {
        type = Type.result
    }

    /**
     * profile is never written out, so the output is only the namespaced query.
     */
    override fun getIQChildElementBuilder(
        bottom: IQChildElementXmlStringBuilder,
    ): IQChildElementXmlStringBuilder? = bottom
}
