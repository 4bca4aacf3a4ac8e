package cu.android.chatapp.data.repository

import android.util.Log
import androidx.room.withTransaction
import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.entity.MessageEntity
import cu.android.chatapp.domain.model.MessageStatus
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.data.remote.xmpp.omemo.UntrustedOmemoDevice
import cu.android.chatapp.domain.repository.ChatRepository
import javax.inject.Inject
import javax.inject.Singleton
import org.jivesoftware.smack.packet.FullyQualifiedElement
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smackx.omemo.element.OmemoElement
import org.jivesoftware.smackx.omemo.internal.OmemoDevice

@Singleton
class ChatRepositoryImpl @Inject constructor(
    private val db: AppDatabase,
    private val messageDao: MessageDao,
    private val xmppConnectionManager: XmppConnectionManager
) : ChatRepository {

    companion object {
        private const val TAG = "ChatRepositoryImpl"

        // Texto de un dispositivo OMEMO al unir la lista de ids.
        private fun buildDeviceIdText(device: OmemoDevice): CharSequence =
            device.deviceId.toString()

        // Texto "jid#deviceId" de un dispositivo no confiable.
        private fun buildUntrustedKeyText(device: UntrustedOmemoDevice): CharSequence =
            "${device.jid}#${device.deviceId}"
    }

    private suspend fun chargeAttempt(row: MessageEntity, now: Long) {
        // The attempt is counted before the retry time is computed, so three earlier attempts
        // schedule with step 4.
        val nextCount = row.sendAttempts + 1
        val nextAt = PendingRetryPolicy.nextRetryAt(now, nextCount)
        db.withTransaction { messageDao.markSendAttempt(row.id, nextCount, nextAt) }
    }

    private fun decryptMamOmemo(message: Message): MamOmemoOutcome {
        val encrypted = message.extensions.firstOrNull {
            it.elementName == "encrypted" &&
                    (it.namespace == "eu.siacs.conversations.axolotl" || it.namespace == "urn:xmpp:omemo:2")
        } as? FullyQualifiedElement ?: return MamOmemoOutcome.NotOmemo
        // Only the legacy axolotl namespace reaches decryption; omemo:2 elements are always
        // reported as undecryptable.
        if (encrypted.namespace == "urn:xmpp:omemo:2") {
            return MamOmemoOutcome.Undecryptable("No se pudo descifrar este mensaje cifrado")
        }
        val omemoElement = encrypted as? OmemoElement
            ?: return MamOmemoOutcome.Undecryptable("No se pudo descifrar este mensaje cifrado")
        val manager = xmppConnectionManager.omemoManager
            ?: return MamOmemoOutcome.Undecryptable("No se pudo descifrar este mensaje cifrado")
        val sender = resolveMamSender(message)
            ?: return MamOmemoOutcome.Undecryptable("No se pudo descifrar este mensaje cifrado")
        if (sender.asBareJid() == xmppConnectionManager.connection?.user?.asBareJid()) {
            // Los mensajes archivados enviados por nuestra propia cuenta no se descifran.
            return MamOmemoOutcome.Undecryptable("No se pudo descifrar este mensaje cifrado")
        }
        return try {
            val body = manager.decrypt(sender.asBareJid(), omemoElement).body
                ?: return MamOmemoOutcome.Undecryptable("No se pudo descifrar este mensaje cifrado")
            MamOmemoOutcome.Decrypted(body)
        } catch (e: Exception) {
            Log.w(TAG, "MAM OMEMO decrypt failed for $sender", e)
            MamOmemoOutcome.Undecryptable("No se pudo descifrar este mensaje cifrado")
        }
    }

    /**
     * Reprograma el siguiente intento sin contarlo como intento de envío.
     * Los errores de base de datos solo se registran.
     */
    private suspend fun deferWithoutCharging(row: MessageEntity, now: Long) {
        // This uses the current sendAttempts rather than sendAttempts + 1, so deferring leaves the
        // backoff step unchanged.
        val nextAt = PendingRetryPolicy.nextRetryAt(now, row.sendAttempts)
        try {
            db.withTransaction { messageDao.scheduleNextRetry(row.id, nextAt) }
        } catch (e: Throwable) {
            Log.e(TAG, "No se pudo reprogramar ${row.id}", e)
        }
    }

    /**
     * Cifra con OMEMO; si Smack lanza NullPointerException, republica el bundle propio,
     * poda los dispositivos del destinatario sin bundle y reintenta una vez.
     */
    private fun encryptWithSelfHealRepair(
        manager: org.jivesoftware.smackx.omemo.OmemoManager,
        recipient: org.jxmpp.jid.BareJid,
        payload: String,
        toJid: String
    ): org.jivesoftware.smackx.omemo.OmemoMessage.Sent {
        return try {
            manager.encrypt(recipient, payload)
        } catch (e: NullPointerException) {
            Log.e(
                TAG,
                "OMEMO: NPE de Smack 4.4.8 al cifrar para $toJid; auto-reparación y reintento",
                e
            )
            // The own bundle is republished before the recipient's devices are pruned, and both
            // run before the retry.
            xmppConnectionManager.ensureOwnBundlePublished()
            xmppConnectionManager.pruneDevicesWithoutBundle(recipient)
            // This is the single retry; a second NullPointerException, or any error from the
            // repair calls, propagates to the caller.
            manager.encrypt(recipient, payload)
        }
    }

    // Marca como fallidos los mensajes PENDING de más de 1h; los que aún esperan
    // suscripción dentro de su plazo solo se reprograman.
    private suspend fun failExpiredPendingLocked(now: Long) {
        // The cutoff is one hour before now. With now = 10,000,000 ms, messages older than
        // 6,400,000 ms are returned.
        val stale = messageDao.getExpiredPendingMessages(now - 60L * 60 * 1000)
        if (stale.isEmpty()) return

        val deferred = mutableListOf<MessageEntity>()
        val failed = mutableListOf<MessageEntity>()
        for (m in stale) {
            // A message is deferred only while its recipient is still awaiting subscription and
            // the await window from its timestamp has not expired. Otherwise it fails.
            val canDefer = isAwaitingSubscription(m.toJid) &&
                    !PendingRetryPolicy.isSubscriptionAwaitExpired(m.timestamp, now)
            if (canDefer) deferred.add(m) else failed.add(m)
        }
        // Each deferral runs in its own transaction, and its errors are only logged, so failing
        // messages are still processed.
        deferred.forEach { deferWithoutCharging(it, now) }
        if (failed.isEmpty()) return

        Log.w(TAG, "Fallando ${failed.size} mensaje(s) PENDING de más de 1h sin conseguir envío")
        // All FAILED updates share one transaction, so they are applied together or not at all.
        db.withTransaction {
            failed.forEach {
                messageDao.updateStatus(it.id, MessageStatus.FAILED)
            }
        }
    }

}
