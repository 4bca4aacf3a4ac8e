package cu.android.chatapp.data.remote.xmpp.extension.userinfo

import org.jivesoftware.smack.packet.IQ

/**
 * Representación de un IQ de error XMPP del servicio de usuarios
 * (namespace `todus:error`).
 */
class UserInfoErrorResult(
    val errorCode: String,
    val errorMessage: String,
) : IQ("error", UserInfoErrorResponse.NAMESPACE) {

    /**
     * Fixed to error. errorCode and errorMessage stay in memory and are not written out.
     */
    init {
        type = Type.error
    }

    override fun getIQChildElementBuilder(
        bottom: IQChildElementXmlStringBuilder,
    ): IQChildElementXmlStringBuilder? = bottom
}
