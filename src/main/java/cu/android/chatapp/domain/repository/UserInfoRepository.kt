package cu.android.chatapp.domain.repository

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.UserProfile

/**
 * invalidateCache and invalidateMyProfile are not suspend functions, so they can be called without
 * a coroutine. Every lookup takes from, the requesting user's JID, and returns its result inside
 * Result.
 */
interface UserInfoRepository {

    /**
     * Limpia la caché de usuarios. 
     * @param jid Si se proporciona, borra solo ese usuario. Si es null, borra todo.
     */
    fun invalidateCache(jid: String? = null)

    /**
     * Obtiene el perfil de un usuario específico.
     * 
     * @param from El JID del usuario solicitante.
     * @param toJid El JID del usuario objetivo.
     * @return Result con UserProfile o error.
     */
    suspend fun getUserInfo(from: String, toJid: String): Result<UserProfile>

    /**
     * Obtiene información de múltiples usuarios en una sola petición.
     * 
     * @param from El JID del usuario solicitante.
     * @param users Lista de JIDs a consultar.
     * @return Result con lista de UserProfile.
     */
    suspend fun getUsersInfo(from: String, users: List<String>): Result<List<UserProfile>>

    /**
     * Obtiene información mínima de varios usuarios.
     */
    suspend fun getInfoMinimal(from: String, users: List<String>): Result<List<UserProfile>>

    /**
     * Obtiene solo el ID de un usuario a partir de su identificador.
     */
    suspend fun getUserId(from: String, user: String): Result<String>

    /**
     * Obtiene el perfil completo de un usuario.
     */
    suspend fun getUser(from: String, user: String): Result<UserProfile?>

    /**
     * Obtiene el perfil del usuario autenticado actualmente.
     */
    suspend fun getMyProfile(from: String): Result<UserProfile>

    /**
     * Actualiza el perfil del usuario autenticado.
     * @param fields Mapa con los campos a actualizar.
     */
    suspend fun updateMyProfile(from: String, fields: Map<String, String>): Result<UserProfile>

    /**
     * Invalida la entrada del caché de mi perfil.
     */
    fun invalidateMyProfile(from: String)
}
