package cu.android.chatapp.data.remote.xmpp

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.XMPPException
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smackx.eme.element.ExplicitMessageEncryptionElement
import org.jivesoftware.smackx.hints.element.StoreHint
import org.jivesoftware.smackx.muc.MultiUserChat
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.jivesoftware.smackx.omemo.OmemoConfiguration

@Singleton
class XmppMucManager @Inject constructor(
    private val xmppConnectionManager: XmppConnectionManager,
    private val xmppRosterManager: XmppRosterManager,
) {
    companion object {
        private const val TAG = "XmppMucManager"
    }

    /**
     * Construye un [Message] groupchat cifrado con OMEMO (XEP-0384) para [muc].
     * Las claves se envían a cada ocupante de la sala para que todos puedan
     * descifrar el mismo ciphertext.
     *
     * Devuelve null si el cifrado falla de forma irrecuperable.
     */
    private suspend fun buildEncryptedGroupMessage(
        muc: MultiUserChat,
        plaintext: String,
        messageId: String,
    ): Message? {
        val mgr = xmppConnectionManager.omemoManager ?: return null
        val conn = xmppConnectionManager.connection ?: return null
        val roomJid = muc.room

        // Whitelist (XEP-0384 §7): OMEMO en sala solo se permite si es members-only
        // Y no anónima.
        val roomInfo = try {
            MultiUserChatManager.getInstanceFor(conn).getRoomInfo(roomJid)
        } catch (_: Exception) {
            null
        }
        // A failed room-info query yields null and is refused too, so encryption goes ahead only
        // when the room is confirmed members-only and non-anonymous.
        if (roomInfo == null || !roomInfo.isMembersOnly || !roomInfo.isNonanonymous) {
            Log.e(
                TAG,
                "OMEMO encrypt failed for room $roomJid: la sala no es members-only y no anónima (XEP-0384 §7)",
            )
            return null
        }

        return try {
            // occupant.jid es la identidad real (bare) del ocupante en salas no anónimas;
            // se recolectan los JIDs bare reales.
            var recipients = muc.occupants.mapNotNull { occupantJid ->
                muc.getOccupant(occupantJid)?.jid?.asBareJid()
            }.toMutableSet()

            // Members, moderators and owners are added to the live occupants, and the set removes
            // duplicates. If the affiliation lists cannot be fetched, the message goes only to the
            // occupants found.
            if (roomInfo.isMembersOnly) {
                // Salas members-only: completar la lista con los members estáticos
                // (los miembros offline no aparecen en 'occupants').
                try {
                    recipients.addAll(muc.members.mapNotNull { it.jid?.asBareJid() })
                    recipients.addAll(muc.moderators.mapNotNull { it.jid?.asBareJid() })
                    recipients.addAll(muc.owners.mapNotNull { it.jid?.asBareJid() })
                } catch (e: Exception) {
                    Log.w(TAG, "OMEMO: no se pudo obtener la lista de miembros de la sala $roomJid", e)
                }
            }

            // Excluir el propio room si entró por error.
            recipients.remove(roomJid)

            // An empty set would produce a message nobody can decrypt.
            if (recipients.isEmpty()) {
                Log.e(TAG, "OMEMO encrypt failed for room $roomJid: la sala no tiene destinatarios válidos")
                return null
            }

            // Refresh device lists para que sepamos qué dispositivos tiene cada ocupante.
            var totalDevices = 0
            // A failure for one recipient is logged and skipped, so that user's cached devices, if
            // any, are still used by encrypt.
            recipients.forEach { userJid ->
                try {
                    // Asegurar la suscripción de presencia con cada destinatario
                    // antes de pedir la device list.
                    xmppRosterManager.ensurePresenceSubscription(userJid)
                    if (!xmppConnectionManager.isOmemoDeviceListFresh(userJid)) {
                        mgr.requestDeviceListUpdateFor(userJid)
                    }
                    totalDevices += mgr.getDevicesOf(userJid).size
                } catch (e: InterruptedException) {
                    // Rethrown so the outer handler restores the interrupt flag and returns null,
                    // instead of the loop moving on to the next recipient.
                    throw e
                } catch (e: Exception) {
                    Log.w(TAG, "OMEMO: no se pudo refrescar la device list de $userJid", e)
                }
            }

            // Antes del encrypt: poda de dispositivos sin bundle para cada destinatario.
            recipients.forEach { userJid ->
                try {
                    xmppConnectionManager.pruneDevicesWithoutBundle(userJid)
                } catch (e: Exception) {
                    Log.w(TAG, "OMEMO: poda de dispositivos de $userJid falló", e)
                }
            }

            val encrypted = try {
                mgr.encrypt(recipients, plaintext)
            } catch (e: NullPointerException) {
                // Auto-reparación: re-publicar nuestro bundle + podar destinatarios sin
                // bundle una vez, y reintentar encrypt.
                Log.e(TAG, "OMEMO: NPE de Smack 4.4.8 al cifrar en sala $roomJid; auto-reparación y reintento", e)
                // The retry republishes our own bundle and prunes every recipient again before
                // encrypting a second time.
                xmppConnectionManager.ensureOwnBundlePublished()
                recipients.forEach { userJid ->
                    xmppConnectionManager.pruneDevicesWithoutBundle(userJid)
                }
                // Only one retry: if this second encrypt throws, the outer catch logs it and the
                // method returns null.
                mgr.encrypt(recipients, plaintext)
            }

            // Validación: el header debe contener al menos UNA <key> dirigida a un
            // dispositivo ajeno (no propio).
            val headerKeys = encrypted.element.header.keys
            if (headerKeys.isEmpty()) {
                Log.e(TAG, "OMEMO encrypt failed for room $roomJid: el header no contiene <key> para ningún dispositivo")
                return null
            }
            val myDeviceId = mgr.deviceId ?: -1
            // A header holding only our own device IDs would leave no other participant able to
            // decrypt, so it is rejected. A null device ID becomes -1, so every key then counts as
            // foreign.
            val keysForOthers = headerKeys.any { it.id != myDeviceId }
            if (!keysForOthers) {
                Log.e(TAG, "OMEMO encrypt failed for room $roomJid: el header solo contiene <key> para dispositivos propios")
                return null
            }

            // Skipped devices are only logged; the message is still sent to the devices that did
            // get a key.
            val skipped = encrypted.skippedDevices
            if (skipped.isNotEmpty()) {
                Log.w(
                    TAG,
                    "OMEMO: ${skipped.size} dispositivo(s) omitido(s) en sala $roomJid: " +
                        skipped.keys.joinToString { it.deviceId.toString() },
                )
            }

            // Construir el Message groupchat.
            val message = Message(roomJid, Message.Type.groupchat)
            // The caller's messageId becomes the stanza ID, so the sent stanza can be matched to
            // the caller's record.
            message.stanzaId = messageId
            message.addExtension(encrypted.element)
            // Hint de almacenamiento (XEP-0334).
            message.addExtension(StoreHint.INSTANCE)
            // EME hint: eu.siacs.conversations.axolotl.
            message.addExtension(
                ExplicitMessageEncryptionElement("eu.siacs.conversations.axolotl", "omemo"),
            )
            // The plaintext fallback body is added only when the Smack-wide OMEMO setting asks for
            // it; it never contains the real text.
            if (OmemoConfiguration.getAddOmemoHintBody()) {
                message.setBody("I sent you an OMEMO encrypted message but your client doesn't seem to support that. Find more information on https://conversations.im/omemo")
            }
            message
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            Log.e(TAG, "OMEMO encrypt interrupted for room $roomJid", e)
            null
        } catch (e: Exception) {
            Log.e(TAG, "OMEMO encrypt failed for room $roomJid", e)
            null
        }
    }

    /**
     * Configura la sala como pública + persistente.
     * Usa un enfoque best-effort: si el formulario de config no se puede llenar,
     * la sala queda con defaults. Nunca explota.
     */
    private fun configureRoom(muc: MultiUserChat, roomName: String, isPersistent: Boolean) {
        try {
            // The configuration form can only be requested after joining; otherwise the room keeps
            // its defaults.
            if (!muc.isJoined) return
            val form = muc.getConfigurationForm() ?: return
            val answerForm = form.fillableForm
            // Each field has its own try, so a field the server's form lacks does not stop the
            // remaining answers.
            try {
                answerForm.setAnswer("muc#roomconfig_roomname", roomName)
            } catch (_: Exception) {}
            try {
                answerForm.setAnswer("muc#roomconfig_persistentroom", isPersistent)
            } catch (_: Exception) {}
            try {
                answerForm.setAnswer("muc#roomconfig_publicroom", true)
            } catch (_: Exception) {}
            try {
                answerForm.setAnswer("muc#roomconfig_enablelogging", true)
            } catch (_: Exception) {}
            try {
                answerForm.setAnswer("muc#roomconfig_changesubject", true)
            } catch (_: Exception) {}
            try {
                answerForm.setAnswer("muc#roomconfig_moderatedroom", false)
            } catch (_: Exception) {}
            // members-only y whois=anyone: requisitos para OMEMO en sala (XEP-0384 §7).
            try {
                answerForm.setAnswer("muc#roomconfig_membersonly", true)
            } catch (_: Exception) {}
            try {
                answerForm.setAnswer("muc#roomconfig_whois", "anyone")
            } catch (_: Exception) {}
            // If sending the form fails, the return below also skips the subject change.
            muc.sendConfigurationForm(answerForm)
        } catch (e: Exception) {
            Log.w(TAG, "Could not configure room, using defaults", e)
            return
        }
        try { muc.changeSubject(roomName) } catch (_: Exception) {}
    }

    /**
     * Bit idempotente de config para OMEMO en sala: cerrada (members-only)
     * + whois=anyone.
     */
    @Throws(
        InterruptedException::class,
        SmackException.NoResponseException::class,
        SmackException.NotConnectedException::class,
        XMPPException.XMPPErrorException::class,
    )
    /**
     * Unlike configureRoom, network and server errors reach the caller; only fields missing from
     * the form are ignored.
     */
    private fun configureRoomForOmemo(muc: MultiUserChat) {
        if (!muc.isJoined) return
        val form = muc.getConfigurationForm() ?: return
        val answerForm = form.fillableForm
        try {
            answerForm.setAnswer("muc#roomconfig_membersonly", true)
        } catch (_: Exception) {
        }
        try {
            answerForm.setAnswer("muc#roomconfig_whois", "anyone")
        } catch (_: Exception) {
        }
        muc.sendConfigurationForm(answerForm)
    }
}
