package cu.android.chatapp.data.remote.xmpp.extension.userinfo

import org.jivesoftware.smack.packet.IQ

/**
 * IQ de respuesta para getMyProfile.
 * Contiene el perfil completo del usuario autenticado.
 */
class GetMyProfileResult(
    val profile: UserInfoResultProfile,
) : IQ("query", GetMyProfileIq.NAMESPACE) {

    init {
        type = Type.result
    }

    /**
     * profile is held in memory only, so serializing yields just the empty namespaced query.
     */
    override fun getIQChildElementBuilder(
        bottom: IQChildElementXmlStringBuilder,
    ): IQChildElementXmlStringBuilder? = bottom
}
