/*
 * Shows a top app bar whose title slot is a controlled search field. The query arrives as a
 * parameter, and every change, clear, back press and keyboard search action goes back out through
 * a callback, so this composable holds no state of its own. The clear button exists only while the
 * query is non-empty. The field's container and indicator colors are transparent, so the field
 * sits flat inside the bar.
 */
package cu.android.chatapp.ui.components.bar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.composables.icons.lucide.ArrowLeft
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.X
import cu.android.chatapp.R

/** Top bar whose title is a search field: back, query, and a clear button while there is text. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchTopBar(
    query: String,
    onQueryChange: (String) -> Unit,
    onBack: () -> Unit,
    onClear: () -> Unit,
    modifier: Modifier = Modifier,
    onSearch: () -> Unit = {},
) {
    // onSearch defaults to a no-op, so callers that filter while typing can ignore the keyboard's
    // search key. ImeAction.Search asks the keyboard to show that key, and pressing it calls
    // onSearch. Clearing goes through onClear rather than onQueryChange(""), so the caller decides
    // what clearing resets.
    TopAppBar(
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Lucide.ArrowLeft, contentDescription = stringResource(R.string.back_desc), modifier = Modifier.mirrorBackIcon())
            }
        },
        title = {
            TextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(stringResource(R.string.search_hint_all)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSearch() }),
                trailingIcon = if (query.isNotEmpty()) {
                    { IconButton(onClick = onClear) { Icon(Lucide.X, contentDescription = stringResource(R.string.clear_search)) } }
                } else null,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                ),
            )
        },
    )
}
