/*
 * Declares the authentication contract: login, registration, phone verification, retries and
 * profile completion, each returning Result, plus login state and the user's own nickname exposed
 * as flows.
 */
package cu.android.chatapp.domain.repository

import cu.android.chatapp.domain.Result
import java.io.IOException
import kotlinx.coroutines.flow.Flow

interface AuthRepository {
    fun getSavedJid(): String?
    fun isLoggedIn(): Flow<Boolean>
    suspend fun login(jid: String, password: String): Result<Unit>
    suspend fun register(code: String): Result<Unit>
    suspend fun logout(): Result<Unit>
    suspend fun verifyPhoneNumber(phoneNumber: String, countryCode: Int): Result<Unit>

    /**
     * The only member declared to throw IOException; phoneNumberRaw defaults to phone, or to
     * username when phone is null, so callers may omit it.
     */
    @Throws(IOException::class)
    suspend fun verifyGeneric(
        username: String,
        phone: String?,
        birthDate: String?,
        inviteCode: String?,
        countryCode: Int,
        phoneNumberRaw: String = phone ?: username,
    ): Result<Unit>
    suspend fun completeProfile(alias: String, photoUri: String?): Result<Unit>
    suspend fun retryVerify(): Result<Unit>
    suspend fun backToVerify(): Result<Unit>

    /** Local nickname setter / getter (see ContactRepository.updateNickname for the per-contact equivalent). */
    suspend fun saveOwnNickname(nickname: String)
    val ownNickname: Flow<String?>
}
