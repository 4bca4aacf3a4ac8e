/*
 * Builds the privacy screen, with three PrivacyLevel settings and the list of blocked jids, all
 * read from PrivacyViewModel flows and changed through its update, block and unblock calls.
 * PrivacyScreen collects every flow, derives isAuthenticated from connectionState, and passes
 * plain values and callbacks to PrivacySettingsCard and BlockedUsersCard. Dialog visibility and
 * the jid picked for unblocking are remembered state in PrivacyScreen, and the dialogs report back
 * only through callbacks. Error and success ids share one SnackbarHostState and are cleared in the
 * view model after their snackbar closes.
 */
package cu.android.chatapp.ui.screens.settings.menu.options.privacy

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.composables.icons.lucide.ArrowLeft
import com.composables.icons.lucide.Ban
import com.composables.icons.lucide.Clock
import com.composables.icons.lucide.Info
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Trash2
import com.composables.icons.lucide.User
import cu.android.chatapp.R
import cu.android.chatapp.domain.model.ConnectionState
import cu.android.chatapp.domain.model.privacy.PrivacyLevel
import cu.android.chatapp.domain.model.privacy.PrivacySettings
import cu.android.chatapp.ui.components.bar.StandardTopBar
import cu.android.chatapp.ui.components.dialogs.AppAlertDialog
import cu.android.chatapp.ui.theme.AppCorner

/**
 * hiltViewModel gives the instance scoped to the nearest ViewModelStoreOwner, so the collected
 * flows outlive recomposition. A caller may pass its own view model instead.
 */
@Composable
fun PrivacyScreen(
    onBackAction: () -> Unit = {},
    privacyViewModel: PrivacyViewModel = hiltViewModel()
) {
    // Needed because the snackbar text is resolved inside LaunchedEffect coroutines, where the
    // composable stringResource cannot be called.
    val context = LocalContext.current

    // collectAsState keeps collecting for as long as the screen stays in composition, also in the
    // background. Each flow's current value is the first one shown.
    val blockedUsers by privacyViewModel.blockedUsers.collectAsState()
    // blockedUserNames maps a jid to a display name. A jid missing from it is shown raw in the
    // list.
    val blockedUserNames by privacyViewModel.blockedUserNames.collectAsState()
    // privacySettings is passed whole to PrivacySettingsCard, which reads lastSeen, profilePhoto
    // and info from it.
    val privacySettings by privacyViewModel.privacySettings.collectAsState()
    // connectionState is the only input for isAuthenticated and for the status banner text.
    val connectionState by privacyViewModel.connectionState.collectAsState()
    // The two loading flags are separate. The blocked-list spinner and the settings lock follow
    // different flags.
    val isLoadingBlockedUsers by privacyViewModel.isLoadingBlockedUsers.collectAsState()
    val isLoadingPrivacySettings by privacyViewModel.isLoadingPrivacySettings.collectAsState()
    // isBlocking and isUnblocking are single flags, not per jid. The card pairs isUnblocking with
    // userToUnblock to find the row.
    val isBlocking by privacyViewModel.isBlocking.collectAsState()
    val isUnblocking by privacyViewModel.isUnblocking.collectAsState()
    // errorRes and successRes are nullable string resource ids, and null means no message is
    // pending.
    val errorRes by privacyViewModel.errorRes.collectAsState()
    val successRes by privacyViewModel.successRes.collectAsState()

    // Only Authenticated unlocks the settings and the block button. Every other connection state
    // keeps them disabled.
    val isAuthenticated = connectionState is ConnectionState.Authenticated
    // One host serves both message kinds, and showSnackbar waits its turn. An error and a success
    // that arrive together are therefore shown one after the other.
    val snackbarHostState = remember { SnackbarHostState() }

    // These flags use remember, not rememberSaveable, so a configuration change such as rotation
    // closes any open dialog.
    var showBlockDialog by remember { mutableStateOf(false) }
    var showUnblockDialog by remember { mutableStateOf(false) }
    // This keeps the last jid picked for unblocking after the dialog closes. BlockedUsersCard
    // compares it with each row to show the spinner on that row only, so resetting it on confirm
    // would hide the progress.
    var userToUnblock by remember { mutableStateOf("") }

    // Keyed on the resource id, so the same id must be cleared before it can show again.
    // showSnackbar suspends until the snackbar is dismissed, and only then is the error cleared.
    // If errorRes changes while a snackbar is up, this coroutine is cancelled and the new value
    // gets its own run.
    LaunchedEffect(errorRes) {
        // A null id skips the block. This is also what happens when clearError resets the id and
        // the effect runs again.
        errorRes?.let { resId ->
            snackbarHostState.showSnackbar(context.getString(resId))
            privacyViewModel.clearError()
        }
    }

    // Works like the error effect above. The success id is cleared only after its snackbar closes,
    // so repeating the same message needs a reset to null in between.
    LaunchedEffect(successRes) {
        successRes?.let { resId ->
            snackbarHostState.showSnackbar(context.getString(resId))
            privacyViewModel.clearSuccessMessage()
        }
    }

    // System back runs the same action as the top bar icon.
    BackHandler(onBack = onBackAction)

    // The Scaffold's contentPadding is applied to the list so the first card starts below the top
    // bar.
    Scaffold(
        topBar = {
            StandardTopBar(
                title = stringResource(R.string.privacy),
                navigationIcon = {
                    IconButton(onClick = onBackAction) { backIcon() }
                }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { contentPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding),
            contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Shown only before authentication. Authenticated never reaches the when below, and
            // other states fall through to the waiting text.
            if (!isAuthenticated) {
                // Stable item keys keep each card's state in place when the status item appears or
                // disappears above them.
                item(key = "connection_status") {
                    // The banner always shows a spinner, even for Disconnected and Error, next to
                    // text picked from the connection state.
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = AppCorner.bar,
                        color = MaterialTheme.colorScheme.surfaceContainerLow,
                        border = BorderStroke(
                            1.dp,
                            MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f)
                        )
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(14.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            // A fixed 16.dp spinner with a 2.dp stroke, the same as the one in
                            // each setting row's header.
                            CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                            // Connected without authentication shows the authenticating text. Any
                            // state not named here gets the generic waiting text.
                            Text(
                                text = when (connectionState) {
                                    is ConnectionState.Connecting -> stringResource(R.string.privacy_connecting)
                                    is ConnectionState.Connected -> stringResource(R.string.privacy_authenticating)
                                    is ConnectionState.Disconnected -> stringResource(R.string.privacy_disconnected)
                                    is ConnectionState.Error -> stringResource(R.string.privacy_connection_error)
                                    else -> stringResource(R.string.privacy_waiting_connection)
                                },
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                }
            }

            // This item and the ones after it always exist. Only the status item above comes and
            // goes with isAuthenticated.
            item(key = "privacy_settings_card") {
                // The card is shown even before the settings load, with whatever privacySettings
                // holds at that moment, and every option row is locked through isUpdating.
                PrivacySettingsCard(
                    settings = privacySettings,
                    // Settings stay locked while loading or while not authenticated
                    isUpdating = isLoadingPrivacySettings || !isAuthenticated,
                    onLastSeenChange = { privacyViewModel.updateLastSeen(it) },
                    onProfilePhotoChange = { privacyViewModel.updateProfilePhoto(it) },
                    onInfoChange = { privacyViewModel.updateInfo(it) }
                )
            }

            // The blocked-users card is shown even when not authenticated. Only its block button
            // is disabled then.
            item(key = "blocked_users_card") {
                // onAddUser and onUnblockUser only open dialogs. Nothing reaches the view model
                // until a dialog is confirmed.
                BlockedUsersCard(
                    blockedUsers = blockedUsers,
                    blockedUserNames = blockedUserNames,
                    isLoading = isLoadingBlockedUsers,
                    isBlocking = isBlocking,
                    isUnblocking = isUnblocking,
                    unblockingUser = userToUnblock,
                    isAuthenticated = isAuthenticated,
                    onAddUser = { showBlockDialog = true },
                    onUnblockUser = {
                        userToUnblock = it
                        showUnblockDialog = true
                    }
                )
            }

            // The footer comes last and is static, so it needs no state from the view model.
            item(key = "footer") { PrivacyFooter() }
        }
    }

    // BlockUserDialog keeps its text and error state in remember. It leaves composition when this
    // flag is false, so every opening starts with an empty field.
    if (showBlockDialog) {
        // The dialog closes right after blockUser is called, without waiting for a result.
        // Progress shows through isBlocking on the card's button, and the outcome shows through
        // the snackbars.
        BlockUserDialog(
            onDismiss = { showBlockDialog = false },
            onConfirm = { jid ->
                privacyViewModel.blockUser(jid)
                showBlockDialog = false
            }
        )
    }

    // onConfirm reads userToUnblock from state when clicked, and the dialog takes the same value
    // for its message, so both always name the same jid.
    if (showUnblockDialog) {
        // Works like blocking: unblockUser is called and the dialog closes at once. isUnblocking
        // together with userToUnblock then drives the spinner on that row.
        UnblockUserDialog(
            jid = userToUnblock,
            onDismiss = { showUnblockDialog = false },
            onConfirm = {
                privacyViewModel.unblockUser(userToUnblock)
                showUnblockDialog = false
            }
        )
    }
}

/**
 * Three setting rows share one isUpdating flag, so they always lock and unlock together.
 */
@Composable
private fun PrivacySettingsCard(
    settings: PrivacySettings,
    isUpdating: Boolean,
    onLastSeenChange: (PrivacyLevel) -> Unit,
    onProfilePhotoChange: (PrivacyLevel) -> Unit,
    onInfoChange: (PrivacyLevel) -> Unit
) {
    // Shape and border match BlockedUsersCard, using AppCorner.bar and outlineVariant at 0.4
    // alpha.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = AppCorner.bar,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f))
    ) {
        // The 16.dp spacing leaves equal gaps above and below each divider.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each row gets its own callback, so a tap in one row reaches only that row's update
            // call.
            PrivacySettingItemRow(
                title = stringResource(R.string.privacy_last_seen),
                icon = Lucide.Clock,
                value = settings.lastSeen,
                onChange = onLastSeenChange,
                isUpdating = isUpdating
            )
            // The dividers, at 0.2 alpha, are fainter than the card border at 0.4.
            HorizontalDivider(
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.2f)
            )
            PrivacySettingItemRow(
                title = stringResource(R.string.privacy_profile_photo),
                icon = Lucide.User,
                value = settings.profilePhoto,
                onChange = onProfilePhotoChange,
                isUpdating = isUpdating
            )
            HorizontalDivider(
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.2f)
            )
            PrivacySettingItemRow(
                title = stringResource(R.string.privacy_profile_info),
                icon = Lucide.Info,
                value = settings.info,
                onChange = onInfoChange,
                isUpdating = isUpdating
            )
        }
    }
}

/**
 * One setting with a radio option per PrivacyLevel, where value marks the selected option.
 */
@Composable
private fun PrivacySettingItemRow(
    title: String,
    icon: ImageVector,
    value: PrivacyLevel,
    onChange: (PrivacyLevel) -> Unit,
    isUpdating: Boolean
) {
    // Read once per row and used by both the row's selectable click and the radio button's click.
    val haptic = LocalHapticFeedback.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The header line holds the icon, the title taking the free width through weight, and a
        // spinner at the end while updating.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(Modifier.width(10.dp))
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyLarge
            )
            // isUpdating also covers the unauthenticated case, so this spinner shows for as long
            // as the connection is not authenticated.
            if (isUpdating) {
                CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
            }
        }
        // The 30.dp start padding equals the 20.dp icon plus the 10.dp spacer in the header row,
        // so the options line up under the title text.
        Column(
            modifier = Modifier.padding(start = 30.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            // Options follow the declaration order of PrivacyLevel.entries.
            PrivacyLevel.entries.forEach { level ->
                val isSelected = value == level
                // selectable makes the whole row the tap target and reports its selected state to
                // accessibility. With enabled false it ignores taps while updating.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(AppCorner.bar)
                        .selectable(
                            selected = isSelected,
                            enabled = !isUpdating,
                            onClick = {
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                onChange(level)
                            }
                        )
                        .padding(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A tap on the circle itself is handled here and not by the row, so the same
                    // haptic and onChange call is repeated here. An isUpdating check is added on
                    // top of enabled.
                    RadioButton(
                        selected = isSelected,
                        onClick = {
                            if (!isUpdating) {
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                onChange(level)
                            }
                        },
                        enabled = !isUpdating,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = MaterialTheme.colorScheme.primary
                        )
                    )
                    Spacer(Modifier.width(8.dp))
                    // This when is an exhaustive expression over the enum. Adding a PrivacyLevel
                    // entry stops compilation until it gets a label here.
                    val label = when (level) {
                        PrivacyLevel.ALL -> stringResource(R.string.privacy_level_all)
                        PrivacyLevel.CONTACTS -> stringResource(R.string.privacy_level_contacts)
                        PrivacyLevel.NONE -> stringResource(R.string.privacy_level_none)
                    }
                    // The selected option's label is drawn semi-bold in the primary color. The
                    // others use onSurface at normal weight.
                    Text(
                        text = label,
                        color = if (isSelected) MaterialTheme.colorScheme.primary
                        else MaterialTheme.colorScheme.onSurface,
                        fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}

/**
 * Header with count and block button, then one row per blocked jid with its unblock action.
 */
@Composable
private fun BlockedUsersCard(
    blockedUsers: List<String>,
    blockedUserNames: Map<String, String>,
    isLoading: Boolean,
    isBlocking: Boolean,
    isUnblocking: Boolean,
    unblockingUser: String,
    isAuthenticated: Boolean,
    onAddUser: () -> Unit,
    onUnblockUser: (String) -> Unit
) {
    // Shared by the block button and every row's unblock button, so all taps give the same
    // long-press feedback.
    val haptic = LocalHapticFeedback.current
    // animateContentSize animates the card's height when the list goes from empty to filled, gains
    // or loses rows, or becomes empty again.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(),
        shape = AppCorner.bar,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // The header line holds the badge, the title block taking the remaining width, and the
            // block button at the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 44.dp badge with the ban icon on a half-transparent errorContainer background
                // marks this card as the blocking section.
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .background(
                            MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.5f),
                            AppCorner.bar
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Lucide.Ban,
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                        tint = MaterialTheme.colorScheme.error
                    )
                }
                Spacer(Modifier.width(14.dp))
                // weight(1f) lets the title and subtitle take the width left between the badge and
                // the button, so the button keeps its place at the end.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.privacy_blocked_contacts),
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium
                        )
                        // The spinner shows only for a first load into an empty list. A refresh
                        // with entries already present keeps the list without a spinner.
                        if (isLoading && blockedUsers.isEmpty()) {
                            CircularProgressIndicator(modifier = Modifier.size(14.dp), strokeWidth = 2.dp)
                        }
                    }
                    Text(
                        text = when {
                            // With a non-empty list the subtitle shows the count, for example 3
                            // entries give "3 bloqueado(s)".
                            blockedUsers.isEmpty() -> stringResource(R.string.privacy_no_blocked_contacts)
                            else -> "${blockedUsers.size} bloqueado(s)"
                        },
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // Enabled only while no block is in progress and the connection is authenticated.
                // During a block the label switches to the blocking text. A tap only opens the
                // dialog.
                TextButton(
                    onClick = {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onAddUser()
                    },
                    enabled = !isBlocking && isAuthenticated,
                    content = {
                        Text(
                            text = if (isBlocking) stringResource(R.string.privacy_blocking_action)
                            else stringResource(R.string.privacy_block_action),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.labelLarge
                        )
                    }
                )
            }

            // With an empty list there is no divider and no rows, only the header and the
            // empty-state subtitle.
            if (blockedUsers.isNotEmpty()) {
                // The divider separates the header from the rows and appears only together with
                // them.
                HorizontalDivider(
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f)
                )
                // Rows are laid out in a plain Column inside a single lazy item, so all of them
                // compose at once and not lazily.
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Rows appear in list order. A jid that appears twice in the list gets two
                    // rows, and both show the spinner while it is being unblocked.
                    blockedUsers.forEach { blockedUser ->
                        val name = blockedUserNames[blockedUser]
                        // Both conditions are needed. isUnblocking alone would put a spinner on
                        // every row, so the jid match limits it to the row being unblocked.
                        val isThisUnblocking = isUnblocking && unblockingUser == blockedUser
                        // Each row shows an avatar box, the display name, and either the unblock
                        // button or a spinner.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(AppCorner.bar)
                                .padding(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A 36.dp avatar box with a generic user icon. No picture is shown for
                            // blocked jids.
                            Box(
                                modifier = Modifier
                                    .size(36.dp)
                                    .background(
                                        MaterialTheme.colorScheme.surfaceContainerHighest,
                                        AppCorner.bar
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    imageVector = Lucide.User,
                                    contentDescription = null,
                                    modifier = Modifier.size(18.dp),
                                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                                )
                            }
                            Spacer(Modifier.width(12.dp))
                            // Falls back to the raw jid when blockedUserNames has no entry for it.
                            // For example, "bob@host" with no mapped name is shown as "bob@host".
                            Text(
                                text = name ?: blockedUser,
                                modifier = Modifier.weight(1f),
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            // The spinner replaces the button, so the row being unblocked cannot
                            // be tapped again until isUnblocking turns false.
                            if (isThisUnblocking) {
                                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                            } else {
                                // The tap only records the jid and opens the confirmation dialog
                                // through onUnblockUser.
                                IconButton(
                                    onClick = {
                                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                        onUnblockUser(blockedUser)
                                    },
                                    content = { unblockIcon() }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Static info text in its own surface. It uses RoundedCornerShape(16.dp), where the cards above
 * use AppCorner.bar.
 */
@Composable
private fun PrivacyFooter() {
    // padding(top = 8.dp) adds to the list's 12.dp item spacing, so the footer sits a little
    // further from the cards.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surfaceContainerLow,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f))
    ) {
        Text(
            text = stringResource(R.string.privacy_info),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.padding(14.dp)
        )
    }
}

/**
 * Collects a jid and passes it to onConfirm only after trimming and the character checks pass.
 */
@Composable
private fun BlockUserDialog(
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit
) {
    // Holds the text as typed, and trimming happens only on confirm. For example, "  bob@host  "
    // is confirmed as "bob@host", while "bob@host/phone" or "bob @host" set jidError and nothing
    // is sent.
    var blockJid by remember { mutableStateOf("") }
    // Set only by the confirm checks and cleared by any edit, so the error text disappears as soon
    // as the user types again.
    var jidError by remember { mutableStateOf(false) }

    // onDismissRequest and the cancel action both call onDismiss. Every way of closing without
    // confirming therefore just hides the dialog and drops the typed text.
    AppAlertDialog(
        onDismissRequest = onDismiss,
        title = stringResource(R.string.privacy_block_dialog_title),
        icon = Lucide.Ban,
        dismissText = stringResource(R.string.cancel),
        onDismiss = onDismiss,
        bodyContent = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.privacy_enter_jid_hint),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(Modifier.size(12.dp))
                // supportingText is null unless jidError is set, so the field shows the format
                // error only after a rejected confirm.
                OutlinedTextField(
                    value = blockJid,
                    onValueChange = {
                        blockJid = it
                        jidError = false
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = { jidLabelText() },
                    placeholder = { jidPlaceholderText() },
                    supportingText = if (jidError) {
                        { jidFormatInvalidText() }
                    } else null,
                    isError = jidError,
                    shape = AppCorner.bar
                )
            }
        },
        confirmContent = {
            Button(
                onClick = {
                    val trimmed = blockJid.trim()
                    when {
                        // The button is enabled only for non-blank raw text. This still catches
                        // input made only of spaces, such as "   ", which trims to empty.
                        trimmed.isBlank() -> jidError = true
                        // Whitespace and '/' are rejected in the entered id
                        trimmed.any { it.isWhitespace() || it == '/' } -> jidError = true
                        else -> onConfirm(trimmed)
                    }
                },
                enabled = blockJid.isNotBlank(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.background
                ),
                content = { blockActionText() }
            )
        }
    )
}

/**
 * Asks to confirm unblocking. The jid is passed only for the message, and onConfirm takes no
 * argument.
 */
@Composable
private fun UnblockUserDialog(
    jid: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // The message is formatted with the raw jid, not the display name used in the list. The
    // confirm button uses the error colors.
    AppAlertDialog(
        onDismissRequest = onDismiss,
        title = stringResource(R.string.privacy_unblock_dialog_title),
        text = stringResource(R.string.privacy_unblock_confirm, jid),
        icon = Lucide.Trash2,
        dismissText = stringResource(R.string.cancel),
        onDismiss = onDismiss,
        confirmContent = {
            Button(
                onClick = onConfirm,
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.error,
                    contentColor = MaterialTheme.colorScheme.onError
                ),
                content = { unblockText() }
            )
        }
    )
}

/**
 * Back arrow for the top bar, described by back_desc for accessibility.
 */
@Composable
private fun backIcon() {
    Icon(Lucide.ArrowLeft, contentDescription = stringResource(R.string.back_desc))
}

/**
 * Trash icon tinted with the error color, shown in each blocked row that is not being unblocked.
 */
@Composable
private fun unblockIcon() {
    Icon(Lucide.Trash2, contentDescription = stringResource(R.string.privacy_unblock_desc), tint = MaterialTheme.colorScheme.error)
}

/**
 * The three jid helpers below fill the label, placeholder and error slots of the block dialog's
 * text field.
 */
@Composable
private fun jidLabelText() {
    Text(stringResource(R.string.privacy_jid_label))
}

@Composable
private fun jidPlaceholderText() {
    Text(stringResource(R.string.privacy_jid_placeholder))
}

@Composable
private fun jidFormatInvalidText() {
    Text(stringResource(R.string.privacy_jid_format_invalid))
}

/**
 * Confirm label of the block dialog. It uses the same privacy_block_action string that the card's
 * button shows when no block is running.
 */
@Composable
private fun blockActionText() {
    Text(stringResource(R.string.privacy_block_action))
}

/**
 * Confirm label of the unblock dialog. It reads privacy_unblock_desc, the string also used as the
 * trash icon's description.
 */
@Composable
private fun unblockText() {
    Text(stringResource(R.string.privacy_unblock_desc))
}
