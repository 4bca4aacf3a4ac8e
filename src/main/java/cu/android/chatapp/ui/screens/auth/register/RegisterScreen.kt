/*
 * Renders the one-time-code step of registration. RegisterScreen collects the view model's state
 * and turns each user input into a RegisterAction. RegisterContent draws everything from that
 * state plus callbacks, which lets the previews feed it a default RegisterUiState. Submitting
 * unlocks only for exactly six digits while not loading. Resending first passes through a
 * confirmation dialog that shows the saved number. ResendSmsSection works out how much of a
 * five-minute window is left since the last SMS and runs a CountdownTimer, which uses
 * formatCountdown, until that window closes.
 */
package cu.android.chatapp.ui.screens.auth.register

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cu.android.chatapp.R
import cu.android.chatapp.domain.model.AuthErrorKey
import cu.android.chatapp.ui.adaptive.AdaptivePreview
import cu.android.chatapp.ui.adaptive.AppWidthSizeClass
import cu.android.chatapp.ui.adaptive.adaptiveFormWidth
import cu.android.chatapp.ui.components.OtpBoxes
import cu.android.chatapp.ui.components.dialogs.AppAlertDialog
import cu.android.chatapp.ui.theme.AppCorner
import cu.android.chatapp.ui.theme.ChatAppTheme
import kotlinx.coroutines.awaitCancellation

/**
 * 300,000 ms, or five minutes: the resend link stays disabled until this much time has passed
 * since the last SMS was sent.
 */
private const val OTP_EXPIRY_MILLIS = 5 * 60 * 1000L

@Composable
fun RegisterScreen(
    viewModel: RegisterViewModel = hiltViewModel(),
    onBackToEdit: () -> Unit = {},
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // updates pause while the screen is in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    RegisterContent(
        state = state,
        onOtpChange = { viewModel.onAction(RegisterAction.OtpChanged(it)) },
        onSubmit = { viewModel.onAction(RegisterAction.SubmitCode(it)) },
        onConfirm = { viewModel.onAction(RegisterAction.ResendCode) },
        onEdit = {
            viewModel.onAction(RegisterAction.BackToEdit)
            onBackToEdit()
        },
    )
}

@Composable
private fun ErrorMessage(errorKey: AuthErrorKey?, errorMessage: String?) {
    // When authErrorText yields null, the function returns before emitting anything, so no row is
    // drawn and no space is reserved.
    val resolved = authErrorText(errorKey, errorMessage) ?: return
    val errorColor = MaterialTheme.colorScheme.error
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
    ) {
        // The icon is decorative, with a null description, because the text beside it carries the
        // meaning; its top padding offsets it inside the top-aligned row.
        Icon(
            imageVector = Icons.Outlined.ErrorOutline,
            contentDescription = null,
            tint = errorColor,
            modifier = Modifier
                .size(16.dp)
                .padding(top = 2.dp),
        )
        Spacer(Modifier.size(6.dp))
        // weight with fill = false lets a long message wrap within the remaining width without
        // stretching a short one, so the centred row stays compact.
        Text(
            text = resolved,
            style = MaterialTheme.typography.bodySmall,
            color = errorColor,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start,
            modifier = Modifier.weight(1f, fill = false),
        )
    }
}

@Composable
fun RegisterContent(
    state: RegisterUiState,
    onOtpChange: (String) -> Unit,
    onSubmit: (otpCode: String) -> Unit,
    onConfirm: () -> Unit,
    onEdit: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Plain remember keeps the dialog flag across recompositions but not across configuration
    // changes.
    var showDialog by remember { mutableStateOf(false) }
    // imePadding shrinks the box while the keyboard is open, and the column's verticalScroll lets
    // the form still be reached on short screens.
    Box(modifier = modifier.fillMaxSize().imePadding(), contentAlignment = Alignment.Center) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .adaptiveFormWidth()
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            Text(
                text = stringResource(R.string.insert_code_number),
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.insert_code_number_information_text),
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(24.dp))
            OtpBoxes(
                value = state.otpCode,
                onValueChange = onOtpChange,
                modifier = Modifier.fillMaxWidth(),
                isError = state.errorKey != null || !state.errorMessage.isNullOrEmpty(),
            )
            Spacer(Modifier.height(12.dp))
            ErrorMessage(state.errorKey, state.errorMessage)
            Spacer(Modifier.height(20.dp))
            // matches needs the whole string to fit: "123456" passes, while "12345" and "12345a"
            // fail; a loading state always blocks submission.
            val canSubmit = !state.isLoading && state.otpCode.matches(Regex("\\d{6}"))
            Button(
                onClick = { onSubmit(state.otpCode) },
                enabled = canSubmit,
                shape = AppCorner.bar,
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.background,
                ),
                modifier = Modifier.fillMaxWidth().height(56.dp),
            ) {
                // While loading, the spinner replaces the label, and the button is also disabled
                // through canSubmit.
                if (state.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = MaterialTheme.colorScheme.background,
                    )
                } else {
                    Text(text = stringResource(R.string.next), fontWeight = FontWeight.Bold)
                }
            }
            Spacer(Modifier.height(12.dp))

            ResendSmsSection(
                lastSentMillis = state.lastTimeSmsWaSent,
                onResend = { showDialog = true },
            )

            Spacer(Modifier.height(8.dp))

            TextButton(onClick = onEdit) {
                Text(
                    text = stringResource(R.string.register_edit_number_instead),
                    style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }

    // The dialog is emitted outside the Box, so it does not depend on the form's layout or
    // scrolling.
    if (showDialog) {
        // The body is the prompt string, then " +", then savedNumber; a saved number of 123456789
        // reads "<prompt> +123456789". Confirming closes the dialog before calling onConfirm.
        AppAlertDialog(
            onDismissRequest = { showDialog = false },
            title = stringResource(R.string.please_confirm),
            text = buildString {
                append(stringResource(R.string.the_number_to_verify_is))
                append(" +")
                append(state.savedNumber)
            },
            confirmText = stringResource(R.string.accept_and_continue),
            onConfirm = {
                showDialog = false
                onConfirm()
            },
            dismissText = stringResource(R.string.cancel),
            onDismiss = { showDialog = false },
        )
    }
}

@Composable
private fun ResendSmsSection(
    lastSentMillis: Long,
    onResend: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both states start as "0:00" and disabled. They only change through the effect below or the
    // timer it starts, so they stay this way while lastSentMillis is zero or negative.
    val remainingText = remember { mutableStateOf("0:00") }
    val resendEnabled = remember { mutableStateOf(false) }

    // Keyed on the send time, a new timestamp cancels the running effect, whose finally block
    // stops the old timer, and starts a fresh countdown.
    LaunchedEffect(lastSentMillis) {
        if (lastSentMillis <= 0L) return@LaunchedEffect
        // A send 90,000 ms ago gives 300,000 − 90,000 = 210,000 ms, starting at 3:30. A send
        // 400,000 ms ago gives a negative value and enables resend at once.
        val initialMs = (OTP_EXPIRY_MILLIS - (System.currentTimeMillis() - lastSentMillis))
        if (initialMs <= 0L) {
            remainingText.value = "0:00"
            resendEnabled.value = true
        } else {
            // A previous run may have left resend enabled, so it is switched off again before the
            // new countdown starts.
            resendEnabled.value = false
            // The timer writes into the same two remembered states that the text and tint below
            // read.
            val timer = CountdownTimer(initialMs, remainingText, resendEnabled)
            timer.start()
            // Keep the timer alive until the effect leaves composition or its key changes.
            try {
                awaitCancellation()
            } finally {
                timer.cancel()
            }
        }
    }

    // Reading .value here subscribes this composable to every timer write, so each tick recomposes
    // the label.
    val message = if (resendEnabled.value) {
        stringResource(R.string.send_sms_again)
    } else {
        // The remaining time such as "3:30" is inserted into the resend_code_in template.
        stringResource(R.string.resend_code_in, remainingText.value)
    }
    // During countdown use onSurfaceVariant (same grey as hint copy); primary
    // only when the link is actionable.
    val resolvedTint = if (resendEnabled.value) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.onSurfaceVariant
    }
    // The click handler is attached only when resend is enabled, so taps during the countdown do
    // nothing and show no ripple.
    val clickable = if (resendEnabled.value) {
        Modifier.clickable(onClick = onResend)
    } else {
        Modifier
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        // clickable comes before padding, so the 4 dp padding lies inside the tappable area.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = clickable.padding(4.dp),
        ) {
            Icon(
                imageVector = Icons.Outlined.Refresh,
                contentDescription = null,
                tint = resolvedTint,
                modifier = Modifier.size(18.dp),
            )
            Text(
                text = message,
                style = MaterialTheme.typography.bodySmall.copy(fontFamily = FontFamily.Monospace),
                color = resolvedTint,
                fontWeight = if (resendEnabled.value) FontWeight.SemiBold else FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Integer division drops partial seconds and minutes have no upper bound: 209,999 ms gives 209 s,
 * shown as "3:29"; 65,000 gives "1:05"; 600,000 gives "10:00".
 */
internal fun formatCountdown(millis: Long): String {
    val totalSeconds = millis / 1000L
    val minutes = totalSeconds / 60L
    val seconds = totalSeconds % 60L
    return "%d:%02d".format(minutes, seconds)
}

@Preview
@Composable
private fun RegisterOtpPreview() {
    // Draws the form with a default RegisterUiState and no-op callbacks.
    ChatAppTheme {
        RegisterContent(
            state = RegisterUiState(),
            onOtpChange = {},
            onSubmit = {},
            onConfirm = {},
            onEdit = {},
        )
    }
}

@Preview
@Composable
private fun RegisterExpandedPreview() {
    // The Expanded width class shows how adaptiveFormWidth limits the form on wide screens.
    AdaptivePreview(AppWidthSizeClass.Expanded) {
        RegisterContent(
            state = RegisterUiState(),
            onOtpChange = {},
            onSubmit = {},
            onConfirm = {},
            onEdit = {},
        )
    }
}
