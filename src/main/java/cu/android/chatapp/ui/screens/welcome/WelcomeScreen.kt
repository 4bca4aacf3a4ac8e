/*
 * Draws the signed-out entry screen as one centred column and holds no state of its own. Each tap
 * is handed back to the caller through a callback. Both callbacks default to no-ops, so the screen
 * can be shown without wiring any navigation.
 */
package cu.android.chatapp.ui.screens.welcome

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cu.android.chatapp.R
import cu.android.chatapp.ui.components.AppLogo

/**
 * First screen when signed out: logo, title, and the two ways in. Both lead to the phone
 * verification, which signs up a new number or signs in an existing one.
 */
@Composable
fun WelcomeScreen(
    onStart: () -> Unit = {},
    onLogin: () -> Unit = {},
) {
    // safeDrawingPadding comes before padding(32.dp), so the 32 dp margin is added inside the
    // system-bar and cutout insets rather than overlapping them. Arrangement.Center keeps the
    // whole block vertically centred on any screen height.
    Column(
        modifier = Modifier.fillMaxSize().safeDrawingPadding().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        AppLogo()
        // The gaps grow from 8 dp between the two texts, to 32 dp below the logo, to 48 dp above
        // the buttons.
        Spacer(Modifier.height(32.dp))
        Text(
            text = stringResource(R.string.onboarding_title),
            style = MaterialTheme.typography.headlineMedium,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.onboarding_subtitle),
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
        // The 48 dp gap is the largest one, and it sets the actions apart from the text above.
        Spacer(Modifier.height(48.dp))
        // CircleShape on a fixed 72 dp square makes a round main action. Its content comes from
        // the WelcomeCtaButtonContent value rather than an inline lambda.
        Button(
            onClick = onStart,
            shape = CircleShape,
            modifier = Modifier.size(72.dp),
            content = WelcomeCtaButtonContent,
        )
        Spacer(Modifier.height(16.dp))
        // The sign-in path is a low-emphasis TextButton, and its label comes from a string
        // resource.
        TextButton(onClick = onLogin) { Text(stringResource(R.string.onboarding_login)) }
    }
}
