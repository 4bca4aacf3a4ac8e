package cu.android.chatapp.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import cu.android.chatapp.ui.screens.call.CallViewModel
import cu.android.chatapp.ui.screens.call.videocall.VideoCallScreen
import cu.android.chatapp.ui.screens.call.voicecall.VoiceCallScreen
import cu.android.chatapp.ui.screens.forward.ForwardPickerScreen
import cu.android.chatapp.ui.screens.group.call.GroupVoiceVideoCallRoute
import cu.android.chatapp.ui.screens.settings.media.AutoDownloadScreen
import cu.android.chatapp.ui.screens.settings.media.MediaSettingsScreen
import cu.android.chatapp.ui.share.ShareTargetScreen

@Composable
private fun mediaSettingsEntry(
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    MediaSettingsScreen(
        onBack = { popBackStackMediaSettings(controller) },
        onOpenTransfers = { navigateToTransferList(controller) },
        onOpenAutoDownload = { navigateToAutoDownload(controller) },
    )
}

@Composable
private fun autoDownloadEntry(
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    AutoDownloadScreen(onBack = { popBackStackAutoDownload(controller) })
}

@Composable
private fun videoCallEntry(
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    // The type argument must match the route this destination was registered with, or the
    // arguments cannot be decoded.
    val route = entry.toRoute<VideoCallRoute>()
    // Scoped to this back stack entry, so recomposition reuses the same instance. The effect and
    // the screen share it.
    val callViewModel: CallViewModel = hiltViewModel()
    // Keyed on Unit, so this runs once when the entry enters composition and not on recomposition.
    // It is cancelled when the entry leaves.
    androidx.compose.runtime.LaunchedEffect(Unit) {
        videoCallLaunchEffect(callViewModel, controller)
    }
    VideoCallScreen(
        chatId = route.jid,
        displayName = route.name,
        viewModel = callViewModel,
    )
}

@Composable
private fun voiceCallEntry(
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<VoiceCallRoute>()
    // Scoped to this back stack entry, so recomposition reuses the same instance. The effect and
    // the screen share it.
    val callViewModel: CallViewModel = hiltViewModel()
    // Keyed on Unit, so this runs once per entry into composition and not on recomposition.
    androidx.compose.runtime.LaunchedEffect(Unit) {
        voiceCallLaunchEffect(callViewModel, controller)
    }
    VoiceCallScreen(
        chatId = route.jid,
        displayName = route.name,
        viewModel = callViewModel,
    )
}

@Composable
private fun groupVoiceCallEntry(
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<GroupVoiceVideoCallRoute>()
    GroupVoiceVideoCallRoute(
        groupJid = route.roomJid,
        onNavigateBack = { popBackStackGroupCall(controller) },
        onClose = { popBackStackGroupCallOnClose(controller) },
    )
}

@Composable
private fun forwardPickerEntry(
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<ForwardPickerRoute>()
    ForwardPickerScreen(
        chatId = route.chatId,
        messageIds = route.messageIds,
        onBack = { popBackStackForwardPicker(controller) },
        onForward = { targetChatId, isGroup ->
            navigateAfterForward(
                controller = controller,
                targetChatId = targetChatId,
                isGroup = isGroup,
            )
        },
    )
}

@Composable
private fun shareTargetEntry(
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<ShareTargetRoute>()
    ShareTargetScreen(
        uris = route.uris,
        text = route.text,
        onBack = { popBackStackShareTarget(controller) },
        onShare = { targetChatId, isGroup ->
            navigateAfterShare(
                controller = controller,
                targetChatId = targetChatId,
                isGroup = isGroup,
            )
        },
    )
}

private fun popBackStackMediaSettings(controller: NavHostController) {
    controller.popBackStack()
}

private fun navigateToTransferList(controller: NavHostController) {
    controller.navigate(TransferListRoute)
}

private fun navigateToAutoDownload(controller: NavHostController) {
    controller.navigate(AutoDownloadRoute)
}

private fun popBackStackAutoDownload(controller: NavHostController) {
    controller.popBackStack()
}

private fun popBackStackGroupCall(controller: NavHostController) {
    controller.popBackStack()
}

private fun popBackStackGroupCallOnClose(controller: NavHostController) {
    controller.popBackStack()
}

private fun popBackStackForwardPicker(controller: NavHostController) {
    controller.popBackStack()
}

// Resets the back stack to the matching list screen, then opens the target chat on top of it.
private fun navigateAfterForward(
    controller: NavHostController,
    targetChatId: String,
    isGroup: Boolean,
) {
    // Both routes come from the same flag, so a group target always pairs with the group list.
    val listRoute: Any = if (isGroup) GroupListRoute else ChatsListRoute
    val chatRoute: Any = if (isGroup) GroupChatRoute(targetChatId) else ChatRoute(targetChatId)
    controller.navigate(route = listRoute) {
        // Pops everything above the start destination, which itself stays, and discards the popped
        // entries' state. Back from the chat then lands on the list, then the start screen.
        popUpTo(controller.graph.findStartDestination().id) { saveState = false }
        launchSingleTop = true
        // The list opens fresh rather than restoring any state saved earlier.
        restoreState = false
    }
    // The chat is pushed after the reset so it sits directly on top of the list.
    controller.navigate(route = chatRoute) {
        launchSingleTop = true
    }
}

private fun popBackStackShareTarget(controller: NavHostController) {
    controller.popBackStack()
}

// Resets the back stack to the matching list screen, then opens the target chat on top of it.
private fun navigateAfterShare(
    controller: NavHostController,
    targetChatId: String,
    isGroup: Boolean,
) {
    // Kept identical to the forward flow so both flows leave the same back stack.
    val listRoute: Any = if (isGroup) GroupListRoute else ChatsListRoute
    val chatRoute: Any = if (isGroup) GroupChatRoute(targetChatId) else ChatRoute(targetChatId)
    controller.navigate(route = listRoute) {
        popUpTo(controller.graph.findStartDestination().id) { saveState = false }
        launchSingleTop = true
        restoreState = false
    }
    controller.navigate(route = chatRoute) {
        launchSingleTop = true
    }
}
