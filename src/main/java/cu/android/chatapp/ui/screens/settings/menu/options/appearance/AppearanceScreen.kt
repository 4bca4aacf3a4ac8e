/*
 * Shows the theme setting as a list of radio rows. The screen reads the view model's theme mode as
 * state and draws one row per ThemeMode entry. The row equal to the current mode is marked. A tap
 * calls setThemeMode, and the mark moves only when the view model's flow sends the new mode back,
 * so the screen keeps no selection of its own.
 */
package cu.android.chatapp.ui.screens.settings.menu.options.appearance

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import cu.android.chatapp.data.local.datastore.ThemeMode
import cu.android.chatapp.ui.components.SettingsScaffold

/** Theme choice: follow the system, always light or always dark. */
@Composable
fun AppearanceScreen(
    onBack: () -> Unit = {},
    viewModel: AppearanceViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the screen is below STARTED, and each new
    // value recomposes the rows.
    val themeMode by viewModel.themeMode.collectAsStateWithLifecycle()
    SettingsScaffold(title = stringResource(R.string.appearance_title), onBack = onBack) {
        // selectableGroup tells accessibility services that the rows below form one set of
        // mutually exclusive choices.
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).selectableGroup()) {
            Text(
                text = stringResource(R.string.appearance_subtitle),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            )
            Text(
                text = stringResource(R.string.appearance_theme),
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.primary,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            )
            // Rows follow the enum's declaration order, so a new ThemeMode constant adds a row
            // here.
            ThemeMode.entries.forEach { mode ->
                ThemeSectionItem(
                    label = stringResource(mode.labelRes()),
                    selected = mode == themeMode,
                    onClick = { viewModel.setThemeMode(mode) },
                )
            }
        }
    }
}

/**
 * The when has no else branch, so a new ThemeMode constant will not compile until it gets a label
 * here.
 */
private fun ThemeMode.labelRes(): Int = when (this) {
    ThemeMode.SYSTEM -> R.string.appearance_theme_system
    ThemeMode.LIGHT -> R.string.appearance_theme_light
    ThemeMode.DARK -> R.string.appearance_theme_dark
}

@Composable
private fun ThemeSectionItem(label: String, selected: Boolean, onClick: () -> Unit) {
    // The selectable modifier with the radio button role sits on the whole row, so a tap anywhere
    // on it picks the mode.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = selected, onClick = onClick, role = Role.RadioButton)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onClick is null so the button is not a second tap target; it only shows the row's
        // selected state.
        RadioButton(selected = selected, onClick = null)
        Text(text = label, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.padding(start = 16.dp))
    }
}
