/*
 * Per-field privacy levels; every field defaults to ALL when omitted.
 */
package cu.android.chatapp.domain.model.privacy

data class PrivacySettings(
    val lastSeen: PrivacyLevel = PrivacyLevel.ALL,
    val profilePhoto: PrivacyLevel = PrivacyLevel.ALL,
    val info: PrivacyLevel = PrivacyLevel.ALL,
)
