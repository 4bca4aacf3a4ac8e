/*
 * Manages the user's XMPP multi-user chat rooms over the Smack connection supplied by
 * XmppConnectionManager. It creates, joins and leaves rooms, invites and moderates occupants, and
 * sends plain or OMEMO-encrypted group messages. Rooms live in activeRooms and the nickname used
 * in each in roomNicknames. Most public operations find a room by its exact JID text in
 * activeRooms, so createRoom or joinRoom must run first; sendMessage and sendMediaStanza rejoin
 * through joinRoom on their own. Blocking Smack calls run on Dispatchers.IO, and most failures
 * come back as Result.Error or false rather than as exceptions. Join and create write a conference
 * bookmark to private storage and leave removes it, each step only logged on failure.
 */
package cu.android.chatapp.data.remote.xmpp

import android.util.Log
import cu.android.chatapp.data.remote.xmpp.extension.ForwardedMark
import cu.android.chatapp.data.remote.xmpp.extension.MessageRetractionExtension
import cu.android.chatapp.data.remote.xmpp.jingle.GroupCallIQ
import cu.android.chatapp.domain.NicknameCandidates
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.RoomMembersOnlyException
import cu.android.chatapp.domain.RoomNotFoundException
import cu.android.chatapp.domain.model.GroupChat
import cu.android.chatapp.domain.model.GroupMember
import cu.android.chatapp.domain.model.MucAffiliation
import cu.android.chatapp.domain.model.MucRole
import cu.android.chatapp.util.toLocalPart
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.XMPPException
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jivesoftware.smack.packet.id.StandardStanzaIdSource
import org.jivesoftware.smack.packet.StanzaError
import org.jivesoftware.smackx.bookmarks.BookmarkManager
import org.jivesoftware.smackx.bookmarks.BookmarkedConference
import org.jivesoftware.smackx.bookmarks.Bookmarks
import org.jivesoftware.smackx.eme.element.ExplicitMessageEncryptionElement
import org.jivesoftware.smackx.hints.element.StoreHint
import org.jivesoftware.smackx.iqprivate.PrivateDataManager
import org.jivesoftware.smackx.mam.MamManager
import org.jivesoftware.smackx.muc.MultiUserChat
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.jivesoftware.smackx.muc.packet.GroupChatInvitation
import org.jivesoftware.smackx.omemo.OmemoConfiguration
import org.jivesoftware.smackx.sid.element.OriginIdElement
import org.jxmpp.jid.BareJid
import org.jxmpp.jid.EntityBareJid
import org.jxmpp.jid.Jid
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.jid.parts.Resourcepart
import org.jxmpp.stringprep.XmppStringprepException

/**
 * One injected instance holds both room maps, so every caller shares the same set of joined rooms
 * and nicknames. The four collaborators supply the connection and OMEMO manager, presence
 * subscriptions, handling of inbound room traffic, and the record of our own encrypted sends.
 */
@Singleton
class XmppMucManager @Inject constructor(
    private val xmppConnectionManager: XmppConnectionManager,
    private val xmppRosterManager: XmppRosterManager,
    private val xmppMucListener: XmppMucListener,
    private val ownMucEchoSanitizer: OwnMucEchoSanitizer
) {

    companion object {
        private const val TAG = "XmppMucManager"
        /**
         * Each generated room localpart ends in an underscore plus this many characters from a
         * 36-symbol alphabet, which gives 36^6 = 2,176,782,336 possible suffixes for any one base
         * name.
         */
        private const val ROOM_LOCALPART_SUFFIX_LENGTH = 6
        // Characters used for randomly generated room localparts.
        private val ROOM_LOCALPART_ALPHABET = ('a'..'z') + ('0'..'9')
    }

    /**
     * Keyed by room JID string, so lookups need the exact same text callers used when storing.
     * Room operations here only work for rooms present in this map.
     */
    internal val activeRooms = ConcurrentHashMap<String, MultiUserChat>()
    // Nickname used in each room, keyed by room. Read when leaving, to rebuild the occupant's
    // full JID, and to look up our own affiliation.
    private val roomNicknames = ConcurrentHashMap<String, String>()
    /**
     * Draws every suffix character in generateRoomLocalpart and is used nowhere else.
     */
    private val roomLocalpartRandom = SecureRandom()
    /**
     * Guards the whole body of joinRoom, so concurrent joins run one after another. sendMessage
     * and sendMediaStanza reach joinRoom without holding it, so they wait here too. A kotlinx
     * Mutex is not reentrant, so code running inside joinRoom must never call joinRoom again, or
     * it would suspend forever.
     */
    private val joinLock = Mutex()

    /**
     * Makes a single join attempt under one nickname and turns the outcome into a NickJoinAttempt,
     * so joinRoom can decide whether to try the next nickname candidate. No exception leaves this
     * method.
     */
    private fun attemptJoin(
        muc: MultiUserChat,
        nickPart: Resourcepart,
        roomJid: String,
        fetchHistory: Boolean
    ): NickJoinAttempt = try {
        // The enter configuration is tied to this nickname. requestNoHistory asks the room to send
        // no backlog when the caller did not ask for history.
        val configBuilder = muc.getEnterConfigurationBuilder(nickPart)
        if (!fetchHistory) configBuilder.requestNoHistory()
        // The listener is told that a join of roomJid is starting before muc.join sends anything,
        // so that call always comes before any response from the room.
        xmppMucListener.beginJoin(roomJid)
        muc.join(configBuilder.build())
        // muc.join can return without the room counting as joined. That case is reported as a
        // plain failure, not as a conflict, so joinRoom stops rather than trying the next
        // nickname.
        if (muc.isJoined) NickJoinAttempt.Joined
        else NickJoinAttempt.Failed(Exception("Failed to join room"))
    } catch (e: SmackException) {
        // Smack signals an existing occupancy only through the message text, which is matched here
        // ignoring case. Any other SmackException, such as a missing response, becomes Failed.
        if (e.message?.contains("already joined", ignoreCase = true) == true) {
            NickJoinAttempt.AlreadyJoined
        } else {
            NickJoinAttempt.Failed(e)
        }
    } catch (e: XMPPException.XMPPErrorException) {
        // The stanza error condition picks the outcome. Conflict makes joinRoom move to the next
        // nickname, forbidden or registration-required become MembersOnly, the four not-found
        // style conditions become NotFound, and a null or any other condition becomes Failed.
        when (e.stanzaError?.condition) {
            StanzaError.Condition.conflict -> NickJoinAttempt.Conflict
            // XEP-0045 answers a non-member of a members-only room with registration-required.
            StanzaError.Condition.forbidden,
            StanzaError.Condition.registration_required -> NickJoinAttempt.MembersOnly(e)
            // Each of these four conditions means the room or its service could not be found or
            // reached. joinRoom turns NotFound into a RoomNotFoundException that carries the room
            // JID.
            StanzaError.Condition.item_not_found,
            StanzaError.Condition.recipient_unavailable,
            StanzaError.Condition.remote_server_not_found,
            StanzaError.Condition.jid_malformed -> NickJoinAttempt.NotFound(e)
            else -> NickJoinAttempt.Failed(e)
        }
    } catch (e: InterruptedException) {
        // Restore the interrupt flag before reporting the failure.
        Thread.currentThread().interrupt()
        // The interrupt flag was set again on the line above, so callers higher up can still see
        // the interruption after it is turned into a Failed value.
        NickJoinAttempt.Failed(e)
    } catch (e: Exception) {
        // Any other exception, runtime errors included, becomes Failed with the original cause
        // kept.
        NickJoinAttempt.Failed(e)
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
        // With no OMEMO manager or no live connection nothing can be encrypted. The null return
        // makes sendMessage try ensureRoomSupportsOmemo and then build the message once more.
        val mgr = xmppConnectionManager.omemoManager ?: return null
        val conn = xmppConnectionManager.connection ?: return null
        val roomJid = muc.room

        // Whitelist (XEP-0384 §7): OMEMO en sala solo se permite si es members-only
        // Y no anónima.
        val roomInfo = try {
            // The room's features are asked of the server on every encrypted send. Any failure
            // leaves roomInfo null, and the check below treats that the same as a room that does
            // not comply.
            MultiUserChatManager.getInstanceFor(conn).getRoomInfo(roomJid)
        } catch (_: Exception) {
            null
        }
        // Both features are required. For example, a members-only room that hides real JIDs from
        // occupants returns null here before any recipient is collected.
        if (roomInfo == null || !roomInfo.isMembersOnly || !roomInfo.isNonanonymous) {
            Log.e(
                TAG,
                "OMEMO encrypt failed for room $roomJid: la sala no es members-only y no anónima (XEP-0384 §7)",
            )
            return null
        }

        // From here on, every exception except the rethrown InterruptedException is logged by the
        // outer catches and turned into null. An interruption also sets the thread flag again.
        return try {
            // occupant.jid es la identidad real (bare) del ocupante en salas no anónimas;
            // se recolectan los JIDs bare reales.
            var recipients = muc.occupants.mapNotNull { occupantJid ->
                muc.getOccupant(occupantJid)?.jid?.asBareJid()
            }.toMutableSet()

            if (roomInfo.isMembersOnly) {
                // Salas members-only: completar la lista con los members estáticos
                // (los miembros offline no aparecen en 'occupants').
                try {
                    // The three affiliation lists run in order inside one try. If one query fails,
                    // JIDs added by earlier queries stay in the set, later ones are skipped, and
                    // encryption goes on with what was collected.
                    recipients.addAll(muc.members.mapNotNull { it.jid?.asBareJid() })
                    recipients.addAll(muc.moderators.mapNotNull { it.jid?.asBareJid() })
                    recipients.addAll(muc.owners.mapNotNull { it.jid?.asBareJid() })
                } catch (e: Exception) {
                    Log.w(TAG, "OMEMO: no se pudo obtener la lista de miembros de la sala $roomJid", e)
                }
            }

            // Excluir el propio room si entró por error.
            recipients.remove(roomJid)

            // For example, when no occupant shows a real JID and the member lists could not be
            // read, the set is empty and no message is built.
            if (recipients.isEmpty()) {
                Log.e(TAG, "OMEMO encrypt failed for room $roomJid: la sala no tiene destinatarios válidos")
                return null
            }

            // Refresh device lists para que sepamos qué dispositivos tiene cada ocupante.
            var totalDevices = 0
            // For each recipient, the presence subscription is ensured first, the device list is
            // refreshed only when XmppConnectionManager reports it stale, and the device count is
            // then read. One recipient failing is logged and the rest are still processed.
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
                    // An interruption is not treated as a per-recipient failure. It leaves the
                    // loop and reaches the outer catch, which sets the flag again and returns
                    // null.
                    throw e
                } catch (e: Exception) {
                    Log.w(TAG, "OMEMO: no se pudo refrescar la device list de $userJid", e)
                }
            }

            // Antes del encrypt: poda de dispositivos sin bundle para cada destinatario.
            recipients.forEach { userJid ->
                try {
                    // Pruning runs after every device list has been refreshed, so devices with no
                    // bundle are dropped from current lists. A failure for one user does not stop
                    // pruning for the others.
                    xmppConnectionManager.pruneDevicesWithoutBundle(userJid)
                } catch (e: Exception) {
                    Log.w(TAG, "OMEMO: poda de dispositivos de $userJid falló", e)
                }
            }

            // One ciphertext is encrypted for the devices of all recipients. On a
            // NullPointerException the code republishes our own bundle, prunes every recipient
            // once more and retries exactly once. A second failure, or any failure during the
            // repair, goes to the outer catch and the method returns null.
            val encrypted = try {
                mgr.encrypt(recipients, plaintext)
            } catch (e: NullPointerException) {
                // Auto-reparación: re-publicar nuestro bundle + podar destinatarios sin
                // bundle una vez, y reintentar encrypt.
                Log.e(TAG, "OMEMO: NPE de Smack 4.4.8 al cifrar en sala $roomJid; auto-reparación y reintento", e)
                xmppConnectionManager.ensureOwnBundlePublished()
                recipients.forEach { userJid ->
                    xmppConnectionManager.pruneDevicesWithoutBundle(userJid)
                }
                mgr.encrypt(recipients, plaintext)
            }

            // Validación: el header debe contener al menos UNA <key> dirigida a un
            // dispositivo ajeno (no propio).
            val headerKeys = encrypted.element.header.keys
            // An empty header means no device could read the message, so nothing is sent.
            if (headerKeys.isEmpty()) {
                Log.e(TAG, "OMEMO encrypt failed for room $roomJid: el header no contiene <key> para ningún dispositivo")
                return null
            }
            // With no local device id the value -1 is used, so every key in the header counts as
            // meant for another device.
            val myDeviceId = mgr.deviceId ?: -1
            // For example, with our device id 5, a header holding keys for devices 5 and 9 passes,
            // while a header holding only a key for 5 returns null.
            val keysForOthers = headerKeys.any { it.id != myDeviceId }
            if (!keysForOthers) {
                Log.e(TAG, "OMEMO encrypt failed for room $roomJid: el header solo contiene <key> para dispositivos propios")
                return null
            }

            // Skipped devices do not stop the send. Only their ids are logged, joined by commas.
            val skipped = encrypted.skippedDevices
            if (skipped.isNotEmpty()) {
                Log.w(
                    TAG,
                    "OMEMO: ${skipped.size} dispositivo(s) omitido(s) en sala $roomJid: " +
                        skipped.keys.joinToString { it.deviceId.toString() },
                )
            }

            // Construir el Message groupchat.
            // The caller's messageId becomes the stanza ID, so the sent stanza can be matched to
            // the caller's record.
            val message = StanzaBuilder.buildMessage(messageId).to(roomJid).ofType(Message.Type.groupchat)
            // The OMEMO element goes in first, followed by the storage hint and the explicit
            // encryption hint that names the scheme to clients that cannot decrypt it.
            message.addExtension(encrypted.element)
            // Hint de almacenamiento (XEP-0334).
            message.addExtension(StoreHint.INSTANCE)
            // EME hint: eu.siacs.conversations.axolotl.
            message.addExtension(
                ExplicitMessageEncryptionElement("eu.siacs.conversations.axolotl", "omemo"),
            )
            // The readable fallback body is added only when the global OMEMO configuration asks
            // for it, and it is the only body on the stanza.
            if (OmemoConfiguration.getAddOmemoHintBody()) {
                message.setBody("I sent you an OMEMO encrypted message but your client doesn't seem to support that. Find more information on https://conversations.im/omemo")
            }
            // Builds the finished groupchat Message that sendMessage extends with origin-id and
            // sends.
            message.build()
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
        // Each field is answered in its own try, so a field the server's form does not offer is
        // skipped without affecting the rest. Only failing to fetch or submit the form aborts
        // configuration. persistentroom follows isPersistent, and every other field has a fixed
        // answer.
        try {
            // A configuration form can only be requested while joined. This early return leaves
            // the method entirely, so the subject is not changed either.
            if (!muc.isJoined) return
            val form = muc.getConfigurationForm() ?: return
            val answerForm = form.fillableForm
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
            // All answers are submitted in a single form. Under XEP-0045 a freshly created room
            // stays locked until its owner submits its configuration, and this is the submission
            // that createRoom relies on.
            muc.sendConfigurationForm(answerForm)
        } catch (e: Exception) {
            // The return below skips the subject change, so a room whose form failed keeps
            // whatever subject it had.
            Log.w(TAG, "Could not configure room, using defaults", e)
            return
        }
        // Reached only after the form was submitted. The subject is set to the room name, and a
        // failure here is ignored.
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
     * Sets only the two fields that OMEMO needs in a room. Unlike configureRoom, failures to fetch
     * or submit the form are thrown to ensureRoomSupportsOmemo, which reports them as an error.
     */
    private fun configureRoomForOmemo(muc: MultiUserChat) {
        if (!muc.isJoined) return
        // With no form, nothing is sent and the method returns normally. ensureRoomSupportsOmemo
        // then decides the result from its second room-info query.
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

    /**
     * Used by upsertConferenceBookmark to create new conference entries. It passes every argument
     * to BookmarkedConference and adds no state or behaviour of its own.
     */
    class WritableBookmarkedConference(
        name: String,
        jid: EntityBareJid,
        autoJoin: Boolean,
        nickname: Resourcepart?,
        password: String?
    ) : BookmarkedConference(name, jid, autoJoin, nickname, password)

    // ── MUC helpers ─────────────────────────────────────────────────────

    internal val mucManager: MultiUserChatManager?
        get() {
            /**
             * Returns null while there is no connection. Smack keeps one manager per connection,
             * so after a reconnect this getter returns the new connection's manager.
             */
            val conn = xmppConnectionManager.getConnection() ?: return null
            return MultiUserChatManager.getInstanceFor(conn)
        }

    /**
     * Prefers a discovered service whose name starts with "conference." (ignoring case), then the
     * first discovered service. Only when discovery finds none, or fails, or there is no
     * connection, it builds "conference." plus the user's domain. For example, discovered services
     * [muc.host, conference.host] give conference.host.
     */
    private val mucService: String
        get() {
            val conn = xmppConnectionManager.getConnection()
            if (conn == null) {
                return "conference.${xmppConnectionManager.getUserDomain() ?: "chat-server.example"}"
            }
            try {
                val mucManager = MultiUserChatManager.getInstanceFor(conn)
                // Service discovery runs on every read of this property. createRoom reads it only
                // once per call.
                val domains = mucManager.mucServiceDomains
                // Prefer the "conference." subdomain, fall back to first
                return domains.firstOrNull { it.toString().startsWith("conference.", ignoreCase = true) }?.toString()
                    ?: domains.firstOrNull()?.toString()
                    ?: "conference.${xmppConnectionManager.getUserDomain() ?: "conversations.im"}"
            } catch (e: Exception) {
                Log.w(TAG, "Could not discover MUC service, using default", e)
                return "conference.${xmppConnectionManager.getUserDomain() ?: "chat-server.example"}"
            }
        }

    /**
     * Trims, lowercases and turns each space into an underscore before escaping. For example, "
     * Book Club " becomes "book_club" and "A&B" becomes "a\26b".
     */
    private fun sanitizeRoomName(name: String): String {
        val sanitized = name.trim().lowercase().replace(" ", "_")
        return escapeLocalpart(sanitized)
    }

    /**
     * Escape special JID localpart characters per XEP-0106 / JID escaping spec.
     */
    private fun escapeLocalpart(localpart: String): String {
        // Each listed character is replaced by a backslash and its two-digit hex code. For
        // example, "o'neil@home" becomes "o\27neil\40home". Input is trimmed and lowercased first.
        return localpart.trim().lowercase()
            .replace(" ", "\\20")
            .replace("\"", "\\22")
            .replace("&", "\\26")
            .replace("'", "\\27")
            .replace("/", "\\2f")
            .replace(":", "\\3a")
            .replace("<", "\\3c")
            .replace(">", "\\3e")
            .replace("@", "\\40")
    }

    /**
     * The result is the sanitized name, an underscore and a random suffix, so two rooms created
     * with the same name get different JIDs. For example, "Book Club" may give "book_club_x7k2q9",
     * and a name of only spaces falls back to the base "grupo".
     */
    private fun generateRoomLocalpart(roomName: String): String {
        val base = sanitizeRoomName(roomName).ifBlank { "grupo" }
        val suffix = buildString {
            repeat(ROOM_LOCALPART_SUFFIX_LENGTH) {
                // nextInt(size) gives an index from 0 to 35, so each of the six characters is
                // drawn from the whole alphabet with equal chance.
                append(
                    ROOM_LOCALPART_ALPHABET[roomLocalpartRandom.nextInt(ROOM_LOCALPART_ALPHABET.size)]
                )
            }
        }
        // An underscore always separates the base from the suffix, whichever base was chosen.
        return "${base}_${suffix}"
    }

    /**
     * Builds our own occupant JID, room/nickname, and reads our affiliation from Smack's occupant
     * data for the room. An occupant that is not present passes null to MucAffiliation.fromXmpp.
     */
    private fun getMyAffiliation(muc: MultiUserChat, nickname: String): MucAffiliation {
        return try {
            val occupant = muc.getOccupant(JidCreate.entityFullFrom(muc.room, Resourcepart.from(nickname)))
            MucAffiliation.fromXmpp(occupant?.affiliation?.toString())
        } catch (_: Exception) {
            // Any exception, such as a nickname that is not a valid resourcepart, is reported as
            // MEMBER rather than thrown.
            MucAffiliation.MEMBER
        }
    }

    /**
     * Works the same way as getMyAffiliation but for the occupant's role. Any exception gives
     * PARTICIPANT.
     */
    private fun getMyRole(muc: MultiUserChat, nickname: String): MucRole {
        return try {
            val occupant = muc.getOccupant(JidCreate.entityFullFrom(muc.room, Resourcepart.from(nickname)))
            MucRole.fromXmpp(occupant?.role?.toString())
        } catch (_: Exception) {
            MucRole.PARTICIPANT
        }
    }

    /**
     * Null without a connection. getConnection is read again each time, so the manager always
     * belongs to the current connection.
     */
    private val bookmarkManager: BookmarkManager?
        get() {
            val conn = xmppConnectionManager.getConnection() ?: return null
            return BookmarkManager.getBookmarkManager(conn)
        }

    private fun XMPPConnection.privateDataManager(): PrivateDataManager =
        PrivateDataManager.getInstanceFor(this)

    /**
     * Reads the <storage xmlns='storage:bookmarks'/> element from XEP-0049 private storage.
     * Exceptions from the query reach the caller, and a result that is not Bookmarks gives null.
     */
    private fun fetchBookmarks(conn: XMPPConnection): Bookmarks? {
        val privStorageData = conn.privateDataManager().getPrivateData(
            "storage",
            "storage:bookmarks",
        )
        if (privStorageData is Bookmarks) {
            return privStorageData
        }

        return null
    }

    /**
     * Lists only occupants present in the room right now, and each one is marked online. If the
     * real JID is hidden, the member's jid is the room JID itself. For example, "team@conf/alice"
     * with a hidden real JID gives jid "team@conf/alice" and nickname "alice".
     */
    private fun getOccupants(muc: MultiUserChat): List<GroupMember> {
        val occupants = mutableListOf<GroupMember>()
        try {
            for (occupantJid in muc.occupants) {
                val occupant = muc.getOccupant(occupantJid)
                val userBareJid = occupant?.jid?.asBareJid()?.toString() ?: occupantJid.toString()
                // The nickname is the occupant's resourcepart. Only when there is none does it
                // fall back to the localpart of the JID chosen above.
                val nickname = occupantJid.resourcepart?.toString() ?: userBareJid.toLocalPart()
                occupants.add(
                    GroupMember(
                        jid = userBareJid,
                        nickname = nickname,
                        role = MucRole.fromXmpp(occupant?.role?.toString()),
                        affiliation = MucAffiliation.fromXmpp(occupant?.affiliation?.toString()),
                        isOnline = true
                    )
                )
            }
        } catch (e: Exception) {
            // An error partway through the loop returns the members collected so far rather than
            // an empty list or a failure.
            Log.w(TAG, "Error getting occupants", e)
        }
        return occupants
    }

    /**
     * If an occupant with this nickname that belongs to the local user is
     * still present in the room, leave the room first to free the nickname.
     */
    private fun releaseStaleOccupancy(muc: MultiUserChat, nickname: String) {
        // Runs only when Smack holds no nickname for the room. A match needs the same nickname
        // ignoring case, and the occupant JID text must contain our localpart. For example, user
        // "alice@host", nickname "Alice" and occupant "team@conf/alice" match on both tests.
        try {
            // Without a user JID, or a localpart in it, there is nothing to compare against, so
            // nothing is left.
            val userJid = xmppConnectionManager.getUserJid() ?: return
            val myLocal = userJid.toLocalPart() ?: return
            val normalizedNick = nickname.trim()
            val occupants = muc.occupants
            if (occupants.isEmpty()) return

            // The matched occupant is not used beyond this check. Finding it is enough to leave
            // the room.
            val sameSlot = occupants.firstOrNull { occupant ->
                occupant.resourcepart?.toString().equals(normalizedNick, ignoreCase = true) &&
                    occupant.toString().contains(myLocal)
            } ?: return

            Log.d(TAG, "Clearing stale occupancy '$nickname' from ${muc.room}")
            try {
                // leave() drops the whole local occupancy of the room, not only that nickname. Its
                // failure is ignored and joinRoom goes on to join anyway.
                muc.leave()
            } catch (_: Exception) {
                // Ignored
            }
        } catch (e: Exception) {
            Log.w(TAG, "Could not check occupants before join, proceeding", e)
        }
    }

    /**
     * Performs a read-modify-write of the whole bookmark storage. It fetches the stored set (or
     * starts empty), removes invalid entries, replaces any entry for roomJid, and writes
     * everything back. Exceptions reach the caller, and createRoom and joinRoom only log them.
     */
    private fun upsertConferenceBookmark(
        conn: XMPPConnection,
        name: String,
        roomJid: EntityBareJid,
        autoJoin: Boolean,
        nickname: Resourcepart?,
        bookmarkPassword: String? = null
    ) {
        // Only a result that is not Bookmarks starts an empty set. An exception during the fetch
        // leaves this method without writing anything.
        val bookmarks = fetchBookmarks(conn) ?: Bookmarks()
        sanitizeBookmarksInPlace(bookmarks)

        val conferences = bookmarks.bookmarkedConferences
        val conference = conferences.find { it.jid == roomJid }

        if (conference != null) {
            // A shared bookmark for this room is kept as it is and nothing is written, so removals
            // made by the sanitizing step are not stored either.
            if (conference.isShared) return
            conferences.remove(conference)
        }

        conferences.add(
            WritableBookmarkedConference(
                name,
                roomJid,
                autoJoin,
                nickname,
                bookmarkPassword
            )
        )

        // Writes the full list back, including entries removed by sanitizeBookmarksInPlace.
        conn.privateDataManager().setPrivateData(bookmarks)
    }

    /**
     * Removes the non-shared entry for roomJid and writes the rest back. Without stored bookmarks,
     * or with no entry for the room, nothing is written.
     */
    private fun removeConferenceBookmark(conn: XMPPConnection, roomJid: EntityBareJid) {
        val bookmarks = fetchBookmarks(conn) ?: return
        sanitizeBookmarksInPlace(bookmarks)

        val conferences = bookmarks.bookmarkedConferences
        val conference = conferences.find { it.jid == roomJid } ?: return
        // A shared entry is never removed. Returning here also drops the sanitizing changes,
        // because nothing is written.
        if (conference.isShared) return
        conferences.remove(conference)
        conn.privateDataManager().setPrivateData(bookmarks)
    }

    /**
     * Changes the given Bookmarks in place and returns how many entries it removed. Shared entries
     * always survive. Non-shared conferences go when they have no JID or a blank name, and
     * non-shared URLs go when the URL is blank.
     */
    private fun sanitizeBookmarksInPlace(bookmarks: Bookmarks): Int {
        val conferences = bookmarks.bookmarkedConferences
        val bookmarkedUrls = bookmarks.bookmarkedURLS
        // Counting and removing use the same tests, so the returned count equals the number of
        // entries removed. For example, a nameless conference, a conference with no JID and one
        // blank URL give 3.
        val removedConferences = conferences.count { conference ->
            !conference.isShared &&
                (conference.jid == null || conference.name.isNullOrBlank())
        }
        val removedUrls = bookmarkedUrls.count { url ->
            !url.isShared && url.url.isNullOrBlank()
        }
        conferences.removeAll { conference ->
            !conference.isShared && (conference.jid == null || conference.name.isNullOrBlank())
        }
        bookmarkedUrls.removeAll { url ->
            !url.isShared && url.url.isNullOrBlank()
        }
        // cleanInvalidBookmarks writes back only when this total is above zero.
        return removedConferences + removedUrls
    }

    /**
     * Send an unavailable presence to a MUC room.
     */
    private fun sendLeavePresence(roomJid: String) {
        // Sends the unavailable presence directly on the connection, without using a
        // MultiUserChat. The nickname comes from roomNicknames, or else from our own localpart,
        // and with neither nothing is sent.
        val conn = xmppConnectionManager.getConnection() ?: return
        // leaveRoom calls this before it removes the room from roomNicknames, which is why the
        // stored nickname is still there to read.
        val resourcePart = roomNicknames[roomJid]
            ?: conn.user?.asBareJid()?.localpartOrNull?.toString()
            ?: return
        try {
            // For example, room "team@conf" with nickname "alice" gives the target
            // "team@conf/alice". A JID that cannot be parsed is caught below and only logged.
            val fullRoomJid = JidCreate.from("$roomJid/$resourcePart")
            val presence = StanzaBuilder.buildPresence().ofType(Presence.Type.unavailable).build()
            presence.to = fullRoomJid
            // Add MUC exit extension
            presence.addExtension(
                StandardExtensionElement.builder(
                    "x", "http://jabber.org/protocol/muc#user"
                ).build()
            )
            // The empty muc#user extension marks the presence as room presence. Send failures are
            // logged and never reported to leaveRoom.
            conn.sendStanza(presence)
        } catch (e: Exception) {
            Log.w(TAG, "Could not send leave presence for $roomJid", e)
        }
    }

    /**
     * If the local user is the last remaining owner, transfer ownership to
     * an admin or member before leaving the room.
     */
    private fun transferOwnershipBeforeLeave(roomJid: String, muc: MultiUserChat) {
        // Does anything only when our nickname in the room is known and our affiliation is OWNER.
        // Every failure is logged, and leaveRoom goes on to leave either way.
        try {
            val userJid = xmppConnectionManager.getUserJid() ?: return
            // The value is the text after the last '/' of the user JID, or the whole JID when
            // there is none. For example, "alice@host" stays "alice@host". Owner, admin and member
            // entries are compared with this value.
            val localPart = userJid.substringAfterLast('/', userJid)
            val nick = roomNicknames[roomJid] ?: return

            // Only transfer if we're the owner
            if (getMyAffiliation(muc, nick) != MucAffiliation.OWNER) return

            // Check if we're the only remaining owner
            val remainingOwners = muc.owners.mapNotNull { it.jid?.asBareJid()?.toString() }
            // For example, owners [alice@host] compared with "alice@host" go on to a transfer,
            // while [alice@host, bob@host] return here because another owner remains.
            if (remainingOwners.any { it != localPart }) return // another owner exists

            // Look for a candidate: admin first, then member
            val adminCandidates = muc.admins
                .mapNotNull { it.jid?.asBareJid()?.toString() }
                .filter { it != localPart }
            val memberCandidates = muc.members
                .mapNotNull { it.jid?.asBareJid()?.toString() }
                .filter { it != localPart }
            // The first admin is chosen over any member. With neither, the room is left with no
            // other owner and nothing is changed.
            val candidate = adminCandidates.firstOrNull()
                ?: memberCandidates.firstOrNull()
                ?: return // no other admin or member

            // Promote candidate to owner
            muc.grantOwnership(JidCreate.bareFrom(candidate))
            // Remove ourselves from the owners list
            runCatching { muc.revokeMembership(JidCreate.bareFrom(localPart)) }.onFailure { e ->
                Log.w(TAG, "Could not remove departing owner $localPart from $roomJid", e)
            }
        } catch (e: Exception) {
            Log.w(TAG, "Could not transfer ownership of $roomJid before leaving", e)
        }
    }

    /**
     * Bans by bare JID, which makes the user an outcast even if they are not present. The room
     * only has to be in activeRooms. Smack errors become "XMPP error: …" and server errors become
     * "Server error: <condition>".
     */
    suspend fun banUser(roomJid: String, userJid: String, reason: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val muc = activeRooms[roomJid] ?: return@withContext Result.Error(Exception("Room not joined"))
                muc.banUser(JidCreate.bareFrom(userJid), reason)
                Result.Success(Unit)
            } catch (e: SmackException) {
                Log.e(TAG, "Smack error banning user $userJid from $roomJid", e)
                Result.Error(Exception("XMPP error: ${e.message}"))
            } catch (e: XMPPException.XMPPErrorException) {
                Log.e(TAG, "XMPP error banning user $userJid from $roomJid", e)
                Result.Error(Exception("Server error: ${e.stanzaError?.condition?.toString() ?: e.message}"))
            } catch (e: Exception) {
                Log.e(TAG, "Error banning user $userJid from $roomJid", e)
                Result.Error(e)
            }
        }

    /**
     * Change the subject (topic) of a joined MUC room.
     */
    suspend fun changeSubject(roomJid: String, subject: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                // The same lookup and error mapping as banUser. The subject goes to the room
                // through its MultiUserChat.
                val muc = activeRooms[roomJid] ?: return@withContext Result.Error(Exception("Room not joined"))
                muc.changeSubject(subject)
                Result.Success(Unit)
            } catch (e: SmackException) {
                Log.e(TAG, "Smack error changing subject in $roomJid", e)
                Result.Error(Exception("XMPP error: ${e.message}"))
            } catch (e: XMPPException.XMPPErrorException) {
                Log.e(TAG, "XMPP error changing subject in $roomJid", e)
                Result.Error(Exception("Server error: ${e.stanzaError?.condition?.toString() ?: e.message}"))
            } catch (e: Exception) {
                Log.e(TAG, "Error changing subject in $roomJid", e)
                Result.Error(e)
            }
        }

    /**
     * Sanea los bookmarks XEP-0048 guardados y los vuelve a escribir si se
     * eliminó alguno. Devuelve `true` solo en ese caso; sin conexión, sin
     * bookmarks o ante un error devuelve `false`.
     */
    suspend fun cleanInvalidBookmarks(): Boolean = withContext(Dispatchers.IO) {
        // Returns false when there is no connection, no stored Bookmarks, nothing removed, or an
        // error. For example, stored bookmarks with one nameless conference are written back
        // without it, and the method returns true.
        val connection = xmppConnectionManager.getConnection() ?: return@withContext false
        try {
            val bookmarks = fetchBookmarks(connection) ?: return@withContext false
            val removed = sanitizeBookmarksInPlace(bookmarks)
            if (removed > 0) {
                connection.privateDataManager().setPrivateData(bookmarks)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            Log.w(TAG, "Failed to sanitize stored bookmarks", e)
            false
        }
    }

    /**
     * Create a new MUC room.
     */
    suspend fun createRoom(
        roomName: String,
        nickname: String,
        persistent: Boolean
    ): Result<GroupChat> =
        withContext(Dispatchers.IO) {
            try {
                // Creates the room under a fresh random JID, joins it as creator, configures it,
                // bookmarks it and returns it as a GroupChat. A failure before the join returns
                // Error.
                val mucManager = this@XmppMucManager.mucManager ?: return@withContext Result.Error(Exception("No XMPP connection"))
                // The MUC service is looked up once here and used for the room JID.
                val mucServiceDomain = mucService
                // The sanitized name is used only as the second fallback for the bookmark name.
                val cleanedName = sanitizeRoomName(roomName)
                // Built from the raw name, because generateRoomLocalpart sanitizes it itself.
                val roomLocal = generateRoomLocalpart(roomName)
                val roomJid = try {
                    JidCreate.bareFrom("$roomLocal@$mucServiceDomain") as EntityBareJid
                } catch (e: XmppStringprepException) {
                    return@withContext Result.Error(Exception("Invalid room name: ${e.message}"))
                }
                // This exact text is the key later used in activeRooms, roomNicknames and the
                // listener for the room.
                val roomJidStr = roomJid.toString()

                val nicknameJid = try {
                    // An invalid nickname fails here, before anything is stored in activeRooms.
                    Resourcepart.from(nickname)
                } catch (e: XmppStringprepException) {
                    return@withContext Result.Error(Exception("Invalid nickname: ${e.message}"))
                }

                // Reusar sesión MUC si ya existe.
                val muc = activeRooms.getOrPut(roomJidStr) {
                    // The message listener is attached only when this call creates the map entry,
                    // so reusing an existing room object does not add it again.
                    mucManager.getMultiUserChat(roomJid).also { chat ->
                        chat.addMessageListener(xmppMucListener)
                    }
                }

                try {
                    // As in attemptJoin, the listener is told about the join before createOrJoin
                    // sends anything.
                    xmppMucListener.beginJoin(roomJidStr)
                    // Creates the room with us as owner if it does not exist, or else joins the
                    // existing one. "Already joined" errors are allowed through, and the isJoined
                    // check below decides the result.
                    muc.createOrJoin(nicknameJid)
                } catch (e: SmackException) {
                    // Un "already joined" no es un fallo: la unión se comprueba más abajo;
                    // cualquier otro error se propaga.
                    if (e.message?.contains("already joined", ignoreCase = true) == true) {
                        // continuar
                    } else {
                        throw e
                    }
                } catch (e: XMPPException.XMPPErrorException) {
                    // The stanza error condition chooses the reaction. Conflict,
                    // registration-required and not-acceptable give a fixed retry message.
                    // Forbidden falls back to a plain join, whose own exceptions reach the outer
                    // catches. Every other condition is rethrown.
                    val condition = e.stanzaError?.condition
                    when (condition) {
                        StanzaError.Condition.conflict,
                        StanzaError.Condition.registration_required,
                        StanzaError.Condition.not_acceptable ->
                            return@withContext Result.Error(
                                Exception("No se ha podido crear el grupo. Inténtalo de nuevo.")
                            )
                        StanzaError.Condition.forbidden -> {
                            // Reintentar con un join normal.
                            muc.join(nicknameJid)
                        }
                        // Otros errores se propagan.
                        else -> throw e
                    }
                }

                // Covers the "already joined" path and a join that completed without an exception
                // but left the room not joined.
                if (!muc.isJoined) {
                    return@withContext Result.Error(Exception("Failed to join room after creation"))
                }

                // The nickname is stored before configuration, so a later leave or affiliation
                // lookup can build our occupant JID.
                roomNicknames[roomJidStr] = nicknameJid.toString()
                xmppMucListener.setStoredNickname(roomJidStr, nicknameJid.toString())

                // Configuration failures are only logged and never fail room creation.
                configureRoom(muc, roomName, persistent)

                // Store the room as a bookmark; failures are only logged.
                try {
                    // The bookmark name is the given name unless it is blank, then the sanitized
                    // name, then the localpart. For example, roomName "   " makes both the given
                    // and the sanitized name blank, so the localpart, such as "grupo_x7k2q9", is
                    // used.
                    val resolvedName = roomName.ifBlank { null }
                        ?: cleanedName.ifBlank { null }
                        ?: roomJid.localpart.toString()
                    // Without a connection at this point, only a warning is logged and no bookmark
                    // is written.
                    xmppConnectionManager.getConnection()?.let { conn ->
                        upsertConferenceBookmark(
                            conn, resolvedName, roomJid, true, nicknameJid
                        )
                    } ?: Log.w(TAG, "createRoom: sin conexión al escribir bookmark de $roomJidStr")
                } catch (e: Exception) {
                    Log.w(TAG, "Failed to bookmark room", e)
                }

                // The returned GroupChat uses the caller's roomName for both name and subject, and
                // lists the occupants present right after the join.
                val occupants = getOccupants(muc)
                Result.Success(
                    GroupChat(
                        roomJid = roomJidStr,
                        name = roomName,
                        subject = roomName,
                        members = occupants,
                        myRole = MucRole.OWNER,
                        myAffiliation = MucAffiliation.OWNER,
                        memberCount = occupants.size
                    )
                )
            } catch (e: SmackException) {
                Log.e(TAG, "Smack error creating room", e)
                Result.Error(Exception("XMPP error: ${e.message}"))
            } catch (e: XMPPException.XMPPErrorException) {
                Log.e(TAG, "XMPP error creating room", e)
                Result.Error(Exception("Server error: ${e.stanzaError?.condition?.toString() ?: e.message}"))
            } catch (e: InterruptedException) {
                // The interrupt flag is set again before the interruption is reported as
                // "Operation cancelled".
                Thread.currentThread().interrupt()
                Log.e(TAG, "Interrupted creating room", e)
                Result.Error(Exception("Operation cancelled"))
            } catch (e: Exception) {
                Log.e(TAG, "Error creating room", e)
                Result.Error(e)
            }
        }

    // OMEMO multi-sesión vía MUC
    private val roomOmemoEnabled = ConcurrentHashMap<String, Boolean>()

    /**
     * Verificar que la sala cumple los criterios de OMEMO
     * (members-only + non-anonymous) y, si no, y si SOMOS el
     * propietario, intentar reconfigurarla.
     */
    suspend fun ensureRoomSupportsOmemo(roomJid: String): Result<Unit> = withContext(Dispatchers.IO) {
        // Checks the two OMEMO requirements on the server. When they are missing and we own the
        // room here, it reconfigures the room and checks again. In every other case the result is
        // Error, and sendMessage uses that message in its own error.
        try {
            val mucManager = this@XmppMucManager.mucManager ?: return@withContext Result.Error(Exception("No XMPP connection"))
            val roomEntityJid = JidCreate.bareFrom(roomJid) as EntityBareJid
            // A failed room-info query goes to the outer catch and comes back as Error with the
            // original exception.
            val stats = mucManager.getRoomInfo(roomEntityJid)
            val compliant = stats.isMembersOnly && stats.isNonanonymous
            if (compliant) {
                return@withContext Result.Success(Unit)
            }

            // Reconfiguration is tried only for a room joined through this manager.
            val chat = activeRooms[roomJid]
            if (chat != null && chat.isJoined) {
                val nick = roomNicknames[roomJid]
                // Without a stored nickname our affiliation cannot be looked up, so it is treated
                // as NONE and no reconfiguration is tried.
                val ownAffiliation = if (nick != null) getMyAffiliation(chat, nick) else MucAffiliation.NONE
                if (ownAffiliation == MucAffiliation.OWNER) {
                    try {
                        // Exceptions from fetching or submitting the form land in the catch below
                        // and become an Error that includes the exception's message.
                        configureRoomForOmemo(chat)
                        // Re-verificar: el servidor puede rechazar los ajustes
                        val refreshed = mucManager.getRoomInfo(roomEntityJid)
                        // A second query is needed because a server can accept the submitted form
                        // and still not apply the two fields.
                        return@withContext if (refreshed.isMembersOnly && refreshed.isNonanonymous) {
                            Result.Success(Unit)
                        } else {
                            Result.Error(Exception("La sala se reconfiguró pero el servidor no aplicó los ajustes OMEMO"))
                        }
                    } catch (e: Exception) {
                        Log.w(TAG, "OMEMO: no se pudo reconfigurar la sala $roomJid", e)
                        return@withContext Result.Error(Exception("No se pudo configurar la sala para OMEMO (¿permisos?): ${e.message}"))
                    }
                }
            }

            // Reached when the room does not comply and we are not its owner here, or the room is
            // not joined, or our nickname is unknown.
            return@withContext Result.Error(Exception("La sala no es members-only y no anónima (XEP-0384 §7); solo el propietario puede configurarla para OMEMO"))
        } catch (e: Exception) {
            Log.e(TAG, "OMEMO: error comprobando soporte OMEMO de la sala $roomJid", e)
            Result.Error(e)
        }
    }

    /**
     * Asks MAM for the most recent page of up to 50 archived messages, addressed to the room's
     * JID. The messages are not returned, and Success only means the query completed.
     */
    suspend fun fetchRoomHistory(roomJid: EntityBareJid): Result<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                val connection = xmppConnectionManager.getConnection()
                    ?: return@withContext Result.Error(Exception("No connection"))

                // MAM support is checked before querying, and a server without it gives Error
                // without sending a query.
                val mamManager = MamManager.getInstanceFor(connection)
                val serverSupportsMam = mamManager.isSupported()
                if (!serverSupportsMam) {
                    Log.w(TAG, "MAM not supported by server for $roomJid")
                    return@withContext Result.Error(Exception("MAM not supported"))
                }
                val mamQuery = mamManager.queryMostRecentPage(roomJid, 50)
                mamQuery.getMessageCount()

                Result.Success(Unit)
            } catch (e: Exception) {
                Log.e(TAG, "Error fetching MAM history for $roomJid", e)
                Result.Error(e)
            }
        }
    }

    /**
     * Reads conference bookmarks from the server's private storage when connected. Without a
     * connection, or if that read fails, it uses BookmarkManager's cached list. Any other error
     * gives an empty list.
     */
    suspend fun getBookmarkedConferences(): List<BookmarkedConference> = withContext(Dispatchers.IO) {
        try {
            // Sin conexión se consulta la caché local de BookmarkManager.
            val conn = xmppConnectionManager.getConnection()
            // Offline, the cached list keeps shared entries as they are and other entries only
            // when they have both a JID and a non-blank name.
            if (conn == null) {
                Log.w(TAG, "getBookmarkedConferences sin conexión; se usa caché de BookmarkManager")
                val bm = bookmarkManager ?: return@withContext emptyList()
                return@withContext bm.bookmarkedConferences?.filter {
                    it.isShared || (it.jid != null && !it.name.isNullOrBlank())
                } ?: emptyList()
            }

            // Leer los bookmarks desde el servidor (private storage); si falla,
            // se cae a la caché de BookmarkManager.
            val stanzaBookmarks = try {
                // Any exception from the storage read is treated like missing data, so the cache
                // fallback below is used.
                fetchBookmarks(conn)
            } catch (e: Exception) {
                Log.w(TAG, "getBookmarkedConferences: fallo el private storage, se usa caché de BookmarkManager", e)
                null
            }
            // A stored list is returned even when it is empty. The cache is used only when the
            // storage read gave null.
            if (stanzaBookmarks != null) {
                val raw = stanzaBookmarks.bookmarkedConferences
                // Se descartan los bookmarks que no traen JID.
                val filtered = raw.filter { it.jid != null }
                // Unlike the cache path, this filter keeps nameless entries and drops shared
                // entries that have no JID.
                if (filtered.size != raw.size) {
                    Log.w(TAG, "getBookmarkedConferences: ${raw.size} bookmarks crudos, ${filtered.size} con JID válido")
                }
                return@withContext filtered
            }

            // Used only when connected but the private storage read gave nothing usable.
            val bm = bookmarkManager ?: return@withContext emptyList()
            bm.bookmarkedConferences?.filter {
                // Los bookmarks compartidos se conservan aunque no tengan JID o nombre.
                it.isShared || (it.jid != null && !it.name.isNullOrBlank())
            } ?: emptyList()
        } catch (e: Exception) {
            Log.e(TAG, "Error fetching bookmarks", e)
            emptyList()
        }
    }

    fun getInvitationLink(roomJid: String, inviterJid: String?, approverJids: List<String>) : String {
        // Normalizar los JIDs: limpiar resource y descartar entradas malformadas
        val cleanedInviter = inviterJid
            ?.trim()
            ?.substringBefore('/')
            ?.takeIf { it.contains('@') }

        // Each approver is trimmed and has its resource removed. Entries without '@' are dropped,
        // duplicates are merged, and the inviter is removed from the list.
        val cleanedApprovers = approverJids
            .map { it.trim() }
            .map { it.substringBefore('/') }
            .filter { it.contains('@') }
            .distinct()
            .filter { it != cleanedInviter }

        // The roomJid text is inserted as given. The inviter parameter appears only when a usable
        // inviter remains after cleaning.
        val base = if (cleanedInviter.isNullOrBlank())
            "xmpp:$roomJid?join"
        else
            "xmpp:$roomJid?join;inviter=$cleanedInviter"

        return if (cleanedApprovers.isNullOrEmpty())
            base
        else
            "$base;approvers=${cleanedApprovers.joinToString(",")}"
    }

    /**
     * Returns only the occupants present now, built by getOccupants, so offline members are
     * missing from the list.
     */
    suspend fun getMembers(roomJid: String): Result<List<GroupMember>> {
        return withContext(Dispatchers.IO) {
            try {
                val muc = activeRooms[roomJid] ?: return@withContext Result.Error(Exception("Room not joined"))
                // getOccupants never throws, so an error while reading occupants gives a partial
                // list rather than Error.
                val allOccupants = getOccupants(muc)

                Result.Success(allOccupants)
            } catch (e: Exception) {
                Log.e(TAG, "Error getting members for $roomJid", e)
                Result.Error(e)
            }
        }
    }

    /**
     * Obtiene el nombre de visualización de una sala.
     *
     * Devuelve null si no hay conexión, si la sala no está accesible
     * o si no tiene un nombre configurado.
     */
    suspend fun getRoomDisplayName(roomJid: String): String? = withContext(Dispatchers.IO) {
        // A room JID without a localpart fails the cast. That error, like a failed room-info
        // query, becomes null.
        try {
            val mucManager = this@XmppMucManager.mucManager ?: return@withContext null
            val entity = JidCreate.bareFrom(roomJid) as EntityBareJid
            val info = mucManager.getRoomInfo(entity)
            // A blank configured name counts as no name.
            info.name?.takeIf { it.isNotBlank() }
        } catch (e: Exception) {
            Log.w(TAG, "Could not resolve display name of $roomJid", e)
            null
        }
    }

    /**
     * Asks the server for room info, so the room does not need to be joined. A missing name falls
     * back to the JID's localpart, and the member count is the occupant count the server reports.
     */
    suspend fun getRoomInfo(roomJid: String): Result<GroupChat> = withContext(Dispatchers.IO) {
        try {
            val manager = mucManager ?: return@withContext Result.Error(Exception("No XMPP connection"))
            val jid = JidCreate.bareFrom(roomJid) as EntityBareJid
            val info = manager.getRoomInfo(jid)
            Result.Success(
                GroupChat(
                    roomJid = roomJid,
                    name = info.name ?: roomJid.toLocalPart(),
                    subject = info.subject,
                    memberCount = info.occupantsCount
                )
            )
        } catch (e: SmackException) {
            Log.e(TAG, "Smack error getting room info for $roomJid", e)
            Result.Error(Exception("XMPP error: ${e.message}"))
        } catch (e: XMPPException.XMPPErrorException) {
            Log.e(TAG, "XMPP error getting room info for $roomJid", e)
            val details = e.stanzaError?.condition?.toString() ?: e.message
            Result.Error(Exception("Server error: $details"))
        } catch (e: Exception) {
            Log.e(TAG, "Error getting room info for $roomJid", e)
            Result.Error(e)
        }
    }

    /**
     * Entries can come from seedStoredNicknames or updateStoredNickname, so a nickname can exist
     * for a room that is not joined.
     */
    fun getStoredNickname(roomJid: String): String? {
        return roomNicknames[roomJid]
    }

    /**
     * Makes sure we are joined, grants the invitee membership, then sends both a room-mediated
     * invite and a direct invitation message. A refused membership grant stops the method before
     * either invite is sent.
     */
    suspend fun inviteUser(roomJid: String, userJid: String, reason: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val connection = xmppConnectionManager.getConnection()
                ?: return@withContext Result.Error(Exception("No connection"))

            // Join the room first if we're not already in it.
            var muc = activeRooms[roomJid]
            // This join goes straight through Smack rather than joinRoom. It does not take
            // joinLock, does not try other nicknames, and does not update roomNicknames, so a
            // nickname conflict fails the whole call.
            if (muc == null || !muc.isJoined) {
                val manager = mucManager ?: return@withContext Result.Error(Exception("No XMPP connection"))
                val roomEntityBare = try {
                    JidCreate.bareFrom(roomJid) as EntityBareJid
                } catch (e: XmppStringprepException) {
                    return@withContext Result.Error(Exception("Invalid room JID: ${e.message}"))
                }

                // The listener is attached only when this call creates the map entry.
                muc = activeRooms.getOrPut(roomJid) {
                    manager.getMultiUserChat(roomEntityBare).also {
                        it.addMessageListener(xmppMucListener)
                    }
                }

                // The nickname is the stored one, else the localpart of our own JID, else "user".
                // For example, "alice@host" gives "alice".
                val nickname = roomNicknames[roomJid]
                    ?: connection.user?.asBareJid()?.toString()?.toLocalPart()
                    ?: "user"
                // A nickname that is not a valid resourcepart is replaced by "user" rather than
                // failing the invite.
                val resourcepart = try {
                    Resourcepart.from(nickname)
                } catch (e: XmppStringprepException) {
                    Resourcepart.from("user")
                }
                try {
                    xmppMucListener.beginJoin(roomJid)
                    // Only a SmackException reporting "already joined" is tolerated here. Server
                    // errors go to the generic catch and come back as Error.
                    muc.join(resourcepart)
                } catch (e: SmackException) {
                    // Already joined - continue to sending the invitation below.
                    if (e.message?.contains("already joined", ignoreCase = true) != true) throw e
                }
            }

            // Covers a join that completed without an exception but left the room not joined.
            if (!muc.isJoined) {
                return@withContext Result.Error(Exception("Could not join room to send invitation"))
            }

            // Resolve the invitee against the user's domain, falling back to the raw input.
            val userEntityBare = JidCanonicalizer.canonicalize(userJid, xmppConnectionManager.userDomain)
                ?.let { JidCreate.entityBareFrom(it) }
                ?: JidCreate.entityBareFrom(userJid)

            // Membership is granted first, which lets the invitee enter a members-only room as
            // XEP-0045 defines it.
            try {
                // A JID that could be parsed neither from the canonical form nor from the raw
                // input throws earlier and reaches the generic catch.
                muc.grantMembership(userEntityBare)
            } catch (e: XMPPException.XMPPErrorException) {
                Log.e(TAG, "Membership grant rejected for $userJid in $roomJid", e)
                val details = e.stanzaError?.condition?.toString() ?: e.message
                return@withContext Result.Error(Exception("Server error granting membership: $details"))
            } catch (e: SmackException) {
                Log.e(TAG, "Could not grant membership to $userJid in $roomJid", e)
                return@withContext Result.Error(Exception("XMPP error: ${e.message}"))
            }

            // The room relays this invite to the user. The direct message built below is sent as
            // well, so the invitee receives two invitations.
            muc.invite(userEntityBare, reason)

            // Also send a direct invitation message carrying a readable fallback body.
            val extension = GroupChatInvitation(JidCreate.entityBareFrom(roomJid))
            // The direct invitation gets a fresh stanza id and goes to the invitee's bare JID with
            // no message type set.
            val inviteMessage = StanzaBuilder.buildMessage(StandardStanzaIdSource.DEFAULT.newStanzaId).to(userEntityBare).apply {
                addExtension(extension)
                val inviterBare = connection.user?.asBareJid()?.toString()
                // The body holds a join link with us as inviter and no approvers, for clients that
                // ignore the invitation extension.
                setBody("Invitation to join group: ${getInvitationLink(roomJid, inviterBare, emptyList())}")
            }.build()
            connection.sendStanza(inviteMessage)
            Result.Success(Unit)
        } catch (e: SmackException) {
            Log.e(TAG, "Smack error inviting user $userJid to $roomJid", e)
            Result.Error(Exception("XMPP error: ${e.message}"))
        } catch (e: Exception) {
            Log.e(TAG, "Error inviting user $userJid to $roomJid", e)
            Result.Error(e)
        }
    }

    /**
     * True only for a room stored in activeRooms that Smack also reports as joined.
     */
    fun isRoomJoined(roomJid: String): Boolean {
        return activeRooms[roomJid]?.isJoined == true
    }

    /**
     * Join a room, trying the derived nickname candidates (see [NicknameCandidates])
     * one after another while the server reports a nickname conflict. Everything
     * after a successful join (bookmark upsert, occupant list) is built off the
     * actually-negotiated nickname, not the one the user asked for.
     * Also persists a conference bookmark (autojoin=true) for the room.
     * @param roomJid The JID of the room (e.g., "room@conference.example")
     * @param nickname The nickname for this group chat user. If taken, the next
     *   derived candidate is tried automatically.
     * @param fetchHistory Whether to fetch the room history after joining.
     * Joins run one at a time, so a second join of a room (the sync after login beside a send that
     * rejoins it) finds it joined and keeps it rather than leaving and entering it again.
     */
    suspend fun joinRoom(roomJid: String, nickname: String, fetchHistory: Boolean): Result<GroupChat> =
        joinLock.withLock { withContext(Dispatchers.IO) {
            // Runs entirely under joinLock. It resolves the room, keeps an existing occupancy or
            // tries nickname candidates in order, then stores the nickname, fetches history if
            // asked, bookmarks the room and returns a GroupChat.
            try {
                val manager = mucManager
                    ?: return@withContext Result.Error(Exception("No XMPP connection"))

                val roomEntityBareJid: EntityBareJid = try {
                    JidCreate.bareFrom(roomJid) as EntityBareJid
                } catch (e: XmppStringprepException) {
                    return@withContext Result.Error(Exception("Invalid room JID: ${e.message}"))
                }

                // Room objects are created once per JID text and reused, and the listener is
                // attached only when this call creates the entry.
                val multiUserChat = activeRooms.getOrPut(roomJid) {
                    manager.getMultiUserChat(roomEntityBareJid).apply {
                        addMessageListener(xmppMucListener)
                    }
                }

                // A room still joined (a resumed stream holds our occupancy; a new one starts with
                // none, see ConnectionStateListener) is kept under its nickname: leaving and joining
                // again would deadlock Smack's room lock against its listener thread.
                var chosenNickname: Resourcepart? = multiUserChat.nickname
                // Only when Smack has no nickname for the room is a leftover occupancy of ours
                // cleared, just before the candidate loop.
                if (chosenNickname == null) releaseStaleOccupancy(multiUserChat, nickname)

                // Keeps the cause of a Failed attempt, so the final error can report it rather
                // than a generic message.
                var lastFailure: Throwable? = null
                // The loop is skipped when a nickname is already held. Otherwise candidates are
                // tried from index 0, and only Conflict moves on to the next index. Joined or
                // AlreadyJoined stop with that nickname. Failed stops with its cause, and
                // MembersOnly or NotFound return their own exception types.
                if (chosenNickname == null) for (index in 0 until NicknameCandidates.total) {
                    val candidateNickname = try {
                        // The candidate for each index is derived from the requested nickname. A
                        // candidate that is not a valid resourcepart ends the whole join rather
                        // than being skipped.
                        Resourcepart.from(NicknameCandidates.at(nickname, index))
                    } catch (e: XmppStringprepException) {
                        return@withContext Result.Error(Exception("Invalid nickname: ${e.message}"))
                    }

                    // For example, if candidate 0 gets Conflict and candidate 1 gets Joined,
                    // candidate 1 becomes the nickname that is stored and bookmarked.
                    when (val attempt = attemptJoin(multiUserChat, candidateNickname, roomJid, fetchHistory)) {
                        is NickJoinAttempt.Joined, is NickJoinAttempt.AlreadyJoined -> {
                            chosenNickname = candidateNickname
                            break
                        }
                        // Nickname taken: try the next candidate
                        is NickJoinAttempt.Conflict -> continue
                        is NickJoinAttempt.MembersOnly -> return@withContext Result.Error(
                            RoomMembersOnlyException(roomJid, attempt.cause)
                        )
                        is NickJoinAttempt.NotFound -> return@withContext Result.Error(
                            RoomNotFoundException(roomJid, attempt.cause)
                        )
                        is NickJoinAttempt.Failed -> {
                            lastFailure = attempt.cause
                            break
                        }
                    }
                }

                // A null nickname here means either every candidate conflicted, which gives the
                // "all in use" message, or a Failed attempt broke the loop, which returns its
                // cause.
                if (chosenNickname == null) {
                    return@withContext Result.Error(
                        lastFailure
                            ?: Exception("Los apodos derivados de \"$nickname\" ya estan todos en uso en esta sala.")
                    )
                }

                // Catches a nickname kept from Smack for a room that is no longer joined, and a
                // join that ended not joined.
                if (!multiUserChat.isJoined) {
                    return@withContext Result.Error(Exception("Failed to join room"))
                }

                // Stored only after a confirmed join. Leaving, affiliation lookups and rejoining
                // in sendMessage read this value.
                roomNicknames[roomJid] = chosenNickname.toString()
                xmppMucListener.setLocalUser(null, chosenNickname.toString())
                xmppMucListener.setStoredNickname(roomJid, chosenNickname.toString())

                // The history fetch result is ignored, so a server without MAM does not fail the
                // join.
                if (fetchHistory) {
                    fetchRoomHistory(roomEntityBareJid)
                }

                // Persist an autojoin bookmark (best-effort: never fails the join).
                try {
                    // The bookmark name is the room subject if set, else the localpart, else the
                    // whole JID. Without a connection no bookmark is written, and any error is
                    // only logged.
                    xmppConnectionManager.getConnection()?.let { connection ->
                        val bookmarkName = multiUserChat.subject?.takeIf { it.isNotBlank() }
                            ?: roomJid.toLocalPart().takeIf { it.isNotBlank() }
                            ?: roomJid
                        // The bookmark records the negotiated nickname rather than the requested
                        // one, with autojoin on.
                        upsertConferenceBookmark(connection, bookmarkName, roomEntityBareJid, autoJoin = true, nickname = chosenNickname)
                    }
                } catch (e: Exception) {
                    android.util.Log.w("XmppMucManager", "Failed to bookmark room on join", e)
                }

                // Get occupants, role and affiliation
                val occupants = getOccupants(multiUserChat)
                // Role and affiliation are read for the negotiated nickname, falling back to
                // PARTICIPANT and MEMBER on errors.
                val myRole = getMyRole(multiUserChat, chosenNickname.toString())
                val myAffiliation = getMyAffiliation(multiUserChat, chosenNickname.toString())

                // If the room subject isn't known yet, query the room info directly. An empty
                // subject (a room that never had one) counts as none.
                var roomSubject = multiUserChat.subject?.takeIf { it.isNotBlank() }
                // Only when the joined room gives no non-blank subject is the server asked for
                // room info. A failure leaves the subject null.
                if (roomSubject == null) {
                    roomSubject = try {
                        (JidCreate.bareFrom(roomJid) as? org.jxmpp.jid.EntityBareJid)
                            ?.let { mucManager?.getRoomInfo(it) }
                            ?.subject?.takeIf { it.isNotBlank() }
                    } catch (_: Exception) {
                        null
                    }
                }
                // The display name is the subject when there is one. For example, an unnamed room
                // "team@conf" is shown as "team".
                val displayName = roomSubject ?: roomJid.toLocalPart()

                // The member count is the number of occupants present right after joining.
                val groupChat = GroupChat(
                    roomJid = roomJid,
                    name = displayName,
                    subject = roomSubject,
                    members = occupants,
                    myRole = myRole,
                    myAffiliation = myAffiliation,
                    memberCount = occupants.size,
                )

                Result.Success(groupChat)

            } catch (e: SmackException) {
                android.util.Log.e("XmppMucManager", "Smack error joining room $roomJid", e)
                Result.Error(Exception("XMPP error: ${e.message}"))
            } catch (e: XMPPException.XMPPErrorException) {
                android.util.Log.e("XmppMucManager", "XMPP error joining room $roomJid", e)
                val errorCondition = e.stanzaError?.condition?.toString() ?: e.message
                Result.Error(Exception("Server error: $errorCondition"))
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
                android.util.Log.e("XmppMucManager", "Interrupted joining room $roomJid", e)
                Result.Error(Exception("Operation cancelled"))
            } catch (e: Exception) {
                android.util.Log.e("XmppMucManager", "Error joining room $roomJid", e)
                Result.Error(e)
            }
        } }

    /**
     * The room only has to be in activeRooms. The occupant is matched by real JID, room JID or
     * nickname, and then kicked by nickname, which removes them from the room without changing
     * their affiliation.
     */
    suspend fun kickUser(roomJid: String, userJid: String, reason: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val muc = activeRooms[roomJid] ?: return@withContext Result.Error(
                    Exception("Room not joined")
                )

                // Picks the occupant whose real bare JID is userJid (the rooms are non-anonymous),
                // else the one whose room JID is userJid (the member list's id for a hidden real
                // JID), else the first with a hidden real JID whose nickname equals the part of userJid
                // before "@". For example, "alice@host" becomes "alice", which matches
                // "room@conf/alice". A userJid with no "@" is used whole.
                val occupantJid = muc.occupants.find { muc.getOccupant(it)?.jid?.asBareJid()?.toString() == userJid }
                    ?: muc.occupants.find { it.toString() == userJid }
                    ?: muc.occupants.find {
                        // This last fallback only considers occupants whose real JID is hidden, so
                        // a visible occupant with a matching nickname is never chosen by nickname
                        // alone.
                        it.resourcepart?.toString() == userJid.substringBefore("@") &&
                            muc.getOccupant(it)?.jid == null
                    }
                    ?: return@withContext Result.Error(Exception("User not found in this room"))

                // The kick is addressed by nickname, so an occupant JID with no resourcepart
                // cannot be kicked.
                val nickname = occupantJid.resourcepart
                    ?: return@withContext Result.Error(Exception("User has no nickname in this room"))

                // Server errors such as missing privileges come back as XMPPErrorException and
                // become "Server error: <condition>".
                muc.kickParticipant(nickname, reason)
                Result.Success(Unit)
            } catch (e: SmackException) {
                Log.e("XmppMucManager", "Smack error kicking user $userJid from $roomJid", e)
                Result.Error(Exception("XMPP error: ${e.message}"))
            } catch (e: XMPPException.XMPPErrorException) {
                Log.e("XmppMucManager", "XMPP error kicking user $userJid from $roomJid", e)
                val condition = e.stanzaError?.condition?.toString() ?: e.message
                Result.Error(Exception("Server error: $condition"))
            } catch (e: Exception) {
                Log.e("XmppMucManager", "Error kicking user $userJid from $roomJid", e)
                Result.Error(e)
            }
        }

    /**
     * Ownership is transferred while still joined, then the room is left, local state is cleared,
     * and the bookmark is removed. Local state is cleared even when leaving fails.
     */
    suspend fun leaveRoom(roomJid: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val muc = activeRooms[roomJid]
            // For a room not joined here, a raw unavailable presence is sent using the stored
            // nickname, which is still in roomNicknames at this point.
            if (muc == null || !muc.isJoined) {
                // Room not joined — send the leave presence directly
                sendLeavePresence(roomJid)
            } else {
                // Must run before leave(), because it needs the joined room to read owners, admins
                // and members and to change affiliations.
                transferOwnershipBeforeLeave(roomJid, muc)
                try {
                    // If Smack's leave fails, the manual presence is sent instead and the error is
                    // only logged.
                    muc.leave()
                } catch (e: Exception) {
                    Log.w("XmppMucManager", "Error leaving joined room $roomJid, sending manual presence", e)
                    sendLeavePresence(roomJid)
                }
            }
            // These removals come after the presence has been sent, since sendLeavePresence reads
            // the stored nickname.
            activeRooms.remove(roomJid)
            roomNicknames.remove(roomJid)
            // The listener drops its state for the room together with the two maps.
            xmppMucListener.removeRoom(roomJid)

            // A bookmark removal failure is only logged, so the leave still returns Success.
            try {
                val connection = xmppConnectionManager.getConnection()
                if (connection != null) {
                    val bareRoomJid = JidCreate.bareFrom(roomJid) as EntityBareJid
                    removeConferenceBookmark(connection, bareRoomJid)
                }
            } catch (e: Exception) {
                Log.w("XmppMucManager", "Failed to remove bookmark", e)
            }
            Result.Success(Unit)
        } catch (e: SmackException) {
            Log.e("XmppMucManager", "Smack error leaving room $roomJid", e)
            Result.Error(Exception("XMPP error: ${e.message}"))
        } catch (e: XMPPException.XMPPErrorException) {
            Log.e("XmppMucManager", "XMPP error leaving room $roomJid", e)
            val condition = e.stanzaError?.condition?.toString() ?: e.message
            Result.Error(Exception("Server error: $condition"))
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            Log.e("XmppMucManager", "Interrupted leaving room $roomJid", e)
            Result.Error(Exception("Operation cancelled"))
        } catch (e: Exception) {
            Log.e("XmppMucManager", "Error leaving room $roomJid", e)
            Result.Error(e)
        }
    }

    /**
     * Clears only the two local maps. It sends no presence and changes neither the listener nor
     * the bookmarks.
     */
    fun removeRoom(roomJid: String) {
        activeRooms.remove(roomJid)
        roomNicknames.remove(roomJid)
    }

    /**
     * Resolve the real bare JID (user@domain) from an MUC occupant JID (room@conf/nick).
     * Uses the active MultiUserChat instance to get the occupant's actual JID.
     * Returns null if the room is not joined or the occupant is not found.
     */
    fun resolveOccupantRealJid(occupantJid: String): BareJid? {
        // For example, "team@conf/alice" looks up the room under "team@conf" and returns the real
        // bare JID of the occupant "alice". It returns null when the JID has no resource, the room
        // is not in activeRooms, the occupant is absent, or the real JID is hidden.
        return try {
            val fullJid = JidCreate.entityFullFrom(occupantJid)
            // The key is the bare JID's string form, which has to equal the text used when the
            // room was stored in activeRooms.
            val roomJid = fullJid.asBareJid().toString()
            val muc = activeRooms[roomJid] ?: return null
            val occupant = muc.getOccupant(fullJid) ?: return null
            occupant.jid?.asBareJid()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Sends a groupchat message whose retraction extension names messageId. It goes directly on
     * the connection to the bare room JID without checking activeRooms, and the retraction itself
     * gets a fresh stanza id.
     */
    suspend fun retractMessage(roomJid: String, messageId: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val connection = xmppConnectionManager.getConnection()
                    ?: return@withContext Result.Error(Exception("No connection"))
                val bareRoomJid = JidCreate.bareFrom(roomJid)
                val message = StanzaBuilder.buildMessage(StandardStanzaIdSource.DEFAULT.newStanzaId).to(bareRoomJid).ofType(Message.Type.groupchat).build()
                message.addExtension(MessageRetractionExtension(messageId))
                connection.sendStanza(message)
                Result.Success(Unit)
            } catch (e: Exception) {
                Log.e("XmppMucManager", "Error retracting message $messageId in $roomJid", e)
                Result.Error(e)
            }
        }

    /** Seeds the cached room nicknames with previously stored ones. */
    fun seedStoredNicknames(nicknames: Map<String, String>) {
        // Existing entries for the same room are overwritten. The listener gets these only after
        // syncStoredNicknamesToListener runs.
        roomNicknames.putAll(nicknames)
    }

    /**
     * Sends a pre-built stanza to a MUC room, joining the room first if it is not joined.
     */
    suspend fun sendMediaStanza(roomJid: String, stanza: Message): Boolean {
        // Sends the given stanza unencrypted. If needed it rejoins through joinRoom, which takes
        // joinLock, using the stored nickname, our own localpart, or "user". Every failure returns
        // false, including a failed rejoin.
        return withContext(Dispatchers.IO) {
            try {
                var muc = activeRooms[roomJid]
                if (muc == null || !muc.isJoined) {
                    val nickname = roomNicknames[roomJid] ?: xmppConnectionManager.getUserJid()?.toLocalPart() ?: "user"
                    val joined = joinRoom(roomJid, nickname, fetchHistory = false)
                    if (joined is Result.Success) {
                        muc = activeRooms[roomJid]
                    } else {
                        return@withContext false
                    }
                }
                // Covers joinRoom succeeding while the stored room object is missing or no longer
                // joined.
                if (muc == null || !muc.isJoined) return@withContext false

                // The caller's stanza is changed in place. An origin-id equal to its stanza id is
                // added only when it has an id and no origin-id yet.
                if (stanza.stanzaId != null && OriginIdElement.getOriginId(stanza) == null) {
                    stanza.addExtension(OriginIdElement(stanza.stanzaId))
                }
                // Smack's room send addresses the builder to the room as a groupchat message.
                muc.sendMessage(stanza.asBuilder())
                true
            } catch (e: SmackException) {
                Log.w(TAG, "Smack error sending media stanza to $roomJid", e)
                false
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
                false
            } catch (e: Exception) {
                Log.w(TAG, "Error sending media stanza to $roomJid", e)
                false
            }
        }
    }

    /**
     * @param encrypt When true, the body is wrapped in an envelope carrying the reply/edit
     *   references and encrypted via OMEMO. When false, the body is sent as-is.
     * @param replyTo Reference to the message this one replies to (null if not a reply).
     * @param replaces Reference to the message being edited (null if not an edit).
     */
    suspend fun sendMessage(
        roomJid: String,
        text: String,
        messageId: String,
        encrypt: Boolean = true,
        addForwardedMark: Boolean = false,
        replyTo: EncryptedEnvelope.Reference? = null,
        replaces: EncryptedEnvelope.Reference? = null
    ): Result<Unit> {
        // Rejoins if needed, wraps and encrypts the text when asked, records encrypted sends, adds
        // origin-id and the optional forwarded mark, then sends through the room. Every failure
        // comes back as Result.Error.
        return withContext(Dispatchers.IO) {
            try {
                // A missing or unjoined room is rejoined through joinRoom with the stored
                // nickname, else our own localpart, else "user". A failed rejoin is reported as
                // "Room not joined".
                var muc = activeRooms[roomJid]
                if (muc == null || !muc.isJoined) {
                    // Try to rejoin
                    val nickname = roomNicknames[roomJid] ?: xmppConnectionManager.getUserJid()?.toLocalPart() ?: "user"
                    val joined = joinRoom(roomJid, nickname, fetchHistory = false)
                    if (joined is Result.Success) {
                        muc = activeRooms[roomJid]
                    } else {
                        return@withContext Result.Error(Exception("Room not joined"))
                    }
                }

                if (muc == null || !muc.isJoined) {
                    return@withContext Result.Error(Exception("Room not joined"))
                }

                // Only encrypted sends carry the envelope with reply and edit references. With
                // encrypt false, replyTo and replaces are not sent at all.
                val body = if (encrypt) {
                    EncryptedEnvelope.wrap(EncryptedEnvelope.Content(text, replyTo, replaces))
                } else {
                    text
                }

                // Plain message, sent when encryption is off.
                val inner = StanzaBuilder.buildMessage(messageId).setBody(body).build()

                // The first attempt encrypts for the current recipients. If it gives null,
                // ensureRoomSupportsOmemo runs. Its Error is returned with its message, and its
                // Success leads to exactly one more attempt.
                val encrypted = if (encrypt) {
                    // First try to build an encrypted message for current participants
                    var encryptedInner = buildEncryptedGroupMessage(muc, body, messageId)

                    // If building fails, ensure the room supports OMEMO and try again
                    if (encryptedInner == null) {
                        // Reached whenever the first build fails, not only for rooms missing OMEMO
                        // settings. A compliant room gives Success here at once, and the build is
                        // tried again.
                        val ensureResult = ensureRoomSupportsOmemo(roomJid)

                        if (ensureResult is Result.Success) {
                            encryptedInner = buildEncryptedGroupMessage(muc, body, messageId)
                        } else if (ensureResult is Result.Error) {
                            // Return the ensureRoomSupportsOmemo error message when present
                            return@withContext Result.Error(Exception("OMEMO encryption failed: ${ensureResult.exception.message ?: "sala no compatible"}"))
                        }
                    }

                    encryptedInner
                } else {
                    inner
                }

                // Covers a plaintext build that never gives null and a second encryption attempt
                // that still failed.
                if (encrypted == null) {
                    return@withContext Result.Error(Exception("OMEMO encryption failed"))
                }

                // Record encrypted sends so their echo from the room can be recognized.
                if (encrypt) {
                    // The plaintext, not the envelope, is recorded under messageId before sending,
                    // so the record exists even if the send below fails.
                    ownMucEchoSanitizer.record(messageId, text)
                }

                // Add an origin-id (XEP-0359) carrying the stanza id if it is missing.
                if (encrypted.stanzaId != null && OriginIdElement.getOriginId(encrypted) == null) {
                    // The origin-id equals the stanza id, which is the caller's messageId on both
                    // paths.
                    encrypted.addExtension(OriginIdElement(encrypted.stanzaId))
                }
                if (addForwardedMark) {
                    // The forwarded marker extension is added only when the caller asks for it.
                    encrypted.addExtension(ForwardedMark)
                }

                // The built message is turned back into a builder, which the room send addresses
                // to the room as groupchat.
                muc.sendMessage(encrypted.asBuilder())
                Result.Success(Unit)
            } catch (e: SmackException) {
                Log.e(TAG, "Smack error sending message to $roomJid", e)
                Result.Error(Exception("XMPP error: ${e.message}"))
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
                Result.Error(Exception("Operation cancelled"))
            } catch (e: Exception) {
                Log.e(TAG, "Error sending message to $roomJid", e)
                Result.Error(e)
            }
        }
    }

    /**
     * The outcomes of one nickname attempt in joinRoom. Only Conflict lets the loop try the next
     * candidate, and the three cause-carrying outcomes keep the original exception.
     */
    sealed interface NickJoinAttempt {
        /**
         * Ends the nickname loop. joinRoom returns this cause unless it goes on to succeed.
         */
        data class Failed(val cause: Throwable) : NickJoinAttempt
        data class MembersOnly(val cause: Throwable) : NickJoinAttempt
        data class NotFound(val cause: Throwable) : NickJoinAttempt
        /**
         * The nickname is taken in the room. This is the only outcome that leads to another
         * candidate.
         */
        data object Conflict : NickJoinAttempt
        data object Joined : NickJoinAttempt
        data object AlreadyJoined : NickJoinAttempt
    }

    /**
     * Changes a user's affiliation by bare JID, so the user need not be present. The room only has
     * to be in activeRooms.
     */
    suspend fun setAffiliation(roomJid: String, userJid: String, affiliation: MucAffiliation): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val muc = activeRooms[roomJid] ?: return@withContext Result.Error(Exception("Room not joined"))
                val userJidObj = JidCreate.bareFrom(userJid)

                // The affiliation decides the Smack call. OWNER, ADMIN and MEMBER grant that
                // affiliation, OUTCAST bans the user, and NONE revokes membership.
                when (affiliation) {
                    MucAffiliation.OWNER -> muc.grantOwnership(userJidObj)
                    MucAffiliation.ADMIN -> muc.grantAdmin(userJidObj)
                    MucAffiliation.MEMBER -> muc.grantMembership(userJidObj)
                    // Banning uses a fixed reason, so the caller cannot pass one here.
                    MucAffiliation.OUTCAST -> muc.banUser(userJidObj, "Banned by administrator")
                    // Revoking membership sets the affiliation to none, removing member status in
                    // a members-only room.
                    MucAffiliation.NONE -> muc.revokeMembership(userJidObj)
                }
                Result.Success(Unit)
            } catch (e: SmackException) {
                Log.e("XmppMucManager", "Smack error setting affiliation for $userJid in $roomJid", e)
                Result.Error(Exception("XMPP error: ${e.message}"))
            } catch (e: XMPPException.XMPPErrorException) {
                Log.e("XmppMucManager", "XMPP error setting affiliation for $userJid in $roomJid", e)
                val errorMsg = e.stanzaError?.condition?.toString() ?: e.message
                Result.Error(Exception("Server error: $errorMsg"))
            } catch (e: Exception) {
                Log.e("XmppMucManager", "Error setting affiliation for $userJid in $roomJid", e)
                Result.Error(e)
            }
        }

    /**
     * Changes the role of a present occupant only, matched in the same three steps as kickUser.
     * Roles are addressed by nickname, so an occupant with no resourcepart cannot be changed.
     */
    suspend fun setRole(roomJid: String, userJid: String, role: MucRole): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val muc = activeRooms[roomJid] ?: return@withContext Result.Error(Exception("Room not joined"))
                // The occupant whose real bare JID is userJid wins, else the one whose room JID is
                // userJid, else the first with a hidden
                // real JID whose nickname equals the part of userJid before "@", e.g. "bob@host"
                // gives "bob", which matches "room@conf/bob".
                val occupantJid = muc.occupants.find { muc.getOccupant(it)?.jid?.asBareJid()?.toString() == userJid }
                    ?: muc.occupants.find { it.toString() == userJid }
                    ?: muc.occupants.find {
                        it.resourcepart?.toString() == userJid.substringBefore("@") &&
                            muc.getOccupant(it)?.jid == null
                    }
                    ?: return@withContext Result.Error(Exception("User not found in this room"))
                val resourceName = occupantJid.resourcepart
                    ?: return@withContext Result.Error(Exception("User has no nickname in this room"))

                // MODERATOR grants moderator, PARTICIPANT grants voice, and VISITOR revokes voice.
                // Any other role value also grants voice.
                when (role) {
                    // The server answers a refused change with an XMPPErrorException, which
                    // becomes "Server error: <condition>".
                    MucRole.MODERATOR -> muc.grantModerator(resourceName)
                    MucRole.PARTICIPANT -> muc.grantVoice(resourceName)
                    MucRole.VISITOR -> muc.revokeVoice(resourceName)
                    else -> muc.grantVoice(resourceName)
                }
                Result.Success(Unit)
            } catch (e: SmackException) {
                Log.e("XmppMucManager", "Smack error setting role for $userJid in $roomJid", e)
                Result.Error(Exception("XMPP error: ${e.message}"))
            } catch (e: XMPPException.XMPPErrorException) {
                Log.e("XmppMucManager", "XMPP error setting role for $userJid in $roomJid", e)
                val errorMsg = e.stanzaError?.condition?.toString() ?: e.message
                Result.Error(Exception("Server error: $errorMsg"))
            } catch (e: Exception) {
                Log.e("XmppMucManager", "Error setting role for $userJid in $roomJid", e)
                Result.Error(e)
            }
        }

    /**
     * Copies every stored nickname to the listener. Entries the listener holds for rooms missing
     * from the map are left as they are.
     */
    fun syncStoredNicknamesToListener() {
        roomNicknames.forEach { (roomJid, nickname) ->
            xmppMucListener.setStoredNickname(roomJid, nickname)
        }
    }

    /**
     * Changes only the local map. The listener sees the new nickname after
     * syncStoredNicknamesToListener or the next successful join.
     */
    fun updateStoredNickname(roomJid: String, nickname: String) {
        roomNicknames[roomJid] = nickname
    }

    /**
     * Asks [targetJid] to mute itself in the room's group call, through the room. Throws when the
     * room is not joined or the send fails.
     */
    suspend fun sendMuteParticipant(roomJid: String, targetJid: Jid) = withContext(Dispatchers.IO) {
        // Only checks that the room is in activeRooms. Send failures and the missing-room
        // IllegalStateException reach the caller instead of being mapped to a Result.
        val muc = activeRooms[roomJid] ?: throw IllegalStateException("Room not joined")
        // The mute request is a groupchat message to the room, so every occupant receives it. The
        // target's JID and muted=true are carried in a GroupCallIQ extension.
        muc.sendMessage(
            muc.buildMessage().addExtension(
                GroupCallIQ(action = "mute", roomJid = roomJid, targetJid = targetJid.toString(), muted = true)
            )
        )
    }
}
