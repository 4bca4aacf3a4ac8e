/*
 * Declares a sealed set of actions, each either a singleton object or a data class holding the ids
 * and payload it needs; since the hierarchy is sealed, a `when` over ConversationAction can be
 * exhaustive with no else branch.
 */
package cu.android.chatapp.ui.conversation

import cu.android.chatapp.domain.model.Participation

sealed interface ConversationAction {
    data object CancelComposer : ConversationAction
    data class RespondToReminder(val reminderId: String, val participation: Participation) : ConversationAction
    /**
     * One action type covers both answers to a join request: it holds the room and requester JIDs,
     * and accept picks the answer.
     */
    data class RespondToJoinRequest(
        val requestId: String,
        val roomJid: String,
        val requesterJid: String,
        val accept: Boolean,
    ) : ConversationAction
    data object OpenFingerprint : ConversationAction
    data class LinkClicked(val url: String) : ConversationAction
    data class DraftUpdated(val text: String) : ConversationAction
    data class VoteOnPoll(val pollId: String, val optionId: String) : ConversationAction
    data class SendMessage(val text: String) : ConversationAction
    data class RetrySend(val messageId: String) : ConversationAction
    data class ResendMessage(val messageId: String) : ConversationAction
    data class EditMessage(val messageId: String) : ConversationAction
    data class DeleteMessage(val messageId: String) : ConversationAction
    /**
     * Reply and Copy hold the whole ConversationRow, while the other message actions hold only a
     * messageId.
     */
    data class Reply(val message: ConversationRow) : ConversationAction
    data class Copy(val message: ConversationRow) : ConversationAction
}
