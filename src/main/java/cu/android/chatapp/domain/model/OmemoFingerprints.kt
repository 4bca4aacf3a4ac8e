package cu.android.chatapp.domain.model

/** Our own device fingerprints plus the contact's fingerprints. */
data class OmemoFingerprints(
    val ownFingerprints: List<OmemoDeviceFingerprint> = emptyList(),
    val contactFingerprints: List<OmemoDeviceFingerprint> = emptyList(),
) {
    /**
     * True only when both lists are empty; a single own device makes it false.
     */
    val isEmpty: Boolean get() = ownFingerprints.isEmpty() && contactFingerprints.isEmpty()
}
