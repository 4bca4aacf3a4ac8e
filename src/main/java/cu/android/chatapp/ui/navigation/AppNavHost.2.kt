package cu.android.chatapp.ui.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import androidx.navigation.toRoute
import cu.android.chatapp.ui.screens.agenda.AgendaScreen
import cu.android.chatapp.ui.screens.auth.completeProfile.CompleteProfileScreen
import cu.android.chatapp.ui.screens.auth.register.RegisterScreen
import cu.android.chatapp.ui.screens.auth.register.VerifyScreen
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreen
import cu.android.chatapp.ui.screens.chat.list.ChatListScreen
import cu.android.chatapp.ui.screens.welcome.WelcomeScreen

@Composable
fun AppNavHost(
    navController: NavHostController,
    isLoggedIn: Boolean,
    sharedText: String? = null,
    sharedMediaPaths: Array<String> = emptyArray(),
    startChatJid: String? = null,
    chatRouteMessageId: String? = null,
    modifier: Modifier = Modifier,
    trustedConfig: cu.android.chatapp.config.TrustedAppConfig,
    onCallLogsChanged: () -> Unit,
    onExternalLinkRequested: (String) -> Unit,
) {
    // Keyed on isLoggedIn, this runs at first composition and again whenever the flag flips; only
    // a false value navigates.
    LaunchedEffect(isLoggedIn) {
        if (!isLoggedIn) {
            navController.navigate(WelcomeRoute) {
                // Clearing everything up to the graph root, inclusive, leaves Welcome as the only
                // entry, so back cannot return to a signed-in screen.
                popUpTo(0) { inclusive = true }
            }
        }
    }

    // Keyed on navController, the same lambda instance is kept across recompositions.
    val onLogout: () -> Unit = remember(navController) {
        {
            navController.navigate(WelcomeRoute) {
                popUpTo(0) { inclusive = true }
            }
        }
    }

    NavHost(
        navController = navController,
        startDestination = if (isLoggedIn) HomeGraph else AuthGraph,
        modifier = modifier,
        enterTransition = { fadeIn(animationSpec = tween(300)) + slideInHorizontally(animationSpec = tween(300), initialOffsetX = { it / 4 }) },
        exitTransition = { fadeOut(animationSpec = tween(300)) + slideOutHorizontally(animationSpec = tween(300), targetOffsetX = { -it / 4 }) },
        popEnterTransition = { fadeIn(animationSpec = tween(300)) + slideInHorizontally(animationSpec = tween(300), initialOffsetX = { -it / 4 }) },
        popExitTransition = { fadeOut(animationSpec = tween(300)) + slideOutHorizontally(animationSpec = tween(300), targetOffsetX = { it / 4 }) },
    ) {
        authGraph(navController)
        authenticatedGraph(navController, onLogout, onExternalLinkRequested)
    }

    // Navigate to shared text target when app is shared from another app
    LaunchedEffect(sharedText) {
        // Blank or null text is ignored. Because the effect is keyed on the text, the same text
        // arriving again does not navigate twice.
        if (!sharedText.isNullOrBlank()) {
            navController.navigate(ShareTargetRoute(text = sharedText))
        }
    }

    // Navigate to share target when media is shared from another app
    LaunchedEffect(sharedMediaPaths) {
        if (sharedMediaPaths.isNotEmpty()) {
            // Arrays compare by identity, so a new array with the same paths still reruns this
            // effect. Single top reuses the share target if it is already on top.
            navController.navigate(ShareTargetRoute(mediaPaths = sharedMediaPaths)) {
                launchSingleTop = true
            }
        }
    }

    // Navigate to specific chat when startChatJid is set
    LaunchedEffect(startChatJid) {
        if (!startChatJid.isNullOrBlank()) {
            // The message id is read here but is not a key, so a change to it alone does not
            // navigate again.
            navController.navigate(ChatRoute(startChatJid, highlightId = chatRouteMessageId))
        }
    }
}

private fun NavGraphBuilder.authGraph(navController: NavHostController) {
    navigation<AuthGraph>(startDestination = WelcomeRoute) {
        composable<WelcomeRoute> {
            WelcomeScreen(
                { navController.navigate(PhoneVerifyRoute) },
                { navController.navigate(PhoneVerifyRoute) },
            )
        }
        composable<PhoneVerifyRoute> {
            VerifyScreen(
                onNavigateToRegister = {
                    navController.navigate(RegisterRoute) {
                        // Register replaces Verify on the stack, so back does not bounce between
                        // the two screens.
                        popUpTo<PhoneVerifyRoute> { inclusive = true }
                    }
                },
            )
        }
        composable<RegisterRoute> {
            RegisterScreen(
                onNavigateToVerify = {
                    navController.navigate(PhoneVerifyRoute) {
                        // Verify replaces Register here, the mirror of the step above.
                        popUpTo<RegisterRoute> { inclusive = true }
                    }
                },
            )
        }
        composable<CompleteProfileRoute> {
            // Back navigation is swallowed until the profile is completed
            BackHandler(true) { }
            CompleteProfileScreen(
                onProfileCompleted = {
                    navController.navigate(HomeGraph) {
                        // The whole auth graph is popped, so back from home leaves the app instead
                        // of returning to sign-up.
                        popUpTo<AuthGraph> { inclusive = true }
                    }
                },
            )
        }
    }
}

private fun NavGraphBuilder.authenticatedGraph(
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
                PrivateChatScreen(
                    route.jid,
                    { url: String -> onExternalLinkRequested(url) },
                )
            }
        }
        navigation<GroupFlow>(startDestination = GroupListRoute) {
        }
        navigation<CallFlow>(startDestination = CallListRoute) {
        }
        navigation<ContactsFlow>(startDestination = ContactListRoute) {
        }
        navigation<SettingsFlow>(startDestination = SettingsMenuRoute) {
        }
        composable<VideoCallRoute> {
        }
        composable<VoiceCallRoute> {
        }
        composable<GroupVoiceVideoCallRoute> {
        }
        composable<ForwardPickerRoute> {
        }
        composable<ShareTargetRoute> {
        }
    }
}
