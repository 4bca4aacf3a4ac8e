package cu.android.chatapp.ui.screens.settings.media

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cu.android.chatapp.R
import cu.android.chatapp.data.local.datastore.AutoDownloadPolicy
import cu.android.chatapp.ui.components.SettingsScaffold

/** Auto-download policy: Wi-Fi only, always or never. */
@Composable
fun AutoDownloadScreen(
    onBack: () -> Unit = {},
    viewModel: AutoDownloadViewModel = hiltViewModel(),
) {
    val policy by viewModel.autoDownloadPolicy.collectAsStateWithLifecycle()
    SettingsScaffold(title = stringResource(R.string.autodownload_title), onBack = onBack) {
        LazyColumn(modifier = Modifier.fillMaxSize().selectableGroup()) {
            item { AutoDownloadScreenSingletons.infoRowLambda() }
            AutoDownloadPolicy.entries.forEach { option ->
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .selectable(selected = option == policy, role = Role.RadioButton) {
                                viewModel.setAutoDownloadPolicy(option)
                            }
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = option == policy, onClick = null)
                        Column(modifier = Modifier.padding(start = 16.dp)) {
                            Text(stringResource(option.labelRes()), style = MaterialTheme.typography.bodyLarge)
                            Text(
                                stringResource(option.subtitleRes()),
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        }
                    }
                }
            }
            item(content = AutoDownloadScreenSingletons.footerLambda)
        }
    }
}

/** Closing note under the options. */
@Composable
fun AutoDownloadFooter() {
    Text(
        text = stringResource(R.string.autodownload_subtitle),
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        modifier = Modifier.padding(16.dp),
    )
}

internal fun AutoDownloadPolicy.labelRes(): Int = when (this) {
    AutoDownloadPolicy.ALWAYS -> R.string.autodownload_always
    AutoDownloadPolicy.WIFI_ONLY -> R.string.autodownload_wifi_only
    AutoDownloadPolicy.NEVER -> R.string.autodownload_never
}

private fun AutoDownloadPolicy.subtitleRes(): Int = when (this) {
    AutoDownloadPolicy.ALWAYS -> R.string.autodownload_always_sub
    AutoDownloadPolicy.WIFI_ONLY -> R.string.autodownload_wifi_only_sub
    AutoDownloadPolicy.NEVER -> R.string.autodownload_never_sub
}
