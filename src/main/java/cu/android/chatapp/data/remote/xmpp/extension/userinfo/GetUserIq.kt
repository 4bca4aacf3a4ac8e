package cu.android.chatapp.data.remote.xmpp.extension.userinfo

import org.jivesoftware.smack.packet.IQ

/**
 * IQ para obtener los datos completos del perfil de un usuario.
 *
 * XEP interno: `todus:users:getuser`
 *
 * Request:
 * ```xml
 * <iq type='get'>
 *   <query xmlns='todus:users:getuser' user='...' />
 * </iq>
 * ```
 *
 * @param user Usuario a consultar.
 */
class GetUserIq(
    private val user: String,
) : UserInfoIq(
    type = IQ.Type.get,
    childElementNamespace = NAMESPACE,
) {

    companion object {
        const val NAMESPACE = "todus:users:getuser"
    }

    override fun getIQChildElementBuilder(
        bottom: IQChildElementXmlStringBuilder,
    ): IQChildElementXmlStringBuilder {
        // Sent as given with no validation, so an empty string still produces user=''.
        bottom.attribute("user", user)
        bottom.setEmptyElement()
        return bottom
    }
}
