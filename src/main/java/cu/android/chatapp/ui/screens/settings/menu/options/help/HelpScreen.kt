/*
 * Shows the help settings section as a coming-soon screen titled from R.string.help_center.
 */
package cu.android.chatapp.ui.screens.settings.menu.options.help

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cu.android.chatapp.R
import cu.android.chatapp.ui.components.ComingSoonScreen

/** Placeholder: this settings section is not built yet. */
@Composable
fun HelpScreen(
    onBack: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // onBack is passed as onClick, so the placeholder's one action goes back.
    ComingSoonScreen(
        title = stringResource(R.string.help_center),
        onClick = onBack,
        modifier = modifier,
    )
}
