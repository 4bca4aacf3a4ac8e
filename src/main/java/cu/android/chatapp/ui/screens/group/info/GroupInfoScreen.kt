/*
 * Loads one room's details into GroupInfoViewModel by its JID and draws them as a scrolling list:
 * name, subject, an optional invitation link, member rows and a leave action. The view model's
 * uiState picks between the content, an error with retry, and a spinner. Two more flows, invite
 * feedback and the copied flag, feed one shared snackbar. Dialog visibility and link masking are
 * local flags inside the content, and every edit, invite, copy or leave goes back to the view
 * model. Management controls appear only when the local affiliation is OWNER or ADMIN, checked
 * both in the content and in each MemberItem.
 */
package cu.android.chatapp.ui.screens.group.info

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cu.android.chatapp.R
import cu.android.chatapp.domain.model.GroupMember
import cu.android.chatapp.domain.model.MucAffiliation
import cu.android.chatapp.ui.components.bar.StandardTopBar

/**
 * Group info: name, subject, invitation link, members with their admin actions, invite and leave.
 * Admin actions show only to owners and admins of the room.
 */
@Composable
fun GroupInfoScreen(
    roomJid: String,
    onBack: () -> Unit,
    onLeftOrDestroyed: () -> Unit,
    onOpenContact: (String) -> Unit = {},
    viewModel: GroupInfoViewModel = hiltViewModel(),
) {
    // Keyed on roomJid, so the load runs on first composition and again whenever a different room
    // is passed in, but not on recomposition.
    LaunchedEffect(roomJid) { viewModel.loadGroupInfo(roomJid) }
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val inviteFeedback by viewModel.inviteFeedback.collectAsStateWithLifecycle()
    val copied by viewModel.invitationLinkCopied.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    // Resolved here because stringResource is composable and cannot be called inside the effect's
    // coroutine.
    val copiedText = stringResource(R.string.toast_copied)
    // The effect restarts only when the feedback value changes, so the same message arriving twice
    // in a row shows one snackbar; null shows nothing.
    LaunchedEffect(inviteFeedback) { inviteFeedback?.let { snackbarHostState.showSnackbar(it) } }
    // Only a change to true shows the copied snackbar; a change to false restarts the effect
    // without showing anything.
    LaunchedEffect(copied) { if (copied) snackbarHostState.showSnackbar(copiedText) }

    Scaffold(
        topBar = {
            StandardTopBar(
                titleContent = ComposableSingletonsGroupInfoScreen.groupInfoTitle,
                navigationIcon = { IconButton(onBack, content = ComposableSingletonsGroupInfoScreen.backIcon) },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { values ->
        Box(Modifier.padding(values).fillMaxSize()) {
            // Binding the state to s lets each branch use smart casts; any state other than
            // Success or Error falls to the centered spinner.
            when (val s = state) {
                is GroupInfoUiState.Success -> GroupInfoContent(s, viewModel, onLeftOrDestroyed, onOpenContact)
                is GroupInfoUiState.Error -> Column(
                    Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(s.message, color = MaterialTheme.colorScheme.error)
                    // Retry goes to the view model; this screen does not call loadGroupInfo again
                    // itself.
                    Button(onClick = viewModel::retry, content = ComposableSingletonsGroupInfoScreen.retryText)
                }
                else -> CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
}

@Composable
private fun GroupInfoContent(
    state: GroupInfoUiState.Success,
    viewModel: GroupInfoViewModel,
    onLeftOrDestroyed: () -> Unit,
    onOpenContact: (String) -> Unit,
) {
    val context = LocalContext.current
    // Only OWNER and ADMIN count here; any other affiliation hides the subject edit and invite
    // buttons.
    val isAdmin = state.myAffiliation == MucAffiliation.OWNER || state.myAffiliation == MucAffiliation.ADMIN
    var showSubjectDialog by remember { mutableStateOf(false) }
    var showInviteDialog by remember { mutableStateOf(false) }
    var showLeaveDialog by remember { mutableStateOf(false) }
    // All four flags use plain remember, so they reset when this content leaves composition, for
    // example when the state stops being Success; the link starts masked.
    var linkShown by remember { mutableStateOf(false) }

    LazyColumn {
        item {
            Text(state.groupName, style = MaterialTheme.typography.headlineSmall, modifier = Modifier.padding(16.dp))
        }
        item {
            ListItem(
                headlineContent = ComposableSingletonsGroupInfoScreen.subjectTitle,
                supportingContent = state.subject?.let { { Text(it) } },
                trailingContent = if (isAdmin) {
                    { IconButton({ showSubjectDialog = true }, content = ComposableSingletonsGroupInfoScreen.editSubjectIcon) }
                } else null,
            )
        }
        // The whole link row is skipped when the state has no invitation link.
        state.invitationLink?.let { link ->
            item {
                ListItem(
                    headlineContent = ComposableSingletonsGroupInfoScreen.invitationLinkTitle,
                    supportingContent = if (linkShown) ({ Text(link) }) else ComposableSingletonsGroupInfoScreen.maskedLinkHint,
                    trailingContent = {
                        Row {
                            IconButton({
                                // The safe call skips the copy when no clipboard service is
                                // returned; the view model is notified on the next line either
                                // way.
                                context.getSystemService(ClipboardManager::class.java)
                                    ?.setPrimaryClip(ClipData.newPlainText("invitation", link))
                                viewModel.onInvitationLinkCopied()
                            }, content = ComposableSingletonsGroupInfoScreen.copyLinkIcon)
                            IconButton({
                                // Builds a plain-text share intent that carries only the link.
                                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
                                // LocalContext need not be an Activity, and starting an activity
                                // from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                                context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            }, content = ComposableSingletonsGroupInfoScreen.shareLinkIcon)
                        }
                    },
                    modifier = Modifier.clickable { linkShown = !linkShown },
                )
            }
        }
        item {
            ListItem(
                leadingContent = ComposableSingletonsGroupInfoScreen.membersIcon,
                headlineContent = { Text("${state.members.size} ${stringResource(R.string.members)}") },
                trailingContent = if (isAdmin) {
                    { IconButton({ showInviteDialog = true }, content = ComposableSingletonsGroupInfoScreen.addMemberIcon) }
                } else null,
            )
        }
        // Built once per list build and then called with the item scope and each row's index, so
        // rows are resolved by position in state.members.
        val content = MemberItemContent(state.members, state, viewModel, onOpenContact)
        // Keys are member JIDs, and LazyColumn throws on duplicate keys, so each JID must appear
        // only once in the list.
        itemsIndexed(state.members, key = { _, member -> member.jid }) { index, _ -> content(this, index) }
        item {
            ListItem(
                leadingContent = ComposableSingletonsGroupInfoScreen.leaveGroupIcon,
                headlineContent = { Text(stringResource(R.string.leave_group), color = MaterialTheme.colorScheme.error) },
                modifier = Modifier.clickable { showLeaveDialog = true },
            )
        }
    }

    // The dialog starts from the current subject, or from an empty field when there is none;
    // confirming closes it before passing the text, as typed, to changeSubject.
    if (showSubjectDialog) {
        TextInputDialog(state.subject.orEmpty(), ComposableSingletonsGroupInfoScreen.subjectTitle, ComposableSingletonsGroupInfoScreen.subjectLabel,
            onDismiss = { showSubjectDialog = false },
            onConfirm = { showSubjectDialog = false; viewModel.changeSubject(it) })
    }
    if (showInviteDialog) {
        // Starts empty each time, and the typed JID is trimmed before it reaches inviteUser.
        TextInputDialog("", ComposableSingletonsGroupInfoScreen.addMemberIcon, ComposableSingletonsGroupInfoScreen.inviteJidLabel,
            onDismiss = { showInviteDialog = false },
            onConfirm = { showInviteDialog = false; viewModel.inviteUser(it.trim()) })
    }
    if (showLeaveDialog) {
        // Leaving needs this confirmation. Accept closes the dialog and passes onLeftOrDestroyed
        // to leaveGroup, so the view model decides when that callback runs.
        AlertDialog(
            onDismissRequest = { showLeaveDialog = false },
            title = { Text(stringResource(R.string.please_confirm)) },
            text = { Text(stringResource(R.string.leave_group)) },
            confirmButton = {
                TextButton({ showLeaveDialog = false; viewModel.leaveGroup(onLeftOrDestroyed) }) {
                    Text(stringResource(R.string.accept))
                }
            },
            dismissButton = { TextButton({ showLeaveDialog = false }) { Text(stringResource(R.string.cancel)) } },
        )
    }
}

@Composable
private fun TextInputDialog(
    initial: String,
    title: @Composable () -> Unit,
    label: @Composable () -> Unit,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // Seeded from initial only when the dialog enters composition; callers remove the dialog on
    // dismiss or confirm, so each opening starts again from initial.
    var value by remember { mutableStateOf(initial) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = title,
        text = { OutlinedTextField(value, { value = it }, label = label, singleLine = true) },
        confirmButton = { TextButton({ onConfirm(value) }, enabled = value.isNotBlank()) { Text(stringResource(R.string.save)) } },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}

/**
 * One member row. The overflow menu with promote, demote, kick and ban shows only when the local
 * user is an owner or admin; [onClick] is null for members that cannot be opened as a contact.
 */
@Composable
fun MemberItem(
    member: GroupMember,
    myAffiliation: MucAffiliation,
    onClick: (() -> Unit)?,
    onKick: () -> Unit,
    onBan: () -> Unit,
    onPromote: () -> Unit,
    onDemote: () -> Unit,
) {
    var menuOpen by remember { mutableStateOf(false) }
    // Same rule as isAdmin in the content: only OWNER or ADMIN may manage members.
    val canManage = myAffiliation == MucAffiliation.OWNER || myAffiliation == MucAffiliation.ADMIN
    ListItem(
        headlineContent = { Text(member.nickname) },
        supportingContent = { Text(member.affiliation.name.lowercase()) },
        trailingContent = if (canManage && member.affiliation != MucAffiliation.OWNER) {
            {
                Box {
                    IconButton({ menuOpen = true }, content = ComposableSingletonsGroupInfoScreen.moreOptionsIcon)
                    DropdownMenu(menuOpen, { menuOpen = false }) {
                        // An ADMIN row offers demote, and any other non-owner affiliation offers
                        // promote; kick and ban follow in both cases.
                        if (member.affiliation == MucAffiliation.ADMIN) {
                            // Each item closes the menu before running its callback.
                            DropdownMenuItem(ComposableSingletonsGroupInfoScreen.demoteToMemberText, { menuOpen = false; onDemote() },
                                leadingIcon = ComposableSingletonsGroupInfoScreen.shieldAlertIcon)
                        } else {
                            DropdownMenuItem(ComposableSingletonsGroupInfoScreen.promoteToAdminText, { menuOpen = false; onPromote() },
                                leadingIcon = ComposableSingletonsGroupInfoScreen.shieldCheckIcon)
                        }
                        DropdownMenuItem(ComposableSingletonsGroupInfoScreen.kickMemberText, { menuOpen = false; onKick() },
                            leadingIcon = ComposableSingletonsGroupInfoScreen.removeMemberIcon)
                        DropdownMenuItem(ComposableSingletonsGroupInfoScreen.banMemberText, { menuOpen = false; onBan() },
                            leadingIcon = ComposableSingletonsGroupInfoScreen.banMemberIcon)
                    }
                }
            }
        } else null,
        modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier,
    )
}
