/*
 * Defines small internal composables that each draw one localized string or icon, plus a private
 * preview that renders FingerprintContent with fixed sample data. The label functions take a
 * LazyItemScope or RowScope argument but build their text the same way regardless of the scope
 * passed. Strings are looked up through stringResource at composition time, so they follow the
 * current locale.
 */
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

@Composable internal fun ownDevicesLabel(scope: LazyItemScope) {
    SectionLabel(androidx.compose.ui.res.stringResource(R.string.fingerprint_own_devices))
}

@Composable internal fun backIcon() {
    // The icon's content description comes from the back_desc string, and mirrorBackIcon is
    // applied through the modifier.
    Icon(Lucide.ArrowLeft, androidx.compose.ui.res.stringResource(R.string.back_desc), modifier = Modifier.mirrorBackIcon())
}

@Composable internal fun unverifyLabel(scope: RowScope) { Text(androidx.compose.ui.res.stringResource(R.string.fingerprint_unverify)) }

@Composable internal fun verifyLabel(scope: RowScope) { Text(androidx.compose.ui.res.stringResource(R.string.fingerprint_verify)) }

@Composable internal fun retryLabel(scope: RowScope) { Text(androidx.compose.ui.res.stringResource(R.string.retry)) }

/**
 * Sample covers one trusted own device and two untrusted contact devices.
 */
@Composable private fun previewContent() {
    val sample = OmemoFingerprints(
        ownFingerprints = listOf(
            OmemoDeviceFingerprint(
                deviceId = 123456789,
                fingerprint = "d4014f5a5c6b7e9c102d3e4f5a6b7c8d90e1f2a3b4c5d6e7f8091a2b3c4d5e6f7",
                trusted = true,
            ),
        ),
        contactFingerprints = listOf(
            OmemoDeviceFingerprint(
                deviceId = 987654321,
                fingerprint = "a1b2c3d4e5f60718293a4b5c6d7e8f90a1b2c3d4e5f60718293a4b5c6d7e8f9",
                trusted = false,
            ),
            OmemoDeviceFingerprint(
                deviceId = 555555555,
                fingerprint = "f0e1d2c3b4a5968778695a4b3c2d1e0f0e1d2c3b4a5968778695a4b3c2d1e0f",
                trusted = false,
            ),
        ),
    )
    // The trust callback ignores all three of its arguments, so toggling trust in the preview
    // changes no state and the sample stays as built above.
    FingerprintContent(
        jid = "maria@chat.example",
        displayName = "María López",
        fingerprints = sample,
        onToggleTrust = { _, _, _ -> },
    )
}
