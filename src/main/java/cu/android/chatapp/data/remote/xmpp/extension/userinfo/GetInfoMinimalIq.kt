package cu.android.chatapp.data.remote.xmpp.extension.userinfo

import org.jivesoftware.smack.packet.IQ

/**
 * IQ para obtener información mínima de múltiples usuarios a partir de sus user IDs XMPP.
 *
 * XEP completo: `todus:users:getinfominimal`
 *
 * Request:
 * ```xml
 * <iq type='get'>
 *   <query xmlns='todus:users:getinfominimal' user='...,...' />
 * </iq>
 * ```
 *
 * @param users Lista de userIds (localparts XMPP) a consultar.
 */
class GetInfoMinimalIq(
    private val users: List<String>,
) : UserInfoIq(
    type = IQ.Type.get,
    childElementNamespace = NAMESPACE,
) {

    companion object {
        const val NAMESPACE = "todus:users:getinfominimal"
    }

    override fun getIQChildElementBuilder(
        bottom: IQChildElementXmlStringBuilder,
    ): IQChildElementXmlStringBuilder {
        // Ids are joined with commas, e.g. [a, b] gives user='a,b'. An empty list gives user='',
        // and a comma inside an id reads as a separator.
        bottom.attribute("user", users.joinToString(","))
        bottom.setEmptyElement()
        return bottom
    }
}
