package cu.android.chatapp.domain.model

/** A single OMEMO device's fingerprint. */
data class OmemoDeviceFingerprint(
    val deviceId: Int,
    val fingerprint: String,
    val isOwnDevice: Boolean = false,
    val trusted: Boolean = false,
)
