/*
 * Draws the home chat list from ChatListViewModel's state. Idle or Loading may show a skeleton,
 * Success shows pinned and other chats, and Error shows a message. Pull-to-refresh and row actions
 * go back to the view model as ChatListAction values. Navigation is handled by the callbacks the
 * caller passes in. ChatListScreenState holds the top-bar menu flag and the back-press handling.
 * ChatItem, ChatListSkeleton and the section pieces share ChatRowGeometry, so placeholder rows and
 * real rows line up.
 */
package cu.android.chatapp.ui.screens.chat.list

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.composables.icons.lucide.BellOff
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.MessagesSquare
import com.composables.icons.lucide.Pin
import com.composables.icons.lucide.Users
import cu.android.chatapp.R
import cu.android.chatapp.ui.components.Avatar
import cu.android.chatapp.ui.components.LocalGlobalSearchController
import cu.android.chatapp.ui.components.SectionHeader
import cu.android.chatapp.ui.components.bar.StandardTopBar
import cu.android.chatapp.ui.components.rememberShowSkeleton
import cu.android.chatapp.ui.components.shimmerEffect
import cu.android.chatapp.ui.models.AvatarUiState
import cu.android.chatapp.ui.models.ChatListUiState
import cu.android.chatapp.ui.models.ChatType
import cu.android.chatapp.ui.models.ChatUiModel
import cu.android.chatapp.ui.theme.AppCorner

/**
 * Private chats: pinned ones first, then the rest, each row opening its chat; a long press offers
 * pin, mute, mark as read and delete. The top bar opens the agenda, the global search, the
 * contacts and a new group.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatListScreen(
    onChatClick: (String) -> Unit = {},
    onContactsClick: () -> Unit = {},
    onCreateGroupClick: () -> Unit = {},
    onAgendaClick: () -> Unit = {},
    viewModel: ChatListViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val isRefreshing by viewModel.isRefreshing.collectAsStateWithLifecycle()
    // The result decides whether anything is drawn during Idle or Loading. When it is false, those
    // states leave the area blank instead of showing placeholders.
    val showSkeleton = rememberShowSkeleton(uiState is ChatListUiState.Idle || uiState is ChatListUiState.Loading)
    val globalSearchController = LocalGlobalSearchController.current
    val context = LocalContext.current
    val activity = LocalActivity.current
    val scope = rememberCoroutineScope()
    // The state object is rebuilt only when the context changes. It keeps the composition's
    // coroutine scope for its own work.
    val state = remember(context) { ChatListScreenState(scope, context) }

    // The chat list is the home tab: back asks twice before leaving the app. While the global search
    // is open, its own back handler closes it.
    BackHandler(enabled = globalSearchController?.visible != true) { state.handleBack { activity?.finish() } }

    Scaffold(
        topBar = {
            StandardTopBar(
                title = stringResource(R.string.tab_chats),
                actions = {
                    IconButton(onClick = onAgendaClick) { ComposableSingletonsChatListScreenKt.agendaIcon() }
                    IconButton(onClick = { globalSearchController?.open() }) { ComposableSingletonsChatListScreenKt.searchIcon() }
                    Box {
                        // Opening the menu only sets a flag in the state object. The DropdownMenu
                        // below reads that flag as its expanded value.
                        IconButton(onClick = state::openTopBarMenu) {
                            Icon(Lucide.Users, contentDescription = stringResource(R.string.contacts))
                        }
                        // Each item closes the menu before navigating, so the menu is not left
                        // open when the user returns to this screen.
                        DropdownMenu(expanded = state.showTopBarMenu, onDismissRequest = state::dismissTopBarMenu) {
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.contacts)) },
                                onClick = {
                                    state.dismissTopBarMenu()
                                    onContactsClick()
                                },
                            )
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.new_group)) },
                                onClick = {
                                    state.dismissTopBarMenu()
                                    onCreateGroupClick()
                                },
                            )
                        }
                    }
                },
            )
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = onContactsClick,
                modifier = Modifier.padding(bottom = 80.dp),
                shape = AppCorner.bar,
                containerColor = MaterialTheme.colorScheme.primary,
            ) { ComposableSingletonsChatListScreenKt.newChatIcon() }
        },
    ) { padding ->
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = { viewModel.onAction(ChatListAction.Refresh) },
            modifier = Modifier.fillMaxSize().padding(top = padding.calculateTopPadding()),
        ) {
            // Captured into a local value so the smart cast to Success or Error holds inside each
            // branch.
            when (val current = uiState) {
                is ChatListUiState.Idle, is ChatListUiState.Loading -> {
                    if (showSkeleton) ChatListSkeleton(modifier = Modifier.fillMaxSize(), showShimmer = true)
                }
                is ChatListUiState.Success -> {
                    // The empty state appears only when both lists are empty. A single pinned chat
                    // is enough to show the list.
                    if (current.pinnedChats.isEmpty() && current.otherChats.isEmpty()) {
                        EmptyState(
                            message = stringResource(R.string.no_chats_yet),
                            modifier = Modifier.fillMaxSize(),
                            description = stringResource(R.string.no_chats_yet_desc),
                        )
                    } else {
                        // Leaves the navigation-bar inset plus 100dp below the last row, so the
                        // final chat can scroll up past the raised floating button.
                        val navInsetBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(top = 8.dp, bottom = navInsetBottom + 100.dp),
                        ) {
                            // The pinned header and the divider are added only when there are
                            // pinned chats. Other chats never get a header of their own.
                            if (current.pinnedChats.isNotEmpty()) {
                                item { ChatListSectionHeader(text = stringResource(R.string.pinned_chats)) }
                                // Rows are keyed by chat id, so per-row remembered state such as
                                // an open menu stays with the same chat when the list reorders.
                                items(
                                    count = current.pinnedChats.size,
                                    key = ChatItemsKey({ it.id }, current.pinnedChats),
                                    contentType = ChatItemsContentType({ it.type }, current.pinnedChats),
                                    itemContent = { index -> ChatItemsItem(current.pinnedChats, onChatClick, viewModel).invoke(this, index) },
                                )
                                item { ChatListSectionDivider() }
                            }
                            // Unpinned chats follow the optional pinned block in the same
                            // LazyColumn, so both sections scroll together.
                            items(
                                count = current.otherChats.size,
                                key = ChatDividerItemsKey({ it.id }, current.otherChats),
                                contentType = ChatDividerItemsContentType({ it.type }, current.otherChats),
                                itemContent = { index -> ChatDividerItem(current.otherChats, onChatClick, viewModel).invoke(this, index) },
                            )
                        }
                    }
                }
                is ChatListUiState.Error -> EmptyState(
                    message = "${stringResource(R.string.error_prefix)} ${current.message}",
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}

/** One chat row; a long press opens its actions. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChatItem(
    chat: ChatUiModel,
    onClick: () -> Unit,
    onAction: (ChatListAction) -> Unit,
    onDelete: () -> Unit,
) {
    // Each row keeps its own menu flag, so long-pressing one row does not open another row's menu.
    var menuOpen by remember { mutableStateOf(false) }
    Box {
        // A tap opens the chat and a long press only opens the menu. The two gestures share one
        // clickable modifier.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .combinedClickable(onClick = onClick, onLongClick = { menuOpen = true })
                .padding(horizontal = ChatRowGeometry.RowHPadding, vertical = ChatRowGeometry.RowVPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(ChatRowGeometry.RowGap),
        ) {
            Avatar(
                state = AvatarUiState(name = chat.name, isOnline = chat.isOnline, isGroup = chat.type == ChatType.GROUP, cacheKey = chat.id),
                size = ChatRowGeometry.AvatarSize,
            )
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Bold only when unreadCount is above zero. The time label below uses the same
                    // test to switch to the primary colour.
                    Text(
                        text = chat.name,
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = if (chat.unreadCount > 0) FontWeight.Bold else FontWeight.Normal,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f),
                    )
                    Text(
                        text = chat.time,
                        style = MaterialTheme.typography.labelSmall,
                        color = if (chat.unreadCount > 0) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A blank draft counts as no draft. A real draft replaces the last-message
                    // preview with a "Draft: …" label in the error colour.
                    val draft = chat.draft?.takeIf { it.isNotBlank() }
                    Text(
                        text = if (draft != null) "${stringResource(R.string.draft)}: $draft" else chat.lastMessage.orEmpty(),
                        style = MaterialTheme.typography.bodyMedium,
                        color = if (draft != null) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f),
                    )
                    if (chat.isMuted) {
                        Icon(Lucide.BellOff, stringResource(R.string.muted_icon_desc), Modifier.size(14.dp), MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    if (chat.isPinned) {
                        Icon(Lucide.Pin, stringResource(R.string.pinned_icon_desc), Modifier.size(14.dp), MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    if (chat.unreadCount > 0) {
                        Spacer(Modifier.width(6.dp))
                        // Counts are capped for display: 7 shows "7", while 150 shows "99+".
                        Badge { Text(if (chat.unreadCount > 99) "99+" else chat.unreadCount.toString()) }
                    }
                }
            }
        }
        // The menu sits in the same Box as the row, so it opens anchored to the row that was
        // long-pressed.
        DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
            DropdownMenuItem(
                text = { Text(stringResource(if (chat.isPinned) R.string.unpin_chat else R.string.pin_chat)) },
                onClick = {
                    menuOpen = false
                    onAction(ChatListAction.PinChat(chat.id, !chat.isPinned))
                },
            )
            DropdownMenuItem(
                text = { Text(stringResource(if (chat.isMuted) R.string.unmute_chat else R.string.mute_chat)) },
                onClick = {
                    menuOpen = false
                    onAction(ChatListAction.MuteChat(chat.id, !chat.isMuted))
                },
            )
            // Mark as read is offered only when the chat has unread messages.
            if (chat.unreadCount > 0) {
                DropdownMenuItem(
                    text = { ComposableSingletonsChatListScreenKt.markAsReadLabel() },
                    onClick = {
                        menuOpen = false
                        onAction(ChatListAction.MarkAsRead(chat.id))
                    },
                )
            }
            DropdownMenuItem(
                text = { ComposableSingletonsChatListScreenKt.deleteChatLabel() },
                onClick = {
                    menuOpen = false
                    onDelete()
                },
            )
        }
    }
}

/** Grey placeholder rows shown while the list loads. */
@Composable
fun ChatListSkeleton(modifier: Modifier = Modifier, showShimmer: Boolean = true, rows: Int = 8) {
    // Reuses ChatRowGeometry's padding, gap and avatar size, so the placeholders sit where real
    // rows will appear.
    Column(modifier = modifier.padding(top = 8.dp)) {
        repeat(rows) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ChatRowGeometry.RowHPadding, vertical = ChatRowGeometry.RowVPadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(ChatRowGeometry.RowGap),
            ) {
                // The fill is applied after clip, so the shimmer or plain colour stays inside the
                // circle or rounded bar.
                val fill = if (showShimmer) Modifier.shimmerEffect() else Modifier.background(MaterialTheme.colorScheme.surfaceVariant)
                Box(Modifier.size(ChatRowGeometry.AvatarSize).clip(CircleShape).then(fill))
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Two bars at 50% and 80% of the text column's width stand in for the name and
                    // the preview lines.
                    Box(Modifier.fillMaxWidth(0.5f).height(14.dp).clip(RoundedCornerShape(4.dp)).then(fill))
                    Box(Modifier.fillMaxWidth(0.8f).height(12.dp).clip(RoundedCornerShape(4.dp)).then(fill))
                }
            }
        }
    }
}

/** Centred icon and message for an empty (or failed) list. */
@Composable
fun EmptyState(
    message: String,
    modifier: Modifier = Modifier,
    description: String? = null,
) {
    // The content is centred in whatever size the caller's modifier gives. Both callers pass
    // fillMaxSize.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.padding(32.dp)) {
            Icon(
                imageVector = Lucide.MessagesSquare,
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = message,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
            // The secondary line is optional. The error branch passes none, so only the message
            // line shows there.
            if (description != null) {
                Spacer(Modifier.height(4.dp))
                Text(
                    text = description,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.8f),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Header drawn above the pinned section, using the pin icon.
 */
@Composable
fun ChatListSectionHeader(text: String) {
    SectionHeader(text, Lucide.Pin, Modifier, 45f)
}

/**
 * Faint line between the pinned block and the other chats, drawn in surfaceVariant at 20% alpha
 * with its own padding.
 */
@Composable
fun ChatListSectionDivider() {
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = ChatRowGeometry.SectionDividerHPadding, vertical = ChatRowGeometry.SectionDividerVPadding),
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.2f),
    )
}
