package cu.android.chatapp.data.remote.xmpp

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.UserProfile

/**
 * Gateway del servicio de usuarios, implementado por [UserInfoIqService]. [from] is the asking
 * account.
 */
interface UserInfoIqGateway {
    suspend fun getInfoMinimal(from: String, users: List<String>): Result<List<UserProfile>>

    suspend fun getMyProfile(from: String): Result<UserProfile>

    /** Success(null) when the server knows no such user. */
    suspend fun getUser(from: String, user: String): Result<UserProfile?>

    suspend fun getUserId(from: String, user: String): Result<String>

    suspend fun getUserInfo(from: String, targetJid: String): Result<UserProfile>

    suspend fun getUsersInfo(from: String, users: List<String>): Result<List<UserProfile>>

    suspend fun updateMyProfile(from: String, fields: Map<String, String>): Result<Unit>
}
