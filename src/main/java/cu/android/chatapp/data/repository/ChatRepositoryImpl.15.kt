package cu.android.chatapp.data.repository

import android.util.Log
import cu.android.chatapp.data.local.database.messageTypeFromWire
import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore
import cu.android.chatapp.data.local.entity.AttachmentEntity
import cu.android.chatapp.data.local.entity.MessageEntity
import cu.android.chatapp.data.remote.xmpp.AttachmentXmpp
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.data.remote.xmpp.XmppMucListener
import cu.android.chatapp.data.remote.xmpp.XmppMucManager
import cu.android.chatapp.data.remote.xmpp.extension.ForwardedMark
import cu.android.chatapp.data.remote.xmpp.omemo.OmemoEncryptOutcome
import cu.android.chatapp.data.transfer.protocol.MediaStanzaGateway
import cu.android.chatapp.data.transfer.protocol.UrlLiveness
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.AttachmentDraft
import cu.android.chatapp.domain.repository.ChatRepository
import javax.inject.Inject
import javax.inject.Singleton
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smackx.sid.element.OriginIdElement

@Singleton
class ChatRepositoryImpl @Inject constructor(
    private val xmppConnectionManager: XmppConnectionManager,
    private val xmppMucListener: XmppMucListener,
    private val xmppMucManager: XmppMucManager,
    private val userPreferencesDataStore: UserPreferencesDataStore,
    private val mediaStanzaGateway: MediaStanzaGateway,
) : ChatRepository {

    /**
     * Forward one text to the group [target]. The forward is marked sent on success and
     * pending on error.
     */
    private suspend fun sendForwardedGroupText(target: String, entity: MessageEntity): Boolean {
        // A Loading result returns true without marking the forward as sent or pending.
        return when (val result = xmppMucManager.sendMessage(target, entity.body, entity.id, true, true)) {
            is Result.Success -> {
                markForwardSent(entity.id, target)
                true
            }
            is Result.Error -> {
                markForwardPending(entity.id, target)
                false
            }
            is Result.Loading -> true
        }
    }

    /**
     * Forward one media attachment to [target]. With a [preflight], a dead remote url whose
     * file is still on disk is re-uploaded first; otherwise the stored remote url is reused.
     * The forward is marked sent when the attachment goes out.
     */
    private suspend fun sendForwardedMedia(
        target: String,
        isGroup: Boolean,
        id: String,
        media: AttachmentEntity,
        preflight: ForwardPreflight? = null,
    ): Boolean {
        val url = when {
            preflight != null && media.remoteUrl?.isNotBlank() == true -> {
                when (preflight.check(media.remoteUrl!!)) {
                    // A dead url is replaced only when the file is still on disk and the re-upload
                    // returns a url; otherwise the stored dead url is sent anyway.
                    UrlLiveness.DEAD -> if (preflight.hasLocalCopy(media.localPath))
                        preflight.reupload(
                            media.localPath!!,
                            media.fileName ?: AttachmentXmpp.previewText(messageTypeFromWire(media.mediaType)),
                            media.mimeType, media.fileSize,
                        ) ?: media.remoteUrl!! else media.remoteUrl!!
                    else -> media.remoteUrl!!  // not dead: reuse as-is
                }
            }
            // Without a preflight the stored url is reused unchecked, even if blank; with no url
            // at all, an empty string is sent.
            media.remoteUrl != null -> media.remoteUrl!!
            else -> ""
        }

        val draft = AttachmentDraft(
            null,
            media.fileName ?: AttachmentXmpp.previewText(messageTypeFromWire(media.mediaType)),
            media.mimeType,
            messageTypeFromWire(media.mediaType),
            media.fileSize,
            media.width,
            media.height,
            media.durationMs,
        )
        val ok = mediaStanzaGateway.sendAttachment(
            target, id, url, isGroup, draft, true,
        )
        // Unlike the text paths, a failed attachment send is not marked pending, so the forward's
        // status stays as it was.
        if (ok) markForwardSent(id, target)
        return ok
    }

    /**
     * Forward one 1:1 text to [target] as an OMEMO-encrypted, markable stanza carrying an
     * origin id and the [ForwardedMark]. A retryable encryption outcome marks the forward
     * pending and schedules a retry; a failed or trust-gated one returns false.
     */
    private suspend fun sendForwardedPrivateText(target: String, entity: MessageEntity): Boolean {
        val stanza = when (val outcome = buildEncryptedMessage(target, entity.body, entity.id)) {
            is OmemoEncryptOutcome.Encrypted -> outcome.stanza
            is OmemoEncryptOutcome.Retryable -> {
                // The caller gets true here because the forward stays pending and a retry is
                // scheduled.
                markForwardPending(entity.id, target)
                schedulePendingRetry()
                return true  // queued for retry - not a permanent failure
            }
            is OmemoEncryptOutcome.Failed, is OmemoEncryptOutcome.TrustVerification -> return false
        }
        // The chat-markers markable element lets the recipient return received or displayed
        // markers for this message.
        stanza.addExtension(StandardExtensionElement.builder("markable", "urn:xmpp:chat-markers:0").build())
        // An origin id already on the encrypted stanza is kept; otherwise the message id becomes
        // the origin id, so the stanza carries one.
        if (OriginIdElement.getOriginId(stanza) == null) stanza.addExtension(OriginIdElement(entity.id))
        stanza.addExtension(ForwardedMark)
        xmppConnectionManager.sendStanza(stanza)
        // Marked sent once sendStanza returns, not on delivery.
        markForwardSent(entity.id, target)
        return true
    }

    // --- nickname persist -----------------------------------------------
    /**
     * Store [nickname] for [roomJid] in the MUC manager and listener, then persist it to the
     * preferences store; a failed persist is only logged.
     */
    private suspend fun storeRoomNickname(roomJid: String, nickname: String) {
        // The in-memory stores are updated first, so the nickname applies in this session even
        // when the persist below fails.
        xmppMucManager.updateStoredNickname(roomJid, nickname)
        xmppMucListener.setStoredNickname(roomJid, nickname)
        runCatching {
            userPreferencesDataStore.saveRoomNickname(roomJid, nickname)
        }.onFailure { android.util.Log.w("ChatRepositoryImpl", "Persist room nickname failed", it) }
    }

}
