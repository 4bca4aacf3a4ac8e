package cu.android.chatapp.data.repository

import android.util.Log
import cu.android.chatapp.data.remote.xmpp.OmemoEchoGuard
import kotlinx.coroutines.flow.FlowCollector
import org.jivesoftware.smack.packet.Message

internal class UndecryptableOmemoCollector(private val repository: ChatRepositoryImpl) : FlowCollector<Message> {
    override suspend fun emit(value: Message) {
        Log.w("OMEMO_DEBUG", "undecryptableOmemo FIRED: stanzaId=${value.stanzaId} from=${value.from}")
        try {
            // Without a stanza id there is no key for the stored-message lookup or the fallback,
            // so the stanza is ignored.
            val stanzaId = value.stanzaId ?: return

            // Filtra los ecos propios comparando JID, dirección del mensaje guardado
            // y deviceId del header OMEMO con los del dispositivo local.
            val myJid = repository.xmppConnectionManager.connection?.user?.asBareJid()?.toString()
            // A stanza with no stored row counts as not outgoing.
            val isOutgoing = repository.messageDao.getMessageById(stanzaId)?.isOutgoing == true
            val myDeviceId = repository.xmppConnectionManager.omemoManager?.ownDevice?.deviceId
            // Either device id may be null here.
            if (ChatRepositoryImpl.shouldSkipOwnOmemoEcho(value.from?.asBareJid()?.toString(), myJid, isOutgoing, OmemoEchoGuard.headerSenderDeviceId(value), myDeviceId)) {
                // Eco propio: no se lanza el fallback.
                OmemoEchoGuard.headerSenderDeviceId(value)
                return
            }

            // El placeholder se guarda como mensaje entrante y cifrado.
            repository.launchUndecryptableFallback("chat:$stanzaId") {
                repository.handleIncomingMessage(
                    message = value,
                    isFromSync = false,
                    bodyOverride = "No se pudo descifrar este mensaje cifrado",
                    isEncrypted = true,
                )
            }
        } catch (e: Exception) {
            Log.e("ChatRepositoryImpl", "Error handling undecryptable OMEMO message", e)
        }
    }
}
