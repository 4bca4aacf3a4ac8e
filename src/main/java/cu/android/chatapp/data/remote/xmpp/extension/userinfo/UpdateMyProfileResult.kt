package cu.android.chatapp.data.remote.xmpp.extension.userinfo

import org.jivesoftware.smack.packet.IQ

/**
 * IQ de respuesta para updateMyProfile.
 * El resultado no incluye datos; basta con el type=result.
 */
class UpdateMyProfileResult : IQ("query", UpdateMyProfileIq.NAMESPACE) {

    /**
     * Success carries no payload, so receiving type=result is the whole answer.
     */
    init {
        type = Type.result
    }

    override fun getIQChildElementBuilder(
        bottom: IQChildElementXmlStringBuilder,
    ): IQChildElementXmlStringBuilder? = bottom
}
