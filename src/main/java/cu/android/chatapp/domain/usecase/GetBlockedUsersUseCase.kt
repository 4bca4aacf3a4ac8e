package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.PrivacyRepository
import javax.inject.Inject

/**
 * Obtiene la lista de usuarios bloqueados.
 *
 * @param limit Máximo de usuarios a retornar (defecto: 10).
 * @param offset Desplazamiento para paginación (defecto: 0).
 * @return Result con la lista de usuarios bloqueados.
 */
class GetBlockedUsersUseCase @Inject constructor(
    private val privacyRepository: PrivacyRepository
) {
    /**
     * limit and offset are not range-checked; the defaults ask for the first ten entries.
     */
    suspend operator fun invoke(limit: Int = 10, offset: Int = 0): Result<List<String>> {
        return privacyRepository.getBlockedUsers(limit, offset)
    }
}
