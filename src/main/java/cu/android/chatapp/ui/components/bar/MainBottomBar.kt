/*
 * Builds the main bottom navigation bar from the fixed bottomNavItems list. MainBottomBar reads
 * the current destination, the visibility flag and tab navigation from ChatAppState, then hands
 * them as plain values to MainBottomBarContent, which draws one item per route. A tab counts as
 * selected when any destination in the current hierarchy has a route equal to the tab class's
 * qualified name, so nested screens keep their parent tab highlighted. Badge counts are looked up
 * by tab position, so reordering bottomNavItems also requires changing badgeCountFor.
 */
package cu.android.chatapp.ui.components.bar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import cu.android.chatapp.domain.model.ChatBadges
import cu.android.chatapp.ui.navigation.BottomNavRoute
import cu.android.chatapp.ui.navigation.CallListRoute
import cu.android.chatapp.ui.navigation.ChatAppState
import cu.android.chatapp.ui.navigation.ChatsListRoute
import cu.android.chatapp.ui.navigation.GroupListRoute
import cu.android.chatapp.ui.navigation.SettingsMenuRoute
import cu.android.chatapp.ui.theme.NavPillAlpha

/** The main tabs, in bar order; the badge counts follow this order. */
val bottomNavItems: List<BottomNavRoute> = listOf(
    ChatsListRoute,
    GroupListRoute,
    CallListRoute,
    SettingsMenuRoute,
)

/** Badge count of the tab at [index]: private chats, group chats, missed calls; none for settings. */
fun badgeCountFor(badges: ChatBadges, index: Int): Int = when (index) {
    // Positions 0 to 2 match bottomNavItems. Every other index gets 0 and therefore no badge,
    // including the settings tab at 3 and any out-of-range value.
    0 -> badges.privateChats
    1 -> badges.groupChats
    2 -> badges.missedCalls
    else -> 0
}

/**
 * Counts above 99 collapse to "99+": 99 shows "99" and 100 shows "99+". Zero and negative counts
 * are still formatted here; only the caller's count > 0 check keeps them off screen.
 */
fun badgeText(count: Int): String = if (count > 99) "99+" else count.toString()

/** Bottom bar of the main tabs; shown only on the tab roots and the screens nested under them. */
@Composable
fun MainBottomBar(
    state: ChatAppState,
    badges: ChatBadges,
    modifier: Modifier = Modifier,
) {
    // Tab navigation is wrapped in a lambda, so MainBottomBarContent depends on values and a
    // callback rather than on ChatAppState. The arguments are passed by position, in the content
    // function's parameter order.
    MainBottomBarContent(
        state.currentDestination,
        state.shouldShowBottomBar,
        { route -> state.navigateToTab(route) },
        badges,
        modifier,
    )
}

/**
 * Stateless body of the bar, usable without a ChatAppState. badges defaults to a fresh
 * ChatBadges(). onNavigate receives the route object itself, typed as Any.
 */
@Composable
fun MainBottomBarContent(
    currentDestination: NavDestination?,
    visible: Boolean,
    onNavigate: (Any) -> Unit,
    badges: ChatBadges = ChatBadges(),
    modifier: Modifier = Modifier,
) {
    // The bar slides by its full height (the offset lambda returns the measured height) combined
    // with a fade, instead of vanishing at once when visible changes.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = slideInVertically { it } + fadeIn(),
        exit = slideOutVertically { it } + fadeOut(),
    ) {
        NavigationBar(
            modifier = Modifier.fillMaxWidth(),
            containerColor = MaterialTheme.colorScheme.surface,
        ) {
            // forEachIndexed supplies the position used for the badge lookup, which is why badge
            // order must follow this list. A null currentDestination leaves every tab unselected,
            // because the comparison with true fails.
            bottomNavItems.forEachIndexed { index, route ->
                val selected = currentDestination?.hierarchy?.any { it.route == route::class.qualifiedName } == true
                // Selection also sets the label weight and the tinted indicator pill; its alpha
                // comes from NavPillAlpha.
                NavigationBarItem(
                    selected = selected,
                    // Tapping the tab already shown does nothing.
                    onClick = { if (!selected) onNavigate(route) },
                    icon = {
                        BadgedBox(
                            badge = {
                                val count = badgeCountFor(badges, index)
                                if (count > 0) {
                                    // The badge is composed only for a positive count, so a tab
                                    // with nothing pending shows no dot or number.
                                    Badge { Text(text = badgeText(count)) }
                                }
                            },
                        ) {
                            // The icon's content description repeats the tab label, so
                            // accessibility services can name the tab from the icon alone.
                            Icon(imageVector = route.icon, contentDescription = stringResource(route.labelRes))
                        }
                    },
                    label = {
                        Text(
                            text = stringResource(route.labelRes),
                            style = MaterialTheme.typography.labelSmall.copy(
                                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                            ),
                        )
                    },
                    colors = NavigationBarItemDefaults.colors(
                        selectedIconColor = MaterialTheme.colorScheme.primary,
                        selectedTextColor = MaterialTheme.colorScheme.primary,
                        indicatorColor = MaterialTheme.colorScheme.primary.copy(alpha = NavPillAlpha),
                        unselectedIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
                        unselectedTextColor = MaterialTheme.colorScheme.onSurface,
                    ),
                )
            }
        }
    }
}
