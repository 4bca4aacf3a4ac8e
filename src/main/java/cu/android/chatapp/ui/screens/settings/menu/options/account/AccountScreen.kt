/*
 * Renders the Account settings option as a coming-soon placeholder, resolving its title from
 * resources before handing it over, plus a themed preview.
 */
package cu.android.chatapp.ui.screens.settings.menu.options.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import cu.android.chatapp.R
import cu.android.chatapp.ui.components.ComingSoonScreen
import cu.android.chatapp.ui.theme.ChatAppTheme

@Composable
fun AccountScreen(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    val title = stringResource(R.string.account)

    ComingSoonScreen(
        title = title,
        onClick = onClick,
        modifier = modifier
    )
}

/**
 * Uses every default, so clicks in the preview do nothing.
 */
@Preview
@Composable
private fun AccountScreenPreview() {
    ChatAppTheme {
        AccountScreen()
    }
}
