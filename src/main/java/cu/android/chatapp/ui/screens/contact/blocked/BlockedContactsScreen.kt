/*
 * Draws the blocked-contacts screen: a scaffold with a top bar whose back arrow calls onBack, and
 * a centred empty-state column with a dimmed ban icon above a message. It takes no list or state
 * parameter, so the body shows the no-blocked-contacts text whatever the view model holds. The
 * preview wraps it in the app theme to render it in light and dark.
 */
package cu.android.chatapp.ui.screens.contact.blocked

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.composables.icons.lucide.ArrowLeft
import com.composables.icons.lucide.Ban
import com.composables.icons.lucide.Lucide

import cu.android.chatapp.R
import cu.android.chatapp.ui.components.bar.StandardTopBar
import cu.android.chatapp.ui.theme.ChatAppTheme

@Composable
fun BlockedContactsScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
) {
    // The scaffold passes its inner padding in values; applying that padding before fillMaxSize
    // keeps the centred content clear of the top bar.
    Scaffold(
        topBar = {
            StandardTopBar(
                title = stringResource(R.string.blocked_contacts),
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(imageVector = Lucide.ArrowLeft, contentDescription = null)
                    }
                },
            )
        },
    ) { values ->
        Column(
            modifier = modifier
                .padding(values)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Alpha 0.5 halves the onSurfaceVariant tint, so the 64 dp icon reads as decoration
            // behind the message, which keeps the full colour.
            Icon(
                imageVector = Lucide.Ban,
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
            )
            // A fixed 16 dp gap separates the icon from the message inside the vertically centred
            // column.
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.no_blocked_contacts),
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Renders the screen twice in preview, once for the light theme and once for the dark theme.
 */
@PreviewLightDark
@Composable
private fun BlockedContactsScreenThemedPreview() {
    ChatAppTheme {
        BlockedContactsScreen()
    }
}
