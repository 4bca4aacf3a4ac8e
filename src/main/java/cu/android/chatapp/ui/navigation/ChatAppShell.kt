/*
 * Drives the app's top-level state: ChatAppShell creates the single NavHostController, observes
 * auth, version and call state plus launch requests from the activity, and runs effects that
 * navigate on their behalf before handing everything to AppNavHost. Launch requests arrive as
 * pending values in MainActivity flows. The notification, incoming-call and accept effects wait
 * for the signed-in graph through awaitHomeGraph, navigate, and clear their pending value so it is
 * not replayed. authenticatedGraph lays out the signed-in graph as nested tab flows plus call,
 * forward and share routes, and the small helpers below bind each screen's callbacks to navigate
 * or popBackStack. After a forward or share, the back stack is reset to a list screen with the
 * chosen chat on top.
 */
package cu.android.chatapp.ui.navigation

import android.net.Uri
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navigation
import androidx.navigation.toRoute
import androidx.window.layout.WindowMetricsCalculator
import cu.android.chatapp.MainActivity
import cu.android.chatapp.R
import cu.android.chatapp.domain.model.CallState
import cu.android.chatapp.domain.model.CallType
import cu.android.chatapp.service.XmppConnectionService
import cu.android.chatapp.ui.adaptive.AppWindowSizeClass
import cu.android.chatapp.ui.adaptive.LocalWindowSizeClass
import cu.android.chatapp.ui.adaptive.toSizeClass
import cu.android.chatapp.ui.chat.mapper.TransferListRow
import cu.android.chatapp.ui.screens.agenda.AgendaScreen
import cu.android.chatapp.ui.screens.auth.AuthViewModel
import cu.android.chatapp.ui.screens.call.CallViewModel
import cu.android.chatapp.ui.screens.call.videocall.VideoCallScreen
import cu.android.chatapp.ui.screens.call.voicecall.VoiceCallScreen
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreen
import cu.android.chatapp.ui.screens.chat.list.ChatListScreen
import cu.android.chatapp.ui.screens.forward.ForwardPickerScreen
import cu.android.chatapp.ui.screens.settings.media.AutoDownloadScreen
import cu.android.chatapp.ui.screens.settings.media.MediaSettingsScreen
import cu.android.chatapp.ui.screens.settings.media.TransferListScreen
import cu.android.chatapp.ui.screens.settings.menu.options.about.AboutScreen
import cu.android.chatapp.ui.screens.settings.menu.options.account.AccountScreen
import cu.android.chatapp.ui.screens.settings.menu.options.appearance.AppearanceScreen
import cu.android.chatapp.ui.screens.settings.menu.options.chats.ChatSettingsScreen
import cu.android.chatapp.ui.screens.settings.menu.options.help.HelpScreen
import cu.android.chatapp.ui.screens.settings.menu.options.language.LanguageScreen
import cu.android.chatapp.ui.screens.settings.menu.options.notification.NotificationsScreen
import cu.android.chatapp.ui.screens.settings.menu.options.permissions.PermissionManagerScreen
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyScreen
import cu.android.chatapp.ui.screens.settings.menu.options.security.SecurityScreen
import cu.android.chatapp.ui.screens.settings.profile.EditProfileScreen
import cu.android.chatapp.ui.screens.settings.profile.ProfileScreen
import cu.android.chatapp.ui.share.PendingShareHolder
import cu.android.chatapp.ui.share.ShareTargetScreen
import cu.android.chatapp.ui.theme.LocalConversoColors
import cu.android.chatapp.util.bareJid
import java.util.Objects
import kotlinx.coroutines.flow.first

/**
 * Composes everything below the activity. The effects here react to state changes and launch
 * requests, and AppNavHost draws the current screen; both use the one navController, so
 * navigations from effects and from screens share one back stack.
 */
@Composable
fun ChatAppShell() {
    val navController = rememberNavController()

    // Auth, profile-completion and version state observed for the whole shell.
    val authViewModel: AuthViewModel = hiltViewModel()
    // These flows are collected with the lifecycle: collection pauses while the activity is below
    // STARTED, so the effects keyed on these values see no new values until it starts again.
    val authState by authViewModel.authState.collectAsStateWithLifecycle()
    val isWaitingCompleteProfile by authViewModel.isWaitingCompleteProfile.collectAsStateWithLifecycle()
    val versionState by authViewModel.versionState.collectAsStateWithLifecycle()
    val versionDownloadUrl by authViewModel.versionDownloadUrl.collectAsStateWithLifecycle()


    val context = androidx.compose.ui.platform.LocalContext.current

    // ── Deep-link join-room handling ──────────────────────────────────────────
    val pendingJoinRoom =
        cu.android.chatapp.MainActivity.pendingJoinRoomFlow.collectAsStateWithLifecycle()
    // rememberUpdatedState keeps one State object whose value tracks authState, so long-running
    // effects can read the current value without restarting.
    val authStateValue = androidx.compose.runtime.rememberUpdatedState(authState)
    chatAppShellDeepLinkEffect(navController, pendingJoinRoom, authStateValue)

    // Handle share-to-app deep links via PendingShareHolder.
    val pendingShare = PendingShareHolder.pending.collectAsStateWithLifecycle()
    chatAppShellShareEffect(navController, pendingShare, authStateValue)

    // ── Notification launch: the "chatId" extra opens that chat once signed in ──
    val pendingChat by cu.android.chatapp.MainActivity.pendingOpenChatFlow.collectAsStateWithLifecycle()
    // The signed-in graph is set when its NavHost is laid out, after the effects of a new activity
    // start; a navigation to one of its routes waits for it.
    suspend fun awaitHomeGraph() =
        navController.currentBackStackEntryFlow.first { navController.graph.findNode<HomeGraph>() != null }
    // Keyed on both values: a chat id that arrives while signed out is kept, and once authState
    // turns AUTHENTICATED the effect restarts and opens the chat. A null or blank id does nothing.
    androidx.compose.runtime.LaunchedEffect(pendingChat, authState) {
        val startChatJid = pendingChat
        if (!startChatJid.isNullOrBlank() && authState == AuthState.AUTHENTICATED) {
            awaitHomeGraph()
            // awaitHomeGraph has to finish first, because before the main graph is set the
            // controller has no ChatRoute destination to navigate to.
            navController.navigate(ChatRoute(startChatJid))
            // Cleared after navigating, so the same notification does not open the chat twice.
            cu.android.chatapp.MainActivity.pendingOpenChat.value = null
        }
    }

    // LOADING leaves the service as it is; only the two settled states start or stop it.
    androidx.compose.runtime.LaunchedEffect(authState) {
        // Start / stop the background connection service based on auth state.
        when (authState) {
            AuthState.AUTHENTICATED ->
                XmppConnectionService.start(context)
            AuthState.UNAUTHENTICATED ->
                XmppConnectionService.stop(context)
            else -> Unit
        }
    }
    // remember keyed on the view model keeps one lambda instance, so AppNavHost does not get a new
    // callback on every recomposition.
    val onLogout = remember(authViewModel) { { authViewModel.logout() } }
    val noOpAction = remember { {} }

    // ── Global call state → navigate to CallScreen when a call is Ringing ────
    val callViewModel: CallViewModel = hiltViewModel()
    // Holds the state of the shell-level CallViewModel; the ringing, incoming-call and accept
    // effects below all read it.
    val callState by callViewModel.callState.collectAsStateWithLifecycle()
    // Tracks the sessionId that we already opened the call screen for.
    // This prevents a second ringing event during the same call from re-navigating.
    var lastOpenedCallSessionId by remember { mutableStateOf<String?>(null) }

    // Opens the voice or video call screen once per ringing session.
    suspend fun openCallScreen(ringing: CallState.Ringing) {
        // The wait comes before the session check, so the check and the write run only once a main
        // graph exists. lastOpenedCallSessionId is delegated to a MutableState, so the write is
        // shared with the other effects.
        awaitHomeGraph()
        if (lastOpenedCallSessionId == ringing.sessionId) return
        lastOpenedCallSessionId = ringing.sessionId
        // The caller is looked up by the bare JID; a stranger is shown by that address.
        val caller = bareJid(ringing.jid) ?: ringing.jid
        // The caller address fills both route fields, so it is also the display name the route
        // carries.
        val route = if (ringing.callType == CallType.VIDEO) {
            VideoCallRoute(caller, caller)
        } else {
            VoiceCallRoute(caller, caller)
        }
        // A failed navigation is swallowed; the call state itself is unchanged. Single-top, so a
        // call screen already on top is not stacked.
        try { navController.navigate(route) { launchSingleTop = true } } catch (_: Exception) { }
    }

    // Open the call screen when a call starts ringing; forget the opened
    // session once the call is idle or ended.
    androidx.compose.runtime.LaunchedEffect(callState) {
        // LaunchedEffect restarts on each new callState, and a newer state cancels a previous run
        // still waiting in awaitHomeGraph. Any state other than Ringing, Idle or Ended leaves the
        // stored id unchanged.
        val current = callState
        if (current is CallState.Ringing) {
            openCallScreen(current)
        } else if (current is CallState.Idle || current is CallState.Ended) {
            // Reset so the next call can open its own screen.
            lastOpenedCallSessionId = null
        }
    }

    // ── Incoming-call launch ──────────────────────────────────────────────────
    val pendingIncoming by cu.android.chatapp.MainActivity.pendingIncomingCallFlow
        .collectAsStateWithLifecycle()
    androidx.compose.runtime.LaunchedEffect(pendingIncoming) {
        // A null launch ends the effect. A non-null launch is cleared just below, before any
        // check, so a later recomposition cannot reuse it.
        val launch = pendingIncoming ?: return@LaunchedEffect
        val sid = launch.sessionId
        cu.android.chatapp.MainActivity.pendingIncomingCall.value = null

        // The launch is always consumed, but the call screen is only opened for a
        // Ringing call whose sessionId matches it; a stale launch is ignored.
        val liveCall = callState
        // callState is not a key of this effect; its value is read once, when this line runs.
        // Example: a launch with "s1" and a Ringing call with "s1" reopens the screen, while a
        // null sid or a different Ringing id is logged and dropped.
        if (liveCall is CallState.Ringing && sid != null && liveCall.sessionId == sid) {
            // The tap opens the ringing screen again after the user has left it (every propose
            // shares the empty session id).
            lastOpenedCallSessionId = null
            openCallScreen(liveCall)
        } else {
            Log.d("AppNavHost", "ignoring stale incoming-call launch sessionId=$sid")
        }
    }

    // ── Call answered ─────────────────────────────────────────────────────────
    // Navigate to the right screen and accept in one step.
    val pendingAccept by cu.android.chatapp.MainActivity.pendingAcceptCallFlow
        .collectAsStateWithLifecycle()
    androidx.compose.runtime.LaunchedEffect(pendingAccept) {
        // pendingAccept pairs the caller's jid with a call-type string; a null value ends the
        // effect.
        val (fromJid, callType) = pendingAccept ?: return@LaunchedEffect
        // The video route is chosen when the launch says "VIDEO" or the ringing call is a video
        // call. Example: a launch with any other type string during a VIDEO Ringing still gets the
        // video route.
        val onVideo = callType == "VIDEO" ||
            (callState as? CallState.Ringing)?.callType ==
                cu.android.chatapp.domain.model.CallType.VIDEO
        // As for a ringing call, the caller is looked up by the bare JID.
        val caller = bareJid(fromJid) ?: fromJid
        val route = if (onVideo) VideoCallRoute(caller, caller) else VoiceCallRoute(caller, caller)
        // Navigate first so a CallScreen is already on-screen when the call is accepted; the one the
        // ringing observer opened stays the only one.
        awaitHomeGraph()
        // launchSingleTop keeps a call screen that is already on top from being duplicated. A
        // failed navigation is swallowed, and the accept below still runs.
        try { navController.navigate(route) { launchSingleTop = true } } catch (_: Exception) { }
        // The pending value is cleared only after the navigation attempt, so a value that arrives
        // during the wait restarts the effect with the new pair. callState is read again after the
        // suspension, so the accept check sees the latest state.
        cu.android.chatapp.MainActivity.pendingAcceptCall.value = null
        // Accept unless the call has already ended or moved past Ringing,
        // in which case the navigation above simply shows its screen.
        if (callState is CallState.Ringing) callViewModel.acceptCall()
    }

    // Recomputed whenever the configuration changes (e.g. on rotation).
    val configuration = androidx.compose.ui.platform.LocalConfiguration.current
    // Read the Activity explicitly instead of LocalContext (the base Context) —
    // WindowMetricsCalculator needs an Activity.
    val activity = LocalActivity.current
    // Keyed on configuration, so the metrics are computed again when a new Configuration arrives.
    // Without an Activity, Compact is used.
    val windowSizeClass = remember(configuration) {
        activity?.let {
            WindowMetricsCalculator.getOrCreate()
                .computeCurrentWindowMetrics(it)
                .toSizeClass()
        } ?: AppWindowSizeClass.Compact
    }
    // Every composable under AppNavHost reads the size class from LocalWindowSizeClass instead of
    // computing window metrics itself.
    androidx.compose.runtime.CompositionLocalProvider(
        LocalWindowSizeClass provides windowSizeClass,
    ) {
    // The one navigation host of the app: auth graph while signed out, the complete-profile form
    // while it is pending, and the main graph afterwards.
    AppNavHost(
        navController = navController,
        authState = authState,
        isBlocked = isWaitingCompleteProfile,
        versionStatus = versionState,
        storeUrl = versionDownloadUrl,
        onLogoutComplete = onLogout,
        onDismissUpdate = { authViewModel.dismissUpdatePrompt() },
    )
    } // end CompositionLocalProvider
}

/**
 * Target of ForceUpdateScreen's button when no download URL is known.
 */
private const val UPDATE_URL = "https://updates.example/app"

/**
 * Shows a full-screen update notice whose only button opens resolvedUrl with ACTION_VIEW. Example:
 * a downloadUrl of "  " counts as blank, so UPDATE_URL is used.
 */
@Composable
internal fun ForceUpdateScreen(downloadUrl: String?) {
    // Falls back to UPDATE_URL when downloadUrl is missing or blank.
    val resolvedUrl = downloadUrl?.takeIf { it.isNotBlank() } ?: UPDATE_URL
    val context = androidx.compose.ui.platform.LocalContext.current
    val cUpdate = LocalConversoColors.current
    // Colors come from LocalConversoColors, not the Material scheme. The button inverts them, with
    // the text color as container and the background as content.
    androidx.compose.material3.Scaffold(containerColor = cUpdate.Background) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Icon(
                imageVector = Icons.Default.Home,
                contentDescription = null,
                modifier = Modifier.size(88.dp),
                tint = cUpdate.TextPrimary,
            )
            Spacer(Modifier.padding(vertical = 16.dp))
            Text(
                text = stringResource(R.string.update_required_title),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
                color = cUpdate.TextPrimary,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.padding(vertical = 8.dp))
            Text(
                text = stringResource(R.string.update_required_body),
                style = MaterialTheme.typography.bodyMedium,
                color = cUpdate.TextSecondary,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.padding(vertical = 24.dp))
            androidx.compose.material3.Button(
                onClick = {
                    context.startActivity(
                        android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(resolvedUrl))
                    )
                },
                colors = ButtonDefaults.buttonColors(containerColor = cUpdate.TextPrimary, contentColor = cUpdate.Background),
                shape = MaterialTheme.shapes.large,
            ) {
                Icon(imageVector = Icons.Default.Settings, contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.padding(horizontal = 4.dp))
                Text(stringResource(R.string.update_action))
            }
        }
    }
}

/**
 * Builds the signed-in graph. HomeGraph starts at ChatsFlow, whose start is ChatsListRoute, so
 * findStartDestination from the root reaches the chat list. Each tab has its own nested flow,
 * while the call, forward and share routes are direct children of HomeGraph and can be reached
 * from any flow.
 */
internal fun NavGraphBuilder.authenticatedGraph(
    navController: NavHostController,
    onLogout: () -> Unit,
    onExternalLinkRequested: (String) -> Unit,
) {
    navigation<HomeGraph>(startDestination = ChatsFlow) {
        navigation<ChatsFlow>(startDestination = ChatsListRoute) {
            composable<ChatsListRoute> {
                ChatListScreen(
                    onChatClick = { jid -> navController.navigate(ChatRoute(jid)) },
                    onContactsClick = { navController.navigate(ContactListRoute) },
                    onCreateGroupClick = { navController.navigate(CreateGroupRoute) },
                    onAgendaClick = { navController.navigate(AgendaRoute) },
                )
            }
            composable<AgendaRoute> {
                // An agenda item opens the group chat or the one-to-one chat depending on isGroup;
                // back pops the agenda.
                AgendaScreen(
                    { navController.popBackStack() },
                    { jid: String, isGroup: Boolean ->
                        if (isGroup) {
                            navController.navigate(GroupChatRoute(jid))
                        } else {
                            navController.navigate(ChatRoute(jid))
                        }
                    },
                )
            }
            composable<ChatRoute> { entry ->
                val route = entry.toRoute<ChatRoute>()
                // Every ChatAction goes to handleChatAction with this entry's route, so each
                // action uses the jid the chat was opened with.
                PrivateChatScreen(
                    route.jid,
                    { action -> handleChatAction(navController, route, onExternalLinkRequested, action) },
                    initialMessageId = route.initialMessageId,
                )
            }
        }
        navigation<GroupFlow>(startDestination = GroupListRoute) {
            // groupRoutes also registers the reminder, poll and image-viewer routes, so they sit
            // inside GroupFlow even when a one-to-one chat pushes them.
            groupRoutes(navController, onExternalLinkRequested)
        }
        navigation<CallFlow>(startDestination = CallListRoute) {
            // Call history and the new-call picker make up CallFlow; the call screens they open
            // are HomeGraph routes.
            addCallDestinations(navController, this)
        }
        navigation<ContactsFlow>(startDestination = ContactListRoute) {
            addContactDestinations(navController, this)
        }
        navigation<SettingsFlow>(startDestination = SettingsMenuRoute) {
            addSettingsRoutes(navController, onLogout)
        }
        // Each call entry creates its own CallViewModel scoped to its back-stack entry.
        composable<VideoCallRoute> { videoCallEntry(navController, this, it) }
        composable<VoiceCallRoute> { voiceCallEntry(navController, this, it) }
        composable<GroupVoiceVideoCallRoute> { groupVoiceCallEntry(navController, this, it) }
        composable<ForwardPickerRoute> { forwardPickerEntry(navController, this, it) }
        composable<ShareTargetRoute> { shareTargetEntry(navController, this, it) }
    }
}

// Navigation callbacks and composable screen entries of the authenticated graph,
// each screen with its back-stack pop helper.
internal fun navigateToAppearance(
    controller: NavHostController,
) {
    // Each navigateTo helper pushes one settings sub-route with default navigation options.
    controller.navigate(cu.android.chatapp.ui.navigation.AppearanceRoute)
}

internal fun navigateToProfile(
    controller: NavHostController,
) {
    controller.navigate(cu.android.chatapp.ui.navigation.ProfileRoute)
}

internal fun navigateToLanguage(
    controller: NavHostController,
) {
    controller.navigate(cu.android.chatapp.ui.navigation.LanguageRoute)
}

internal fun navigateToChatSettings(
    controller: NavHostController,
) {
    controller.navigate(cu.android.chatapp.ui.navigation.ChatSettingsRoute)
}

internal fun navigateToMediaSettings(
    controller: NavHostController,
) {
    controller.navigate(cu.android.chatapp.ui.navigation.MediaSettingsRoute)
}

internal fun navigateToAccount(
    controller: NavHostController,
) {
    controller.navigate(cu.android.chatapp.ui.navigation.AccountRoute)
}

internal fun navigateToSecurity(
    controller: NavHostController,
) {
    controller.navigate(cu.android.chatapp.ui.navigation.SecurityRoute)
}

internal fun navigateToHelp(
    controller: NavHostController,
) {
    controller.navigate(cu.android.chatapp.ui.navigation.HelpRoute)
}

internal fun navigateToAbout(
    controller: NavHostController,
) {
    controller.navigate(cu.android.chatapp.ui.navigation.AboutRoute)
}

internal fun navigateToPermissions(
    controller: NavHostController,
) {
    controller.navigate(cu.android.chatapp.ui.navigation.PermissionsRoute)
}

internal fun navigateToPrivacy(
    controller: NavHostController,
) {
    controller.navigate(cu.android.chatapp.ui.navigation.PrivacyRoute)
}

/**
 * Each content factory returns the lambda for its destination. remember(navController) keeps one
 * callback instance for each composition of the destination and rebuilds it only if the controller
 * changes.
 */
internal fun transferListContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
                TransferListScreen(
                    onBack = remember(navController) { { popFromTransferList(navController) } },
                    onRowClick = remember(navController) { { row -> openTransferChat(navController, row) } },
                )
}

/**
 * The profile screen offers back and edit; edit pushes EditProfileRoute above the profile.
 */
internal fun profileRouteContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
                ProfileScreen(
                    onBack = remember(navController) { { popFromProfile(navController) } },
                    onEdit = remember(navController) { { navigateToEditProfile(navController) } },
                )
}

internal fun popFromTransferList(
    navController: NavHostController,
) {
    navController.popBackStack()
}

// A group row opens the group chat, any other row the one-to-one chat.
internal fun openTransferChat(
    navController: NavHostController,
    row: TransferListRow,
) {
    if (row.isGroup) {
        navController.navigate(GroupChatRoute(row.chatId))
    } else {
        navController.navigate(ChatRoute(row.chatId))
    }
}

internal fun popFromProfile(
    navController: NavHostController,
) {
    navController.popBackStack()
}

internal fun navigateToEditProfile(
    navController: NavHostController,
) {
    navController.navigate(EditProfileRoute)
}

/**
 * AccountScreen's onClick acts as its back action here and pops one entry.
 */
internal fun accountContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
                AccountScreen(
                    onClick = remember(navController) { { popFromAccount(navController) } },
                )
}

internal fun popFromAccount(
    navController: NavHostController,
) {
    navController.popBackStack()
}

internal fun securityContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
                SecurityScreen(
                    onBack = remember(navController) { { popFromSecurity(navController) } },
                )
}

internal fun popFromSecurity(
    navController: NavHostController,
) {
    navController.popBackStack()
}

internal fun helpContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
                HelpScreen(
                    onBack = remember(navController) { { popFromHelp(navController) } },
                )
}

internal fun popFromHelp(
    navController: NavHostController,
) {
    navController.popBackStack()
}

/**
 * AboutScreen's onClick likewise pops one entry.
 */
internal fun aboutContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
                AboutScreen(
                    onClick = remember(navController) { { popFromAbout(navController) } },
                )
}

internal fun popFromAbout(
    navController: NavHostController,
) {
    navController.popBackStack()
}

internal fun languageContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
                LanguageScreen(
                    onBack = remember(navController) { { popFromLanguage(navController) } },
                )
}

internal fun popFromLanguage(
    navController: NavHostController,
) {
    navController.popBackStack()
}

internal fun editProfileContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
                EditProfileScreen(
                    onBack = remember(navController) { { popFromEditProfile(navController) } },
                )
}

internal fun popFromEditProfile(
    navController: NavHostController,
) {
    navController.popBackStack()
}

internal fun permissionsContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
                PermissionManagerScreen(
                    onBack = remember(navController) { { popFromPermissions(navController) } },
                )
}

internal fun popFromPermissions(
    navController: NavHostController,
) {
    navController.popBackStack()
}

internal fun privacyContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
                PrivacyScreen(
                    onBackAction = remember(navController) { { popFromPrivacy(navController) } },
                )
}

internal fun popFromPrivacy(
    navController: NavHostController,
) {
    navController.popBackStack()
}

internal fun notificationsContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
                NotificationsScreen(
                    onBack = remember(navController) { { popFromNotifications(navController) } },
                )
}

internal fun popFromNotifications(
    navController: NavHostController,
) {
    navController.popBackStack()
}

internal fun appearanceContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
                AppearanceScreen(
                    onBack = remember(navController) { { popFromAppearance(navController) } },
                )
}

internal fun popFromAppearance(
    navController: NavHostController,
) {
    navController.popBackStack()
}

internal fun chatSettingsContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
                ChatSettingsScreen(
                    onBack = remember(navController) { { popFromChatSettings(navController) } },
                )
}

internal fun popFromChatSettings(
    navController: NavHostController,
) {
    navController.popBackStack()
}

/**
 * Media settings can push the transfer list or the auto-download screen. The settings menu and
 * chats reach the same transfer list route.
 */
@Composable
internal fun mediaSettingsEntry(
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
internal fun autoDownloadEntry(
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    // Auto-download has only a back action.
    AutoDownloadScreen(onBack = { popBackStackAutoDownload(controller) })
}

@Composable
internal fun videoCallEntry(
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<VideoCallRoute>()
    // hiltViewModel uses the back-stack entry as its owner, so this CallViewModel lives as long as
    // the entry and is a different instance from the one ChatAppShell holds.
    val callViewModel: CallViewModel = hiltViewModel()
    // The binding's effect runs once for this view model and is cancelled when the entry leaves.
    authenticatedGraphVideoCallBinding(callViewModel, controller)
    VideoCallScreen(
        chatId = route.jid,
        displayName = route.name,
        viewModel = callViewModel,
    )
}

@Composable
internal fun voiceCallEntry(
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<VoiceCallRoute>()
    // Scoped to the entry in the same way. route.name is the display name chosen by the code that
    // navigated here, which for incoming calls is the caller address.
    val callViewModel: CallViewModel = hiltViewModel()
    // The binding's effect runs once for this view model.
    authenticatedGraphVoiceCallBinding(callViewModel, controller)
    VoiceCallScreen(
        userId = route.jid,
        userName = route.name,
        viewModel = callViewModel,
    )
}

@Composable
internal fun groupVoiceCallEntry(
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<GroupVoiceVideoCallRoute>()
    // Back and close both pop one entry from the group call.
    cu.android.chatapp.ui.screens.group.call.GroupVoiceVideoCallRoute(
        groupJid = route.roomJid,
        onNavigateBack = { popBackStackGroupCall(controller) },
        onClose = { popBackStackGroupCallOnClose(controller) },
    )
}

@Composable
internal fun forwardPickerEntry(
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<ForwardPickerRoute>()
    // The picker receives the source chat and the message ids; picking a target hands off to
    // navigateAfterForward.
    ForwardPickerScreen(
        chatId = route.chatId,
        messageIds = route.messageIds,
        onNavigateBack = { popBackStackForwardPicker(controller) },
        onNavigateToChat = { targetChatId, isGroup ->
            navigateAfterForward(
                controller = controller,
                targetChatId = targetChatId,
                isGroup = isGroup,
            )
        },
    )
}

@Composable
internal fun shareTargetEntry(
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<ShareTargetRoute>()
    // uris and text come from ShareTargetRoute; picking a destination hands off to
    // navigateAfterShare.
    ShareTargetScreen(
        uris = route.uris,
        sharedText = route.text,
        onBack = { popBackStackShareTarget(controller) },
        onDestinationSelected = { targetChatId, isGroup ->
            navigateAfterShare(
                controller = controller,
                targetChatId = targetChatId,
                isGroup = isGroup,
            )
        },
    )
}

/**
 * Like the other pop helpers, removes one entry and ignores the Boolean that popBackStack returns.
 */
internal fun popBackStackMediaSettings(controller: NavHostController) {
    controller.popBackStack()
}

internal fun navigateToTransferList(controller: NavHostController) {
    controller.navigate(TransferListRoute)
}

internal fun navigateToAutoDownload(controller: NavHostController) {
    controller.navigate(AutoDownloadRoute)
}

internal fun popBackStackAutoDownload(controller: NavHostController) {
    controller.popBackStack()
}

internal fun popBackStackGroupCall(controller: NavHostController) {
    controller.popBackStack()
}

internal fun popBackStackGroupCallOnClose(controller: NavHostController) {
    controller.popBackStack()
}

internal fun popBackStackForwardPicker(controller: NavHostController) {
    controller.popBackStack()
}

// Resets the back stack to the matching list screen, then opens the target chat on top of it.
internal fun navigateAfterForward(
    controller: NavHostController,
    targetChatId: String,
    isGroup: Boolean,
) {
    // Example: with the chat list, chat A and the forward picker on the stack, forwarding to group
    // G pops back to the chat list, pushes the group list, then G's chat. For a contact, the chat
    // list is already on top, so launchSingleTop reuses it and only the chat is pushed.
    val listRoute: Any = if (isGroup) GroupListRoute else ChatsListRoute
    val chatRoute: Any = if (isGroup) GroupChatRoute(targetChatId) else ChatRoute(targetChatId)
    controller.navigate(route = listRoute) {
        // findStartDestination follows nested start destinations from the root graph down to
        // ChatsListRoute. popUpTo is not inclusive, so that entry stays; with saveState and
        // restoreState false, the removed entries are discarded and no saved tab state comes back.
        popUpTo(controller.graph.findStartDestination().id) { saveState = false }
        launchSingleTop = true
        restoreState = false
    }
    controller.navigate(route = chatRoute) {
        launchSingleTop = true
    }
}

internal fun popBackStackShareTarget(controller: NavHostController) {
    controller.popBackStack()
}

// Resets the back stack to the matching list screen, then opens the target chat on top of it.
internal fun navigateAfterShare(
    controller: NavHostController,
    targetChatId: String,
    isGroup: Boolean,
) {
    // Performs the same reset as navigateAfterForward, so a share also ends on the chosen chat
    // above its list screen.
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
