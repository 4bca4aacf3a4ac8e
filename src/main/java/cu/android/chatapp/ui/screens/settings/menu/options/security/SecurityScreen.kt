/*
 * Shows the security settings page as a placeholder screen titled with the security string
 * resource, handing its click to onBack.
 */
package cu.android.chatapp.ui.screens.settings.menu.options.security

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import cu.android.chatapp.R
import cu.android.chatapp.ui.components.ComingSoonScreen
import cu.android.chatapp.ui.theme.ChatAppTheme

@Composable
fun SecurityScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {}
) {
    // The default empty onBack makes the click do nothing, as in the preview below.
    ComingSoonScreen(
        title = stringResource(R.string.security),
        onClick = onBack,
        modifier = modifier
    )
}

@Preview(showBackground = true)
@Composable
private fun SecurityScreenPreview() {
    ChatAppTheme {
        SecurityScreen()
    }
}
