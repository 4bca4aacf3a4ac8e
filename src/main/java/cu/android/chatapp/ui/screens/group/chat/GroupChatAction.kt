/*
 * Models the group chat screen's user actions as one sealed interface, so a handler can match them
 * exhaustively; payload-free actions are data objects, the rest data classes carrying the text or
 * ids they act on.
 */
package cu.android.chatapp.ui.screens.group.chat

import cu.android.chatapp.domain.model.Participation

sealed interface GroupChatAction {
    data object Back : GroupChatAction
    data object InfoClick : GroupChatAction
    data object AttachClick : GroupChatAction
    /**
     * Carries only the nickname to join under; no room identifier travels with it.
     */
    data class JoinGroup(val nickname: String) : GroupChatAction
    data class SendMessage(val text: String) : GroupChatAction
    data class RetractMessage(val messageId: String) : GroupChatAction
    data class CreateReminder(val roomJid: String) : GroupChatAction
    data class CreatePoll(val roomJid: String) : GroupChatAction
    data class OpenPoll(val pollId: String) : GroupChatAction
    data class VoteOnPoll(val pollId: String, val optionId: String) : GroupChatAction
    /**
     * Pairs a reminder id with the domain Participation value chosen as the reply.
     */
    data class RespondToReminder(val reminderId: String, val participation: Participation) : GroupChatAction
    data class EditReminder(val reminderId: String) : GroupChatAction
    data class DeleteReminder(val reminderId: String) : GroupChatAction
    data class CompleteReminder(val reminderId: String) : GroupChatAction
    data object OpenFingerprint : GroupChatAction
}
