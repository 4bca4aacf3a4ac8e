/*
 * Loads privacy settings in one suspending call and returns PrivacyRepository's Result as is,
 * errors included, with no caching or mapping here.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.privacy.PrivacySettings
import cu.android.chatapp.domain.repository.PrivacyRepository
import javax.inject.Inject

class GetPrivacySettingsUseCase @Inject constructor(
    private val privacyRepository: PrivacyRepository
) {
    suspend operator fun invoke(): Result<PrivacySettings> =
        privacyRepository.getPrivacySettings()
}
