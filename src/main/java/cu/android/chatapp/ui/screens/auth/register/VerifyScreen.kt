/*
 * Phone verification UI. VerifyScreen collects the view model's uiState and countryList, navigates
 * away on Success, and hands the state to VerifyContent. VerifyContent keeps the typed country
 * code and number as its own saveable state and reports them only when the button is pressed,
 * through onVerify, which becomes a VerifyAction.Verify. While the state is Loading, the inputs
 * and the button are disabled and the button shows a spinner. Each new Error state bumps a counter
 * that replays a keyframe shake, which moves the input row sideways.
 */
package cu.android.chatapp.ui.screens.auth.register

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cu.android.chatapp.R
import cu.android.chatapp.data.geo.CountryNumber

/**
 * Animates from the current value through the shake keyframes back to 0f. A trigger of 0 is the
 * counter's starting value, so nothing runs on first composition and the field only shakes after
 * an error.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun Animatable<Float, AnimationVector1D>.runShake(shakeTrigger: Int) {
    if (shakeTrigger > 0) {
        animateTo(
            targetValue = 0f,
            animationSpec = keyframes(ShakeKeyframesConfigFunction() as KeyframesSpec.KeyframesSpecConfig<Float>.() -> Unit),
        )
    }
}

/** The shake's keyframes, called by [ShakeKeyframesConfigFunction]. */
internal object ShakeKeyframes {
    /**
     * Swings side to side every 50 ms, with the amplitude falling 12, 9, 6, 3 over 400 ms. It
     * starts and ends at 0, so the row comes to rest where it began. The values are used as dp by
     * the Row's offset, so -12f moves the row 12 dp to the left.
     */
    @JvmStatic
    fun applyShakeKeyframes(config: KeyframesSpec.KeyframesSpecConfig<Float>): Any = with(config) {
                durationMillis = 400
                0f at 0
                -12f at 50
                12f at 100
                -9f at 150
                9f at 200
                -6f at 250
                6f at 300
                -3f at 350
                0f at 400
        Unit
    }
}

/**
 * Phone verification: country code and number. A valid number asks the server for an SMS code
 * and moves on to the code screen; an invalid one shows the error and shakes the field.
 */
@Composable
fun VerifyScreen(
    onNavigateToRegister: () -> Unit = {},
    viewModel: VerifyViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and shows
    // the latest value again on return.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val countries by viewModel.countryList.collectAsStateWithLifecycle()
    // Success is the only way forward; the view model keeps it until the screen leaves.
    LaunchedEffect(state) {
        // The effect is keyed on state, so it runs once per change. A recomposition that still
        // holds Success keeps the same key and does not navigate twice.
        if (state is VerifyUiState.Success) onNavigateToRegister()
    }
    // Only the shared error comes from state here; the cpf, phone and birth date error texts keep
    // their null defaults.
    VerifyContent(
        state = state,
        onVerify = { countryCode, phone -> viewModel.onAction(VerifyAction.Verify(countryCode, phone)) },
        countries = countries,
    )
}

/**
 * Inputs live here in rememberSaveable, so they survive configuration changes. The state parameter
 * drives only the loading look, the error text and the shake.
 */
@Composable
fun VerifyContent(
    state: VerifyUiState,
    onVerify: (countryCode: String, phoneNumber: String) -> Unit,
    modifier: Modifier = Modifier,
    countries: List<CountryNumber> = emptyList(),
    cpfError: String? = null,
    phoneError: String? = null,
    birthDateError: String? = null,
) {
    // This is the starting dial code. It stays until the user types or picks a country from the
    // menu.
    var countryCode by rememberSaveable { mutableStateOf("+53") }
    var phone by rememberSaveable { mutableStateOf("") }
    // Plain remember, not saveable, so an open menu is closed again after a configuration change.
    var pickerOpen by remember { mutableStateOf(false) }
    val isLoading = state is VerifyUiState.Loading
    // Non-null only in the Error state. The text is built from the error key and the optional
    // server message.
    val error = (state as? VerifyUiState.Error)?.let { authErrorText(it.errorKey, it.message) }

    // Every new error shakes the number field once.
    val shake = remember { Animatable(0f) }
    // A counter rather than a flag, so each error yields a new key. Two equal Error values in a
    // row are an equal key for the effect below, so the second one does not shake.
    var shakeTrigger by remember { mutableIntStateOf(0) }
    LaunchedEffect(state) { if (state is VerifyUiState.Error) shakeTrigger++ }
    // A new key cancels a shake still running and starts again from the current offset.
    LaunchedEffect(shakeTrigger) { shake.runShake(shakeTrigger) }

    Column(
        modifier = modifier.fillMaxSize().safeDrawingPadding().imePadding().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = stringResource(R.string.register_title),
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.verify_phone_number_information_text),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(24.dp))
        // The offset lambda reads shake.value during placement, so the animation moves the row
        // without recomposing its children. roundToPx turns the dp value into whole pixels.
        Row(
            modifier = Modifier.fillMaxWidth().offset { IntOffset(shake.value.dp.roundToPx(), 0) },
            verticalAlignment = Alignment.Top,
        ) {
            Column {
                OutlinedTextField(
                    value = countryCode,
                    onValueChange = { value -> countryCode = "+" + value.filter { it.isDigit() }.take(4) },
                    label = { Text(stringResource(R.string.register_country_code_label), maxLines = 1) },
                    singleLine = true,
                    enabled = !isLoading,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    modifier = Modifier.width(96.dp),
                    trailingIcon = if (countries.isNotEmpty()) {
                        {
                            IconButton(onClick = { pickerOpen = true }, enabled = !isLoading) {
                                Icon(Icons.Filled.ArrowDropDown, contentDescription = stringResource(R.string.select_country_title))
                            }
                        }
                    } else null,
                )
                // The menu is anchored to the Column that wraps the code field, so it opens under
                // that field.
                DropdownMenu(expanded = pickerOpen, onDismissRequest = { pickerOpen = false }) {
                    Text(
                        text = stringResource(R.string.select_country_title),
                        style = MaterialTheme.typography.titleSmall,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    )
                    // A picked dialCode is stored verbatim and does not go through the digit
                    // filter used for typing.
                    countries.forEach { country ->
                        DropdownMenuItem(
                            text = { Text("${country.flag} ${country.countryName} (${country.dialCode})") },
                            onClick = {
                                countryCode = country.dialCode
                                pickerOpen = false
                            },
                        )
                    }
                }
            }
            Spacer(Modifier.width(8.dp))
            OutlinedTextField(
                value = phone,
                onValueChange = { value -> phone = value.filter { it.isDigit() } },
                label = { Text(stringResource(R.string.register_phone_label), maxLines = 1) },
                placeholder = { Text(stringResource(R.string.register_phone_hint)) },
                singleLine = true,
                enabled = !isLoading,
                isError = error != null || phoneError != null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                modifier = Modifier.weight(1f),
            )
        }
        // The server error comes first, then the field errors, each on its own line. Null entries
        // are skipped, so no space is left for them.
        listOfNotNull(error, phoneError, cpfError, birthDateError).forEach { message ->
            Text(
                text = message,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            )
        }
        Spacer(Modifier.height(24.dp))
        // The raw values are sent with no local check. An empty number goes out as an empty
        // string.
        Button(
            onClick = { onVerify(countryCode, phone) },
            enabled = !isLoading,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Together with enabled = false, the spinner stands in for the label and blocks a
            // second send until the state leaves Loading.
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                Text(stringResource(R.string.accept_and_continue))
            }
        }
    }
}
