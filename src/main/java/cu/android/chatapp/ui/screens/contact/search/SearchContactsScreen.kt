/*
 * Draws the contact search screen: a top bar with a back button, a single-line outlined search
 * field, and a centered results label below it. The field's text lives in remembered local state
 * seeded from query, so edits stay inside this composable and only the back tap reaches the
 * caller, through onBack.
 */
package cu.android.chatapp.ui.screens.contact.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import cu.android.chatapp.R
import cu.android.chatapp.ui.components.bar.StandardTopBar
import cu.android.chatapp.ui.theme.ChatAppTheme

@Composable
fun SearchContactsScreen(
    modifier: Modifier = Modifier,
    query: String = "",
    onBack: () -> Unit = {}
) {
    // remember has no key, so query is read only once; a later different query argument does not
    // replace what the user typed.
    var searchQuery by remember { mutableStateOf(query) }

    // The column below applies innerPadding first so content starts under the top bar, then
    // imePadding lifts it above the soft keyboard before the 16dp inset.
    Scaffold(
        topBar = {
            StandardTopBar(
                title = stringResource(R.string.search_contacts),
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // The back icon comes from ComposableSingletonsSearchContactsScreen rather
                        // than being built here.
                        ComposableSingletonsSearchContactsScreen.backIcon()
                    }
                }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = modifier
                .padding(innerPadding)
                .fillMaxSize()
                .imePadding()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each keystroke writes searchQuery, which recomposes the field with the new text.
            OutlinedTextField(
                value = searchQuery,
                onValueChange = { searchQuery = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { ComposableSingletonsSearchContactsScreen.searchHint() },
                leadingIcon = { ComposableSingletonsSearchContactsScreen.searchIcon() },
                singleLine = true,
                shape = RoundedCornerShape(16.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = MaterialTheme.colorScheme.primary,
                    unfocusedBorderColor = MaterialTheme.colorScheme.outline
                )
            )
            
            Spacer(modifier = Modifier.height(24.dp))

            // The box fills the remaining height so the label sits centered in the space left
            // under the field.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The label is a fixed string resource and does not change with the typed query.
                Text(
                    text = stringResource(R.string.search_results),
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}

@Composable
@PreviewLightDark
private fun SearchContactsScreenPreview() {
    // ChatAppTheme gives both @PreviewLightDark renderings the app's colors and typography.
    ChatAppTheme {
        SearchContactsScreen()
    }
}
