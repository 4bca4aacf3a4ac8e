package cu.android.chatapp.data.remote.xmpp.extension.userinfo

import org.jivesoftware.smack.packet.IQ

/**
 * IQ de respuesta para getUserInfo.
 * Contiene el perfil público del usuario consultado.
 */
class GetUserInfoResult(
    val profile: UserInfoResultProfile,
) : IQ("query", GetUserInfoIq.NAMESPACE) {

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
