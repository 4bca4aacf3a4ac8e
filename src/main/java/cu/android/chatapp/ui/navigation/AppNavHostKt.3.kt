package cu.android.chatapp.ui.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import cu.android.chatapp.ui.models.ChatAction
import cu.android.chatapp.ui.screens.group.chat.GroupChatScreen
import cu.android.chatapp.ui.screens.group.create.CreateGroupScreen
import cu.android.chatapp.ui.screens.group.info.GroupInfoScreen
import cu.android.chatapp.ui.screens.group.list.GroupChatListScreen
import cu.android.chatapp.ui.screens.reminder.CreateReminderScreen

// ============================================================
// Chat
// ============================================================

/** Routes the actions raised by a 1:1 chat screen. */
private fun handleChatAction(
    navController: NavHostController,
    route: ChatRoute,
    onExternalLinkRequested: (String) -> Unit,
    action: ChatAction,
) {
    // Actions with no branch here, and CreatePoll, CompleteReminder and DeleteReminder, do
    // nothing, so this handler never opens CreatePollRoute.
    when (action) {
        is ChatAction.Back -> navController.popBackStack()
        is ChatAction.InfoClick -> navController.navigate(
            ContactDetailRoute(
                jid = route.jid,
                source = ContactSource.CHAT_INFO,
            ),
        )
        is ChatAction.VideoCall -> navController.navigate(VideoCallRoute(route.jid))
        is ChatAction.AudioCall -> navController.navigate(VoiceCallRoute(route.jid))
        is ChatAction.LinkClicked -> handleLinkClick(
            navController, action.url, onExternalLinkRequested,
        )
        is ChatAction.CreateReminder ->
            navController.navigate(CreateReminderRoute(action.chatId))
        is ChatAction.CreatePoll -> Unit
        is ChatAction.OpenPoll ->
            navController.navigate(PollDetailRoute(action.pollId))
        is ChatAction.CompleteReminder,
        is ChatAction.DeleteReminder,
        -> Unit
        is ChatAction.EditReminder ->
            navController.navigate(EditReminderRoute(action.reminderId))
        is ChatAction.OpenAttachment -> handleOpenAttachment(navController, action.row)
        is ChatAction.OpenFingerprint ->
            navController.navigate(
                cu.android.chatapp.ui.navigation.FingerprintRoute(route.jid),
            )
        is ChatAction.OpenTransfers ->
            navController.navigate(TransferListRoute)
        is ChatAction.Forward ->
            navController.navigate(
                ForwardPickerRoute(
                    sourceChatJid = route.jid,
                    messageIds = action.messageIds,
                ),
            )
        else -> Unit
    }
}

/**
 * Registers the group, reminder, poll and image viewer destinations; each one reads its arguments
 * back with toRoute from its own back stack entry.
 */
private fun NavGraphBuilder.groupRoutes(
    navController: NavHostController,
    onExternalLinkRequested: (String) -> Unit,
) {
    // ---- Group list -------------------------------------------------------
    composable<GroupListRoute> {
        // Opening a room or starting a group pushes on top of the list, so Back returns to it.
        GroupChatListScreen(
            onOpenRoom = { jid ->
                navController.navigate(GroupChatRoute(roomJid = jid))
            },
            onCreateGroup = { navController.navigate(CreateGroupRoute) },
        )
    }

    // ---- Group chat -------------------------------------------------------
    composable<GroupChatRoute> { backStackEntry ->
        val args = backStackEntry.toRoute<GroupChatRoute>()
        // Unlike the 1:1 handler, InfoClick opens the group info screen, and the room jid feeds
        // the fingerprint and forward routes; CompleteReminder and DeleteReminder fall through to
        // the final branch.
        GroupChatScreen(
            roomJid = args.roomJid,
            onAction = { action ->
                when (action) {
                    is ChatAction.Back -> navController.popBackStack()
                    is ChatAction.InfoClick -> navController.navigate(
                        GroupInfoRoute(args.roomJid),
                    )
                    // Call actions are ignored in group chats.
                    is ChatAction.VideoCall -> Unit
                    is ChatAction.AudioCall -> Unit
                    is ChatAction.LinkClicked -> handleLinkClick(
                        navController, action.url, onExternalLinkRequested,
                    )
                    is ChatAction.CreateReminder ->
                        navController.navigate(CreateReminderRoute(action.chatId))
                    is ChatAction.CreatePoll -> Unit
                    is ChatAction.OpenPoll ->
                        navController.navigate(PollDetailRoute(action.pollId))
                    is ChatAction.EditReminder ->
                        navController.navigate(EditReminderRoute(action.reminderId))
                    is ChatAction.OpenAttachment -> handleOpenAttachment(navController, action.row)
                    is ChatAction.OpenFingerprint ->
                        navController.navigate(
                            cu.android.chatapp.ui.navigation.FingerprintRoute(args.roomJid),
                        )
                    is ChatAction.OpenTransfers ->
                        navController.navigate(TransferListRoute)
                    is ChatAction.Forward ->
                        navController.navigate(
                            ForwardPickerRoute(
                                sourceChatJid = args.roomJid,
                                messageIds = action.messageIds,
                            ),
                        )
                    else -> Unit
                }
            },
        )
    }

    // ---- Create group -----------------------------------------------------
    composable<CreateGroupRoute> {
        CreateGroupScreen(
            onBack = { navController.popBackStack() },
            onCreated = { roomJid: String ->
                navController.navigate(GroupChatRoute(roomJid = roomJid)) {
                    // Clears everything above the chats list, including the create screen, so Back
                    // from the new group chat returns to the chats list rather than to the form.
                    popUpTo<ChatsListRoute> { inclusive = false }
                }
            },
        )
    }

    // ---- Group info -------------------------------------------------------
    composable<GroupInfoRoute> { backStackEntry ->
        val args = backStackEntry.toRoute<GroupInfoRoute>()
        // The double pop in onLeftOrDestroyed assumes this screen sits directly on the group chat,
        // as InfoClick in the group chat places it; from any other stack it would pop an unrelated
        // screen.
        GroupInfoScreen(
            roomJid = args.roomJid,
            onBack = { navController.popBackStack() },
            // Leaves both the info screen and the group chat below it.
            onLeftOrDestroyed = {
                navController.popBackStack()
                navController.popBackStack()
            },
            onOpenContact = { memberJid: String ->
                navController.navigate(
                    ContactDetailRoute(
                        jid = memberJid,
                        source = ContactSource.GROUP_MEMBERS,
                    ),
                )
            },
        )
    }

    // ---- Reminders --------------------------------------------------------
    composable<CreateReminderRoute> { backStackEntry ->
        val args = backStackEntry.toRoute<CreateReminderRoute>()
        // Saving and cancelling both pop once, returning to whichever chat opened the reminder.
        CreateReminderScreen(
            chatId = args.chatId,
            onBack = { navController.popBackStack() },
            onSaved = { navController.popBackStack() },
        )
    }

    composable<EditReminderRoute> { backStackEntry ->
        val args = backStackEntry.toRoute<EditReminderRoute>()
        cu.android.chatapp.ui.screens.reminder.EditReminderScreen(
            reminderId = args.reminderId,
            onBack = { navController.popBackStack() },
            onAction = { action ->
                when (action) {
                    // This Back action pops the same single entry as onBack.
                    cu.android.chatapp.ui.screens.reminder.EditReminderAction.Back ->
                        navController.popBackStack()
                }
            },
        )
    }

    // ---- Polls ------------------------------------------------------------
    composable<CreatePollRoute> { backStackEntry ->
        val args = backStackEntry.toRoute<CreatePollRoute>()
        CreatePollScreen(
            chatId = args.chatId,
            onBack = { navController.popBackStack() },
            onCreated = { messageJid ->
                // Replaces the create screen with the new poll's detail screen.
                navController.navigate(PollDetailRoute(messageJid)) {
                    // Removing the create screen too means Back from the poll detail skips the
                    // finished form.
                    popUpTo<CreatePollRoute> { inclusive = true }
                }
            },
        )
    }

    // OpenPoll passes a pollId here, while the create flow passes the new poll's messageJid, so
    // both must be the same kind of identifier.
    composable<PollDetailRoute> { backStackEntry ->
        val args = backStackEntry.toRoute<PollDetailRoute>()
        // No back callback is passed, so leaving this screen depends on the system back action.
        PollDetailScreen(messageJid = args.messageJid)
    }

    // ---- Fullscreen image viewer ------------------------------------------
    composable<ImageFullscreenRoute> { backStackEntry ->
        val args = backStackEntry.toRoute<ImageFullscreenRoute>()
        // Both the asset path and the attachment id are forwarded unchanged from the route.
        ImageFullscreenScreen(
            assetPath = args.assetPath,
            attachmentId = args.attachmentId,
            onBack = { navController.popBackStack() },
        )
    }
}
