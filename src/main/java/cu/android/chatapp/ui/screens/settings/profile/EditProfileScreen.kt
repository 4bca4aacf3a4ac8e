/*
 * Shows a scrolling form for editing the user's profile, driven entirely by the view model's
 * uiState. Each of the six text fields shows a value from that state, and every keystroke goes
 * through a small private helper that pairs the text with an EditField key and passes it to
 * onFieldChange, so the field only changes once the state does. Tapping the button calls save().
 * While isSaving is true the button is disabled and shows a spinner, and once savedSuccessfully
 * turns true the screen calls onBack. While isLoading is true, only a centred spinner is composed.
 */
package cu.android.chatapp.ui.screens.settings.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.LaunchedEffect
import cu.android.chatapp.R
import cu.android.chatapp.ui.components.bar.StandardTopBar

/**
 * Edit profile screen.
 *
 * Renders an editable form bound to [EditProfileViewModel]. On successful
 * save, navigates back.
 */
@Composable
fun EditProfileScreen(
    onBack: () -> Unit,
    model: EditProfileViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new uiState value recomposes the screen.
    val state by model.uiState.collectAsStateWithLifecycle()

    // Navigate back as soon as the save succeeds.
    LaunchedEffect(state.savedSuccessfully) {
        // The effect also runs on first composition, when the flag may still be false, so the
        // check keeps the screen from closing before a save. Keying on the flag restarts the
        // effect only when the flag changes.
        if (state.savedSuccessfully) onBack()
    }

    Scaffold(
        topBar = {
            StandardTopBar(
                title = stringResource(R.string.profile_edit),
                navigationIcon = {
                    IconButton(onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { values ->
        Column(
            modifier = Modifier
                .padding(values)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            if (state.isLoading) {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                // Returning from the Column lambda skips the error text, the fields and the
                // button, so none of them can be edited or tapped while the profile is loading.
                return@Column
            }

            // Top-level error banner shown above the form.
            state.error?.let {
                // Composed only while error is non-null. The message is shown exactly as the view
                // model supplies it.
                Text(
                    text = it,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // The fields are controlled. Typed text appears only after onFieldChange writes it
            // into uiState and the new value flows back here, so a view model that ignores a key
            // makes its field look frozen.
            ProfileTextField(
                value = state.fullName,
                onValueChange = { onFullNameChanged(model, it) },
                label = stringResource(R.string.profile_full_name)
            )
            ProfileTextField(
                value = state.email,
                onValueChange = { onEmailChanged(model, it) },
                label = stringResource(R.string.profile_email),
                keyboardType = KeyboardType.Email
            )
            ProfileTextField(
                value = state.province,
                onValueChange = { onProvinceChanged(model, it) },
                label = stringResource(R.string.province)
            )
            ProfileTextField(
                value = state.orgLink,
                onValueChange = { onOrgLinkChanged(model, it) },
                label = stringResource(R.string.profile_org_link)
            )
            ProfileTextField(
                value = state.task,
                onValueChange = { onTaskChanged(model, it) },
                label = stringResource(R.string.profile_task)
            )
            // The description is the only multi-line field and can wrap as it grows. All the other
            // fields keep the single-line default.
            ProfileTextField(
                value = state.description,
                onValueChange = { onDescriptionChanged(model, it) },
                label = stringResource(R.string.profile_description),
                singleLine = false
            )

            // Disabling the button while isSaving is true stops repeated taps from calling save()
            // again before the current save finishes.
            Button(
                onClick = { onSaveClick(model) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !state.isSaving
            ) {
                if (state.isSaving) {
                    // The spinner replaces the label for as long as isSaving stays true. The 20 dp
                    // height keeps it small inside the button.
                    CircularProgressIndicator(Modifier.height(20.dp))
                } else {
                    Text(
                        text = stringResource(R.string.save),
                        color = MaterialTheme.colorScheme.background
                    )
                }
            }
        }
    }
}

/** Reusable text field for the edit-profile form. */
@Composable
private fun ProfileTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    singleLine: Boolean = true,
) {
    // keyboardType only chooses the soft keyboard layout. It does not reject any text, so the
    // email field accepts anything the user types.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = singleLine
    )
}

/**
 * Each helper fixes one EditField key. Adding a form field needs a new key, a helper like these,
 * and another ProfileTextField call above.
 */
private fun onFullNameChanged(model: EditProfileViewModel, s: String) =
    model.onFieldChange(EditField.FullName, s)

private fun onEmailChanged(model: EditProfileViewModel, s: String) =
    model.onFieldChange(EditField.Email, s)

private fun onProvinceChanged(model: EditProfileViewModel, s: String) =
    model.onFieldChange(EditField.Province, s)

private fun onOrgLinkChanged(model: EditProfileViewModel, s: String) =
    model.onFieldChange(EditField.OrgLink, s)

private fun onTaskChanged(model: EditProfileViewModel, s: String) =
    model.onFieldChange(EditField.Task, s)

private fun onDescriptionChanged(model: EditProfileViewModel, s: String) =
    model.onFieldChange(EditField.Description, s)

/**
 * Only starts the save. The screen learns the outcome solely through uiState, for example isSaving
 * and savedSuccessfully.
 */
private fun onSaveClick(model: EditProfileViewModel) = model.save()
