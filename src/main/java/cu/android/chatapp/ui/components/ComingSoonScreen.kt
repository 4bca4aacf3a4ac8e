/*
 * Renders a placeholder page inside the shared settings scaffold. SettingsScaffold takes the title
 * and the back action, and the body is two centred localized texts, a heading and a description.
 * Back is the only action on the page.
 */
package cu.android.chatapp.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cu.android.chatapp.R

/** Placeholder for a settings section that is not built yet; [onClick] is the back action. */
@Composable
fun ComingSoonScreen(
    title: String,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // onClick becomes onBack, so with the default empty lambda the back control does nothing.
    SettingsScaffold(title = title, onBack = onClick, modifier = modifier) {
        // The caller's modifier goes to the scaffold, not here; this column always fills the
        // content area with a fixed 32 dp padding, and spacedBy with CenterVertically centres both
        // texts as one block 8 dp apart.
        Column(
            modifier = Modifier.fillMaxSize().padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        ) {
            Text(
                text = stringResource(R.string.coming_soon),
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurface,
            )
            // Only the description sets TextAlign.Center, so its lines stay centred if it wraps;
            // the column already centres the title as a whole.
            Text(
                text = stringResource(R.string.coming_soon_desc),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
        }
    }
}
