/*
 * Builds the app's top bars in Jetpack Compose: a conversation bar with three layouts, a generic
 * bar for other screens, and a modifier that flips icons in right-to-left layouts.
 * ConversationTopBar picks one layout by precedence (context actions, then selection, then the
 * chat header), and each layout renders a TopAppBar with a ConnectionStatusBar stacked beneath it
 * in a Column. User actions leave through callback parameters. The only local state is the open
 * flag of the private-chat call menu. StandardTopBar uses the same bar-plus-status stacking, and
 * the conversation header's back arrow goes through mirrorBackIcon.
 */
package cu.android.chatapp.ui.components.bar

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.composables.icons.lucide.ArrowDownUp
import com.composables.icons.lucide.ArrowLeft
import com.composables.icons.lucide.Share
import com.composables.icons.lucide.Hash
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Phone
import com.composables.icons.lucide.Search
import com.composables.icons.lucide.Trash2
import com.composables.icons.lucide.Users
import com.composables.icons.lucide.Video
import com.composables.icons.lucide.X
import cu.android.chatapp.R
import cu.android.chatapp.ui.components.Avatar
import cu.android.chatapp.ui.components.ConnectionStatusBar
import cu.android.chatapp.ui.conversation.MessageContextActionButton
import cu.android.chatapp.ui.conversation.MessageContextActions
import cu.android.chatapp.ui.conversation.MessageContextOverflow
import cu.android.chatapp.ui.models.AvatarUiState
import cu.android.chatapp.ui.models.ChatType
import cu.android.chatapp.ui.theme.AppSpacing

/**
 * Conversation top bar with these behaviour states:
 * - Non-empty bar [actions]: message context action buttons plus overflow
 * - [selectedCount] > 0: selected count title with two selection actions
 * - Otherwise: chat header with avatar, title and subtitle; a transfers badge when
 *   [transferCount] > 0, a search button and type-specific call actions
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConversationTopBar(
    title: String,
    subtitle: String? = null,
    type: ChatType = ChatType.PRIVATE,
    isOnline: Boolean = false,
    chatId: String,
    avatarUrl: String? = null,
    onBack: () -> Unit,
    onChatInfoClick: () -> Unit,
    onSearchClick: () -> Unit,
    onVoiceCall: () -> Unit,
    onVideoCall: () -> Unit,
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    selectedCount: Int = 0,
    onClearSelection: (() -> Unit)? = null,
    onDeleteSelected: (() -> Unit)? = null,
    onForwardSelected: (() -> Unit)? = null,
    actions: MessageContextActions? = null,
    onDismissActions: (() -> Unit)? = null,
    transferCount: Int = 0,
    onTransfersClick: () -> Unit = {},
    canCall: Boolean = true,
) {
    // Only part of the mode decision, because the when below tests context actions first:
    // selectedCount 3 together with a non-empty actions.bar still shows the context-action bar.
    val isSelectionMode = selectedCount > 0
    // Resolved here because the semantics block below is not a composable scope and cannot call
    // stringResource. It is evaluated on every composition, even outside selection mode.
    val selectedCountLabel = stringResource(R.string.selected_count, selectedCount)

    // Each matching branch ends with return, and no else branch exists, so no match falls through
    // to the header layout. An actions object whose bar list is empty is treated as absent, and
    // its overflow items are not shown.
    when {
        // Message context actions: bar buttons + overflow
        actions != null && actions.bar.isNotEmpty() -> {
            Column {
                // The empty title lambda leaves the title slot blank, so only the dismiss icon and
                // the action buttons appear.
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = { onDismissActions?.invoke() }) {
                            // With a null onDismissActions the button stays enabled but does
                            // nothing when tapped.
                            Icon(imageVector = Lucide.X, contentDescription = null)
                        }
                    },
                    actions = {
                        actions.bar.forEach { action ->
                            MessageContextActionButton(action)
                        }
                        MessageContextOverflow(actions.overflow)
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.surface,
                        navigationIconContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                        actionIconContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    ),
                )
                // The status strip is repeated in every layout so the connection state stays
                // visible while the bar changes mode.
                ConnectionStatusBar()
            }
            // Without this return, the header-mode Column after the when would also compose,
            // stacking two bars.
            return
        }

        // Selection mode: selected count title + selection actions
        isSelectionMode -> {
            Column {
                // The visible title is only the number. Screen readers get the localized
                // selectedCountLabel in its place.
                TopAppBar(
                    title = {
                        Text(
                            text = selectedCount.toString(),
                            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            modifier = Modifier.semantics {
                                // Marks the count as a heading for accessibility navigation.
                                heading()
                                // Replaces the spoken bare digit, so "3" is announced through the
                                // selected_count string.
                                contentDescription = selectedCountLabel
                            },
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = {
                            if (onClearSelection != null) onClearSelection() else onBack()
                        }) {
                            // When onClearSelection is null, closing selection falls back to
                            // onBack.
                            Icon(imageVector = Lucide.X, contentDescription = null)
                        }
                    },
                    actions = {
                        IconButton(onClick = { onForwardSelected?.invoke() }) {
                            // Forward and delete stay enabled even when their callbacks are null,
                            // and then tapping them does nothing.
                            Icon(imageVector = Lucide.Share, contentDescription = null)
                        }
                        IconButton(onClick = { onDeleteSelected?.invoke() }) {
                            Icon(imageVector = Lucide.Trash2, contentDescription = null)
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.surface,
                        navigationIconContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                        titleContentColor = MaterialTheme.colorScheme.onSurface,
                        actionIconContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    ),
                )
                ConnectionStatusBar()
            }
            // Same early exit as the context-action branch, which keeps the header layout from
            // composing underneath.
            return
        }
    }

    // Normal mode (no selection)
    Column {
        // The whole title row is one click target for onChatInfoClick. The CircleShape clip bounds
        // the ripple, and the padding is applied inside the clip.
        TopAppBar(
            title = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(CircleShape)
                        .clickable(
                            onClickLabel = stringResource(R.string.chat_info_desc),
                            onClick = { onChatInfoClick() },
                        )
                        .padding(horizontal = 4.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(AppSpacing.md),
                ) {
                    // Groups and channels both get the group avatar style. Only PRIVATE counts as
                    // a non-group chat.
                    val isGroup = type == ChatType.GROUP || type == ChatType.CHANNEL
                    // Arguments after the state are passed by position (modifier, 40.dp size, then
                    // false), so their order must match the Avatar signature.
                    Avatar(
                        AvatarUiState(title, avatarUrl, isOnline, isGroup, chatId),
                        Modifier,
                        40.dp,
                        false,
                        isDarkTheme = isDarkTheme,
                    )
                    // weight(1f) gives the text column the width left after the avatar, so a long
                    // title ellipsizes instead of pushing the row past its bounds.
                    Column(
                        modifier = Modifier.weight(1f),
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // fill = false lets the title shrink to ellipsize without growing. The
                            // type icon therefore sits right after the text instead of at the
                            // row's end.
                            Text(
                                text = title,
                                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                modifier = Modifier
                                    .weight(1f, fill = false)
                                    .semantics { heading() },
                            )
                            // This when is used as an expression, so it must cover every ChatType.
                            // A new type fails to compile until a branch is added here.
                            val icon: ImageVector? = when (type) {
                                ChatType.GROUP -> Lucide.Users
                                ChatType.CHANNEL -> Lucide.Hash
                                ChatType.PRIVATE -> null
                            }
                            // Private chats get no type icon, so the title stands alone.
                            if (icon != null) {
                                Icon(
                                    imageVector = icon,
                                    contentDescription = null,
                                    modifier = Modifier.size(14.dp),
                                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                                )
                            }
                        }
                        // A null subtitle drops the second line completely, and the title is then
                        // the only text beside the avatar.
                        if (subtitle != null) {
                            Text(
                                text = subtitle,
                                color = if (type == ChatType.PRIVATE && isOnline) {
                                    // Primary color applies only to an online private chat. A
                                    // group or channel with isOnline true still uses
                                    // onSurfaceVariant.
                                    MaterialTheme.colorScheme.primary
                                } else {
                                    MaterialTheme.colorScheme.onSurfaceVariant
                                },
                                style = MaterialTheme.typography.labelSmall,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }
                }
            },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    // The arrow is mirrored in RTL layouts so it keeps pointing toward the start
                    // edge.
                    Icon(
                        imageVector = Lucide.ArrowLeft,
                        contentDescription = null,
                        modifier = Modifier.mirrorBackIcon(),
                    )
                }
            },
            actions = {
                // Pending transfers with a count badge
                if (transferCount > 0) {
                    // The transfers button shows only when the count is positive. Zero or negative
                    // counts hide it completely.
                    IconButton(onClick = onTransfersClick) {
                        BadgedBox(
                            badge = {
                                Badge(
                                    containerColor = MaterialTheme.colorScheme.error,
                                    contentColor = MaterialTheme.colorScheme.onError,
                                ) {
                                    // The badge text is capped: 42 shows "42", and 150 shows
                                    // "99+".
                                    Text(text = if (transferCount > 99) "99+" else transferCount.toString())
                                }
                            },
                        ) {
                            // The content description gets the uncapped transferCount, so screen
                            // readers hear 150 even when the badge reads "99+".
                            Icon(
                                imageVector = Lucide.ArrowDownUp,
                                contentDescription = stringResource(R.string.transfer_chip_count, transferCount),
                            )
                        }
                    }
                }

                IconButton(onClick = onSearchClick) {
                    // Search is shown for every chat type in header mode.
                    Icon(imageVector = Lucide.Search, contentDescription = null)
                }

                // Type-specific actions
                if (type == ChatType.PRIVATE) {
                    // The remembered flag lives only inside this PRIVATE branch. If type changes
                    // away and back, the flag restarts as false.
                    var showMenu by remember { mutableStateOf(false) }
                    // Wrapping the button and the menu in one Box anchors the DropdownMenu to the
                    // button's position.
                    Box(contentAlignment = Alignment.TopStart) {
                        // Tapping only opens the menu. Closing happens through the menu's dismiss
                        // request or an item click.
                        IconButton(onClick = { showMenu = true }) {
                            // The icon follows showMenu and shows X while the menu is open, Phone
                            // otherwise. The new icon fades and scales in from 0.7 over 180 ms
                            // while the old one leaves over 120 ms.
                            AnimatedContent(
                                targetState = showMenu,
                                transitionSpec = {
                                    (fadeIn(animationSpec = tween(180)) + scaleIn(
                                        animationSpec = tween(180),
                                        initialScale = 0.7f
                                    )) togetherWith (fadeOut(animationSpec = tween(120)) + scaleOut(
                                        animationSpec = tween(120),
                                        targetScale = 0.7f
                                    ))
                                },
                                label = "callActionTransition"
                            ) { expanded ->
                                Icon(
                                    imageVector = if (expanded) Lucide.X else Lucide.Phone,
                                    contentDescription = null,
                                )
                            }
                        }
                        // Dismissing sets showMenu to false, which also animates the button icon
                        // back to Phone.
                        DropdownMenu(
                            expanded = showMenu,
                            onDismissRequest = { showMenu = false },
                        ) {
                            // The flag is cleared before onVideoCall runs, so the menu closes and
                            // the icon reverts whatever the callback does.
                            DropdownMenuItem(
                                text = { Text("Video call") },
                                onClick = { showMenu = false; onVideoCall() },
                                leadingIcon = { Icon(imageVector = Lucide.Video, contentDescription = null) },
                            )
                            // Same order as the video item: close the menu first, then call
                            // onVoiceCall.
                            DropdownMenuItem(
                                text = { Text("Voice call") },
                                onClick = { showMenu = false; onVoiceCall() },
                                leadingIcon = { Icon(imageVector = Lucide.Phone, contentDescription = null) },
                            )
                        }
                    }
                } else if (type == ChatType.GROUP) {
                    // canCall is read only for groups. Private chats always offer the call menu,
                    // and channels show no call buttons at all.
                    if (canCall) {
                        // Groups call directly with no menu, video first and then voice, the
                        // reverse of the order in the private menu.
                        IconButton(onClick = onVideoCall) {
                            Icon(imageVector = Lucide.Video, contentDescription = null)
                        }
                        IconButton(onClick = onVoiceCall) {
                            Icon(imageVector = Lucide.Phone, contentDescription = null)
                        }
                    } else {
                        // Calls unavailable: show the buttons disabled
                        IconButton(onClick = {}, enabled = false) {
                            // The disabled copies keep the same two icons, so the action row has
                            // the same width whether calls are available or not.
                            Icon(imageVector = Lucide.Video, contentDescription = null)
                        }
                        IconButton(onClick = {}, enabled = false) {
                            Icon(imageVector = Lucide.Phone, contentDescription = null)
                        }
                    }
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.surface,
                navigationIconContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                titleContentColor = MaterialTheme.colorScheme.onSurface,
                actionIconContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
            ),
        )
        // As in the other two layouts, the status strip sits under the bar inside the same Column.
        ConnectionStatusBar()
    }
}

/**
 * Generic app top bar for non-conversation pages.
 * Wraps [TopAppBar] with [titleContent] or a headline-style [title], a
 * [navigationIcon] and [actions]. Always includes a [ConnectionStatusBar] beneath.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StandardTopBar(
    title: String? = null,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    titleContent: (@Composable () -> Unit)? = null,
) {
    // Uses the same bar-over-status-strip stacking as the conversation layouts, so the connection
    // state shows on every screen that uses it.
    Column {
        // Its container uses the background color, while the conversation layouts use surface.
        TopAppBar(
            title = {
                when {
                    // titleContent wins when both are given. If both are null the when matches
                    // nothing and the title slot stays empty.
                    titleContent != null -> titleContent()
                    // A plain title gets the larger headlineSmall style, is cut to one line with
                    // an ellipsis, and is marked as a heading.
                    title != null -> Text(
                        text = title,
                        style = MaterialTheme.typography.headlineSmall,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.semantics { heading() },
                    )
                }
            },
            navigationIcon = navigationIcon,
            actions = actions,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.background,
                titleContentColor = MaterialTheme.colorScheme.onSurface,
            ),
        )
        // The strip is added below even when the caller provides no title, icons or actions.
        ConnectionStatusBar()
    }
}

/**
 * Mirrors the element horizontally in RTL layouts.
 * Useful for back arrows, chevrons, or any icon that should flip in RTL layouts.
 */
fun Modifier.mirrorBackIcon(): Modifier = composed {
    // composed lets the modifier read LocalLayoutDirection at each use site, so every element
    // checks the direction it is actually laid out in.
    if (LocalLayoutDirection.current == LayoutDirection.Rtl) {
        // A scaleX of -1 mirrors only the drawing. Layout size and the touch area stay as they
        // are.
        this.graphicsLayer { scaleX = -1f }
    } else {
        // In left-to-right layouts the receiver comes back unchanged, with no graphics layer
        // added.
        this
    }
}
