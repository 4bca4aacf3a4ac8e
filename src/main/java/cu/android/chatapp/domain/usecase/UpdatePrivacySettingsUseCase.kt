/*
 * Forwards privacy setting changes to the privacy repository and returns its Result without
 * checking it.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.PrivacyRepository

import javax.inject.Inject

/**
 * Caso de uso para actualizar configuraciones de privacidad.
 */
class UpdatePrivacySettingsUseCase @Inject constructor(
    private val privacyRepository: PrivacyRepository
) {
    /**
     * Every setting defaults to null, so a caller can name only the ones it sets; what null means
     * is left to the repository.
     */
    suspend operator fun invoke(
        lastSeen: String? = null,
        profilePhoto: String? = null,
        info: String? = null
    ): Result<Unit> = privacyRepository.updatePrivacySettings(lastSeen, profilePhoto, info)
}
