/*
 * Turns an incoming attachment envelope into stored chat, message and attachment rows, adds a stub
 * user row for one-to-one chats, and may then queue a download. The entry point is handle. It
 * skips non-attachments and deduplicates, by stanza id or, on sync replays, by remote URL. It then
 * runs the optional ingest validator and resolves the media type, probing the server's
 * Content-Type only for webp/webm images or videos. Finally it writes rows in one database
 * transaction. When the optional validator, transfer repository or settings store is null, the
 * step that uses it does nothing.
 */
package cu.android.chatapp.data.transfer.enqueue

import android.util.Log
import androidx.room.withTransaction
import cu.android.chatapp.data.local.dao.AttachmentDao
import cu.android.chatapp.data.local.dao.ChatDao
import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.data.local.dao.UserDao
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.datastore.AppSettingsDataStore
import cu.android.chatapp.data.local.datastore.AutoDownloadPolicy
import cu.android.chatapp.data.local.entity.AttachmentEntity
import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.data.local.entity.MessageEntity
import cu.android.chatapp.data.local.entity.UserEntity
import cu.android.chatapp.data.remote.xmpp.AttachmentEnvelope
import cu.android.chatapp.data.remote.xmpp.AttachmentMetadata
import cu.android.chatapp.data.remote.xmpp.AttachmentTypeResolver
import cu.android.chatapp.data.remote.xmpp.AttachmentXmpp
import cu.android.chatapp.data.remote.xmpp.JidCanonicalizer
import cu.android.chatapp.data.remote.xmpp.localBareJidOrNull
import cu.android.chatapp.data.transfer.protocol.HttpContentTypeReader
import cu.android.chatapp.domain.model.MessageStatus
import cu.android.chatapp.domain.model.MessageType
import cu.android.chatapp.domain.repository.TransferRepository
import cu.android.chatapp.util.toLocalPart
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Persists incoming multimedia from a [AttachmentEnvelope] and, unless this is a sync replay,
 * may enqueue a background download on [TransferRepository].
 */
@Singleton
class IncomingAttachmentEnqueuer @Inject constructor(
    private val db: AppDatabase,
    private val messageDao: MessageDao,
    private val attachmentDao: AttachmentDao,
    private val chatDao: ChatDao,
    private val userDao: UserDao,
    private val contentSniffer: HttpContentTypeReader,
    /** Optional: ingest validation of incoming URLs. */
    private val requestValidator: TransferRequestValidator? = null,
    /** Optional: enqueue download after metadata is persisted. */
    private val transferRepository: TransferRepository? = null,
    /** Optional: auto-download policy source. */
    private val appSettings: AppSettingsDataStore? = null,
) {
    /**
     * Pairs the resolver output with the raw probed Content-Type. sniffedMime is null whenever no
     * probe ran, and when it is set it takes priority over the declared MIME wherever mimeFinal is
     * computed.
     */
    data class ResolvedIncoming(
        val resolved: AttachmentTypeResolver.ResolvedType,
        val sniffedMime: String?,
    )

    private fun logTransferEvent(
        event: String,
        messageId: String,
        chatId: String,
        extras: Map<String, String> = emptyMap(),
    ) {
        /**
         * Joins extras as key=value pairs separated by ", ", so mapOf("sync" to "true", "isGroup"
         * to "false") becomes "sync=true, isGroup=false".
         */
        extras.entries
            .joinToString(separator = ", ") { entry -> "${entry.key}=${entry.value}" }
    }

    /** Best-effort MIME when the server omits `media-type` / client attrs omit `mime`. */
    private fun mimeFor(type: MessageType): String =
        when (type) {
            // These defaults are reached only when there is neither a probed nor a declared MIME.
            // Types not listed here fall to the generic binary type.
            MessageType.IMAGE -> "image/jpeg"
            MessageType.VIDEO -> "video/mp4"
            MessageType.AUDIO -> "audio/mpeg"
            MessageType.VOICE_NOTE -> "audio/mp4"
            else -> "application/octet-stream"
        }

    /**
     * Resuelve el tipo del adjunto entrante. Solo se consulta el Content-Type del
     * servidor para imagen/video cuyo nombre termina en webp/webm.
     */
    private suspend fun resolveWithSniff(metadata: AttachmentMetadata): ResolvedIncoming {
        // The "" default means a name without a dot yields an empty extension: "photo" gives "",
        // while "clip.WEBM" gives "webm". A null name gives a null extension, which never matches.
        val nameExt = metadata.name?.substringAfterLast('.', "")?.lowercase()
        val needsContentProbe = metadata.type == MessageType.IMAGE ||
            metadata.type == MessageType.VIDEO
        // An IMAGE named "a.webp" with a URL is probed, while an IMAGE named "a.jpg" or an AUDIO
        // named "a.webm" is not, so network requests are limited to these two container names.
        val shouldSniff = needsContentProbe && (nameExt == "webp" || nameExt == "webm") && metadata.url != null
        // The probe runs here, before resolve, so the lambda passed below only returns an already
        // fetched value and makes no request of its own.
        val sniff = if (metadata.url != null && shouldSniff) contentSniffer.readContentType(metadata.url) else null
        // The raw wire type is preferred over the mapped type. The sniff lambda is passed only
        // when a probe was made, so otherwise the resolver sees no sniff source at all.
        val resolved = AttachmentTypeResolver.resolve(
            wireType = metadata.rawType ?: metadata.type,
            declaredMime = metadata.mime,
            fileName = metadata.name,
            sniffMime = if (shouldSniff) { { sniff } } else null,
        )
        return ResolvedIncoming(resolved, sniff)
    }

    /** Returns true when the ingest gate rejects the incoming URL; nothing must be persisted then. */
    private suspend fun isRejectedByIngestGate(
        metadata: AttachmentMetadata,
        url: String?,
        stanzaId: String?,
    ): Boolean {
        // With no validator configured, every incoming URL is accepted.
        val validator = requestValidator ?: return false
        // A missing size is reported to the validator as 0 bytes, and the transfer kind is derived
        // from the metadata's message type.
        val request = TransferRequest(
            direction = TransferRequest.Direction.DOWNLOAD,
            kind = TransferRequest.Kind.fromMessageType(metadata.type),
            uri = url,
            fileName = metadata.name,
            mimeType = metadata.mime,
            fileSizeBytes = metadata.sizeBytes ?: 0L,
            stanzaId = stanzaId,
        )
        // Only a UrlRejected problem blocks ingestion; any other problem, or none, lets the
        // attachment be stored.
        return when (val problem = validator.validateRequest(request)) {
            is TransferRequestValidator.TransferValidationProblem.UrlRejected -> {
                android.util.Log.w(
                    "ATTACH_ROUTE",
                    "IncomingAttachmentEnqueuer: incoming URL rejected by ingest gate (01 §8): " +
                        "${problem.detail} " +
                        "url=$url",
                )
                true
            }
            else -> false
        }
    }

    /** True when the envelope comes from the author of [existing] or from its conversation. */
    private fun isFromSameConversation(
        existing: MessageEntity,
        envelope: AttachmentEnvelope,
        localUserJid: String,
    ): Boolean {
        // A missing sender counts as a different conversation, so handle leaves the existing
        // message untouched while still reporting the stanza as handled.
        val fromBare = envelope.fromBareJid ?: return false
        val domain = JidCanonicalizer.domainOf(localUserJid)
        val sender = JidCanonicalizer.canonicalize(fromBare, domain) ?: fromBare
        // The resource is stripped from the stored author. Both sides are canonicalized against
        // the local user's domain, falling back to the raw text when canonicalize yields null. In
        // a one-to-one chat whose id is the peer's bare JID, either comparison can match.
        val authorBare = existing.senderJid.substringBefore('/')
        val author = JidCanonicalizer.canonicalize(authorBare, domain) ?: authorBare
        return sender == author || sender == existing.chatId
    }

    /**
     * Each sample is clamped to 0..100, so [5, 140, -3] becomes "[5,100,0]" and an empty list
     * becomes "[]".
     */
    private fun waveformToJson(w: List<Int>): String {
        val sb = StringBuilder("[")
        w.forEachIndexed { i, v ->
            if (i > 0) sb.append(',')
            sb.append(v.coerceIn(0, 100))
        }
        sb.append(']')
        return sb.toString()
    }

    /**
     * Returns false only when the metadata is not an attachment. Every other path returns true,
     * including duplicates, rejections, missing sender or local JID, and a failed download
     * enqueue. isMineOverride, when given, replaces the comparison of sender and local JID.
     */
    internal suspend fun handle(
        envelope: AttachmentEnvelope,
        localUserJid: String,
        isFromSync: Boolean = false,
        isGroup: Boolean = false,
        isMineOverride: Boolean? = null,
    ): Boolean {
        val metadata = envelope.metadata
        val stanzaId = envelope.stanzaId

        logTransferEvent(
            "transfer_incoming",
            stanzaId ?: "unknown",
            "",
            mapOf(
                "direction" to "INCOMING",
                "type" to metadata.type.name,
                "sync" to isFromSync.toString(),
                "hasUrl" to (metadata.url != null).toString(),
                "mimeType" to (metadata.mime ?: "unknown"),
                "isGroup" to isGroup.toString(),
            ),
        )

        if (!metadata.isAttachment) return false

        val url = metadata.url
        // A null stanza id skips the lookup, so the stanza is treated as new and later gets a
        // random id.
        val existing = stanzaId?.let { messageDao.getMessageById(it) }

        if (existing == null) {
            // Dedup por URL solo en replays de sincronizacion.
            if (url != null && isFromSync) {
                // URL dedup applies only on sync replays; a live stanza with a new id and an
                // already known URL is stored again.
                val byUrl = attachmentDao.getByRemoteUrl(url)
                if (byUrl.isNotEmpty()) {
                    return true
                }
            }
        } else {
            // An existing message that already has attachment rows needs nothing more.
            if (attachmentDao.getByMessageId(existing.id).isNotEmpty()) {
                return true
            }
            if (!isFromSameConversation(existing, envelope, localUserJid)) {
                return true
            }
            if (isRejectedByIngestGate(metadata, url, stanzaId)) {
                return true
            }
            // Mensaje ya guardado sin filas de adjunto: se agrega el adjunto y se
            // actualiza el tipo del mensaje con el tipo resuelto.
            val upgraded = resolveWithSniff(metadata)
            // Uses the same "att-" prefix scheme as the new-message path, so message "abc" always
            // maps to attachment "att-abc".
            val newAttachmentId = "att-${existing.id}"
            db.withTransaction {
                // MIME priority is probed, then declared, then the type default; for example, a
                // probed "image/webp" overrides a declared "image/jpeg".
                val mimeFinal = upgraded.sniffedMime ?: metadata.mime ?: mimeFor(upgraded.resolved.type)
                attachmentDao.insert(
                    AttachmentEntity(
                        id = newAttachmentId,
                        messageId = existing.id,
                        mediaType = upgraded.resolved.type.name,
                        localPath = null,
                        remoteUrl = url,
                        mimeType = mimeFinal,
                        fileSize = metadata.sizeBytes ?: 0L,
                        fileName = metadata.name ?: AttachmentXmpp.previewText(upgraded.resolved.type),
                        width = metadata.width,
                        height = metadata.height,
                        durationMs = metadata.durationMs,
                        waveform = metadata.waveform?.let { waveformToJson(it) },
                        uploadStatus = "UPLOADED",
                    ),
                )
                // Only the type is changed; body, status, sender and timestamp are kept from the
                // stored row.
                messageDao.upsertMessage(existing.copy(type = upgraded.resolved.type.name))
                val chat = chatDao.getChatById(existing.chatId)
                // The chat preview is refreshed only when this message is at least as recent as
                // the chat's last activity, so attaching to an older message never replaces a
                // newer preview.
                if (chat != null && existing.timestamp >= chat.lastMessageAt) {
                    chatDao.upsertChat(
                        chat.copy(lastMessageText = AttachmentXmpp.previewText(upgraded.resolved.type, metadata.name)),
                    )
                }
            }
            return true
        }

        // Si el gate de ingesta rechaza la URL, no se persiste nada.
        if (isRejectedByIngestGate(metadata, url, stanzaId)) {
            // Se marca como manejado pero no se persiste.
            return true
        }

        val resolution = resolveWithSniff(metadata)
        val effectiveType = resolution.resolved.type

        // For a new message without a sender nothing is stored, yet the stanza is reported as
        // handled.
        val fromBare = envelope.fromBareJid ?: return true
        val fromFull = envelope.fromFullJid ?: fromBare
        // A missing recipient becomes "", stays blank after canonicalization, and makes the chat
        // id and toJid use their fallbacks.
        val toBareRaw = envelope.toBareJid.orEmpty()

        val localBare = localBareJidOrNull(localUserJid)
        if (localBare == null) {
            Log.w("IncomingAttachmentEnqueuer", "localUserJid no parseable como JID bare: $localUserJid")
            return true
        }
        val domain = JidCanonicalizer.domainOf(localUserJid)
        val fromBareCanonical = JidCanonicalizer.canonicalize(fromBare, domain) ?: fromBare
        JidCanonicalizer.canonicalize(fromFull, domain)
        val toBareCanonical = JidCanonicalizer.canonicalize(toBareRaw, domain).orEmpty()
        // Example: local user a@x with sender a@x gives isMine true unless overridden.
        val isMine = isMineOverride ?: (fromBareCanonical == localBare)

        // Mensaje propio en chat 1:1: el chat es el del destinatario.
        val chatId = if (!isGroup && isMine && toBareCanonical.isNotBlank()) {
            // When a@x sends to b@x in a one-to-one chat, the chat id is b@x. Incoming messages,
            // group messages, and own messages with a blank recipient all use the sender's bare
            // JID.
            toBareCanonical
        } else {
            fromBareCanonical
        }
        val existingChat = chatDao.getChatById(chatId)
        // Comprobacion de grupo: chat guardado como grupo o dominio de salas conocido.
        val groupDetected = existingChat?.isGroup == true ||
            chatId.contains("@conference.") ||
            chatId.contains("@muc.") ||
            chatId.contains("@groups.")
        val now = System.currentTimeMillis()
        // Without a stanza id a random UUID is used, so repeated deliveries of such a stanza
        // create separate messages.
        val messageId = stanzaId ?: java.util.UUID.randomUUID().toString()
        // A delayed-delivery timestamp is preferred so replayed or offline messages keep their
        // original time.
        val messageTimestamp = envelope.delayedTimestamp ?: now
        // Incoming group messages keep the full JID so the sender's resource is preserved; own and
        // one-to-one messages store the bare JID.
        val senderJidForMessage = if (groupDetected && !isMine && envelope.fromResource != null) {
            fromFull
        } else {
            fromBare
        }
        val effectiveFrom = senderJidForMessage

        // El cuerpo del mensaje es la URL remota o, sin ella, el cuerpo del stanza.
        val preview = metadata.url ?: (envelope.body ?: "")
        // The recipient falls back to the local bare JID when the stanza names none.
        val messageEntity = MessageEntity(
            id = messageId,
            chatId = chatId,
            senderJid = effectiveFrom,
            toJid = toBareCanonical.ifBlank { localBare },
            body = preview,
            timestamp = messageTimestamp,
            status = "SENT",
            isOutgoing = isMine,
            isGroup = groupDetected,
            type = effectiveType.name,
            isForwarded = envelope.isForwarded,
        )
        // The same id is used for the attachment row and the download request, so the two can be
        // matched later.
        val attachmentId = "att-${messageEntity.id}"
        val mimeFinal = resolution.sniffedMime ?: metadata.mime ?: mimeFor(effectiveType)
        val attachmentEntity = AttachmentEntity(
            id = attachmentId,
            messageId = messageEntity.id,
            mediaType = effectiveType.name,
            localPath = null,
            remoteUrl = metadata.url,
            mimeType = mimeFinal,
            fileSize = metadata.sizeBytes ?: 0L,
            fileName = metadata.name ?: AttachmentXmpp.previewText(effectiveType),
            width = metadata.width,
            height = metadata.height,
            durationMs = metadata.durationMs,
            waveform = metadata.waveform?.let { waveformToJson(it) },
            uploadStatus = "UPLOADED",
        )
        val capturedChatId = chatId
        // The chat row is rebuilt on each attachment. Name, pin and mute are kept from the stored
        // chat, while subject and draft are reset to null. Unread count goes from 3 to 4 for a
        // live incoming message and stays at 3 for own or synced ones.
        val chatEntity = ChatEntity(
            id = capturedChatId,
            contactJid = capturedChatId,
            name = existingChat?.name ?: capturedChatId.toLocalPart(),
            isGroup = groupDetected,
            subject = null,
            lastMessageText = AttachmentXmpp.previewText(effectiveType, metadata.name),
            lastMessageAt = messageTimestamp,
            unreadCount = (existingChat?.unreadCount ?: 0) + if (!isMine && !isFromSync) 1 else 0,
            isPinned = existingChat?.isPinned ?: false,
            isMuted = existingChat?.isMuted ?: false,
            draft = null,
            lastMessageStatus = MessageStatus.SENT.ordinal,
            isLastMessageMine = isMine,
        )

        // The chat, message, attachment and user writes commit together, so a failure part way
        // leaves none of them behind.
        db.withTransaction {
            chatDao.upsertChat(chatEntity)
            messageDao.upsertMessage(messageEntity)
            attachmentDao.insert(attachmentEntity)
            // This checks the isGroup argument, not groupDetected, so a chat detected as a group
            // only by its domain still gets a stub user.
            if (!isGroup) {
                // A stub is created only when no user row exists, so stored contact names are
                // never overwritten.
                val existingUser = userDao.getUserByJid(capturedChatId)
                if (existingUser == null) {
                    userDao.upsertUser(
                        UserEntity(
                            jid = capturedChatId,
                            name = capturedChatId.toLocalPart(),
                            status = 1,
                            isStub = true,
                        ),
                    )
                }
            }
        }

        // ── Auto-download ───────────────────────────────────────────────
        val repo = transferRepository
        val settings = appSettings
        // Downloads are enqueued only for others' live messages that carry a URL, and only when
        // both the repository and the settings store are present.
        if (repo == null || settings == null || isMine || isFromSync || url == null) return true

        // The policy is read once per message; NEVER ends here after the rows are already stored.
        val policy = settings.autoDownloadPolicyOnce()
        val wifiOnly = when (policy) {
            AutoDownloadPolicy.NEVER -> return true
            AutoDownloadPolicy.WIFI_ONLY -> true
            AutoDownloadPolicy.ALWAYS -> false
        }

        try {
            // The local path key combines the URL's hash code with the file name or type preview,
            // for example a hash of 12345 and "photo.jpg" give "12345/photo.jpg".
            val key = "${url.hashCode()}/${metadata.name ?: AttachmentXmpp.previewText(effectiveType)}"
            repo.enqueueDownload(
                attachmentId = attachmentId,
                chatId = chatId,
                url = url,
                localPath = key,
                requiresWifiOnly = wifiOnly,
            )
        } catch (e: Exception) {
            // A failed enqueue is only logged; the stored rows remain with a null local path.
            android.util.Log.w(
                "ATTACH_LIFECYCLE",
                "msgId=${messageEntity.id} attId=$attachmentId " +
                    "event=AUTO_DOWNLOAD_ENQUEUE_FAILED error=${e.message}",
            )
        }
        // Reached after a successful or failed enqueue alike.
        return true
    }
}
