package cu.android.chatapp.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import cu.android.chatapp.ui.chat.mapper.TransferListRow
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

// Navigation callbacks and composable screen entries of the authenticated graph,
// each screen with its back-stack pop helper.
private fun navigateToAppearance(
    controller: NavHostController,
) {
    // Like the other navigateTo helpers, this uses default navigate options. Each call pushes a
    // new entry, so two calls in a row stack the same screen twice.
    controller.navigate(cu.android.chatapp.ui.navigation.AppearanceRoute)
}

private fun navigateToProfile(
    controller: NavHostController,
) {
    controller.navigate(cu.android.chatapp.ui.navigation.ProfileRoute)
}

private fun navigateToLanguage(
    controller: NavHostController,
) {
    controller.navigate(cu.android.chatapp.ui.navigation.LanguageRoute)
}

private fun navigateToChatSettings(
    controller: NavHostController,
) {
    controller.navigate(cu.android.chatapp.ui.navigation.ChatSettingsRoute)
}

private fun navigateToMediaSettings(
    controller: NavHostController,
) {
    controller.navigate(cu.android.chatapp.ui.navigation.MediaSettingsRoute)
}

private fun navigateToAccount(
    controller: NavHostController,
) {
    controller.navigate(cu.android.chatapp.ui.navigation.AccountRoute)
}

private fun navigateToSecurity(
    controller: NavHostController,
) {
    controller.navigate(cu.android.chatapp.ui.navigation.SecurityRoute)
}

private fun navigateToHelp(
    controller: NavHostController,
) {
    controller.navigate(cu.android.chatapp.ui.navigation.HelpRoute)
}

private fun navigateToAbout(
    controller: NavHostController,
) {
    controller.navigate(cu.android.chatapp.ui.navigation.AboutRoute)
}

private fun navigateToPermissions(
    controller: NavHostController,
) {
    controller.navigate(cu.android.chatapp.ui.navigation.PermissionsRoute)
}

private fun navigateToPrivacy(
    controller: NavHostController,
) {
    controller.navigate(cu.android.chatapp.ui.navigation.PrivacyRoute)
}

/**
 * Builds the content lambda for a composable destination, with the receiver and parameter that
 * navigation-compose passes in. The back-stack entry is ignored, so this screen reads no route
 * arguments. Both callbacks are remembered with the controller as key. They keep the same identity
 * across recompositions and are rebuilt only when a different controller is passed.
 */
private fun transferListContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
                TransferListScreen(
                    onBack = remember(navController) { { popFromTransferList(navController) } },
                    onRowClick = remember(navController) { { row -> openTransferChat(navController, row) } },
                )
}

/**
 * Same shape as the transfer list entry, with callbacks remembered per controller. Edit pushes its
 * screen above the profile, so leaving the editor lands back on this screen.
 */
private fun profileRouteContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
                ProfileScreen(
                    onBack = remember(navController) { { popFromProfile(navController) } },
                    onEdit = remember(navController) { { navigateToEditProfile(navController) } },
                )
}

private fun popFromTransferList(
    navController: NavHostController,
) {
    // Pops only the top entry. The Boolean that says whether anything was popped is discarded.
    navController.popBackStack()
}

// A group row opens the group chat, any other row the one-to-one chat.
private fun openTransferChat(
    navController: NavHostController,
    row: TransferListRow,
) {
    // Both branches pass the same chatId, and only isGroup picks the route. The chat is pushed
    // above the transfer list, so going back returns to the list.
    if (row.isGroup) {
        navController.navigate(GroupChatRoute(row.chatId))
    } else {
        navController.navigate(ChatRoute(row.chatId))
    }
}

private fun popFromProfile(
    navController: NavHostController,
) {
    navController.popBackStack()
}

private fun navigateToEditProfile(
    navController: NavHostController,
) {
    // Called from the profile screen. The editor's own back callback pops this entry and returns
    // there.
    navController.navigate(EditProfileRoute)
}

/**
 * The settings entries from here on share one pattern: a single back callback, remembered per
 * controller, that pops the top entry.
 */
private fun accountContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
                AccountScreen(
                    onBack = remember(navController) { { popFromAccount(navController) } },
                )
}

private fun popFromAccount(
    navController: NavHostController,
) {
    navController.popBackStack()
}

private fun securityContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
                SecurityScreen(
                    onBack = remember(navController) { { popFromSecurity(navController) } },
                )
}

private fun popFromSecurity(
    navController: NavHostController,
) {
    navController.popBackStack()
}

private fun helpContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
                HelpScreen(
                    onBack = remember(navController) { { popFromHelp(navController) } },
                )
}

private fun popFromHelp(
    navController: NavHostController,
) {
    navController.popBackStack()
}

private fun aboutContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
                AboutScreen(
                    onBack = remember(navController) { { popFromAbout(navController) } },
                )
}

private fun popFromAbout(
    navController: NavHostController,
) {
    navController.popBackStack()
}

private fun languageContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
                LanguageScreen(
                    onBack = remember(navController) { { popFromLanguage(navController) } },
                )
}

private fun popFromLanguage(
    navController: NavHostController,
) {
    navController.popBackStack()
}

private fun editProfileContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
                EditProfileScreen(
                    onBack = remember(navController) { { popFromEditProfile(navController) } },
                )
}

private fun popFromEditProfile(
    navController: NavHostController,
) {
    navController.popBackStack()
}

private fun permissionsContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
                PermissionManagerScreen(
                    onBack = remember(navController) { { popFromPermissions(navController) } },
                )
}

private fun popFromPermissions(
    navController: NavHostController,
) {
    navController.popBackStack()
}

private fun privacyContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
                PrivacyScreen(
                    onBack = remember(navController) { { popFromPrivacy(navController) } },
                )
}

private fun popFromPrivacy(
    navController: NavHostController,
) {
    navController.popBackStack()
}

private fun notificationsContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
                NotificationsScreen(
                    onBack = remember(navController) { { popFromNotifications(navController) } },
                )
}

private fun popFromNotifications(
    navController: NavHostController,
) {
    navController.popBackStack()
}

private fun appearanceContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
                AppearanceScreen(
                    onBack = remember(navController) { { popFromAppearance(navController) } },
                )
}

private fun popFromAppearance(
    navController: NavHostController,
) {
    navController.popBackStack()
}

private fun chatSettingsContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
                ChatSettingsScreen(
                    onBack = remember(navController) { { popFromChatSettings(navController) } },
                )
}

private fun popFromChatSettings(
    navController: NavHostController,
) {
    navController.popBackStack()
}
