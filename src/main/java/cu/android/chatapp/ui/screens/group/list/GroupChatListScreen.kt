/*
 * Shows the group chat list. It collects the view model's UI state and refresh flag, then draws
 * one of four things: a loading skeleton, an empty placeholder, a list of pinned and other chats,
 * or an error message. Pull-to-refresh and row actions go back to the view model as ChatListAction
 * values. Opening or creating a group is passed to the caller's callbacks. The top-bar menu's
 * visibility lives in a remembered GroupChatListScreenState, and global search opens through a
 * controller read from a composition local, which can be null.
 */
package cu.android.chatapp.ui.screens.group.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.UsersRound
import cu.android.chatapp.R
import cu.android.chatapp.ui.components.LocalGlobalSearchController
import cu.android.chatapp.ui.components.rememberShowSkeleton
import cu.android.chatapp.ui.components.bar.StandardTopBar
import cu.android.chatapp.ui.models.ChatListUiState
import cu.android.chatapp.ui.screens.chat.list.ChatItem
import cu.android.chatapp.ui.screens.chat.list.ChatListAction
import cu.android.chatapp.ui.screens.chat.list.ChatListSectionDivider
import cu.android.chatapp.ui.screens.chat.list.ChatListSectionHeader
import cu.android.chatapp.ui.screens.chat.list.ChatListSkeleton
import cu.android.chatapp.ui.screens.chat.list.EmptyState
import cu.android.chatapp.ui.screens.chat.list.ChatRowGeometry
import cu.android.chatapp.ui.theme.AppCorner

/**
 * Placeholder used only when the Success state has no pinned chats and no other chats. The icon
 * has no content description because the two texts below it carry the meaning.
 */
@Composable
private fun EmptyGroupState(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Icon(
                imageVector = Lucide.UsersRound,
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(R.string.no_groups_yet),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge
            )

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = stringResource(R.string.no_groups_yet_desc),
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.8f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Lista de chats grupales.
 */
@Composable
fun GroupChatListScreen(
    onGroupClick: (String) -> Unit = {},
    onCreateGroup: () -> Unit = {},
    viewModel: GroupChatListViewModel = hiltViewModel()
) {
    // The delegate gives the current ChatListUiState. collectAsStateWithLifecycle stops collecting
    // while the lifecycle is below STARTED and resumes when it returns.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // This stays a State object and is read inside the Scaffold content lambda, so a refresh-flag
    // change recomposes that scope rather than this whole function.
    val isRefreshing = viewModel.isRefreshing.collectAsStateWithLifecycle()
    
    // Idle is grouped with Loading so the skeleton logic also covers the time before the first
    // load starts.
    val isLoadingTransition = uiState is ChatListUiState.Idle || uiState is ChatListUiState.Loading
    // Only the returned flag decides whether the skeleton is drawn. In the loading branch, a false
    // value leaves the area blank.
    val showSkeleton = rememberShowSkeleton(isLoadingTransition)
    
    // Holds the dropdown visibility. The name is shadowed inside the when block below.
    val state = rememberGroupChatListScreenState()
    // The safe call means the search button does nothing when no controller is provided.
    val globalSearchController = LocalGlobalSearchController.current

    Scaffold(
        topBar = {
            StandardTopBar(
                title = stringResource(R.string.groups),
                actions = {
                    IconButton(onClick = { globalSearchController?.open() }) {
                        searchIcon()
                    }
                    Box {
                        // Because this button is disabled, it never calls openTopBarMenu. The
                        // dropdown's visibility depends only on the state holder's flag.
                        IconButton(onClick = state::openTopBarMenu, enabled = false) {
                            settingsIcon()
                        }
                        // A tap outside the menu or a back press goes through onDismissRequest and
                        // clears the flag in the state holder.
                        DropdownMenu(
                            expanded = state.showTopBarMenu,
                            onDismissRequest = state::dismissTopBarMenu
                        ) {
                            // The menu is dismissed before onCreateGroup runs, so it is already
                            // closed if the user comes back to this screen.
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.new_group)) },
                                onClick = {
                                    state.dismissTopBarMenu()
                                    onCreateGroup()
                                },
                                leadingIcon = { groupAddIcon() }
                            )
                        }
                    }
                }
            )
        },
        bottomBar = {},
        floatingActionButton = {
            FloatingActionButton(
                onClick = onCreateGroup,
                modifier = Modifier.padding(bottom = 80.dp),
                shape = AppCorner.bar,
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.background
            ) {
                // The FAB calls onCreateGroup directly, giving a second way to create a group that
                // does not go through the menu.
                groupAddIcon()
            }
        }
    ) { padding ->
        val isRefreshingValue = isRefreshing.value
        // Only the Scaffold's top padding is applied here. The bottom space comes from the list's
        // contentPadding instead. Pulling sends ChatListAction.Refresh, and the indicator stays
        // visible while the view model's isRefreshing is true.
        PullToRefreshBox(
            isRefreshing = isRefreshingValue,
            onRefresh = {
                viewModel.onAction(ChatListAction.Refresh)
            },
            modifier = Modifier.fillMaxSize().padding(top = padding.calculateTopPadding())
        ) {
            // uiState is a delegated property and cannot be smart-cast, so it is bound to a local
            // val first. That lets the branches read pinnedChats, otherChats and message.
            when (val state = uiState) {
                is ChatListUiState.Idle, is ChatListUiState.Loading -> {
                    if (showSkeleton) {
                        ChatListSkeleton(modifier = Modifier.fillMaxSize(), showShimmer = true)
                    }
                }
                is ChatListUiState.Success -> {
                    // The empty placeholder appears only when both lists are empty. A single
                    // pinned chat is enough to show the list.
                    if (state.pinnedChats.isEmpty() && state.otherChats.isEmpty()) {
                        EmptyGroupState(Modifier.fillMaxSize())
                    } else {
                        // The scroll state is remembered inside this branch. If the state leaves
                        // Success, for example for Loading or Error, the scroll position is lost.
                        val listState = rememberLazyListState()
                        // The bottom padding is the navigation-bar inset plus 100dp. With a 48dp
                        // bar, that gives 148dp, so the last row can scroll clear of the FAB,
                        // which sits 80dp above the bottom.
                        val navInsetBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = listState,
                            contentPadding = PaddingValues(
                                top = 8.dp,
                                bottom = navInsetBottom + 100.dp
                            )
                        ) {
                            // The header and the trailing section divider are emitted only when
                            // there is at least one pinned chat. Otherwise the list starts
                            // directly with the other chats.
                            if (state.pinnedChats.isNotEmpty()) {
                                item {
                                    ChatListSectionHeader(text = stringResource(R.string.pinned_chats))
                                }
                                // Keys are chat ids, and LazyColumn requires them to be unique
                                // across both sections. An id appearing in both pinned and other
                                // chats would throw. contentType uses the chat type so row
                                // compositions can be reused between chats of the same type.
                                items(
                                    count = state.pinnedChats.size,
                                    key = { index -> state.pinnedChats[index].id },
                                    contentType = { index -> state.pinnedChats[index].type }
                                ) { index ->
                                    val chat = state.pinnedChats[index]
                                    // Pinned rows get no per-row divider. The section divider
                                    // after the last pinned row separates them from the rest.
                                    ChatItem(
                                        chat = chat,
                                        onClick = { onGroupClick(chat.id) },
                                        onAction = viewModel::onAction,
                                        onDelete = { viewModel.onAction(ChatListAction.DeleteChat(chat.id)) },
                                    )
                                }
                                item {
                                    ChatListSectionDivider()
                                }
                            }
                            // Non-pinned chats follow. This block runs even when the pinned
                            // section is absent.
                            items(
                                count = state.otherChats.size,
                                key = { index -> state.otherChats[index].id },
                                contentType = { index -> state.otherChats[index].type }
                            ) { index ->
                                val chat = state.otherChats[index]
                                // Delete is wrapped into DeleteChat with this row's id. Every
                                // other row action is forwarded unchanged to viewModel.onAction.
                                ChatItem(
                                    chat = chat,
                                    onClick = { onGroupClick(chat.id) },
                                    onAction = viewModel::onAction,
                                    onDelete = { viewModel.onAction(ChatListAction.DeleteChat(chat.id)) },
                                )
                                // Every non-pinned row gets a divider, including the last one. It
                                // is inset from the start by ChatRowGeometry.DividerStartOffset.
                                HorizontalDivider(
                                    modifier = Modifier.padding(start = ChatRowGeometry.DividerStartOffset, bottom = 0.dp),
                                    thickness = 0.5.dp,
                                    color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
                                )
                            }
                        }
                    }
                }
                is ChatListUiState.Error -> {
                    // The error text is the localized prefix, a space, then the state's message.
                    // The shared EmptyState component is used to display it.
                    EmptyState(
                        message = "${stringResource(R.string.error_prefix)} ${state.message}",
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    }
}

/**
 * This uses remember without keys, so one holder is kept per call site while it stays in
 * composition. It is not saved across configuration changes or process death.
 */
@Composable
fun rememberGroupChatListScreenState(): GroupChatListScreenState = remember { GroupChatListScreenState() }
