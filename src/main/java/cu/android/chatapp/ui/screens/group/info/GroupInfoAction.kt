/*
 * Defines the closed set of requests the group info screen can make, from navigation and subject
 * edits to sharing the invite link and member moderation; member-targeted requests carry the
 * user's JID as a string.
 */
package cu.android.chatapp.ui.screens.group.info

sealed interface GroupInfoAction {
    data object Back : GroupInfoAction
    data class ChangeSubject(val subject: String) : GroupInfoAction
    data object CopyInvitationLink : GroupInfoAction
    data object ShareInvitationLink : GroupInfoAction
    data class InviteMember(val userJid: String) : GroupInfoAction
    data class KickMember(val userJid: String) : GroupInfoAction
    data object LeaveGroup : GroupInfoAction
    data class BanMember(val userJid: String) : GroupInfoAction
    data class PromoteMember(val userJid: String) : GroupInfoAction
    data class DemoteMember(val userJid: String) : GroupInfoAction
}
