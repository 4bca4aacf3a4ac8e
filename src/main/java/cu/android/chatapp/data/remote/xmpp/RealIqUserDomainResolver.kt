package cu.android.chatapp.data.remote.xmpp

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Resuelve el dominio propio desde la conexión XMPP activa. Si
 * [XmppConnectionManager.getUserDomain] no está disponible, cae al dominio parseado
 * del JID propio.
 */
@Singleton
internal class RealIqUserDomainResolver @Inject constructor(
    private val xmppConnectionManager: XmppConnectionManager,
) : IqUserDomainResolver {

    override fun resolve(): String? {
        xmppConnectionManager.getUserDomain()?.let { return it }
        // Parte tras '@', sin recurso ni espacios; un JID sin '@' no da dominio.
        val bareJid = xmppConnectionManager.getUserJid() ?: return null
        val domain = bareJid.substringAfter('@', "").substringBefore('/').substringBefore(' ')
        return domain.takeIf { it.isNotEmpty() }
    }
}
