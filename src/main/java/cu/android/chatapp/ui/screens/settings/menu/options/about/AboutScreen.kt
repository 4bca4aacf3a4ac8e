/*
 * Renders the About settings option as a coming-soon placeholder titled from a string resource,
 * plus a themed preview.
 */
package cu.android.chatapp.ui.screens.settings.menu.options.about

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import cu.android.chatapp.R
import cu.android.chatapp.ui.components.ComingSoonScreen
import cu.android.chatapp.ui.theme.ChatAppTheme

@Composable
fun AboutScreen(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {

    // Callback and modifier pass through unchanged; the empty default makes clicks do nothing, as
    // in the preview.
    ComingSoonScreen(
        title = stringResource(R.string.about_app),
        onClick = onClick,
        modifier = modifier
    )
}

@Preview
@Composable
private fun AboutScreenPreview() {
    ChatAppTheme {
        AboutScreen()
    }
}
