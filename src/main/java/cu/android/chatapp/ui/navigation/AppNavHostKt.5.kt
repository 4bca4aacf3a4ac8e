package cu.android.chatapp.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import cu.android.chatapp.ui.screens.contact.add.AddContactScreen
import cu.android.chatapp.ui.screens.contact.blocked.BlockedContactsScreen
import cu.android.chatapp.ui.screens.contact.detail.ContactDetailScreen
import cu.android.chatapp.ui.screens.contact.fingerprint.FingerprintScreen
import cu.android.chatapp.ui.screens.contact.search.SearchContactsScreen
import cu.android.chatapp.ui.screens.settings.menu.SettingsMenuScreen

/**
 * The Boolean result of popBackStack is ignored, so on the start destination this does nothing and
 * gives no signal.
 */
private fun goBack(navController: NavHostController) {
        navController.popBackStack()
    }

    @Composable
    private fun contactDetailContent(
        navController: NavHostController,
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // toRoute rebuilds the route from this entry's arguments, so this must only be called for
        // an entry registered as ContactDetailRoute.
        val route = entry.toRoute<ContactDetailRoute>()
        // Because the pop is inclusive, Back from the chat skips this contact detail screen and
        // returns to whatever opened it.
        ContactDetailScreen(
            contactJid = route.jid,
            source = route.source,
            // Opening the chat replaces the contact detail screen on the back stack
            onNavigateToChat = { navController.navigate(ChatRoute(it)) { popUpTo<ContactDetailRoute> { inclusive = true } } },
            onNavigateBack = { navController.popBackStack() },
        )
    }

    @Composable
    private fun fingerprintContent(
        navController: NavHostController,
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Only the jid is read from the route; the fingerprint screen is keyed by contact alone.
        val route = entry.toRoute<FingerprintRoute>()
        FingerprintScreen(
            contactJid = route.jid,
            onNavigateBack = { navController.popBackStack() },
        )
    }

    @Composable
    private fun addContactContent(
        navController: NavHostController,
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        AddContactScreen(
            onNavigateBack = { navController.popBackStack() },
        )
    }

    @Composable
    private fun searchContactsContent(
        navController: NavHostController,
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The query from the route only seeds the search field and is read once per back stack
        // entry.
        val route = entry.toRoute<SearchContactsRoute>()
        SearchContactsScreen(
            onNavigateBack = { navController.popBackStack() },
            initialQuery = route.query,
        )
    }

    @Composable
    private fun blockedContactsContent(
        navController: NavHostController,
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        BlockedContactsScreen(
            onNavigateBack = { navController.popBackStack() },
        )
    }

    /**
     * Every settings screen is a separate destination, and each navigate call pushes a new entry.
     * Back on any of them pops one level, returning to the menu or to the screen that opened it.
     */
    private fun NavGraphBuilder.addSettingsRoutes(
        navController: NavHostController,
        onLogout: () -> Unit,
    ) {
        // Logout is passed straight through to the menu. Any navigation or back stack clearing on
        // logout is the caller's job, not this graph's.
        composable<SettingsMenuRoute> {
            SettingsMenuScreen(
                onNavigateBack = { navController.popBackStack() },
                onNavigateToProfile = { navController.navigate(ProfileRoute) },
                onNavigateToAccount = { navController.navigate(AccountRoute) },
                onNavigateToPrivacy = { navController.navigate(PrivacyRoute) },
                onNavigateToSecurity = { navController.navigate(SecurityRoute) },
                onNavigateToNotifications = { navController.navigate(NotificationsRoute) },
                onNavigateToAppearance = { navController.navigate(AppearanceRoute) },
                onNavigateToChatSettings = { navController.navigate(ChatSettingsRoute) },
                onNavigateToTransferList = { navController.navigate(TransferListRoute) },
                onNavigateToHelp = { navController.navigate(HelpRoute) },
                onNavigateToAbout = { navController.navigate(AboutRoute) },
                onNavigateToLanguage = { navController.navigate(LanguageRoute) },
                onLogout = onLogout,
            )
        }
        composable<ProfileRoute> {
            ProfileScreen(onNavigateBack = { navController.popBackStack() })
        }
        composable<EditProfileRoute> {
            EditProfileScreen(onNavigateBack = { navController.popBackStack() })
        }
        composable<PermissionsRoute> {
            PermissionsScreen(onNavigateBack = { navController.popBackStack() })
        }
        composable<PrivacyRoute> {
            PrivacyScreen(onNavigateBack = { navController.popBackStack() })
        }
        composable<NotificationsRoute> {
            NotificationsScreen(onNavigateBack = { navController.popBackStack() })
        }
        composable<AppearanceRoute> {
            AppearanceScreen(onNavigateBack = { navController.popBackStack() })
        }
        composable<ChatSettingsRoute> {
            ChatSettingsScreen(onNavigateBack = { navController.popBackStack() })
        }
        composable<MediaSettingsRoute> {
            MediaSettingsScreen(onNavigateBack = { navController.popBackStack() })
        }
        composable<AutoDownloadRoute> {
            AutoDownloadScreen(onNavigateBack = { navController.popBackStack() })
        }
        composable<TransferListRoute> {
            TransferListScreen(onNavigateBack = { navController.popBackStack() })
        }
        composable<AccountRoute> {
            AccountScreen(onNavigateBack = { navController.popBackStack() })
        }
        composable<SecurityRoute> {
            SecurityScreen(onNavigateBack = { navController.popBackStack() })
        }
        composable<HelpRoute> {
            HelpScreen(onNavigateBack = { navController.popBackStack() })
        }
        composable<AboutRoute> {
            AboutScreen(onNavigateBack = { navController.popBackStack() })
        }
        composable<LanguageRoute> {
            LanguageScreen(onNavigateBack = { navController.popBackStack() })
        }
    }
