/*
 * Builds fixed-data previews of the registration form. Each preview fills a RegisterUiState with
 * one phone number and OTP, then passes it to RegisterContent with do-nothing callbacks. The
 * themed variant wraps one of them in ChatAppTheme.
 */
package cu.android.chatapp.ui.screens.auth.register

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import cu.android.chatapp.R
import cu.android.chatapp.ui.theme.ChatAppTheme

@Composable
fun previewRegisterContent() {
    // The phone number and code are fixed so every render shows the same filled-in form; only
    // lastTimeSmsWaSent changes, taking the current time.
    val state = RegisterUiState(
        savedNumber = "5360012345",
        countryCode = 53,
        lastTimeSmsWaSent = System.currentTimeMillis(),
        otpCode = "123456"
    )

    // The three callbacks go in by position, so their order must match RegisterContent's
    // parameters: a String handler, another String handler, then a no-argument action. Only onEdit
    // is named.
    RegisterContent(
        state = state,
        ::onNameChangedNoOp,
        ::onPhoneChangedNoOp,
        ::noOpClickAction,
        onEdit = ::noOpBackAction
    )
}

// No-op callbacks for the preview content.
fun onPhoneChangedNoOp(value: String) {}

fun noOpClickAction() {}

fun noOpBackAction() {}

fun onNameChangedNoOp(value: String) {}

@Composable
fun registerEditNumberLabel(scope: RowScope) = Text(
    text = stringResource(R.string.register_edit_number),
    color = MaterialTheme.colorScheme.primary,
    fontWeight = FontWeight.Medium
)

@Composable
fun previewRegisterContentAlt() {
    // Same fixed values as previewRegisterContent, so the two previews differ only in the
    // callbacks they pass.
    val state = RegisterUiState(
        savedNumber = "5360012345",
        countryCode = 53,
        lastTimeSmsWaSent = System.currentTimeMillis(),
        otpCode = "123456"
    )

    RegisterContent(
        state = state,
        ::onEmailChangedNoOp,
        ::onPhoneChangedNoOp,
        ::noOpSubmitAction,
        onEdit = ::noOpRetryAction
    )
}

fun noOpSubmitAction() {}

fun noOpRetryAction() {}

fun onEmailChangedNoOp(value: String) {}

@Composable
fun previewThemedRegister() {
    // Wrapping in ChatAppTheme shows the form with the app's theme rather than the default one.
    ChatAppTheme {
        previewRegisterContentAlt()
    }
}
