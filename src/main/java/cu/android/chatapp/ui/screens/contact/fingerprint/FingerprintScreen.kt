/*
 * Shows OMEMO fingerprints from FingerprintViewModel, which is asked to load for contactJid. The
 * sealed uiState picks the view: a spinner for Idle and Loading, a message with retry for Error,
 * and FingerprintContent for Success. The contact name comes from its own flow and is used for the
 * title and the first section label, falling back to the jid when blank. Trust changes go out
 * through setTrust, and the updated list comes back only through uiState.
 */
package cu.android.chatapp.ui.screens.contact.fingerprint

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cu.android.chatapp.domain.model.OmemoDeviceFingerprint
import cu.android.chatapp.domain.model.OmemoFingerprints
import cu.android.chatapp.ui.components.bar.StandardTopBar

/**
 * OMEMO device fingerprints of a contact and of our own account. Contact devices can be verified
 * or unverified; a failed fetch offers a retry.
 */
@Composable
fun FingerprintScreen(
    contactJid: String,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: FingerprintViewModel = hiltViewModel(),
) {
    // Keyed on contactJid only, so recomposition does not refetch.
    LaunchedEffect(contactJid) { viewModel.load(contactJid) }
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val name by viewModel.contactName.collectAsStateWithLifecycle()

    Scaffold(
        topBar = {
            StandardTopBar(
                title = name.ifBlank { contactJid },
                navigationIcon = { IconButton(onClick = onNavigateBack) { backIcon() } },
            )
        },
    ) { padding ->
        Box(modifier = modifier.padding(padding).fillMaxSize()) {
            when (val current = state) {
                // Idle shows the spinner too, so nothing blank is drawn before load switches the
                // state.
                FingerprintUiState.Idle, FingerprintUiState.Loading ->
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                is FingerprintUiState.Error -> Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(current.message, color = MaterialTheme.colorScheme.error)
                    // retry is handed over as a method reference.
                    Button(onClick = viewModel::retry) { retryLabel(this) }
                }
                is FingerprintUiState.Success -> FingerprintContent(
                    jid = contactJid,
                    displayName = name,
                    fingerprints = current.fingerprints,
                    onToggleTrust = viewModel::setTrust,
                )
            }
        }
    }
}

/** The contact's devices under its name, then our own devices, which carry no trust button. */
@Composable
fun FingerprintContent(
    jid: String,
    displayName: String,
    fingerprints: OmemoFingerprints,
    onToggleTrust: (Int, String, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The contact header is always drawn, even when the contact has no devices.
        item { SectionLabel(displayName.ifBlank { jid }) }
        // The prefixes keep keys unique: a contact device and one of our own devices with the same
        // id would otherwise repeat a key, which LazyColumn rejects.
        items(fingerprints.contactFingerprints, key = { "contact-${it.deviceId}" }) {
            FingerprintCard(it, onToggleTrust)
        }
        // With no own devices, both the header and the section are left out.
        if (fingerprints.ownFingerprints.isNotEmpty()) {
            item { ownDevicesLabel(this) }
            // Passing null as the callback is what hides the trust button on our own devices.
            items(fingerprints.ownFingerprints, key = { "own-${it.deviceId}" }) { FingerprintCard(it, null) }
        }
    }
}

/**
 * Section header in the primary colour with 8.dp of vertical padding. FingerprintContent uses it
 * for the contact's name.
 */
@Composable
internal fun SectionLabel(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.titleSmall,
        color = MaterialTheme.colorScheme.primary,
        modifier = Modifier.padding(vertical = 8.dp),
    )
}

/** Device id, the fingerprint in groups of eight, and for contact devices the trust toggle. */
@Composable
private fun FingerprintCard(device: OmemoDeviceFingerprint, onToggleTrust: ((Int, String, Boolean) -> Unit)?) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(device.deviceId.toString(), style = MaterialTheme.typography.labelMedium)
            // For example, a 20-character fingerprint becomes groups of 8, 8 and 4 separated by
            // spaces. The monospace font keeps the groups aligned from card to card.
            Text(device.fingerprint.chunked(8).joinToString(" "), fontFamily = FontFamily.Monospace)
            if (onToggleTrust != null) {
                // Sends the opposite of the current trust. The label changes only once the new
                // state comes back through uiState.
                TextButton(onClick = { onToggleTrust(device.deviceId, device.fingerprint, !device.trusted) }) {
                    if (device.trusted) unverifyLabel(this) else verifyLabel(this)
                }
            }
        }
    }
}
