/*
 * Defines the closed set of chat-screen events as immutable values, each carrying only the
 * identifiers or text it needs.
 */
package cu.android.chatapp.ui.models

import cu.android.chatapp.domain.model.Participation
import cu.android.chatapp.ui.conversation.AttachmentRow

/**
 * Because the interface is sealed, all implementations live here, so a when over ChatAction can be
 * exhaustive without an else branch, and adding a case makes each such when handle it.
 */
sealed interface ChatAction {
    /**
     * Data classes compare by value, so two LoadMessages with the same jid are equal.
     */
    data class LoadMessages(val jid: String) : ChatAction
    data class SendMessage(val text: String) : ChatAction
    data class LoadMore(val jid: String) : ChatAction
    data class UpdateDraft(val text: String) : ChatAction
    data class OpenAttachment(val row: AttachmentRow) : ChatAction
    data class RetractMessage(val messageId: String) : ChatAction
    data class LinkClicked(val url: String) : ChatAction
    /**
     * A list lets one action name several messages, and an empty list is not ruled out here.
     */
    data class Forward(val messageIds: List<String>) : ChatAction
    data class CreatePoll(val chatId: String) : ChatAction
    data class OpenPoll(val pollId: String) : ChatAction
    data class VoteOnPoll(val pollId: String, val optionId: String) : ChatAction
    data class CreateReminder(val chatId: String) : ChatAction
    data class RespondToReminder(val reminderId: String, val participation: Participation) : ChatAction
    data class EditReminder(val reminderId: String) : ChatAction
    data class CompleteReminder(val reminderId: String) : ChatAction
    data class DeleteReminder(val reminderId: String) : ChatAction
    /**
     * Payload-free actions are data objects, each a single instance with a readable toString.
     */
    data object EmojiClick : ChatAction
    data object AttachClick : ChatAction
    data object InfoClick : ChatAction
    data object SearchClick : ChatAction
    data object VideoCall : ChatAction
    data object AudioCall : ChatAction
    data object VoiceMessageClick : ChatAction
    data object JoinGroup : ChatAction
    data object Back : ChatAction
    data object MarkRead : ChatAction
    data object ToggleEncryption : ChatAction
    data object OpenFingerprint : ChatAction
    data object OpenTransfers : ChatAction
    /**
     * One action covers both answers, with accept true to grant the request and false to refuse
     * it.
     */
    data class RespondToJoinRequest(
        val requestId: String,
        val roomJid: String,
        val requesterJid: String,
        val accept: Boolean,
    ) : ChatAction
}
