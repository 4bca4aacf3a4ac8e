/*
 * Lists the permissions held in PermissionViewModel's uiState, with a granted count, and lets the
 * user act on any entry not yet granted. A denied entry starts a one-permission request through
 * rememberSmartPermissionFlow. A blocked entry and the footer button call openAppSettings. Grants
 * are re-read through refreshPermissions on every resume and again in each request's result
 * callback, so the list follows changes made in system dialogs or the settings app. All shown data
 * comes from uiState, and the screen keeps no state of its own.
 */
package cu.android.chatapp.ui.screens.settings.menu.options.permissions

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cu.android.chatapp.R
import cu.android.chatapp.ui.components.SettingsScaffold
import cu.android.chatapp.ui.components.permissions.rememberSmartPermissionFlow

/** What the app may use; a denied entry asks for it, a blocked one leads to the system settings. */
@Composable
fun PermissionManagerScreen(
    onBack: () -> Unit = {},
    viewModel: PermissionViewModel = hiltViewModel(),
) {
    // Collects only while the lifecycle is at least STARTED, so updates are not processed while
    // the screen is in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // LocalActivity.current is nullable and is passed to refreshPermissions as it is, both here
    // and in the request callback.
    val activity = LocalActivity.current
    val permissionFlow = rememberSmartPermissionFlow()
    // Returning from the system settings (or a permission dialog) re-reads every grant.
    LifecycleResumeEffect(Unit) {
        // Keyed on Unit, so recomposition does not restart it. The block still runs on every
        // ON_RESUME, the first one included.
        viewModel.refreshPermissions(activity)
        // LifecycleResumeEffect requires this pause-or-dispose block, and there is nothing to undo
        // here.
        onPauseOrDispose {}
    }
    SettingsScaffold(title = stringResource(R.string.perm_manager_title), onBack = onBack) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(stringResource(R.string.perm_manager_subtitle), style = MaterialTheme.typography.bodyMedium)
                    Text(
                        text = if (state.grantedCount == state.permissions.size && state.permissions.isNotEmpty()) {
                            stringResource(R.string.perm_manager_all_granted)
                        } else {
                            "${state.grantedCount}/${state.permissions.size}"
                        },
                        style = MaterialTheme.typography.labelLarge,
                        color = MaterialTheme.colorScheme.primary,
                    )
                }
            }
            // Rows are keyed by the permission string. Lazy lists require keys to be unique, and
            // the key keeps each row's identity across refreshes.
            items(state.permissions, key = { it.permission }) { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = !item.isGranted) {
                            // Granted rows are not clickable at all. A permanently denied entry
                            // goes to the app settings because a new request would not bring up a
                            // dialog. The refresh then comes from the resume effect.
                            if (item.isPermanentlyDenied) {
                                viewModel.openAppSettings()
                            } else {
                                // Requests only this row's permission, and the callback refreshes
                                // the list as soon as the result arrives.
                                permissionFlow.request(arrayOf(item.permission)) { viewModel.refreshPermissions(activity) }
                            }
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    Icon(item.icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                    Column(modifier = Modifier.weight(1f)) {
                        Text(item.title, style = MaterialTheme.typography.bodyLarge)
                        Text(item.description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    Text(
                        text = stringResource(
                            when {
                                // Granted is tested first, so an entry flagged both granted and
                                // permanently denied shows as granted.
                                item.isGranted -> R.string.perm_status_granted
                                item.isPermanentlyDenied -> R.string.perm_status_blocked
                                else -> R.string.perm_status_denied
                            },
                        ),
                        style = MaterialTheme.typography.labelSmall,
                        color = if (item.isGranted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
                    )
                }
            }
            item {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(stringResource(R.string.perm_manager_note_title), style = MaterialTheme.typography.titleSmall)
                    Text(
                        stringResource(R.string.perm_manager_note_body),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    TextButton(onClick = viewModel::openAppSettings) { Text(stringResource(R.string.perm_action_open_settings)) }
                }
            }
        }
    }
}
