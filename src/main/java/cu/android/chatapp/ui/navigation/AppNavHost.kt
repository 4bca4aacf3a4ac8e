/*
 * Decides what the app shows and turns screen events into back-stack changes. AppNavHost chooses a
 * loading scaffold, the sign-in graph, a complete-profile form or the main NavHost from the auth
 * state and block flag, and shows update prompts over all of them. Screens of the main graph
 * report intents through callbacks and ChatAction values, and the handlers here turn them into
 * navigate, popBackStack or popUpTo calls on the shared NavHostController. Links pass through
 * handleLinkClick, which opens group invites in the app and sends every other URL to a
 * confirmation dialog whose pending URL AppNavHost keeps in saveable state. Attachments open in
 * the image viewer, or in an external app through a FileProvider URI after the file's path is
 * checked.
 */
package cu.android.chatapp.ui.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.navigation
import androidx.navigation.toRoute
import cu.android.chatapp.MainActivity
import cu.android.chatapp.R
import cu.android.chatapp.domain.model.CallState
import cu.android.chatapp.domain.model.CallType
import cu.android.chatapp.domain.model.MessageType
import cu.android.chatapp.ui.components.LinkConfirmationDialog
import cu.android.chatapp.ui.components.UpdateDialog
import cu.android.chatapp.ui.conversation.AttachmentRow
import cu.android.chatapp.ui.models.ChatAction
import cu.android.chatapp.ui.screens.auth.AuthViewModel
import cu.android.chatapp.ui.screens.auth.completeProfile.CompleteProfileScreen
import cu.android.chatapp.ui.screens.auth.register.VerifyScreen
import cu.android.chatapp.ui.screens.auth.register.RegisterScreen
import cu.android.chatapp.ui.screens.auth.VersionStatus
import cu.android.chatapp.ui.screens.welcome.WelcomeScreen
import cu.android.chatapp.ui.screens.call.list.CallListScreen
import cu.android.chatapp.ui.screens.call.picker.NewCallPickerScreen
import cu.android.chatapp.ui.screens.contact.add.AddContactScreen
import cu.android.chatapp.ui.screens.contact.blocked.BlockedContactsScreen
import cu.android.chatapp.ui.screens.contact.detail.ContactDetailScreen
import cu.android.chatapp.ui.screens.contact.fingerprint.FingerprintScreen
import cu.android.chatapp.ui.screens.contact.list.ContactListScreen
import cu.android.chatapp.ui.screens.contact.search.SearchContactsScreen
import cu.android.chatapp.ui.screens.group.chat.GroupChatScreen
import cu.android.chatapp.ui.screens.group.create.CreateGroupScreen
import cu.android.chatapp.ui.screens.group.info.GroupInfoScreen
import cu.android.chatapp.ui.screens.group.list.GroupChatListScreen
import cu.android.chatapp.ui.screens.media.ImageFullscreenScreen
import cu.android.chatapp.ui.screens.poll.CreatePollScreen
import cu.android.chatapp.ui.screens.poll.PollDetailScreen
import cu.android.chatapp.ui.screens.reminder.CreateReminderScreen
import cu.android.chatapp.ui.screens.settings.menu.SettingsMenuScreen
import cu.android.chatapp.ui.share.SharedContent
import cu.android.chatapp.ui.shell.MainAppScaffold
import cu.android.chatapp.util.MimeTypeHelper
import cu.android.chatapp.util.parseXmppInviteUri
import java.io.File

// Routes of the bottom bar tab roots.
private val tabRootRoutes = setOf(
    ChatsListRoute::class.qualifiedName,
    GroupListRoute::class.qualifiedName,
    CallListRoute::class.qualifiedName,
    SettingsMenuRoute::class.qualifiedName,
)

/**
 * Main app NavHost containing all navigation routes.
 */
@Composable
fun AppNavHost(
    navController: NavHostController,
    authState: AuthState,
    isBlocked: Boolean = false,
    versionStatus: VersionStatus,
    storeUrl: String?,
    onLogoutComplete: () -> Unit,
    onDismissUpdate: () -> Unit,
) {
    val context = LocalContext.current

    // Show update dialogs above the NavHost for all phases
    if (versionStatus == VersionStatus.UPDATE_REQUIRED) {
        UpdateDialog(true, storeUrl, onDismissUpdate)
    } else if (versionStatus == VersionStatus.UPDATE_AVAILABLE) {
        UpdateDialog(false, storeUrl, onDismissUpdate)
    }

    // Only one of the three branches is composed at a time. A change of authState swaps the whole
    // tree below it, including which graph the shared navController is given.
    when (authState) {
        // No NavHost is composed in this branch, so the controller gets no graph from it.
        AuthState.LOADING -> {
            // Loading - show minimal UI while checking auth state
            Scaffold(
                contentWindowInsets = WindowInsets.systemBars,
            ) { padding ->
                LoadingContent(padding)
            }
        }
        // The auth NavHost starts at AuthGraph, and that graph's own start is WelcomeRoute, so a
        // fresh sign-in always opens on the welcome screen.
        AuthState.UNAUTHENTICATED -> {
            // Unauthenticated: show auth graph
            Scaffold(
                contentWindowInsets = WindowInsets.systemBars,
            ) { padding ->
                NavHost(
                    navController = navController,
                    startDestination = AuthGraph,
                    modifier = Modifier.padding(padding),
                ) {
                    authGraph(
                        navController = navController,
                    )
                }
            }
        }
        AuthState.AUTHENTICATED -> {
            // Authenticated: show main graph
            if (isBlocked) {
                // Blocked until the profile is completed: back presses are swallowed
                BackHandler(enabled = true) {}

                // A blocked user gets the complete-profile form and no NavHost, so no route of the
                // main graph can be reached until the profile is saved.
                Scaffold(
                    contentWindowInsets = WindowInsets.systemBars,
                ) { padding ->
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = MaterialTheme.colorScheme.background
                    ) {
                        CompleteProfileContent(padding)
                    }
                }
            } else {
                // appState is built from the same navController that the NavHost below receives.
                val appState = rememberChatAppState(navController)

                appState.ObserveNavigationReset()

                // External link awaiting confirmation, kept across configuration changes
                var pendingLinkUrl by rememberSaveable {
                    mutableStateOf<String?>(null)
                }

                MainAppScaffold(appState, authState) { _ ->
                    val reducedMotion = rememberReducedMotion()

                    // Tab roots use the tab transitions; other destinations use push/pop transitions
                    val onEnterTabRoot = remember(reducedMotion) {
                        { scope: AnimatedContentTransitionScope<NavBackStackEntry> ->
                            if (scope.targetState.destination.isTabRoot())
                                // isTabRoot on the target entry decides the animation. Opening
                                // ChatsListRoute uses tabEnter, and opening ChatRoute uses
                                // pushEnter, both with the same reducedMotion flag.
                                tabEnter(reducedMotion)
                            else
                                scope.pushEnter(reducedMotion)
                        }
                    }
                    // Forward navigation picks the exit animation from the entry being left: a tab
                    // root uses tabExit and any other entry uses pushExit. Each lambda is
                    // remembered with reducedMotion as its key, so it is rebuilt only when that
                    // flag changes.
                    val onExitTabRoot = remember(reducedMotion) {
                        { scope: AnimatedContentTransitionScope<NavBackStackEntry> ->
                            if (scope.initialState.destination.isTabRoot())
                                tabExit(reducedMotion)
                            else
                                scope.pushExit(reducedMotion)
                        }
                    }
                    // The pop pair differs from the forward pair only for destinations that are
                    // not tab roots, which use pushPopEnter and pushPopExit. Example: going back
                    // from a chat to the chat list enters the list with tabEnter and exits the
                    // chat with pushPopExit.
                    val onEnterStack = remember(reducedMotion) {
                        { scope: AnimatedContentTransitionScope<NavBackStackEntry> ->
                            if (scope.targetState.destination.isTabRoot())
                                tabEnter(reducedMotion)
                            else
                                scope.pushPopEnter(reducedMotion)
                        }
                    }
                    val onExitStack = remember(reducedMotion) {
                        { scope: AnimatedContentTransitionScope<NavBackStackEntry> ->
                            if (scope.initialState.destination.isTabRoot())
                                tabExit(reducedMotion)
                            else
                                scope.pushPopExit(reducedMotion)
                        }
                    }

                    // HomeGraph resolves through the nested start destinations to the chat list.
                    // enterTransition and exitTransition serve forward navigation, and the pop
                    // transitions serve back navigation.
                    NavHost(
                        navController = navController,
                        startDestination = HomeGraph,
                        enterTransition = onEnterTabRoot,
                        exitTransition = onExitTabRoot,
                        popEnterTransition = onEnterStack,
                        popExitTransition = onExitStack,
                    ) {
                        // onExternalLinkRequested only stores the URL. The dialog below reads
                        // pendingLinkUrl: confirming opens the link and then clears it, and
                        // dismissing only clears it, so at most one link waits at a time.
                        authenticatedGraph(
                            navController = navController,
                            onLogout = onLogoutComplete,
                            onExternalLinkRequested = { url -> pendingLinkUrl = url },
                        )
                    }

                    // Render link confirmation dialog at scaffold level, after the NavHost
                    pendingLinkUrl?.let { url ->
                        LinkConfirmationDialog(
                            url = url,
                            onConfirm = { openExternalUrl(navController.context, url); pendingLinkUrl = null },
                            onDismiss = { pendingLinkUrl = null },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Each reader returns state.value. When it is called during composition, the read subscribes the
 * calling composable to that state, so the composable recomposes when the value changes.
 */
fun readAuthState(state: State<AuthState>) = state.value

internal fun readBooleanFlag(state: State<Boolean>) = state.value

fun readDeepLink(state: State<String>) = state.value

fun readSharedContent(state: State<SharedContent?>) = state.value

internal fun readCallState(state: State<CallState>) = state.value

internal fun readSessionId(state: MutableState<String>) = state.value

/**
 * Writing the MutableState recomposes every composable that read it. openCallScreen uses this pair
 * of helpers as its store for the handled session.
 */
internal fun writeSessionId(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun readIncomingCall(state: State<MainActivity.Companion.IncomingCallLaunch?>) = state.value

internal fun readPendingJoin(state: State<Pair<String, String>?>) = state.value

internal fun readVersionStatus(state: State<VersionStatus>) = state.value

internal fun readPendingText(state: State<String?>) = state.value

/**
 * Serves as the logout callback that ChatAppShellContent passes down; it only calls
 * model.logout().
 */
internal fun AppNavHostPrimaryAction(model: AuthViewModel) {
    model.logout()
}

internal fun noOpAction() = Unit

@Composable
internal fun ChatAppShellContent(
    navController: NavHostController,
    requestAllPermissions: () -> Unit,
    model: AuthViewModel,
    authState: State<AuthState>,
    flag: State<Boolean>,
    versionStatus: State<VersionStatus>,
    pendingText: State<String?>,
) {
    // Every state is read here, so a change in any of them recomposes this function and AppNavHost
    // with the new values, which are passed in AppNavHost's parameter order.
    AppNavHost(
        navController,
        readAuthState(authState),
        readBooleanFlag(flag),
        readVersionStatus(versionStatus),
        readPendingText(pendingText),
        { AppNavHostPrimaryAction(model) },
        { model.dismissUpdatePrompt() },
    )
}

// Evita abrir dos veces la pantalla de la misma llamada entrante.
internal fun openCallScreen(
    navController: NavHostController,
    handledSessionId: MutableState<String>,
    ringing: CallState.Ringing,
) {
    // A repeated ringing event for the same session returns here. Example: with "s1" stored, a
    // second Ringing with "s1" returns, while a Ringing with "s2" goes on.
    if (readSessionId(handledSessionId) == ringing.sessionId) return
    // The id is recorded before navigating, so even when navigate throws below, the session counts
    // as handled and a repeated event does not retry it.
    writeSessionId(handledSessionId, ringing.sessionId)
    // VIDEO picks VideoCallRoute and any other call type falls to VoiceCallRoute. Only the jid is
    // passed, so the route's other fields keep their defaults.
    val destination: Any =
        if (ringing.callType == CallType.VIDEO) VideoCallRoute(ringing.jid)
        else VoiceCallRoute(ringing.jid)
    try {
        navController.navigate(destination)
    } catch (error: Exception) {
        // navigate throws, for example, when the route is not in the current graph. The exception
        // is logged and swallowed, so the incoming call does not crash the UI.
        Log.w("AppNavHost", "incoming call navigate failed", error)
    }
}

/**
 * Builds the sign-in graph under AuthGraph. The transitions below use popUpTo so that the phone
 * and register screens never stack on top of each other.
 */
internal fun NavGraphBuilder.authGraph(navController: NavHostController) {
    navigation<AuthGraph>(startDestination = WelcomeRoute) {
        composable<WelcomeRoute> {
            // Both welcome callbacks lead to the same phone screen.
            WelcomeScreen(
                { navController.navigate(PhoneVerifyRoute) },
                { navController.navigate(PhoneVerifyRoute) },
            )
        }
        composable<PhoneVerifyRoute> {
            VerifyScreen(
                onNavigateToRegister = {
                    navController.navigate(RegisterRoute) {
                        // Register replaces the phone screen, because popUpTo is inclusive, so
                        // back from Register does not return to the phone screen.
                        popUpTo<PhoneVerifyRoute> { inclusive = true }
                    }
                },
            )
        }
        composable<RegisterRoute> {
            RegisterScreen(
                onBackToEdit = {
                    navController.navigate(PhoneVerifyRoute) {
                        // Performs the reverse swap, so moving back and forth keeps only one of
                        // the two screens on the stack.
                        popUpTo<RegisterRoute> { inclusive = true }
                    }
                },
            )
        }
        composable<CompleteProfileRoute> {
            // Back navigation is swallowed until the profile is completed
            BackHandler(true) { }
            CompleteProfileScreen(
                onProfileComplete = {
                    navController.navigate(HomeGraph) {
                        // Popping AuthGraph inclusively removes every sign-in screen, so back from
                        // home cannot reach the auth forms again.
                        popUpTo<AuthGraph> { inclusive = true }
                    }
                },
            )
        }
    }
}

// ============================================================
// Chat
// ============================================================

/** Routes the actions raised by a 1:1 chat screen. */
internal fun handleChatAction(
    navController: NavHostController,
    route: ChatRoute,
    onExternalLinkRequested: (String) -> Unit,
    action: ChatAction,
) {
    // Actions with no branch here, and CompleteReminder and DeleteReminder, do nothing.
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
        is ChatAction.CreatePoll ->
            navController.navigate(CreatePollRoute(action.chatId))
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
                    chatId = route.jid,
                    messageIds = action.messageIds,
                ),
            )
        else -> Unit
    }
}

/**
 * Registers the group destinations, together with the reminder, poll and image-viewer routes,
 * which are also pushed from one-to-one chats.
 */
internal fun NavGraphBuilder.groupRoutes(
    navController: NavHostController,
    onExternalLinkRequested: (String) -> Unit,
) {
    // ---- Group list -------------------------------------------------------
    composable<GroupListRoute> {
        // A tap pushes the group chat with only the room jid, so initialMessageId keeps its
        // default.
        GroupChatListScreen(
            onGroupClick = { jid ->
                navController.navigate(GroupChatRoute(roomJid = jid))
            },
            onCreateGroup = { navController.navigate(CreateGroupRoute) },
        )
    }

    // ---- Group chat -------------------------------------------------------
    composable<GroupChatRoute> { backStackEntry ->
        val args = backStackEntry.toRoute<GroupChatRoute>()
        // Unlike the 1:1 handler, InfoClick opens the group info screen, both call actions open the
        // room's group call, and the room jid feeds the fingerprint and forward routes;
        // CompleteReminder and DeleteReminder fall through to the final branch.
        GroupChatScreen(
            roomJid = args.roomJid,
            onChatAction = { action ->
                when (action) {
                    is ChatAction.Back -> navController.popBackStack()
                    is ChatAction.InfoClick -> navController.navigate(
                        GroupInfoRoute(args.roomJid),
                    )
                    is ChatAction.VideoCall,
                    is ChatAction.AudioCall,
                    -> navController.navigate(GroupVoiceVideoCallRoute(args.roomJid))
                    is ChatAction.LinkClicked -> handleLinkClick(
                        navController, action.url, onExternalLinkRequested,
                    )
                    is ChatAction.CreateReminder ->
                        navController.navigate(CreateReminderRoute(action.chatId))
                    is ChatAction.CreatePoll ->
                        navController.navigate(CreatePollRoute(action.chatId))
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
                                chatId = args.roomJid,
                                messageIds = action.messageIds,
                            ),
                        )
                    else -> Unit
                }
            },
            initialMessageId = args.initialMessageId,
        )
    }

    // ---- Create group -----------------------------------------------------
    composable<CreateGroupRoute> {
        // After creation, a non-inclusive popUpTo ChatsListRoute removes the create screen and
        // everything above the chat list before the new group chat is pushed. Back from the new
        // chat therefore returns to the chat list.
        CreateGroupScreen(
            onBack = { navController.popBackStack() },
            onCreated = { roomJid: String ->
                navController.navigate(GroupChatRoute(roomJid = roomJid)) {
                    popUpTo<ChatsListRoute> { inclusive = false }
                }
            },
        )
    }

    // ---- Group info -------------------------------------------------------
    composable<GroupInfoRoute> { backStackEntry ->
        val args = backStackEntry.toRoute<GroupInfoRoute>()
        // The double pop in onLeftOrDestroyed matches the stack that InfoClick builds, with the
        // group chat below and its info screen on top.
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
        // Saving and going back both pop one entry; no result is passed back to the chat.
        CreateReminderScreen(
            chatId = args.chatId,
            onBack = { navController.popBackStack() },
            onSaved = { navController.popBackStack() },
        )
    }

    // The reminder form edits when its view model finds reminderId among the route's arguments.
    composable<EditReminderRoute> { composeEditReminderEntry(navController, this, it) }

    // ---- Polls ------------------------------------------------------------
    composable<CreatePollRoute> { composeCreatePollEntry(navController, this, it) }
    // The poll and image-viewer routes delegate to the entry functions below. Each passes the
    // AnimatedContentScope receiver as the scope argument and the back-stack entry as it.
    composable<PollDetailRoute> { composePollDetailEntry(navController, this, it) }

    // ---- Fullscreen image viewer ------------------------------------------
    composable<ImageFullscreenRoute> { composeImageFullscreenEntry(navController, this, it) }
}

/**
 * Reuses CreateReminderScreen for editing; saving and cancelling each pop one entry.
 */
@Composable
internal fun composeEditReminderEntry(controller: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry) {
    val route = entry.toRoute<EditReminderRoute>()
    CreateReminderScreen(
        "",
        { popEditReminderOnSave(controller) },
        { popEditReminderOnCancel(controller) },
    )
}

internal fun popEditReminderOnSave(controller: NavHostController) {
    controller.popBackStack()
}

internal fun popEditReminderOnCancel(controller: NavHostController) {
    controller.popBackStack()
}

/**
 * Reads chatId from the entry's typed route; going back and creating a poll both pop the form.
 */
@Composable
internal fun composeCreatePollEntry(controller: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry) {
    val route = entry.toRoute<CreatePollRoute>()
    CreatePollScreen(
        chatId   = route.chatId,
        onBack   = { popCreatePollOnBack(controller) },
        onCreated = { popCreatePollOnSubmit(controller) },
    )
}

internal fun popCreatePollOnBack(controller: NavHostController) {
    controller.popBackStack()
}

internal fun popCreatePollOnSubmit(controller: NavHostController) {
    controller.popBackStack()
}

@Composable
internal fun composePollDetailEntry(controller: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry) {
    // Shows route.pollId and pops one entry on back.
    val route = entry.toRoute<PollDetailRoute>()
    PollDetailScreen(
        pollId = route.pollId,
        onBack = { popPollDetailOnBack(controller) },
    )
}

internal fun popPollDetailOnBack(controller: NavHostController) {
    controller.popBackStack()
}

@Composable
internal fun composeImageFullscreenEntry(controller: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry) {
    val route = entry.toRoute<ImageFullscreenRoute>()
    // For attachments, url holds the local file path that handleOpenAttachment passed.
    // onFileExpired rebuilds the entry for the same URL instead of only popping it.
    ImageFullscreenScreen(
        url = route.url,
        onBack = { popImageFullscreenOnBack(controller) },
        onFileExpired = { reopenImageFullscreen(controller, route) }
    )
}

internal fun popImageFullscreenOnBack(controller: NavHostController) {
    controller.popBackStack()
}

// Replaces the current entry with a fresh one for the same URL.
internal fun reopenImageFullscreen(controller: NavHostController, route: ImageFullscreenRoute) {
    // The pop comes first so the stack keeps its size. Navigating first would leave the old viewer
    // under the new one.
    controller.popBackStack()
    controller.navigate(ImageFullscreenRoute(route.url))
}

/**
 * Registers the call history and new-call picker screens on the given builder. The call routes
 * they push are registered on HomeGraph, not here.
 */
internal fun addCallDestinations(controller: NavHostController, builder: NavGraphBuilder) {
    builder.composable<CallListRoute> {
        val context = LocalContext.current
        CallListScreen(
            onCallClick = { jid, callType ->
                if (jid.isBlank()) {
                    // A blank jid cannot form a call route, so a toast is shown.
                    // return@CallListScreen leaves only this click lambda.
                    Toast.makeText(context, R.string.call_contact_unavailable, Toast.LENGTH_SHORT).show()
                    return@CallListScreen
                }
                val route = if (callType == CallType.VIDEO) VideoCallRoute(jid) else VoiceCallRoute(jid)
                try {
                    controller.navigate(route)
                } catch (e: Exception) {
                    // A failed navigation is logged with the jid and call type and reported with a
                    // generic toast, so the list stays usable.
                    Log.w("AppNavHost", "onCallClick navigate failed jid=$jid type=$callType", e)
                    Toast.makeText(context, R.string.call_error_generic, Toast.LENGTH_SHORT).show()
                }
            },
            onNewCall = { controller.navigate(NewCallPickerRoute) { launchSingleTop = true } },
        )
    }
    builder.composable<NewCallPickerRoute> {
        // The picker passes the chosen display name into the call route. The history list passes
        // only the jid, so its routes keep the default name.
        NewCallPickerScreen(
            onBack = { controller.popBackStack() },
            onCallStarted = { jid, name, callType ->
                controller.navigate(
                    if (callType == CallType.VIDEO) VideoCallRoute(jid, name)
                    else VoiceCallRoute(jid, name)
                )
            },
            onOpenContacts = { controller.navigate(AddContactRoute) },
        )
    }
}

/**
 * Registers the contact list and the detail, fingerprint, add, search and blocked destinations.
 * All but the list delegate to the content functions below.
 */
internal fun addContactDestinations(controller: NavHostController, builder: NavGraphBuilder) {
    builder.composable<ContactListRoute> {
        // The selected contact's id and source go into ContactDetailRoute unchanged.
        ContactListScreen(
            onContactSelected = { contactId, source ->
                controller.navigate(ContactDetailRoute(contactId, source))
            },
            onAddContact = { controller.navigate(AddContactRoute) },
            onSearch = { query -> controller.navigate(SearchContactsRoute(query)) },
            onBack = { controller.popBackStack() },
            onBlockedContacts = { controller.navigate(BlockedContactsRoute) },
        )
    }
    builder.composable<ContactDetailRoute> { contactDetailContent(controller, this, it) }
    builder.composable<FingerprintRoute> { fingerprintContent(controller, this, it) }
    builder.composable<AddContactRoute> { addContactContent(controller, this, it) }
    builder.composable<SearchContactsRoute> { searchContactsContent(controller, this, it) }
    builder.composable<BlockedContactsRoute> { blockedContactsContent(controller, this, it) }
}

/**
 * popBackStack returns whether an entry was removed; that result is dropped here.
 */
internal fun goBack(navController: NavHostController) {
        navController.popBackStack()
    }

    @Composable
    internal fun contactDetailContent(
        navController: NavHostController,
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        val route = entry.toRoute<ContactDetailRoute>()
        // source tells the detail screen where it was opened from, such as CHAT_INFO from a chat
        // or GROUP_MEMBERS from group info. Back from a chat opened here goes to the screen that
        // was under the detail.
        ContactDetailScreen(
            contactJid = route.jid,
            source = route.source,
            // Opening the chat replaces the contact detail screen on the back stack
            onNavigateToChat = { navController.navigate(ChatRoute(it)) { popUpTo<ContactDetailRoute> { inclusive = true } } },
            onNavigateBack = { navController.popBackStack() },
        )
    }

    @Composable
    internal fun fingerprintContent(
        navController: NavHostController,
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        val route = entry.toRoute<FingerprintRoute>()
        FingerprintScreen(
            contactJid = route.jid,
            onNavigateBack = { navController.popBackStack() },
        )
    }

    @Composable
    internal fun addContactContent(
        navController: NavHostController,
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        AddContactScreen(
            onNavigateBack = { navController.popBackStack() },
        )
    }

    @Composable
    internal fun searchContactsContent(
        navController: NavHostController,
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        val route = entry.toRoute<SearchContactsRoute>()
        // The query typed in the contact list arrives through SearchContactsRoute.query.
        SearchContactsScreen(
            query = route.query,
            onBack = { navController.popBackStack() },
        )
    }

    @Composable
    internal fun blockedContactsContent(
        navController: NavHostController,
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        BlockedContactsScreen(
            onBack = { navController.popBackStack() },
        )
    }

    /**
     * Registers the settings graph body. The menu fans out to its sub-screens, and each sub-route
     * below is bound either to a content lambda or to an entry function.
     */
    internal fun NavGraphBuilder.addSettingsRoutes(
        navController: NavHostController,
        onLogout: () -> Unit,
    ) {
        composable<SettingsMenuRoute> {
            // Notifications and the transfer list navigate inline here. The other items use the
            // navigateTo helpers, and each pushes one route with default options.
            SettingsMenuScreen(
                onNavigateBack = { navController.popBackStack() },
                onNavigateToProfile = { navigateToProfile(navController) },
                onNavigateToAccount = { navigateToAccount(navController) },
                onNavigateToPrivacy = { navigateToPrivacy(navController) },
                onNavigateToSecurity = { navigateToSecurity(navController) },
                onNavigateToNotifications = { navController.navigate(NotificationsRoute) },
                onNavigateToAppearance = { navigateToAppearance(navController) },
                onNavigateToChatSettings = { navigateToChatSettings(navController) },
                onNavigateToMediaSettings = { navigateToMediaSettings(navController) },
                onNavigateToPermissions = { navigateToPermissions(navController) },
                onNavigateToTransferList = { navController.navigate(TransferListRoute) },
                onNavigateToHelp = { navigateToHelp(navController) },
                onNavigateToAbout = { navigateToAbout(navController) },
                onNavigateToLanguage = { navigateToLanguage(navController) },
                onLogout = onLogout,
            )
        }
        // Factories such as profileRouteContent run while the graph is built and return the
        // composable lambda that is registered as the destination's content.
        composable<ProfileRoute>(content = profileRouteContent(navController))
        composable<EditProfileRoute>(content = editProfileContent(navController))
        composable<PermissionsRoute>(content = permissionsContent(navController))
        composable<PrivacyRoute>(content = privacyContent(navController))
        composable<NotificationsRoute>(content = notificationsContent(navController))
        composable<AppearanceRoute>(content = appearanceContent(navController))
        composable<ChatSettingsRoute>(content = chatSettingsContent(navController))
        // Media settings and auto-download use entry functions that take the scope and entry,
        // unlike the lambda factories around them.
        composable<MediaSettingsRoute> { mediaSettingsEntry(navController, this, it) }
        composable<AutoDownloadRoute> { autoDownloadEntry(navController, this, it) }
        composable<TransferListRoute>(content = transferListContent(navController))
        composable<AccountRoute>(content = accountContent(navController))
        composable<SecurityRoute>(content = securityContent(navController))
        composable<HelpRoute>(content = helpContent(navController))
        composable<AboutRoute>(content = aboutContent(navController))
        composable<LanguageRoute>(content = languageContent(navController))
    }

/**
 * Walks the destination and its parent graphs and returns true when any route string equals one of
 * the qualified class names in tabRootRoutes. A null receiver returns false.
 */
internal fun NavDestination?.isTabRoot(): Boolean {
    if (this == null) return false
    return hierarchy.any { dest ->
        val route = dest.route
        route in tabRootRoutes
    }
}

internal fun openExternalUrl(context: android.content.Context, url: String) {
    try {
        // Only ActivityNotFoundException is caught: when no app can handle the URL, the attempt is
        // logged and nothing opens.
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        )
    } catch (e: android.content.ActivityNotFoundException) {
        Log.w("AppNavHost", "No activity to open link", e)
    }
}

/**
 * Returns true only when content exists and the user is signed in. Example: a share that arrives
 * while LOADING returns false.
 */
fun shouldNavigateToShareTarget(
    content: SharedContent?,
    authState: AuthState,
): Boolean = content != null && authState == AuthState.AUTHENTICATED

internal fun handleLinkClick(
    navController: NavHostController,
    url: String,
    onExternalLinkRequested: (String) -> Unit,
) {
    // Group invites stay in the app: when parseXmppInviteUri returns a value, its roomJid opens
    // the group chat directly, with no confirmation. Every other URL goes through the confirmation
    // callback.
    val xmppUri = parseXmppInviteUri(url)
    if (xmppUri != null) {
        navController.navigate(GroupChatRoute(xmppUri.roomJid))
    } else {
        // Bare www.* URLs get an https:// scheme.
        val resolvedUrl = if (url.startsWith("www.")) "https://$url" else url
        onExternalLinkRequested(resolvedUrl)
    }
}

internal fun handleOpenAttachment(
    navController: NavHostController,
    row: AttachmentRow,
) {
    // A row with no local path, or whose file is gone, does nothing, so only files present on the
    // device can be opened.
    val localPath = row.localPath ?: return
    val file = File(localPath)
    if (!file.exists()) return

    if (row.type == MessageType.IMAGE) {
        // Images open in the in-app viewer, keyed by the local path, rather than in an external
        // app.
        navController.navigate(ImageFullscreenRoute(localPath))
        return
    }

    // Voice notes are not opened externally.
    if (row.type == MessageType.VOICE_NOTE) return

    // MIME type: prefer the row's value, fall back to extension lookup.
    val resolvedMime =
        row.mimeType
            ?.takeIf { it.isNotBlank() && it != "application/octet-stream" }
            ?: MimeTypeHelper.getMimeType(file.extension)
            ?: "application/octet-stream"

    // The controller's context supplies filesDir, the package name for the provider authority, and
    // startActivity for the steps below.
    val context = navController.context
    // Stage 1: File diagnostics
    if (!file.exists() || file.length() == 0L) {
        // An empty file is refused as well as a missing one. The size is logged as -1 when the
        // file is missing at the moment of logging.
        Log.w(
            "ATTACH_LIFECYCLE",
            "event=EXTERNAL_OPEN_ABORTED " +
                "extra=file=${file.name} exists=${file.exists()} size=${if (file.exists()) file.length() else -1L}",
        )
        return
    }

    // Stage 2: Path validation
    val pathValidation =
        runCatching {
            // canonicalPath resolves ".." segments and symbolic links, so the prefix check
            // compares the file's real location against the app's files/media directory.
            val canonicalPath = file.canonicalPath
            val mediaRoot =
                java.io
                    .File(context.filesDir, "media")
                    .canonicalPath
            if (!canonicalPath.startsWith(mediaRoot)) {
                Log.e("AppNavHost", "FileProvider REJECTED: path outside mediaRoot: $canonicalPath")
                // runCatching is inline, so this return exits handleOpenAttachment itself rather
                // than just the block. No intent is built for a path outside the media directory.
                return
            }
        }
    pathValidation.exceptionOrNull()?.let {
        // canonicalPath can throw IOException; such a failure is logged here and no open is
        // attempted.
        Log.e("AppNavHost", "Path validation failed", it)
        return
    }

    // Stage 3: URI generation and Stage 4: Intent launch — exact MIME first, then wildcard, then chooser
    runCatching {
        // getUriForFile throws IllegalArgumentException when the file is not under a path
        // configured for that authority. The onFailure handler below logs it.
        val uri =
            FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                file,
            )

        // Try exact MIME type first
        val exactIntent =
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, resolvedMime)
                // The read grant lets the receiving app open the content URI without having access
                // to the file itself.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        // resolveActivity returns null when no installed activity matches, and then the broader
        // intent is tried. Example: a row whose MIME is blank, for a file with extension pdf, uses
        // whatever MimeTypeHelper returns for "pdf", or application/octet-stream when that is
        // null.
        if (exactIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(exactIntent)
            return
        }

        // Fallback: wildcard "*/*" for apps that declare broad file support
        val wildcardIntent =
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "*/*")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        if (wildcardIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(wildcardIntent)
            return
        }

        // Last resort: chooser with the original intent
        val chooser =
            Intent(Intent.ACTION_VIEW).apply {
                // The last step rebuilds the exact-type intent and wraps it in a chooser titled
                // with attachment_open_with. startActivity runs without a resolve check, so any
                // failure lands in onFailure.
                setDataAndType(uri, resolvedMime)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        context.startActivity(
            Intent.createChooser(chooser, context.getString(R.string.attachment_open_with)),
        )
    }.onFailure {
        // Any exception from the provider or from startActivity is logged with the row's file name
        // and resolved MIME.
        Log.w("AppNavHost", "All open attempts failed for ${row.fileName} (mime=$resolvedMime)", it)
    }
}
