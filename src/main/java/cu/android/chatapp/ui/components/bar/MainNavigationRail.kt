/*
 * Draws a Material 3 navigation rail with one item per entry of bottomNavItems, so the rail can
 * switch between the main tabs. It reads the current destination from ChatAppState, works out
 * which tab is selected, and sends clicks back to the same state object through navigateToTab.
 * Badge counts come from ChatBadges by tab index, and a badge is drawn only when its count is
 * above zero. A private preview renders the same items with fixed values and no navigation state.
 */
package cu.android.chatapp.ui.components.bar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailDefaults
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.NavigationRailItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.navigation.NavDestination.Companion.hierarchy
import cu.android.chatapp.domain.model.ChatBadges
import cu.android.chatapp.ui.navigation.BottomNavRoute
import cu.android.chatapp.ui.navigation.ChatAppState
import cu.android.chatapp.ui.theme.ChatAppTheme

/**
 * A **Navigation Rail** ([NavigationRail]) for the main [BottomNavRoute] tabs.
 *
 * Built after the default Material 3 Navigation Rail patterns:
 * badges from [ChatBadges], and selection driven by the `back stack`.
 *
 * @param state         The current [ChatAppState], which exposes navigation, destinations, and derived UI state.
 * @param badges        Badge counters for the tabs.
 * @param modifier      Optional [Modifier] applied to the [NavigationRail] root.
 */
@Composable
fun MainNavigationRail(
    state: ChatAppState,
    badges: ChatBadges = ChatBadges(),
    modifier: Modifier = Modifier,
) {
    val currentDestination = state.currentDestination
    // The click lambda is remembered with navController as its key, so each item gets the same
    // instance across recompositions until the controller changes.
    val onSelect: (Any) -> Unit = remember(state.navController) {
        { route: Any -> state.navigateToTab(route) }
    }
    // Holds one Boolean per entry of bottomNavItems, in the same order, so it can be indexed by
    // the loop below. A tab is selected when the current destination or any parent graph in its
    // hierarchy has a route string equal to the qualified class name of that entry. When
    // currentDestination is null, every entry is false because the null chain does not equal true.
    // The list is rebuilt only when the destination changes.
    val selected = remember(currentDestination) {
        bottomNavItems.map { navRoute ->
            currentDestination?.hierarchy?.any { it.route == navRoute::class.qualifiedName } == true
        }
    }

    NavigationRail(
        modifier = modifier,
        containerColor = MaterialTheme.colorScheme.surface,
        windowInsets = NavigationRailDefaults.windowInsets,
    ) {
        // The index links each item to its selected flag and to its badge count. Clicking the tab
        // that is already selected does nothing, so it never navigates to itself again.
        bottomNavItems.forEachIndexed { index, route ->
            NavigationRailItem(
                selected = selected[index],
                onClick = { if (!selected[index]) onSelect(route) },
                icon = {
                    BadgedBox(
                        badge = {
                            val count = badgeCountFor(badges, index)
                            if (count > 0) {
                                // This branch runs only for a positive count, so a count of zero
                                // shows no badge at all. The shown string comes from badgeText
                                // rather than the raw number.
                                Badge { Text(text = badgeText(count)) }
                            }
                        },
                    ) {
                        // The label resource is also used as the icon's content description, so
                        // screen readers announce the tab name.
                        Icon(
                            imageVector = route.icon,
                            contentDescription = stringResource(route.labelRes),
                        )
                    }
                },
                label = {
                    Text(
                        text = stringResource(route.labelRes),
                        style = MaterialTheme.typography.labelSmall.copy(
                            fontWeight = if (selected[index]) FontWeight.Bold else FontWeight.Normal,
                        ),
                    )
                },
                colors = NavigationRailItemDefaults.colors(
                    selectedIconColor = MaterialTheme.colorScheme.primary,
                    selectedTextColor = MaterialTheme.colorScheme.primary,
                    indicatorColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.2f),
                    unselectedIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    unselectedTextColor = MaterialTheme.colorScheme.onSurface,
                ),
            )
        }
    }
}

/* ═══════════════════════════════════════════════════════════════════
   Preview
   ═══════════════════════════════════════════════════════════════════ */

@PreviewLightDark
@PreviewScreenSizes
@Composable
private fun MainNavigationRailPreview() {
    // This preview needs no ChatAppState: selection, badges and clicks are fixed values.
    ChatAppTheme {
        Row(Modifier.fillMaxSize()) {
            // Solo la parte visual, sin estado de navegación
            NavigationRail {
                // Only the first three entries are drawn. Index 0 is shown as selected, indexes 0
                // and 1 get a "1" badge, and clicks do nothing.
                bottomNavItems.take(3).forEachIndexed { index, route ->
                    NavigationRailItem(
                        selected = index == 0,
                        onClick = {},
                        icon = {
                            BadgedBox(
                                badge = {
                                    if (index < 2) Badge { Text("1") }
                                }
                            ) {
                                Icon(imageVector = route.icon, contentDescription = null)
                            }
                        },
                        label = { Text(stringResource(route.labelRes)) },
                    )
                }
            }
        }
    }
}
