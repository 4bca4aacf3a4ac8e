package cu.android.chatapp.ui.screens.auth.completeProfile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import cu.android.chatapp.R
import cu.android.chatapp.ui.theme.ChatAppTheme

/**
 * Etiqueta del campo de nombre.
 */
internal val profileNameLabel: @Composable () -> Unit = { Text(stringResource(R.string.profile_name)) }

/**
 * Placeholder del campo de nombre.
 */
internal val placeholderLabel: @Composable () -> Unit = { Text(stringResource(R.string.put_name_here)) }

/**
 * Callbacks vacíos para las vistas previas de [CompleteProfileContent].
 */
private fun checkFieldText(name: String): Unit = Unit

private fun ignoreFieldChange(name: String): Unit = Unit

private fun ignoreSubmitClick() = Unit

private fun ignoreNameChange(name: String): Unit = Unit

private fun checkNameText(name: String): Unit = Unit

private fun ignoreBackClick() = Unit

/**
 * Preview state holds the name "Lucas" and a null second argument. Every callback here ignores its
 * input and returns Unit, so interacting with the preview changes nothing.
 */
internal val emptyFormPreview: @Composable () -> Unit = {
    val uiState = CompleteProfileUiState(
        "Lucas",
        null
    )

    CompleteProfileContent(
        uiState,
        ::checkFieldText,
        ::ignoreFieldChange,
        ::ignoreSubmitClick
    )
}

/**
 * Same content with a two-word name, so long text can be checked; callbacks are again no-ops.
 */
internal val filledFormPreview: @Composable () -> Unit = {
    val uiState = CompleteProfileUiState(
        "Lucas Demo",
        null
    )

    CompleteProfileContent(
        uiState,
        ::checkNameText,
        ::ignoreNameChange,
        ::ignoreBackClick
    )
}

// Misma vista previa con datos, envuelta en el tema con sus valores por defecto.
internal val themedPreview: @Composable () -> Unit = {
    ChatAppTheme(content = filledFormPreview)
}
