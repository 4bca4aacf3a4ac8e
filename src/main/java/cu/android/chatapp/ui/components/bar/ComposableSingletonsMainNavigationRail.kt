/*
 * Holds composable lambdas that show MainNavigationRail. The preview lambda passes the content
 * lambda to AdaptivePreview with the Expanded width class. The content field must stay declared
 * above the preview, because object properties are initialized in order.
 */
package cu.android.chatapp.ui.components.bar

import androidx.compose.runtime.Composable

import cu.android.chatapp.ui.adaptive.AdaptivePreview
import cu.android.chatapp.ui.adaptive.AppWidthSizeClass
import cu.android.chatapp.ui.navigation.rememberChatAppState

object ComposableSingletonsMainNavigationRail {

    /**
     * rememberChatAppState is called inside the lambda, so the app state is created only when this
     * content is composed.
     */
    internal val navigationRailContent: @Composable () -> Unit = {
        MainNavigationRail(
            rememberChatAppState()
        )
    }

    // Shows the rail in the expanded width layout
    internal val expandedNavigationRailPreview: @Composable () -> Unit = {
        AdaptivePreview(
            AppWidthSizeClass.Expanded,
            navigationRailContent
        )
    }
}
