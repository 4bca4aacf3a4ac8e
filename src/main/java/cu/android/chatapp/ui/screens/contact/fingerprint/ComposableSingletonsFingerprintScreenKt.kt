package cu.android.chatapp.ui.screens.contact.fingerprint

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.composables.icons.lucide.ArrowLeft
import com.composables.icons.lucide.Lucide
import cu.android.chatapp.R
import cu.android.chatapp.domain.model.OmemoDeviceFingerprint
import cu.android.chatapp.domain.model.OmemoFingerprints
import cu.android.chatapp.ui.components.bar.mirrorBackIcon

@Composable private fun ownDevicesLabel(scope: LazyItemScope) {
    SectionLabel(androidx.compose.ui.res.stringResource(R.string.fingerprint_own_devices))
}

@Composable private fun backIcon() {
    Icon(Lucide.ArrowLeft, androidx.compose.ui.res.stringResource(R.string.back_desc), modifier = Modifier.mirrorBackIcon())
}

@Composable private fun unverifyLabel(scope: RowScope) { Text(androidx.compose.ui.res.stringResource(R.string.fingerprint_unverify)) }

@Composable private fun verifyLabel(scope: RowScope) { Text(androidx.compose.ui.res.stringResource(R.string.fingerprint_verify)) }

@Composable private fun retryLabel(scope: RowScope) { Text(androidx.compose.ui.res.stringResource(R.string.retry)) }

/**
 * Sample covers the three trust cases: one trusted active device, one untrusted but active, and
 * one untrusted and inactive. The last two sit in usersInactiveDevices even though one is marked
 * active.
 */
@Composable private fun previewContent() {
    val sample = OmemoFingerprints(
        usersDevices = listOf(
            OmemoDeviceFingerprint(
                deviceId = 123456789,
                fingerprint = "d4014f5a5c6b7e9c102d3e4f5a6b7c8d90e1f2a3b4c5d6e7f8091a2b3c4d5e6f7",
                trusted = true,
                active = true,
            ),
        ),
        usersInactiveDevices = listOf(
            OmemoDeviceFingerprint(
                deviceId = 987654321,
                fingerprint = "a1b2c3d4e5f60718293a4b5c6d7e8f90a1b2c3d4e5f60718293a4b5c6d7e8f9",
                trusted = false,
                active = true,
            ),
            OmemoDeviceFingerprint(
                deviceId = 555555555,
                fingerprint = "f0e1d2c3b4a5968778695a4b3c2d1e0f0e1d2c3b4a5968778695a4b3c2d1e0f",
                trusted = false,
                active = false,
            ),
        ),
    )
    // onToggleTrust ignores all three arguments, so trust buttons in the preview change nothing.
    FingerprintContent(
        jid = "maria@chat.example",
        displayName = "María López",
        fingerprints = sample,
        onToggleTrust = { _, _, _ -> },
    )
}
