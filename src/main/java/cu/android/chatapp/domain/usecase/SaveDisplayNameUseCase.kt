package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.UserProfile
import cu.android.chatapp.domain.repository.AuthRepository
import cu.android.chatapp.domain.repository.UserInfoRepository
import javax.inject.Inject

/**
 * Persiste el "nombre a mostrar" del usuario: su propio alias. Se escribe como `full_name`
 * del perfil vía [UserInfoRepository.updateMyProfile].
 *
 * Reglas:
 *  - El alias no puede quedar vacío ni superar [MAX_ALIAS_LENGTH] caracteres.
 *  - Tras escribir en el servidor, refresca el caché local del alias (best-effort) con el
 *    alias devuelto.
 *
 * El JID remoto se lee de forma síncrona (ver [AuthRepository.getSavedJid]).
 */
class SaveDisplayNameUseCase @Inject constructor(
    private val userInfoRepository: UserInfoRepository,
    private val authRepository: AuthRepository,
) {

    companion object {
        /** Longitud máxima del alias. */
        const val MAX_ALIAS_LENGTH = 50
    }

    /**
     * @param alias Texto a persistir como alias, sin recortar (lo trimea internamente).
     * @return [Result.Success] con el [UserProfile] devuelto por el servidor si todo OK.
     *         [Result.Error] con `IllegalArgumentException` si el alias es inválido, o con
     *         `IllegalStateException` si no hay sesión (ningún JID guardado).
     */
    suspend operator fun invoke(alias: String): Result<UserProfile> {
        // Validation runs on the trimmed text, so an all-space alias counts as empty and
        // surrounding spaces never count toward the 50-character limit.
        val trimmed = alias.trim()
        if (trimmed.isEmpty()) {
            return Result.Error(
                IllegalArgumentException("Alias vacío"),
                "El alias no puede estar vacío",
            )
        }
        if (trimmed.length > MAX_ALIAS_LENGTH) {
            return Result.Error(
                IllegalArgumentException("Alias demasiado largo"),
                "El alias no puede superar $MAX_ALIAS_LENGTH caracteres",
            )
        }

        // A blank saved JID is treated as no session, so the remote write is only attempted with a
        // non-blank JID.
        val jid = authRepository.getSavedJid()
            ?.takeIf { it.isNotBlank() }
            ?: return Result.Error(
                IllegalStateException("Sesión no iniciada"),
                "Sesión no iniciada",
            )

        val result = userInfoRepository.updateMyProfile(jid, mapOf("full_name" to trimmed))

        if (result is Result.Success) {
            // The cache takes the alias the server returned, not the local input. A null or blank
            // returned alias leaves the cache untouched.
            val adopted = result.data.alias?.takeIf { it.isNotBlank() }
            if (adopted != null) {
                // Best-effort: refresca la caché local del propio alias. Un fallo aquí no debe
                // abortar el flujo: la escritura remota ya ocurrió.
                runCatching { authRepository.saveOwnNickname(adopted) }
            }
        }

        // The server result is returned unchanged, whether or not the cache refresh failed.
        return result
    }
}
