/*
 * Shows the add-contact form over AddContactViewModel and keeps no state of its own. Typing and
 * the button go to the view model as AddContactAction values. Loading, error and success come back
 * only through uiState. When isSuccess becomes true, the screen calls onNavigateBack, and that is
 * the only way it closes by itself.
 */
package cu.android.chatapp.ui.screens.contact.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.composables.icons.lucide.ArrowLeft
import com.composables.icons.lucide.Lucide
import cu.android.chatapp.R
import cu.android.chatapp.ui.components.bar.StandardTopBar
import cu.android.chatapp.ui.components.bar.mirrorBackIcon

/**
 * A username field completed with the session domain and an add button. The error of the last
 * attempt shows under the field; once the contact is added the screen closes.
 */
@Composable
fun AddContactScreen(
    modifier: Modifier = Modifier,
    onNavigateBack: () -> Unit = {},
    viewModel: AddContactViewModel = hiltViewModel(),
) {
    // The state is collected only while the lifecycle is at least STARTED, so updates made in the
    // background show up when the screen returns.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on isSuccess, so the effect runs again only when the flag changes. If the retained
    // view model already holds true when the screen is recreated, the screen closes at once.
    LaunchedEffect(state.isSuccess) {
        if (state.isSuccess) onNavigateBack()
    }

    Scaffold(
        topBar = {
            StandardTopBar(
                title = stringResource(R.string.add_contact),
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Lucide.ArrowLeft, stringResource(R.string.back_desc), modifier = Modifier.mirrorBackIcon())
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = modifier
                .padding(padding)
                .fillMaxSize()
                .imePadding()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The field holds only what the user typed. The domain suffix is display-only and
            // never part of the value. With no session domain, the lambda is null and no suffix
            // slot is drawn.
            OutlinedTextField(
                value = state.username,
                onValueChange = { viewModel.onAction(AddContactAction.UpdateUsername(it)) },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                suffix = state.sessionDomain?.let { domain -> { Text("@$domain") } },
                isError = state.errorRes != null,
                supportingText = state.errorRes?.let { res -> { Text(stringResource(res)) } },
            )
            // The button is disabled while loading, so repeated taps cannot send a second
            // AddContact before the first one settles.
            Button(
                onClick = { viewModel.onAction(AddContactAction.AddContact) },
                enabled = !state.isLoading,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The 20.dp spinner replaces the label, so the button keeps its place while the
                // request runs.
                if (state.isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                } else {
                    Text(stringResource(R.string.add_contact))
                }
            }
        }
    }
}
