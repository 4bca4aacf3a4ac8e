/*
 * Provides preview composables for the verification screen: small Text and Icon pieces with fixed
 * or string-resource text, and full VerifyContent renders in the idle state, an error state, and
 * with per-field error messages. Every callback handed to VerifyContent is a two-String function
 * that does nothing. The themed preview wraps the idle screen in ChatAppTheme.
 */
package cu.android.chatapp.ui.screens.auth.register

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cu.android.chatapp.R
import cu.android.chatapp.domain.model.AuthErrorKey
import cu.android.chatapp.ui.theme.ChatAppTheme

/**
 * A null contentDescription makes accessibility services skip the icon, treating it as decorative.
 */
@Composable
fun previewCloseIcon() = Icon(
    imageVector = Icons.Outlined.Close,
    contentDescription = null,
    tint = MaterialTheme.colorScheme.primary
)

/**
 * Placeholders are literal strings, not resources, so they stay the same in every locale.
 */
@Composable
fun previewCpfPlaceholder() = Text(text = "000.000.000-00")

@Composable
fun previewBirthDatePlaceholder() = Text(text = "1990-01-15")

@Composable
fun previewCountryCodeLabel() = Text(text = stringResource(R.string.register_country_code_label), maxLines = 1)

@Composable
fun previewAcceptButtonText(scope: RowScope) =
    Text(text = stringResource(R.string.accept_and_continue))

@Composable
fun previewIdleVerifyContent() {
    // The callback goes in by position as VerifyContent's second parameter and must accept two
    // Strings.
    VerifyContent(
        state = VerifyUiState.Idle,
        ::onCpfFieldsNoOp
    )
}

@Composable
fun previewPhoneLabel() = Text(text = stringResource(R.string.register_phone_label), maxLines = 1)

@Composable
fun previewInvalidNumberError() {
    // Error pairs an AuthErrorKey with a fixed display message, here for an invalid number.
    VerifyContent(
        state = VerifyUiState.Error(
            errorKey = AuthErrorKey.INVALID_NUMBER,
            message = "Número de teléfono inválido"
        ),
        ::onVerifyFieldsNoOp
    )
}

// No-op callbacks for the preview content.
fun onVerifyFieldsNoOp(first: String, second: String) {}

@Composable
fun previewPhoneHint() = Text(text = stringResource(R.string.register_phone_hint))

@Composable
fun previewThemedInvalidCpf() {
    ChatAppTheme {
        // Renders previewIdleVerifyScreen inside ChatAppTheme, so the idle form appears with the
        // app theme.
        previewIdleVerifyScreen()
    }
}

@Composable
fun previewIdleVerifyScreen() {
    VerifyContent(
        state = VerifyUiState.Idle,
        ::onCpfFieldsNoOp
    )
}

@Composable
fun previewCancelButtonText(scope: RowScope) = Text(text = stringResource(R.string.cancel))

fun onDateFieldsNoOp(first: String, second: String) {}

fun onCpfFieldsNoOp(first: String, second: String) {}

@Composable
fun previewCpfLabel() = Text(text = "CPF")

@Composable
fun previewInvalidInputErrors() {
    // Field errors are passed apart from state, so the form shows CPF, phone and birth-date
    // messages while the state stays Idle.
    VerifyContent(
        state = VerifyUiState.Idle,
        ::onDateFieldsNoOp,
        cpfError = "CPF inválido. Verifique los 11 dígitos.",
        phoneError = "Número de teléfono inválido.",
        birthDateError = "Fecha de nacimiento inválida."
    )
}
