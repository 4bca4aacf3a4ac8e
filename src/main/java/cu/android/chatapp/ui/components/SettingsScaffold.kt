/*
 * Wraps a settings screen in a Material 3 Scaffold whose top bar shows the title and a back button
 * that calls onBack. The caller's content goes into a full-size box that is padded by the
 * scaffold's insets and aligned top-start. If no content is passed, the title is shown centered as
 * placeholder text.
 */
package cu.android.chatapp.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import cu.android.chatapp.ui.components.bar.StandardTopBar
import cu.android.chatapp.ui.theme.ChatAppTheme

@Composable
fun SettingsScaffold(
    title: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {
        // Default content: the title centered on the screen
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(
                text = title,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
) {
    Scaffold(
        topBar = {
            StandardTopBar(
                title = title,
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
                })
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { paddingValues ->
        Box(
            modifier = modifier.fillMaxSize().padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) { content() }
    }
}

@Preview
@Composable
private fun SettingsScaffoldPreview() {
    // The preview is wrapped in the app theme so that the MaterialTheme colors and typography
    // resolve as they do at runtime.
    ChatAppTheme {
        SettingsScaffold(title = "Preview Screen", onBack = {}) {
            Text("Content goes here", modifier = Modifier.padding(16.dp))
        }
    }
}
