/*
 * Backs a group info screen. loadGroupInfo first fetches the members, then streams the group and
 * publishes Success or Loading into uiState, along with an invitation link fetched once per load.
 * Kick, ban, subject change, promote and demote each call a use case and then force a full reload
 * through retry. Every action returns early until loadGroupInfo has set a room. Invite feedback
 * and the link-copied flag are transient and reset themselves after a delay.
 */
package cu.android.chatapp.ui.screens.group.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.MucAffiliation
import cu.android.chatapp.domain.repository.AuthRepository
import cu.android.chatapp.domain.usecase.BanMemberUseCase
import cu.android.chatapp.domain.usecase.ChangeGroupSubjectUseCase
import cu.android.chatapp.domain.usecase.GetGroupMembersUseCase
import cu.android.chatapp.domain.usecase.GetGroupUseCase
import cu.android.chatapp.domain.usecase.GetInvitationLinkUseCase
import cu.android.chatapp.domain.usecase.InviteMemberUseCase
import cu.android.chatapp.domain.usecase.KickMemberUseCase
import cu.android.chatapp.domain.usecase.LeaveGroupUseCase
import cu.android.chatapp.domain.usecase.SetMemberAffiliationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GroupInfoViewModel @Inject constructor(
    private val getGroupMembersUseCase: GetGroupMembersUseCase,
    private val getGroupUseCase: GetGroupUseCase,
    private val inviteMemberUseCase: InviteMemberUseCase,
    private val kickMemberUseCase: KickMemberUseCase,
    private val banMemberUseCase: BanMemberUseCase,
    private val changeGroupSubjectUseCase: ChangeGroupSubjectUseCase,
    private val leaveGroupUseCase: LeaveGroupUseCase,
    private val getInvitationLinkUseCase: GetInvitationLinkUseCase,
    private val setMemberAffiliationUseCase: SetMemberAffiliationUseCase,
    private val authRepository: AuthRepository,
) : ViewModel() {

    /**
     * Starts as Loading and returns to Loading whenever the group flow emits null.
     */
    private val _uiState = MutableStateFlow<GroupInfoUiState>(GroupInfoUiState.Loading)
    val uiState: StateFlow<GroupInfoUiState> = _uiState.asStateFlow()

    private val _invitationLinkCopied = MutableStateFlow(false)
    val invitationLinkCopied: StateFlow<Boolean> = _invitationLinkCopied.asStateFlow()

    private val _inviteFeedback = MutableStateFlow<String?>(null)
    val inviteFeedback: StateFlow<String?> = _inviteFeedback.asStateFlow()

    // Saved JID without its resource part
    val ownBareJid: String? = authRepository.getSavedJid()
        ?.substringBefore('/')
        ?.takeIf { jid -> jid.isNotBlank() }

    /**
     * Set by loadGroupInfo. While it is null, every action method returns without doing anything.
     */
    private var currentRoomJid: String? = null
    /**
     * Holds the coroutine that collects the group flow, so a reload can cancel the previous
     * collection before starting a new one.
     */
    private var groupJob: Job? = null
    private var cachedInvitationLink: String? = null

    val invitationLink: String? get() = cachedInvitationLink

    fun loadGroupInfo(roomJid: String) {
        // A repeated call for the same room is ignored. retry clears currentRoomJid to get past
        // this guard.
        if (currentRoomJid == roomJid) return
        currentRoomJid = roomJid
        // Cleared before launching, so invitationLink reads null until the new room's link arrives
        // instead of showing the previous room's link.
        cachedInvitationLink = null
        groupJob?.cancel()
        groupJob = viewModelScope.launch {
            _uiState.value = GroupInfoUiState.Loading

            // Its return value is not used. The members shown come from group.members in the flow
            // below.
            getGroupMembersUseCase(roomJid)

            val groupFlow = getGroupUseCase(roomJid)
            // Fetched once per load, and every later emission of the flow reuses this same link.
            val invitationLink = getInvitationLinkUseCase(roomJid)
            cachedInvitationLink = invitationLink
            // collect suspends for as long as the flow runs, so this coroutine lives until
            // groupJob is cancelled by a reload or the ViewModel scope ends.
            groupFlow.collect { group ->
                if (group != null) {
                    // The display name prefers the subject and falls back to group.name only when
                    // the subject is null.
                    _uiState.value = GroupInfoUiState.Success(
                        groupName = group.subject ?: group.name,
                        subject = group.subject,
                        members = group.members,
                        myRole = group.myRole,
                        myAffiliation = group.myAffiliation,
                        invitationLink = invitationLink
                    )
                } else {
                    _uiState.value = GroupInfoUiState.Loading
                }
            }
        }
    }

    /**
     * currentRoomJid is reset first because otherwise loadGroupInfo would see the same JID and
     * return without reloading.
     */
    fun retry() {
        val jid = currentRoomJid ?: return
        currentRoomJid = null
        loadGroupInfo(jid)
    }

    fun inviteUser(userJid: String) {
        val roomJid = currentRoomJid ?: return
        viewModelScope.launch {
            // On Result.Loading the feedback is left unchanged, but the clearing delay below still
            // runs.
            when (val result = inviteMemberUseCase(roomJid, userJid, "Invited to join group")) {
                is Result.Success -> _inviteFeedback.value = "Invitation sent"
                is Result.Error -> _inviteFeedback.value = "Error: ${result.exception.message ?: "Failed to send invitation"}"
                is Result.Loading -> {}
            }
            // After 3000 ms the message is cleared to null, so the feedback shows only briefly.
            delay(3000)
            _inviteFeedback.value = null
        }
    }

    fun kickUser(userJid: String) {
        val roomJid = currentRoomJid ?: return
        viewModelScope.launch {
            // The use case result is ignored, and retry reloads whether or not the kick succeeded.
            // The other moderation actions follow the same pattern.
            kickMemberUseCase(roomJid, userJid, "Kicked by moderator")
            retry()
        }
    }

    fun banUser(userJid: String) {
        val roomJid = currentRoomJid ?: return
        viewModelScope.launch {
            banMemberUseCase(roomJid, userJid, "Banned by moderator")
            retry()
        }
    }

    fun changeSubject(subject: String) {
        val roomJid = currentRoomJid ?: return
        viewModelScope.launch {
            changeGroupSubjectUseCase(roomJid, subject)
            retry()
        }
    }

    fun promoteUser(userJid: String) {
        val roomJid = currentRoomJid ?: return
        viewModelScope.launch {
            setMemberAffiliationUseCase(roomJid, userJid, MucAffiliation.ADMIN)
            retry()
        }
    }

    fun demoteUser(userJid: String) {
        val roomJid = currentRoomJid ?: return
        viewModelScope.launch {
            setMemberAffiliationUseCase(roomJid, userJid, MucAffiliation.MEMBER)
            retry()
        }
    }

    /**
     * onSuccess runs only on Result.Success. Any other result is dropped without changing state.
     */
    fun leaveGroup(onSuccess: () -> Unit) {
        val roomJid = currentRoomJid ?: return
        viewModelScope.launch {
            val result = leaveGroupUseCase(roomJid)
            if (result is Result.Success) {
                onSuccess()
            }
        }
    }

    /**
     * The flag stays true for 2000 ms and is then set back to false by the launched coroutine.
     */
    fun onInvitationLinkCopied() {
        _invitationLinkCopied.value = true
        viewModelScope.launch {
            kotlinx.coroutines.delay(2000)
            _invitationLinkCopied.value = false
        }
    }
}
