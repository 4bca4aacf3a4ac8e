package cu.android.chatapp.data.remote.xmpp.extension.userinfo

import org.jivesoftware.smack.packet.IQ

/**
 * IQ para obtener el perfil propio del usuario autenticado.
 *
 * XEP: `todus:users:getmyprofile`
 *
 * Request:
 * ```xml
 * <iq type='get'>
 *   <query xmlns='todus:users:getmyprofile' />
 * </iq>
 * ```
 */
class GetMyProfileIq : UserInfoIq(
    type = IQ.Type.get,
    childElementNamespace = NAMESPACE,
) {

    companion object {
        const val NAMESPACE = "todus:users:getmyprofile"
    }

    override fun getIQChildElementBuilder(
        bottom: IQChildElementXmlStringBuilder,
    ): IQChildElementXmlStringBuilder {
        // No attributes: the request is only the empty namespaced query, sent to the recipient set
        // by UserInfoIq.
        bottom.setEmptyElement()
        return bottom
    }
}
