package cu.android.chatapp.domain.repository

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.AttachmentDraft
import cu.android.chatapp.domain.model.Chat
import cu.android.chatapp.domain.model.ForwardPreview
import cu.android.chatapp.domain.model.ForwardProgress
import cu.android.chatapp.domain.model.ForwardSummary
import cu.android.chatapp.domain.model.Message
import cu.android.chatapp.domain.model.OmemoFingerprints
import cu.android.chatapp.domain.model.ReplyContext
import java.io.File
import kotlinx.coroutines.flow.Flow

interface ChatRepository {
    fun getChats(): Flow<List<Chat>>
    fun getChat(chatId: String): Flow<Chat?>
    fun getMessages(chatId: String): Flow<List<Message>>
    /**
     * Leaving replyTo at its default of null sends the text with no reply context.
     */
    suspend fun sendMessage(
        toJid: String,
        text: String,
        replyTo: ReplyContext? = null,
    ): Result<Unit>
    /**
     * The payload arrives already serialized to JSON; this signature takes no typed model to check
     * it against.
     */
    suspend fun sendStructuredMessage(toJid: String, jsonPayload: String): Result<Unit>
    /**
     * isGroup defaults to false, so a send to a group must pass true explicitly.
     */
    suspend fun sendMediaAttachment(
        toJid: String,
        draft: AttachmentDraft,
        source: File,
        isGroup: Boolean = false,
    ): Result<Unit>
    suspend fun retryAttachment(attachmentId: String): Result<Unit>
    /**
     * With the defaults, only pending messages in all chats are covered; includeFailed widens the
     * set and chatId narrows it to one chat.
     */
    suspend fun retryPendingMessages(
        includeFailed: Boolean = false,
        chatId: String? = null,
    )
    suspend fun markAsRead(chatId: String): Result<Unit>
    suspend fun syncChats(): Result<Unit>

    /** Retract one of this user's own messages. */
    suspend fun retractMessage(chatId: String, messageId: String): Result<Unit>

    /** Edit a previously-sent text message. */
    suspend fun editMessage(messageId: String, newText: String): Result<Unit>

    /** Persists a draft-in-progress per chat; pass `null` to clear. */
    suspend fun saveDraft(chatId: String, draft: String?)

    /**
     * Unlike saveDraft and the pin and mute toggles, this reports failure through Result.
     */
    suspend fun deleteChat(chatId: String): Result<Unit>

    // ── chat-list quick actions ─────────────────────────────────────────────
    suspend fun togglePin(chatId: String, isPinned: Boolean)
    /**
     * As with togglePin, the Boolean gives the state to apply, not a request to flip the current
     * one.
     */
    suspend fun toggleMute(chatId: String, isMuted: Boolean)

    /** JID of the user who invited us into [roomJid], or `null`. */
    suspend fun getInviterJid(roomJid: String): String?

    /** JIDs of the inviter approvers for [roomJid]. */
    suspend fun getInviterApprovers(roomJid: String): List<String>

    /** Refresh the member list of [roomJid]. */
    suspend fun updateGroupMembers(roomJid: String): Result<Unit>

    /**
     * Forward one or more messages of [sourceChatId] to one or more chats,
     * reporting progress through [onProgress].
     */
    suspend fun forwardMessages(
        sourceChatId: String,
        targetChatIds: List<String>,
        messageIds: List<String>,
        onProgress: (suspend (ForwardProgress) -> Unit)? = null,
    ): ForwardSummary

    /** Preview what [forwardMessages] would send. */
    suspend fun forwardPreview(messageIds: List<String>): ForwardPreview

    /** OMEMO fingerprints known for [contactJid]. */
    suspend fun getOmemoFingerprints(contactJid: String): OmemoFingerprints

    /** Set the trust flag of a contact's OMEMO device. */
    suspend fun setOmemoDeviceTrust(
        contactJid: String,
        deviceId: Int,
        fingerprint: String,
        trusted: Boolean,
    )

    /** Debug: insert a test voice note into the chat. */
    suspend fun debugInsertTestVoiceNote(chatId: String): Result<Unit>

    /** Debug: check the chat's attachments and return a readable report. */
    suspend fun debugCheckAttachments(chatId: String): Result<String>
}
