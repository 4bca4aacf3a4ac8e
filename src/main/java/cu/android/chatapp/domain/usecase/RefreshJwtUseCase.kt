package cu.android.chatapp.domain.usecase

import cu.android.chatapp.data.auth.TokenRefreshCoordinator
import javax.inject.Inject

/**
 * Explicit JWT refresh entry point; delegates to [TokenRefreshCoordinator].
 */
class RefreshJwtUseCase @Inject constructor(
    private val coordinator: TokenRefreshCoordinator
) {
    /**
     * The reason is forwarded unchanged; callers must handle a null result.
     */
    suspend operator fun invoke(reason: String): String? =
        coordinator.refresh(reason)
}
