/*
 * Collects a form state from CreateGroupViewModel and draws a one-field form whose button sends
 * the trimmed name to createGroup. The name lives in saveable local state, while progress, errors
 * and success come from uiState. Loading disables the button and swaps its label for a spinner.
 * Error prints the message under the field, and Success hands the room JID to onCreated through an
 * effect.
 */
package cu.android.chatapp.ui.screens.group.create

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cu.android.chatapp.R
import cu.android.chatapp.ui.components.bar.StandardTopBar

/**
 * Form for a new group: one name field and a create button. On success the new room's JID goes to
 * [onCreated].
 */
@Composable
fun CreateGroupScreen(
    onBack: () -> Unit,
    onCreated: (String) -> Unit,
    viewModel: CreateGroupViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // form keeps the last value it saw until it is visible again.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // rememberSaveable keeps the typed name across activity recreation; the view model only sees
    // the name when the button is pressed.
    var name by rememberSaveable { mutableStateOf("") }

    // Keyed on the state object, so onCreated runs each time a new Success value arrives, not on
    // every recomposition; other states do nothing here.
    LaunchedEffect(state) {
        (state as? CreateGroupUiState.Success)?.let { onCreated(it.roomJid) }
    }

    Scaffold(
        topBar = {
            StandardTopBar(
                titleContent = { topBarContent() },
                navigationIcon = { navigationIconContent(onBack) },
            )
        }
    ) { values ->
        Column(
            modifier = Modifier.padding(values).fillMaxSize().padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            OutlinedTextField(
                value = name,
                onValueChange = { name = it },
                label = { groupNameLabel() },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            (state as? CreateGroupUiState.Error)?.let {
                // Shown only while the state is Error, between the field and the button.
                Text(it.message, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
            // A blank name or a creation already running keeps the button disabled.
            Button(
                onClick = { viewModel.createGroup(name.trim()) },
                enabled = name.isNotBlank() && state !is CreateGroupUiState.Loading,
                modifier = Modifier.fillMaxWidth(),
            ) { createButtonContent(state) }
        }
    }
}

@Composable
internal fun topBarContent() {
    createGroupTitle()
}

@Composable
internal fun navigationIconContent(onBack: () -> Unit) {
    IconButton(onBack) { backIcon() }
}

@Composable
internal fun RowScope.createButtonContent(state: CreateGroupUiState) {
    // Only Loading swaps the label for a 20dp spinner; every other state shows the text.
    if (state is CreateGroupUiState.Loading) {
        CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
    } else {
        Text(stringResource(R.string.create_group))
    }
}
