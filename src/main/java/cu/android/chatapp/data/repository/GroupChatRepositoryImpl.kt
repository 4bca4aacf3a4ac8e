/*
 * Bridges group chats (MUC) between the XMPP layer and the local Room database. Most commands call
 * XmppMucManager first and mirror a success into the chat, member or message tables. A failure
 * comes back as Result.Error, and most thrown exceptions are also caught into Result.Error.
 * Sending works the other way round: the message and the chat preview are stored in one
 * transaction before any network call, and the message status then moves from SENDING to SENT or
 * back to PENDING. The read side builds Flows from DAO observers, and approver lookups share an
 * in-memory set of rooms whose affiliation query the server refused.
 */
package cu.android.chatapp.data.repository

import android.database.sqlite.SQLiteException
import android.util.Log
import androidx.room.withTransaction
import cu.android.chatapp.data.local.dao.ChatDao
import cu.android.chatapp.data.local.dao.GroupMemberDao
import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.data.local.entity.MessageEntity
import cu.android.chatapp.data.local.mapper.toDomain
import cu.android.chatapp.data.local.mapper.toEntity
import cu.android.chatapp.data.remote.xmpp.EncryptedEnvelope
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.data.remote.xmpp.XmppMucManager
import cu.android.chatapp.data.remote.xmpp.extension.StructuredMessagePayload
import cu.android.chatapp.domain.MucAffiliationForbiddenException
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.RoomNotFoundException
import cu.android.chatapp.domain.model.GroupChat
import cu.android.chatapp.domain.model.GroupMember
import cu.android.chatapp.domain.model.GroupSystemMessages
import cu.android.chatapp.domain.model.Message
import cu.android.chatapp.data.remote.xmpp.getRoomApprovers
import cu.android.chatapp.domain.model.MessageStatus
import cu.android.chatapp.domain.model.MessageType
import cu.android.chatapp.domain.model.MucAffiliation
import cu.android.chatapp.domain.model.MucRole
import cu.android.chatapp.domain.model.ReplyContext
import cu.android.chatapp.domain.repository.AuthRepository
import cu.android.chatapp.domain.repository.GroupChatRepository
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import cu.android.chatapp.util.PathAndStringUtils

/**
 * Singleton, so the forbidden-room set and the outbox serialisation apply across every caller in
 * the process. Every server-side change is made before the matching local write, so the local
 * tables change only after the server accepts the request, except in leaveRoom and in the rollback
 * paths of createRoom and joinRoom.
 */
@Singleton
class GroupChatRepositoryImpl @Inject constructor(
    private val db: AppDatabase,
    internal val messageDao: MessageDao,
    private val chatDao: ChatDao,
    internal val groupMemberDao: GroupMemberDao,
    private val xmppMucManager: XmppMucManager,
    private val xmppConnectionManager: XmppConnectionManager,
    private val authRepository: AuthRepository,
    private val outbox: MessageOutbox
) : GroupChatRepository {

    /**
     * Salas en las que el servidor negó (`forbidden`) la consulta de afiliaciones. Tras la
     * primera negativa se sirve lista vacía sin volver a consultar al servidor.
     *
     * Solo en memoria: basta con no insistir durante la sesión.
     */
    private val affiliationForbiddenRooms: MutableSet<String> = ConcurrentHashMap.newKeySet()

    companion object {
        // Log tag shared by every warning and error logged in this class.
        private const val TAG = "GroupChatRepository"

        /** [Result.Error.code] de un mensaje guardado localmente por falta de conexión. */
        const val MSG_OFFLINE_QUEUED = "OFFLINE_QUEUED"

        /**
         * [Result.Error.code] que identifica el intento de publicar en una sala a la que NO
         * se pudo (o no se logró confirmar que se pudo) entrar.
         */
        const val MSG_ROOM_NOT_JOINED = "ROOM_NOT_JOINED"
    }

    /**
     * Borrado local completo de una sala: sus miembros y, mediante la tombstone de
     * [ChatDao.markAsDeleted], su fila en `chats`.
     */
    private suspend fun cleanupLocalRoom(roomJid: String) {
        // Members are removed outright, but the chat row is only tombstoned, so joinRoom can still
        // read it back through getChatByIdIncludingDeleted and restore its name, preview, pin and
        // mute state.
        groupMemberDao.deleteMembersByRoom(roomJid)
        chatDao.markAsDeleted(roomJid)
    }

    /**
     * Persiste un aviso local del sistema de la sala y refresca el preview de su fila.
     */
    private suspend fun persistSelfSystemMessage(roomJid: String, type: MessageType, text: String) {
        // The notice gets a fresh random id and uses the room JID as both sender and recipient. It
        // is stored as outgoing with status "DELIVERED", and the MessageType name is stored as a
        // string in its type column.
        messageDao.upsertMessage(
            MessageEntity(
                id = PathAndStringUtils.randomUuidString(),
                chatId = roomJid,
                senderJid = roomJid,
                toJid = roomJid,
                body = text,
                timestamp = System.currentTimeMillis(),
                status = "DELIVERED",
                isOutgoing = true,
                type = type.name
            )
        )
        // Only an existing chat row gets the new preview. If no row exists, the notice is stored
        // but no chat row is created, which is why createRoom inserts the chat before calling
        // this.
        chatDao.getChatById(roomJid)?.let { chat ->
            chatDao.upsertChat(chat.copy(lastMessageText = text))
        }
    }

    /** Programa el siguiente reintento del mensaje; un fallo solo se registra. */
    private suspend fun scheduleNextRetry(messageId: String) {
        // attemptsDone = 0 makes the delay the first one in PendingRetryPolicy's schedule, counted
        // from the current time. A DAO failure is logged and not returned, so the caller's Result
        // does not depend on it.
        runCatching {
            messageDao.scheduleNextRetry(
                messageId, PendingRetryPolicy.nextRetryAt(System.currentTimeMillis(), attemptsDone = 0)
            )
        }.onFailure { e ->
            Log.w(TAG, "No se pudo programar el reintento de $messageId", e)
        }
    }

    /**
     * Creates the room on the server, then builds its local chat row, members and a "created"
     * notice. If any local step fails, the server-side room is left so that no joined room remains
     * without a local row.
     */
    override suspend fun createRoom(name: String, nickname: String): Result<GroupChat> {
        return try {
            when (val result = xmppMucManager.createRoom(name, nickname, true)) {
                is Result.Success -> {
                    val group = result.data
                    try {
                        // Clears any messages already stored under this JID, so a newly created
                        // room that reuses an old JID starts with an empty history.
                        messageDao.deleteMessagesByChatId(group.roomJid)
                        val newChat = ChatEntity(
                            group.roomJid, null, name = group.name, isGroup = true,
                            roomJid = group.roomJid, lastMessageAt = System.currentTimeMillis(),
                            subject = group.subject
                        )
                        // Members are converted to entities keyed by the new room JID and inserted
                        // together with the chat row in one DAO call.
                        val members = group.members.map { it.toEntity(group.roomJid) }
                        chatDao.insertGroupChatWithMembers(newChat, members)
                        persistSelfSystemMessage(group.roomJid, MessageType.SYSTEM_JOIN, GroupSystemMessages.createdYou())
                        Result.Success(group)
                    } catch (e: Exception) {
                        Log.e(TAG, "DB save failed after XMPP join, rolling back", e)
                        // Rollback after a database failure: the leaveRoom result is ignored, and
                        // the database exception is what the caller receives.
                        xmppMucManager.leaveRoom(group.roomJid)
                        Result.Error(e)
                    }
                }
                is Result.Error -> Result.Error(result.exception)
                is Result.Loading -> Result.Loading
            }
        } catch (e: Exception) {
            // Catches exceptions thrown by xmppMucManager.createRoom itself, which the inner catch
            // does not cover.
            Log.e(TAG, "Error creating room", e)
            Result.Error(e)
        }
    }

    override suspend fun joinRoom(roomJid: String, nickname: String, silent: Boolean): Result<GroupChat> {
        return try {
            // Decides the third argument of the XMPP join. A new room passes true whether silent
            // or not, a known room joined non-silently passes true, and only a known room joined
            // silently (as syncGroups does) passes false.
            val alreadyKnown = chatDao.getChatById(roomJid) != null
            // Solo una entrada silenciosa a una sala ya guardada pasa `false`.
            val result = xmppMucManager.joinRoom(roomJid, nickname, !(alreadyKnown && silent))
            when (result) {
                is Result.Success -> {
                    val group = result.data
                    try {
                        // The row is read including deleted rows, so re-joining a tombstoned room
                        // restores its name, preview, unread count, pin and mute state. Any field
                        // not copied here takes its ChatEntity default. An invitation's placeholder
                        // (it has an inviter) takes the room's own name.
                        val existingInternal = chatDao.getChatByIdIncludingDeleted(group.roomJid)
                        chatDao.upsertChat(
                            ChatEntity(
                                group.roomJid,
                                null,
                                name = existingInternal?.takeIf { it.invitedByJid == null }?.name ?: group.name,
                                isGroup = true,
                                roomJid = group.roomJid,
                                lastMessageText = existingInternal?.lastMessageText,
                                lastMessageAt = existingInternal?.lastMessageAt ?: System.currentTimeMillis(),
                                unreadCount = existingInternal?.unreadCount ?: 0,
                                isPinned = existingInternal?.isPinned ?: false,
                                isMuted = existingInternal?.isMuted ?: false,
                                subject = existingInternal?.subject ?: group.subject
                            )
                        )
                        // Occupants are merged into the existing member rows rather than replacing
                        // them, so cached members absent from this presence snapshot are handled
                        // by mergeOccupants, not deleted here.
                        groupMemberDao.mergeOccupants(group.roomJid, group.members)
                        // Una entrada silenciosa no vuelve a inyectar el aviso "te has unido".
                        if (!silent) {
                            persistSelfSystemMessage(group.roomJid, MessageType.SYSTEM_JOIN, GroupSystemMessages.joinedYou())
                        }

                        Result.Success(group)
                    } catch (e: Exception) {
                        // As in createRoom, a local write failure undoes the server join, and the
                        // caller sees the database exception.
                        Log.e(TAG, "DB save failed after XMPP join, rolling back", e)
                        xmppMucManager.leaveRoom(group.roomJid)
                        Result.Error(e)
                    }
                }
                is Result.Error -> {
                    // Si la sala ya no existe en el XMPP, la abandonamos y marcamos su fila como borrada
                    val exc = result.exception
                    // Only RoomNotFoundException tombstones the local row. Any other join error
                    // leaves local data untouched, so a temporary network error does not hide the
                    // room from the chat list.
                    if (exc is RoomNotFoundException) {
                        xmppMucManager.leaveRoom(roomJid)
                        chatDao.markAsDeleted(roomJid)
                    }
                    Result.Error(exc)
                }
                is Result.Loading -> Result.Loading
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error joining room $roomJid", e)
            Result.Error(e)
        }
    }

    /**
     * Local cleanup happens whether or not the server confirms the leave, so the user always gets
     * the room out of the list. Only an exception thrown by the cleanup itself turns into
     * Result.Error.
     */
    override suspend fun leaveRoom(roomJid: String): Result<Unit> =
        try {
            when (val result = xmppMucManager.leaveRoom(roomJid)) {
                is Result.Success -> {
                    cleanupLocalRoom(roomJid)
                    Result.Success(Unit)
                }
                is Result.Error -> {
                    // A server failure is downgraded to a warning and still reported as Success
                    // once the local data is gone.
                    Log.w(TAG, "XMPP leaveRoom failed for $roomJid, cleaning locally", result.exception)
                    cleanupLocalRoom(roomJid)
                    Result.Success(Unit)
                }
                is Result.Loading -> Result.Loading
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error leaving room $roomJid", e)
            Result.Error(e)
        }

    /**
     * Emits on every change to the chats table and keeps only non-deleted group rows. distinctBy
     * keeps the first row per roomJid. Members are read once per group on each emission, so a
     * change only in the members table does not trigger a new list.
     */
    override fun getGroups(): Flow<List<GroupChat>> =
        chatDao.observeAllChats().map { allChats ->
            allChats.filter { it.isGroup }
                .filter { !it.isDeleted }
                .distinctBy { it.roomJid }
                .map { chat ->
                    val cachedMembers = groupMemberDao.getMembersByRoom(chat.id)
                    // The list entries carry a fixed PARTICIPANT role; only getGroup works out the
                    // user's real role and affiliation.
                    GroupChat(
                        roomJid = chat.id,
                        name = chat.name,
                        subject = chat.subject,
                        members = cachedMembers.map { it.toDomain() },
                        myRole = MucRole.PARTICIPANT,
                        lastMessageText = chat.lastMessageText,
                        lastMessageAt = chat.lastMessageAt,
                        unreadCount = chat.unreadCount
                    )
                }
        }

    /**
     * combine re-emits whenever either the chat row or its member rows change. A missing chat row
     * yields null rather than a GroupChat with default values.
     */
    override fun getGroup(roomJid: String): Flow<GroupChat?> =
        combine(
            chatDao.observeChatById(roomJid),
            groupMemberDao.observeMembersByRoom(roomJid)
        ) { chat, members ->
            if (chat == null) return@combine null

            // The JID is read on each emission, so a reconnect with a different resource still
            // matches after the next table change.
            val currentUserJidFull = xmppConnectionManager.getUserJid()
            // Strips the resource, e.g. "ana@host/phone" becomes "ana@host". With no connection
            // the bare JID is empty, so the self-match then depends on the JID comparison against
            // an empty string or on the stored nickname.
            val currentUserBare = currentUserJidFull?.substringBefore("/") ?: ""

            // El propio miembro se reconoce por JID o, si el cliente no revela su JID al servidor,
            // por el nickname registrado en memoria.
            val storedNick = xmppMucManager.getStoredNickname(roomJid)

            // Comparison is on bare JIDs and ignores case, so a member "Ana@Host/tablet" matches
            // user "ana@host/phone". The first member matching either rule is taken.
            val selfMemberEntity = members.find {
                it.jid.substringBefore("/").equals(currentUserBare, ignoreCase = true) ||
                    (storedNick != null && it.nickname == storedNick)
            }

            // Role and affiliation are stored as enum ordinals. getOrNull turns an out-of-range
            // value into null, which falls back to PARTICIPANT and MEMBER, and memberCount counts
            // every cached member row.
            GroupChat(
                roomJid = chat.id,
                name = chat.name,
                subject = chat.subject,
                members = members.map { it.toDomain() },
                myRole = selfMemberEntity?.let { MucRole.entries.getOrNull(it.role) } ?: MucRole.PARTICIPANT,
                myAffiliation = selfMemberEntity?.let { MucAffiliation.entries.getOrNull(it.affiliation) } ?: MucAffiliation.MEMBER,
                memberCount = members.size,
                lastMessageText = chat.lastMessageText,
                lastMessageAt = chat.lastMessageAt,
                unreadCount = chat.unreadCount,
                invitedByJid = chat.invitedByJid
            )
        }

    /**
     * Sends a text to a room with store-first semantics. The connection check happens once at the
     * start, so a message stored as PENDING is never sent in this call even if the connection
     * comes back meanwhile.
     */
    override suspend fun sendMessage(roomJid: String, text: String, replyTo: ReplyContext?): Result<Unit> {
        val conn = xmppConnectionManager.getConnection()
        // Both conditions are required: a connected but unauthenticated session counts as offline
        // and takes the PENDING path.
        val isActiveNow = conn?.isAuthenticated == true && conn.isConnected
        // The sender JID comes from the live session, or else from the saved account JID with its
        // resource stripped (read on the IO dispatcher), or an empty string when neither exists.
        val senderJid = conn?.user?.asBareJid()?.toString()
            ?: withContext(Dispatchers.IO) { authRepository.getSavedJid() }?.substringBefore("/") ?: ""

        // Persistencia local primero: el mensaje no se pierde aunque falle el envío
        val message = Message(
            id = PathAndStringUtils.randomUuidString(),
            chatId = roomJid,
            senderJid = senderJid,
            toJid = roomJid,
            body = text,
            timestamp = System.currentTimeMillis(),
            status = if (isActiveNow) MessageStatus.SENDING else MessageStatus.PENDING,
            isOutgoing = true,
            isGroup = true,
            isEncrypted = true,
            replyToId = replyTo?.referenceId,
            replyToSenderJid = replyTo?.authorJid,
            replyToBody = replyTo?.preview
        )
        try {
            // The chat row and the message are written in one transaction, so the chat list never
            // shows a preview for a message that was not stored. An existing row keeps its other
            // fields (pin, mute, subject, ...) and takes the new preview and time with unreadCount
            // 0; only a new row is built with the ChatEntity defaults.
            db.withTransaction {
                val checkChat = chatDao.getChatById(roomJid)
                val safeName = checkChat?.name ?: roomJid.substringBefore("@")
                // Only used when the row is new: an existing row keeps its own isEncrypted value
                // because copy does not touch it.
                val encryptionState = checkChat?.isEncrypted ?: message.isEncrypted
                chatDao.upsertChat(
                    checkChat?.copy(lastMessageText = text, lastMessageAt = message.timestamp, unreadCount = 0) ?: ChatEntity(
                        roomJid,
                        null,
                        name = safeName,
                        isGroup = true,
                        roomJid = roomJid,
                        lastMessageText = text,
                        lastMessageAt = message.timestamp,
                        unreadCount = 0,
                        isEncrypted = encryptionState
                    )
                )
                messageDao.upsertMessage(message.toEntity())
            }
        } catch (e: SQLiteException) {
            // Only SQLite errors are turned into a Result here. Nothing has been sent yet, so
            // returning early leaves no message on the server without a local copy.
            Log.e(TAG, "No se pudo persistir el mensaje de sala hacia $roomJid", e)
            return Result.Error(e)
        }

        // Sin conexión: el mensaje queda PENDING y se programa su reintento.
        if (!isActiveNow) {
            // The offline path still returns Result.Error, with the MSG_OFFLINE_QUEUED code, so
            // callers can tell "stored for later" from a real failure.
            scheduleNextRetry(message.id)
            return Result.Error(
                Exception("Sin conexión. Mensaje guardado para envío posterior."), MSG_OFFLINE_QUEUED
            )
        }

        // Serializar por sala: salas distintas van en paralelo; el orden se preserva dentro de
        // cada sala.
        return outbox.submit("group:$roomJid") {
            // The value of this block is what submit returns, so the caller waits for its turn in
            // the room's queue and gets the real send outcome.
            try {
                // The local message id is passed to the server call, and the reply reference
                // carries only the referenced id and author JID, not the preview text.
                when (val sendResult = xmppMucManager.sendMessage(
                    roomJid, text, message.id, message.isEncrypted, false,
                    replyTo?.let { ref -> EncryptedEnvelope.Reference(ref.referenceId, ref.authorJid) }
                )) {
                    is Result.Success -> {
                        // SENT is set only after the XMPP layer reports success; this DAO call is
                        // not wrapped, so its exception reaches the catch below.
                        messageDao.updateMessageStatus(message.id, "SENT")
                        Result.Success(Unit)
                    }
                    is Result.Error -> {
                        // A send error moves the message back to PENDING and schedules its retry.
                        // Every send error is reported with the MSG_ROOM_NOT_JOINED code, whatever
                        // its cause.
                        messageDao.updateMessageStatus(message.id, "PENDING")
                        scheduleNextRetry(message.id)
                        Result.Error(sendResult.exception, MSG_ROOM_NOT_JOINED)
                    }
                    is Result.Loading -> Result.Loading
                }
            } catch (ce: CancellationException) {
                // Revierte a PENDING y propaga la cancelación.
                withContext(NonCancellable) {
                    // NonCancellable lets the DAO write run inside an already cancelled coroutine,
                    // and runCatching keeps a failed write from replacing the cancellation being
                    // rethrown.
                    runCatching { messageDao.updateMessageStatus(message.id, "PENDING") }
                }
                throw ce
            } catch (e: Exception) {
                // Revierte a PENDING para que el mensaje no quede en SENDING.
                withContext(NonCancellable) {
                    // Same revert as for cancellation, so a message whose send threw is not left
                    // in SENDING.
                    runCatching { messageDao.updateMessageStatus(message.id, "PENDING") }
                }
                Result.Error(e, MSG_ROOM_NOT_JOINED)
            }
        }
    }

    /**
     * Same store-first flow as sendMessage, for a JSON payload. The chat preview shows the
     * payload's own preview text when it parses, and the raw JSON otherwise.
     */
    override suspend fun sendStructuredMessage(roomJid: String, jsonPayload: String): Result<Unit> {
        val conn = xmppConnectionManager.getConnection()
        val isActiveNow = conn?.isAuthenticated == true && conn.isConnected
        val senderJid = conn?.user?.asBareJid()?.toString()
            ?: withContext(Dispatchers.IO) { authRepository.getSavedJid() }?.substringBefore("/") ?: ""

        // Preview legible para el chat rail en lugar de mostrar el JSON crudo
        val previewText = StructuredMessagePayload.deserialize(jsonPayload)?.preview() ?: jsonPayload

        // Persistencia local primero: el mensaje no se pierde aunque falle el envío.
        // En una llamada solo se cifra cuando el llamador es el propio usuario.
        val isCallerEcho = when (val p = StructuredMessagePayload.deserialize(jsonPayload)) {
            is StructuredMessagePayload.Call -> {
                // Both JIDs are normalised the same way before comparing, e.g. "Ana@Host/phone"
                // and "ana@host" both become "ana@host". An empty value on either side counts as
                // not the caller.
                val caller = p.callerJid.substringBefore("/").substringBefore(" ").trim().lowercase()
                val self = senderJid.substringBefore("/").substringBefore(" ").trim().lowercase()
                // Only a call payload whose caller is the current user is encrypted. Any other
                // payload type, or a payload that fails to parse (null goes to else), is stored
                // and sent with encryption on.
                caller.isNotEmpty() && self.isNotEmpty() && caller == self
            }
            else -> true
        }

        // The body is stored as the raw JSON, not the preview text. Only the chat row shows the
        // readable preview.
        val message = Message(
            id = PathAndStringUtils.randomUuidString(),
            chatId = roomJid,
            senderJid = senderJid,
            toJid = roomJid,
            body = jsonPayload,
            timestamp = System.currentTimeMillis(),
            status = if (isActiveNow) MessageStatus.SENDING else MessageStatus.PENDING,
            isOutgoing = true,
            isEncrypted = isCallerEcho,
        )
        try {
            // Same single transaction as for texts, so the preview never refers to a message that
            // was not stored.
            db.withTransaction {
                val chat = chatDao.getChatById(roomJid)
                val safeName = chat?.name ?: roomJid.substringBefore("@")
                val encryptionState = chat?.isEncrypted ?: message.isEncrypted
                // As for texts, an existing row keeps its other fields (pin, mute, subject, ...).
                chatDao.upsertChat(
                    chat?.copy(lastMessageText = previewText, lastMessageAt = message.timestamp, unreadCount = 0) ?: ChatEntity(
                        roomJid,
                        null,
                        name = safeName,
                        isGroup = true,
                        roomJid = roomJid,
                        lastMessageText = previewText,
                        lastMessageAt = message.timestamp,
                        unreadCount = 0,
                        isEncrypted = encryptionState
                    )
                )
                messageDao.upsertMessage(message.toEntity())
            }
        } catch (e: SQLiteException) {
            Log.e(TAG, "No se pudo persistir el mensaje estructurado de sala hacia $roomJid", e)
            return Result.Error(e)
        }

        // Sin conexión: el mensaje queda guardado como PENDING
        if (!isActiveNow) {
            // The message stays PENDING in the database, and the caller gets the same
            // MSG_OFFLINE_QUEUED code as for texts.
            return Result.Error(
                Exception("Sin conexión. Mensaje guardado para envío posterior."), MSG_OFFLINE_QUEUED
            )
        }

        return try {
            // Uses the four-argument send without a reply reference, and the call is made directly
            // rather than through the per-room outbox.
            val sendResult = xmppMucManager.sendMessage(roomJid, jsonPayload, message.id, message.isEncrypted)
            when (sendResult) {
                is Result.Success -> {
                    messageDao.updateMessageStatus(message.id, "SENT")
                    Result.Success(Unit)
                }
                is Result.Error -> {
                    messageDao.updateMessageStatus(message.id, "PENDING")
                    Result.Error(sendResult.exception, MSG_ROOM_NOT_JOINED)
                }
                is Result.Loading -> Result.Loading
            }
        } catch (ce: CancellationException) {
            // Revierte a PENDING y propaga la cancelación.
            withContext(NonCancellable) {
                // Same NonCancellable revert as in sendMessage before rethrowing the cancellation.
                runCatching { messageDao.updateMessageStatus(message.id, "PENDING") }
            }
            throw ce
        } catch (e: Exception) {
            // Reverts to PENDING, and any other exception is reported with MSG_ROOM_NOT_JOINED.
            messageDao.updateMessageStatus(message.id, "PENDING")
            Result.Error(e, MSG_ROOM_NOT_JOINED)
        }
    }

    /**
     * Refreshes the cached members from the server without returning them. A remote error leaves
     * the cache as it was.
     */
    override suspend fun updateLocalMembers(roomJid: String): Result<Unit> {
        return try {
            when (val result = xmppMucManager.getMembers(roomJid)) {
                is Result.Success -> {
                    groupMemberDao.mergeOccupants(roomJid, result.data)
                    Result.Success(Unit)
                }
                is Result.Error -> Result.Error(result.exception)
                is Result.Loading -> Result.Loading
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Runs on the IO dispatcher and silently joins every bookmarked conference. Entries without a
     * JID are skipped, a blank nickname becomes "user", and a single failed join is logged and
     * does not stop the loop.
     */
    override suspend fun syncGroups(): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val bookmarkedRooms = xmppMucManager.getBookmarkedConferences()
            for (room in bookmarkedRooms) {
                val jidStr = room.jid?.toString() ?: continue
                val nick = room.nickname?.toString()?.takeIf { it.isNotBlank() } ?: "user"
                when (val joinResult = joinRoom(jidStr, nick, true)) {
                    is Result.Success -> { }
                    is Result.Error -> Log.w(TAG, "syncGroups: no se pudo unir a $jidStr: ${joinResult.exception.message}")
                    is Result.Loading -> { }
                }
            }
            // Success means the loop finished, not that every room was joined. Only an exception
            // from reading the bookmarks or out of the loop turns into Result.Error.
            Result.Success(Unit)
        } catch (e: Exception) {
            Log.e(TAG, "Error syncing groups", e)
            Result.Error(e)
        }
    }

    override suspend fun kickUser(roomJid: String, userJid: String, reason: String): Result<Unit> {
        return try {
            when (val result = xmppMucManager.kickUser(roomJid, userJid, reason)) {
                is Result.Success -> {
                    // The member row is deleted only after the server accepts the kick, so a
                    // refused kick leaves the cached list unchanged.
                    groupMemberDao.deleteMember(roomJid, userJid)
                    Result.Success(Unit)
                }
                is Result.Error -> Result.Error(result.exception)
                is Result.Loading -> Result.Loading
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error kicking user $userJid from $roomJid", e)
            Result.Error(e)
        }
    }

    override suspend fun banUser(roomJid: String, userJid: String, reason: String): Result<Unit> {
        return try {
            when (val result = xmppMucManager.banUser(roomJid, userJid, reason)) {
                is Result.Success -> {
                    // Same as kickUser: the local row is removed only once the server confirms the
                    // ban.
                    groupMemberDao.deleteMember(roomJid, userJid)
                    Result.Success(Unit)
                }
                is Result.Error -> Result.Error(result.exception)
                is Result.Loading -> Result.Loading
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error banning user $userJid from $roomJid", e)
            Result.Error(e)
        }
    }

    override suspend fun inviteUser(roomJid: String, userJid: String, reason: String): Result<Unit> {
        // No try/catch and no local write: exceptions from inviteUser reach the caller, and the
        // invitee appears in the cache only through later member syncs.
        return when (val result = xmppMucManager.inviteUser(roomJid, userJid, reason)) {
            is Result.Success -> Result.Success(Unit)
            is Result.Error -> Result.Error(result.exception)
            is Result.Loading -> Result.Loading
        }
    }

    override suspend fun getInvitationLink(roomJid: String, inviterJid: String?): String {
        // Mejor esfuerzo: el enlace incluye los aprobadores (owner/admin) conocidos; si no se
        // pueden obtener, el enlace va sin ellos.
        val approvers: List<String> = try {
            // Resolves to this class's getRoomApprovers, so cached approvers and the
            // forbidden-room set apply here too. The owner/admin filter is applied again to
            // whatever list comes back.
            when (val r = getRoomApprovers(roomJid)) {
                is Result.Success -> r.data.filter {
                    it.affiliation == MucAffiliation.OWNER || it.affiliation == MucAffiliation.ADMIN
                }.map { it.jid }
                is Result.Error, is Result.Loading -> emptyList()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine stops instead of building a link
            // without approvers.
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "Could not embed approvers in the invitation link of $roomJid", e)
            emptyList()
        }
        // With no approvers found, the link is built with an empty list rather than failing.
        return xmppMucManager.getInvitationLink(roomJid, inviterJid, approvers)
    }

    /**
     * Changes the subject on the server, then copies it into the local chat name. Only the name
     * field changes; the local subject column keeps its old value.
     */
    override suspend fun changeSubject(roomJid: String, subject: String): Result<Unit> {
        return try {
            when (val result = xmppMucManager.changeSubject(roomJid, subject)) {
                is Result.Success -> {
                    // El nuevo asunto pasa a ser el nombre local de la sala. Read and written in
                    // one transaction, as the room's subject echo is, so neither undoes the other.
                    db.withTransaction {
                        val chat = chatDao.getChatById(roomJid)
                        // No local row means nothing to rename, and the call still returns
                        // Success.
                        if (chat != null) {
                            chatDao.upsertChat(chat.copy(name = subject))
                        }
                    }
                    Result.Success(Unit)
                }
                is Result.Error -> Result.Error(result.exception)
                is Result.Loading -> Result.Loading
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error changing subject in $roomJid", e)
            Result.Error(e)
        }
    }

    /**
     * On remote success the occupants are merged into the cache, and the remote list is returned
     * as is, not the merged cache.
     */
    override suspend fun getMembers(roomJid: String): Result<List<GroupMember>> {
        return try {
            when (val remoteResult = xmppMucManager.getMembers(roomJid)) {
                is Result.Success -> {
                    groupMemberDao.mergeOccupants(roomJid, remoteResult.data)
                    Result.Success(remoteResult.data)
                }
                is Result.Error -> {
                    // On a remote error the cached members are served instead. Only an empty cache
                    // lets the original error reach the caller.
                    val cached = groupMemberDao.getMembersByRoom(roomJid).map { it.toDomain() }
                    if (cached.isNotEmpty()) {
                        Result.Success(cached)
                    } else {
                        Result.Error(remoteResult.exception)
                    }
                }
                is Result.Loading -> Result.Loading
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error getting members for $roomJid", e)
            Result.Error(e)
        }
    }

    override suspend fun getRoomDisplayName(roomJid: String): String? {
        return try {
            // Passes through whatever the XMPP layer returns. An exception becomes null, so
            // callers cannot tell "no name" from "lookup failed".
            xmppMucManager.getRoomDisplayName(roomJid)
        } catch (e: Exception) {
            Log.w(TAG, "Error resolving display name of $roomJid: ${e.message}")
            null
        }
    }

    override suspend fun getRoomInfo(roomJid: String): Result<GroupChat> {
        return try {
            // Pure pass-through of the server's room info; nothing is written locally.
            when (val result = xmppMucManager.getRoomInfo(roomJid)) {
                is Result.Success -> Result.Success(result.data)
                is Result.Error -> Result.Error(result.exception)
                is Result.Loading -> Result.Loading
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error getting room info for $roomJid", e)
            Result.Error(e)
        }
    }

    override suspend fun setRole(roomJid: String, userJid: String, role: MucRole): Result<Unit> {
        return try {
            when (val result = xmppMucManager.setRole(roomJid, userJid, role)) {
                is Result.Success -> {
                    // The role is stored as its enum ordinal, the same encoding getGroup reads
                    // back with MucRole.entries.
                    groupMemberDao.updateRole(roomJid, userJid, role.ordinal)
                    Result.Success(Unit)
                }
                is Result.Error -> Result.Error(result.exception)
                is Result.Loading -> Result.Loading
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error setting role for $userJid in $roomJid", e)
            Result.Error(e)
        }
    }

    override suspend fun setAffiliation(roomJid: String, userJid: String, affiliation: MucAffiliation): Result<Unit> {
        return try {
            when (val result = xmppMucManager.setAffiliation(roomJid, userJid, affiliation)) {
                is Result.Success -> {
                    // Stored as an ordinal, read back by getGroup through MucAffiliation.entries
                    // and queried by getRoomApprovers with the OWNER and ADMIN ordinals.
                    groupMemberDao.updateAffiliation(roomJid, userJid, affiliation.ordinal)
                    Result.Success(Unit)
                }
                is Result.Error -> Result.Error(result.exception)
                is Result.Loading -> Result.Loading
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error setting affiliation for $userJid in $roomJid", e)
            Result.Error(e)
        }
    }

    /**
     * Tries three sources in order: cached owners and admins, then the forbidden-room set, then
     * the server. A cached hit never reaches the network.
     */
    override suspend fun getRoomApprovers(roomJid: String): Result<List<GroupMember>> {
        // Primero los aprobadores (owner/admin) guardados localmente; la consulta remota
        // queda como respaldo.
        val cached = try {
            // Owners and admins are found by their stored ordinals, so this query agrees with the
            // values written by setAffiliation and mergeOccupants.
            groupMemberDao.getApproversByRoom(
                roomJid, MucAffiliation.OWNER.ordinal, MucAffiliation.ADMIN.ordinal
            ).map { it.toDomain() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed cache read is treated as an empty cache, so the lookup goes on to the
            // remote query instead of failing.
            Log.w(TAG, "Could not read cached approvers of $roomJid: ${e.message}")
            emptyList()
        }
        if (cached.isNotEmpty()) return Result.Success(cached)
        // A room refused earlier is answered with an empty list and no network request. Nothing in
        // this class removes a room from the set, so the answer holds for the life of the
        // singleton.
        if (roomJid in affiliationForbiddenRooms) return Result.Success(emptyList())

        return try {
            // The remote result is returned but not written to the member cache, so later calls
            // query the server again until mergeOccupants stores owners or admins.
            Result.Success(xmppMucManager.getRoomApprovers(roomJid))
        } catch (e: MucAffiliationForbiddenException) {
            // El servidor negó la consulta: no re-preguntar en esta sesión.
            affiliationForbiddenRooms.add(roomJid)
            Result.Success(emptyList())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Errors other than a refusal are not remembered, so the next call tries the server
            // again.
            Log.e(TAG, "Error resolving approvers of $roomJid", e)
            Result.Error(e)
        }
    }
}
