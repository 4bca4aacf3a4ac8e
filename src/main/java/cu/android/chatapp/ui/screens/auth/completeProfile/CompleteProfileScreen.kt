package cu.android.chatapp.ui.screens.auth.completeProfile

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cu.android.chatapp.R
import cu.android.chatapp.ui.components.Avatar
import cu.android.chatapp.ui.models.AvatarUiState
import cu.android.chatapp.ui.screens.auth.register.authErrorText

/** Last sign-up step: the name others see (and an optional photo). */
@Composable
fun CompleteProfileScreen(
    onProfileComplete: () -> Unit = {},
    viewModel: CompleteProfileViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    LaunchedEffect(state.isCompleted) {
        if (state.isCompleted) onProfileComplete()
    }
    CompleteProfileContent(
        state,
        viewModel::onAliasChange,
        viewModel::onPhotoSelected,
        viewModel::onConfirm,
    )
}

@Composable
fun CompleteProfileContent(
    uiState: CompleteProfileUiState,
    onAliasChange: (String) -> Unit,
    onPhotoSelected: (String) -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) onPhotoSelected(uri.toString())
    }
    val error = authErrorText(uiState.errorKey, uiState.error)
    Column(
        modifier = modifier.fillMaxSize().imePadding().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = stringResource(R.string.profile_initialize),
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(24.dp))
        Avatar(
            state = AvatarUiState(name = uiState.alias, imageUrl = uiState.photoUri),
            size = 96.dp,
            showOnline = false,
            modifier = Modifier.clickable(enabled = !uiState.isLoading) {
                photoPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            },
        )
        TextButton(
            onClick = { photoPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
            enabled = !uiState.isLoading,
        ) { Text(stringResource(R.string.profile_photo_pick)) }
        Spacer(Modifier.height(16.dp))
        OutlinedTextField(
            value = uiState.alias,
            onValueChange = onAliasChange,
            label = profileNameLabel,
            placeholder = placeholderLabel,
            singleLine = true,
            enabled = !uiState.isLoading,
            isError = error != null,
            supportingText = error?.let { { Text(it) } },
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(24.dp))
        Button(onClick = onConfirm, enabled = uiState.canConfirm, modifier = Modifier.fillMaxWidth()) {
            if (uiState.isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                Text(stringResource(R.string.next))
            }
        }
    }
}
