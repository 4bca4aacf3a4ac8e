package cu.android.chatapp.ui.screens.welcome

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.composables.icons.lucide.ArrowRight
import com.composables.icons.lucide.Lucide

import cu.android.chatapp.R
import cu.android.chatapp.ui.theme.ChatAppTheme

/**
 * Composable content lambdas used by the welcome screen and its previews.
 */

/**
 * Content of the onboarding call-to-action button: a centered arrow icon.
 */
internal val WelcomeCtaButtonContent: @Composable RowScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The button shows only this icon, so the description string is the only text
        // accessibility services can announce for it.
        Icon(
            imageVector = Lucide.ArrowRight,
            contentDescription = stringResource(R.string.onboarding_cta),
            modifier = Modifier.size(32.dp)
        )
    }
}

/**
 * WelcomeScreen with its default arguments
 */
internal val WelcomeScreenPreviewDefault: @Composable () -> Unit = {
    WelcomeScreen()
}

/**
 * WelcomeScreen with its default arguments
 */
internal val WelcomeScreenPreviewPlain: @Composable () -> Unit = {
    WelcomeScreen()
}

/**
 * WelcomeScreen with default arguments inside the app theme
 */
internal val WelcomeScreenPreviewWithTheme: @Composable () -> Unit = {
    ChatAppTheme {
        // Wrapping in ChatAppTheme renders the screen with the app's colors and typography, unlike
        // the two plain previews above.
        WelcomeScreen()
    }
}

/**
 * WelcomeScreen with default arguments inside the app theme
 */
internal val WelcomeScreenPreviewBasic: @Composable () -> Unit = {
    ChatAppTheme {
        // Same themed content as the preview above; changes to one should usually be mirrored
        // here.
        WelcomeScreen()
    }
}
