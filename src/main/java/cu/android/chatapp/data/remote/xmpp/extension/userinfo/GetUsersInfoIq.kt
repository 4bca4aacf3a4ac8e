package cu.android.chatapp.data.remote.xmpp.extension.userinfo

import org.jivesoftware.smack.packet.IQ

/**
 * IQ para obtener el perfil público de múltiples usuarios a partir de sus user IDs XMPP.
 *
 * XEP completo: `todus:users:getinfo`
 *
 * Request:
 * ```xml
 * <iq type='get'>
 *   <query xmlns='todus:users:getinfo' users='...,...' />
 * </iq>
 * ```
 *
 * @param users Lista de userIds (localparts XMPP) a consultar.
 */
class GetUsersInfoIq(
    private val users: List<String>,
) : UserInfoIq(
    type = IQ.Type.get,
    childElementNamespace = NAMESPACE,
) {

    companion object {
        const val NAMESPACE = "todus:users:getinfo"
    }

    override fun getIQChildElementBuilder(
        bottom: IQChildElementXmlStringBuilder,
    ): IQChildElementXmlStringBuilder {
        // The attribute here is 'users', not 'user' as in getinfominimal. Ids are comma-joined,
        // e.g. [a, b] gives users='a,b', and an empty list gives users=''.
        bottom.attribute("users", users.joinToString(","))
        bottom.setEmptyElement()
        return bottom
    }
}
