package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.dao.AttachmentDao
import cu.android.chatapp.data.local.dao.ChatDao
import cu.android.chatapp.data.local.dao.GroupMemberDao
import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.data.local.dao.MessageRetractionDao
import cu.android.chatapp.data.local.dao.MessageRevisionDao
import cu.android.chatapp.data.local.dao.PollDao
import cu.android.chatapp.data.local.dao.ReminderDao
import cu.android.chatapp.data.local.dao.ReminderParticipantDao
import cu.android.chatapp.data.local.dao.UserDao
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore
import cu.android.chatapp.data.local.omemo.RoomOmemoStore
import cu.android.chatapp.data.remote.xmpp.OwnMucEchoSanitizer
import cu.android.chatapp.data.remote.xmpp.StanzaClassifier
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.data.remote.xmpp.XmppMessageListener
import cu.android.chatapp.data.remote.xmpp.XmppMucListener
import cu.android.chatapp.data.remote.xmpp.XmppMucManager
import cu.android.chatapp.data.remote.xmpp.XmppRosterManager
import cu.android.chatapp.data.transfer.enqueue.IncomingAttachmentEnqueuer
import cu.android.chatapp.data.transfer.protocol.MediaStanzaGateway
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.ChatRepository
import cu.android.chatapp.domain.usecase.AutoJoinApprovedGroupUseCase
import cu.android.chatapp.domain.usecase.SendMediaMessageUseCase
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton it holds one outbox, created by default here, so the send queue is shared by
 * every caller of the repository.
 */
@Singleton
class ChatRepositoryImpl @Inject constructor(
    private val database: AppDatabase,
    private val messageDao: MessageDao,
    private val attachmentDao: AttachmentDao,
    private val messageRetractionDao: MessageRetractionDao,
    private val messageRevisionDao: MessageRevisionDao,
    private val chatDao: ChatDao,
    private val userDao: UserDao,
    private val groupMemberDao: GroupMemberDao,
    private val reminderDao: ReminderDao,
    private val pollDao: PollDao,
    private val connectionManager: XmppConnectionManager,
    private val rosterManager: XmppRosterManager,
    private val messageListener: XmppMessageListener,
    private val mucListener: XmppMucListener,
    private val xmppMucManager: XmppMucManager,
    private val ownMucEchoSanitizer: OwnMucEchoSanitizer,
    private val reminderParticipantDao: ReminderParticipantDao,
    private val stanzaClassifier: StanzaClassifier,
    private val preferencesDataStore: UserPreferencesDataStore,
    private val incomingAttachmentEnqueuer: IncomingAttachmentEnqueuer,
    private val sendMediaMessageUseCase: SendMediaMessageUseCase?,
    private val mediaStanzaGateway: MediaStanzaGateway?,
    private val roomOmemoStore: RoomOmemoStore,
    private val autoJoinApprovedGroupUseCase: AutoJoinApprovedGroupUseCase?,
    /** Opcional: `null` por defecto. */
    private val forwardPreflight: ForwardPreflight? = null,
    /** Cola de envíos; por defecto una nueva [MessageOutbox]. */
    private val outbox: MessageOutbox = MessageOutbox(),
) : ChatRepository {

    override suspend fun toggleMute(chatId: String, isMuted: Boolean) {
        // Despite the name this does not flip the value. It writes isMuted as given, so callers
        // pass the target state.
        chatDao.updateMutedStatus(chatId, isMuted)
    }

    override suspend fun togglePin(chatId: String, isPinned: Boolean) {
        // Like toggleMute, this writes isPinned as given and does not invert the stored flag.
        chatDao.updatePinnedStatus(chatId, isPinned)
    }

    override suspend fun updateGroupMembers(roomJid: String): Result<Unit> {
        return try {
            // Any non-Success result maps to a generic error, so the cause reported by getMembers
            // is not passed on.
            when (val result = xmppMucManager.getMembers(roomJid)) {
                is Result.Success -> {
                    val members = result.data
                    // Runs only after a successful fetch, so a failed fetch leaves the stored
                    // members unchanged.
                    groupMemberDao.mergeOccupants(roomJid, members)
                    Result.Success(Unit)
                }
                else -> Result.Error(Exception("Failed to fetch members"))
            }
        } catch (e: Exception) {
            // Exceptions from the fetch or the DAO are returned as Result.Error instead of being
            // thrown to the caller.
            Result.Error(e)
        }
    }

    /** Resultado de decodificar un mensaje OMEMO MAM. */
    sealed class MamOmemoOutcome {
        data class Decrypted(val body: String) : MamOmemoOutcome()
        data class Undecryptable(val body: String) : MamOmemoOutcome()
        /**
         * Has no body, unlike the other two outcomes.
         */
        object NotOmemo : MamOmemoOutcome()
    }
    /**
     * These helpers use no instance state and can be called without building the repository.
     */
    companion object {

        /**
         * Indica si un mensaje OMEMO entrante es un eco propio que no hay que volver a procesar:
         * el mensaje existente ya es saliente, el remitente es la propia cuenta, o el device id
         * de la cabecera coincide con el device id propio (ambos positivos).
         */
        fun shouldSkipOwnOmemoEcho(
            fromBareJid: String?,
            ownBareJid: String?,
            existingIsOutgoing: Boolean,
            /** Device id del remitente tomado de la cabecera del payload cifrado. */
            headerSenderDeviceId: Int? = null,
            /** Device id propio de esta instalación. */
            ownDeviceId: Int? = null,
        ): Boolean =
            existingIsOutgoing || // ya registrado como propio
                // remitente igual a la propia cuenta (sin distinguir mayúsculas)
                (fromBareJid != null && ownBareJid != null &&
                    fromBareJid.equals(ownBareJid, ignoreCase = true)) ||
                // mismo device id que el propio; sólo cuenta si ambos valores son válidos
                (headerSenderDeviceId != null && ownDeviceId != null &&
                    headerSenderDeviceId > 0 && ownDeviceId > 0 &&
                    headerSenderDeviceId == ownDeviceId)

        /**
         * Autorización de una corrección entrante: sólo la aplica el mismo remitente del
         * mensaje original.
         *
         * @param targetSenderJid remitente del mensaje original.
         * @param correctionSenderJid remitente de la corrección.
         * @param isGroup `true` si el chat es una sala MUC.
         */
        fun isCorrectionSenderAllowed(
            targetSenderJid: String,
            correctionSenderJid: String,
            isGroup: Boolean,
        ): Boolean {
            // Occupants of a MUC room share the room's bare JID and differ only by nickname
            // resource, so the full JID must match. Comparing bare JIDs would let any occupant
            // correct another's message.
            return if (isGroup) {
                // MUC: igualdad del JID completo, sin distinguir mayúsculas.
                correctionSenderJid.equals(targetSenderJid, ignoreCase = true)
            } else {
                // Conversación: comparar la parte anterior a '/', sin distinguir mayúsculas.
                correctionSenderJid
                    .substringBefore("/")
                    .equals(targetSenderJid.substringBefore("/"), ignoreCase = true)
            }
        }

        /**
         * ¿El cuerpo entrante es el placeholder de fallo de descifrado y sustituiría a un
         * cuerpo real ya guardado?
         */
        fun isPlaceholderDowngrade(incomingBody: String, existingBody: String): Boolean =
            incomingBody == "No se pudo descifrar este mensaje cifrado" &&
                existingBody.isNotBlank() &&
                existingBody != "No se pudo descifrar este mensaje cifrado"

        /**
         * Resuelve el JID del usuario local sin recurso: primero el de la conexión y, si falta
         * o está en blanco, el almacenado.
         */
        fun resolveLocalUserJid(connectionJid: String?, storedJid: String?): String? {
            // The second argument makes a JID without '/' come back whole: "user@host/phone" gives
            // "user@host", and "user@host" stays as it is. A value starting with '/' leaves a
            // blank part, which is rejected so the stored JID is tried next.
            val fromConnection = connectionJid?.substringBefore('/', connectionJid)?.takeIf { it.isNotBlank() }
            if (fromConnection != null) return fromConnection
            val fromState = storedJid?.substringBefore('/', storedJid)?.takeIf { it.isNotBlank() }
            // When neither source gives a non-blank bare JID, callers receive null and must handle
            // it.
            if (fromState != null) return fromState
            return null
        }
    }
}
