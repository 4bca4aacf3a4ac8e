/*
 * Shows the language setting as a list of radio rows over the AppLanguage entries. A tap first
 * stores the choice through the view model. On Android 13 (API 33) and later, it then also sets
 * the app's per-app locales through LocaleManager. On older versions only the stored choice
 * changes here. The selected row follows the view model's language flow, not the tap itself.
 */
package cu.android.chatapp.ui.screens.settings.menu.options.language

import android.app.LocaleManager
import android.os.Build
import android.os.LocaleList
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cu.android.chatapp.R
import cu.android.chatapp.data.local.datastore.AppLanguage
import cu.android.chatapp.ui.components.SettingsScaffold
import cu.android.chatapp.ui.screens.settings.menu.labelRes

/** Language choice; on Android 13+ the app's locale follows it at once. */
@Composable
fun LanguageScreen(
    onBack: () -> Unit = {},
    viewModel: LanguageViewModel = hiltViewModel(),
) {
    // Lifecycle-aware collection; a new stored language recomposes the rows and moves the radio
    // mark.
    val selected by viewModel.language.collectAsStateWithLifecycle()
    // The context is read here because the click lambda runs outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    SettingsScaffold(title = stringResource(R.string.language_title), onBack = onBack) {
        // The subtitle is the first lazy item, and each language is an item after it.
        // selectableGroup marks them as one set of choices for accessibility services.
        LazyColumn(modifier = Modifier.fillMaxSize().selectableGroup()) {
            item {
                Text(
                    text = stringResource(R.string.language_subtitle),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.padding(16.dp),
                )
            }
            // This adds one item per language in the enum's declaration order.
            AppLanguage.entries.forEach { language ->
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .selectable(selected = language == selected, role = Role.RadioButton) {
                                viewModel.setLanguage(language)
                                // LocaleManager exists only from API 33 (TIRAMISU); below that
                                // this branch is skipped.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    // If getSystemService returns null, nothing is set. SYSTEM has
                                    // no tag, so it sets an empty LocaleList, which clears the
                                    // per-app locale. PORTUGUESE gives "pt" and sets a one-entry
                                    // list.
                                    context.getSystemService(LocaleManager::class.java)?.applicationLocales =
                                        language.tag()?.let { LocaleList.forLanguageTags(it) } ?: LocaleList.getEmptyLocaleList()
                                }
                            }
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // onClick is null because the row's selectable modifier handles the tap.
                        RadioButton(selected = language == selected, onClick = null)
                        Text(stringResource(language.labelRes()), style = MaterialTheme.typography.bodyLarge, modifier = Modifier.padding(start = 16.dp))
                    }
                }
            }
        }
    }
}

/**
 * The when has no else branch, so a new AppLanguage constant will not compile until it gets a tag
 * here. Null means no per-app locale.
 */
private fun AppLanguage.tag(): String? = when (this) {
    AppLanguage.SYSTEM -> null
    AppLanguage.SPANISH -> "es"
    AppLanguage.ENGLISH -> "en"
    AppLanguage.PORTUGUESE -> "pt"
}
