/*
 * Implements the app's authentication repository by turning phone and registration data into
 * protobuf reserve, register and token requests through the auth data source, mapping failed
 * responses to error keys and Spanish messages, and recording each step's outcome in the user
 * preferences store. The expected order is verifyPhoneNumber or verifyGeneric (reserve, then store
 * a waiting-register state), optionally retryVerify, then register (password, JWT, XMPP
 * credentials, waiting-complete-profile step), then completeProfile. register and retryVerify read
 * the registration that verifyGeneric stored, and return FLOW_NOT_STARTED when none exists. login
 * and logout drive the XMPP connection, roster, preferences and local database around the saved
 * credentials.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.datastore.AuthStep
import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore
import cu.android.chatapp.data.remote.auth.AuthDataSource
import cu.android.chatapp.data.remote.auth.DataWrapper
import cu.android.chatapp.data.remote.xmpp.XmppRosterManager
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.AuthErrorKey
import cu.android.chatapp.domain.repository.AuthRepository
import cu.android.chatapp.domain.repository.XmppRepository
import cu.android.chatapp.domain.usecase.SaveDisplayNameUseCase
import cu.android.chatapp.proto.ApiProto

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

import org.json.JSONObject

import retrofit2.HttpException

import cu.android.chatapp.util.PathAndStringUtils

/**
 * Every collaborator is injected and the class keeps no mutable fields, so all flow state lives in
 * userPrefs and the database.
 */
class AuthRepositoryImpl @Inject constructor(
    private val xmppRepository: XmppRepository,
    private val userPrefs: UserPreferencesDataStore,
    private val db: AppDatabase,
    private val authDataSource: AuthDataSource,
    private val xmppRosterManager: XmppRosterManager
) : AuthRepository {
    companion object {
        /**
         * Extrae el username del JWT (payload base64). Prueba claims comunes en orden:
         * username, user, sub, phone. Devuelve null si el JWT es inválido o no hay campo.
         */
        fun extractJwtUsername(jwt: String): String? {
            return try {
                // Only a token with exactly three dot-separated segments is accepted, and only the
                // middle payload segment is decoded.
                val parts = jwt.trim().split(".")
                if (parts.size != 3) return null

                val payload = parts[1]
                val padded = payload
                    .let { p ->
                        val pad = p.length % 4
                        // JWT segments omit base64 padding, so it is restored here: a 22-character
                        // payload has 22 % 4 = 2, so two '=' are appended to reach 24, while a
                        // length already divisible by 4 is left unchanged.
                        if (pad > 0) p + "=".repeat(4 - pad) else p
                    }
                val jsonStr = android.util.Base64.decode(
                    padded,
                    android.util.Base64.URL_SAFE
                ).let { String(it, Charsets.UTF_8) }

                val json = JSONObject(jsonStr)
                // Orden: username, user, sub, phone
                val authClaims = listOf("username", "user", "sub", "phone")
                for (key in authClaims) {
                    // optString with an empty default turns a missing key into "", and a value
                    // that is blank after trimming falls through to the next claim, so {"sub":"
                    // ","phone":"x"} yields "x".
                    val value = json.optString(key, "").trim()
                    if (value.isNotEmpty()) return value
                }
                null
            } catch (_: Exception) {
                null
            }
        }
    }
    /**
     * The 400 checks run top to bottom on the lowercased body, so specific hyphenated reasons win
     * over the bare substrings "cpf", "phone" and "birth", which act only as fallbacks. For
     * example "invalid-cpf" hits INVALID_CPF on its first test, while "phone required" reaches
     * PHONE_MISMATCH only through the late fallback. messageFrom tests the same substrings in the
     * same order, so a change to one should be matched in the other.
     */
    private fun errorKeyFrom(response: DataWrapper<*>): AuthErrorKey {
        val body = parseErrorBody(response)
        return when (response.code) {
            400 -> when {
                body.contains("invalid-cpf") -> AuthErrorKey.INVALID_CPF
                body.contains("invalid-birth-date") -> AuthErrorKey.INVALID_BIRTH_DATE
                body.contains("phone-mismatch") -> AuthErrorKey.PHONE_MISMATCH
                body.contains("birthdate-mismatch") -> AuthErrorKey.BIRTHDATE_MISMATCH
                body.contains("invitation-required") -> AuthErrorKey.INVITATION_REQUIRED
                body.contains("invalid-invitation") -> AuthErrorKey.INVALID_INVITATION
                body.contains("invalid code") || body.contains("invalid-code") -> AuthErrorKey.WRONG_CODE
                body.contains("bad-payload-format") || body.contains("bad-proto-payload") || body.contains("bad-json-payload") -> AuthErrorKey.BAD_REQUEST
                body.contains("invalid username length") -> AuthErrorKey.INVALID_USER
                body.contains("cpf") -> AuthErrorKey.INVALID_CPF
                body.contains("phone") -> AuthErrorKey.PHONE_MISMATCH
                body.contains("birth") -> AuthErrorKey.BIRTHDATE_MISMATCH
                else -> AuthErrorKey.BAD_REQUEST
            }
            401 -> AuthErrorKey.ACCESS_DENIED
            403 -> AuthErrorKey.WRONG_CREDENTIALS
            404 -> AuthErrorKey.NO_RESERVATION
            410 -> AuthErrorKey.CODE_EXPIRED
            418 -> AuthErrorKey.REGISTRATION_FORBIDDEN
            429 -> AuthErrorKey.TOO_MANY_REQUESTS
            // A 500 whose body mentions the username length maps to INVALID_USER, the same key as
            // the 400 case; other unmatched 500 bodies become SERVER_ERROR.
            500 -> when {
                body.contains("invalid username length") -> AuthErrorKey.INVALID_USER
                body.contains("failed to generate code") -> AuthErrorKey.CODE_GENERATION_FAILED
                body.contains("failed to create reserve") -> AuthErrorKey.RESERVE_CREATION_FAILED
                else -> AuthErrorKey.SERVER_ERROR
            }
            502, 503 -> AuthErrorKey.NETWORK
            else -> AuthErrorKey.UNEXPECTED
        }
    }

    /** Mensajes de dominio en español por código HTTP; para 400/500 parsear el body. */
    private fun messageFrom(response: DataWrapper<*>): String {
        val body = parseErrorBody(response)
        // Codes without a branch use the throwable's message, then the lowercased body, then a
        // generic text, skipping any candidate that is blank.
        return when (response.code) {
            400 -> when {
                body.contains("invalid-cpf") -> "CPF inválido"
                body.contains("invalid-birth-date") -> "Fecha de nacimiento inválida (YYYY-MM-DD)"
                body.contains("phone-mismatch") -> "El teléfono no coincide"
                body.contains("birthdate-mismatch") -> "La fecha de nacimiento no coincide"
                body.contains("invitation-required") -> "Se requiere código de invitación"
                body.contains("invalid-invitation") -> "Código de invitación inválido"
                body.contains("invalid code") || body.contains("invalid-code") -> "Código incorrecto"
                body.contains("bad-payload-format") || body.contains("bad-proto-payload") || body.contains("bad-json-payload") -> "Solicitud inválida"
                body.contains("invalid username length") -> "Usuario inválido"
                body.contains("cpf") -> "CPF inválido"
                body.contains("phone") -> "El teléfono no coincide"
                body.contains("birth") -> "La fecha de nacimiento no coincide"
                else -> "Solicitud inválida"
            }
            401 -> "Acceso denegado"
            403 -> "Usuario o contraseña incorrectos"
            404 -> when {
                body.contains("user not reserved") || body.contains("user-not-reserved") || body.contains("user_not_reserved") ->
                    "No hay reserva activa. Solicita un nuevo código"
                else -> "No hay reserva activa. Solicita un nuevo código"
            }
            410 -> when {
                body.contains("reservation expired") || body.contains("reservation-expired") || body.contains("reservation_expired") ->
                    "Código expirado. Solicita un nuevo código"
                else -> "Código expirado. Solicita un nuevo código"
            }
            418 -> "Este número no puede registrarse"
            429 -> "Demasiadas solicitudes. Intente más tarde"
            500 -> when {
                body.contains("invalid username length") -> "Usuario inválido"
                body.contains("failed to generate code") -> "Error al generar el código. Intente nuevamente"
                body.contains("failed to create reserve") -> "Error al crear la reserva. Intente nuevamente"
                else -> "Error interno del servidor"
            }
            502, 503 -> "Ha ocurrido un error. Verifique su conexión de datos."
            else -> response.throwable?.message?.takeIf { it.isNotBlank() }
                ?: body.takeIf { it.isNotBlank() }
                ?: "Ha ocurrido un error inesperado"
        }
    }

    /** Lee el cuerpo de error en minúsculas (guardado al hacer wrap o obtenido desde HttpException). */
    private fun parseErrorBody(response: DataWrapper<*>): String {
        // A body already stored on the wrapper takes priority, and the HttpException error body is
        // read only when that one is absent or blank.
        response.errorBodyString?.takeIf { it.isNotBlank() }?.lowercase()?.let { return it }
        val t = response.throwable
        if (t is HttpException) {
            try {
                // Any exception while reading the error body is ignored and the method falls back
                // to the throwable's message.
                t.response()?.errorBody()?.string()?.takeIf { it.isNotBlank() }?.lowercase()?.let { return it }
            } catch (_: Exception) {}
        }
        // With no body and no throwable this returns "", which makes every contains() test false
        // and selects each when's default branch.
        return t?.message?.lowercase() ?: ""
    }

    /**
     * This ensures that Result.Error always gets a non-null throwable, even when the data source
     * reported a failure without one.
     */
    private fun throwableFrom(response: DataWrapper<*>): Throwable =
        response.throwable ?: Exception("Auth request failed")

    /**
     * Keeps only the digit characters, so "(12) 34-5" becomes "12345"; null input gives null, and
     * input with no digits gives "".
     */
    private fun digitsOnly(raw: CharSequence?): String? = raw?.filter { it.isDigit() }?.toString()

    // ── Autenticación del servidor ─────────────────────────────────────────────
    /**
     * Registro en dos llamadas:
     * 1) register(username, code, client_token) → passwd, proto_user_reserve (to_dus_id)
     * 2) token(username, password=passwd) → token JWT, expire_time → guardar en las preferencias
     */
    override suspend fun register(code: String): Result<Unit> {
        val reg = userPrefs.authRegistration.first()
            ?: return Result.Error(IllegalArgumentException("Flujo de registro no iniciado"), errorKey = AuthErrorKey.FLOW_NOT_STARTED)
        // The stored username's digits are preferred; if it is null or has no digits the saved
        // number's digits are used, so username "abc" falls back to savedNumber. The second
        // fallback can still yield "", which the check below catches.
        val username = (reg.username?.let { digitsOnly(it) }?.takeIf { it.isNotEmpty() }
            ?: reg.savedNumber?.let { digitsOnly(it) }
            ?: "")
        if (username.isEmpty()) {
            return Result.Error(IllegalArgumentException("Flujo de registro no iniciado"), errorKey = AuthErrorKey.FLOW_NOT_STARTED)
        }
        val registerRequest = ApiProto.ProtoUserRegisterRequest.newBuilder()
            .setUsername(username)
            .setClientToken(reg.clientUid ?: "")
            .setCode(code)
            .build()
        val registerResponse = authDataSource.register(registerRequest)
        val registerBody = registerResponse.responseBody
        // A null body means the register call did not succeed, so the status code and error body
        // decide the key and message.
        if (registerBody == null) {
            return Result.Error(
                throwableFrom(registerResponse),
                messageFrom(registerResponse),
                errorKeyFrom(registerResponse)
            )
        }

        val passwd = registerBody.passwd
        // The roster id is kept only when a reserve is present and its id is non-empty; it is
        // saved with the JWT below.
        val toDusId = if (registerBody.hasProtoUserReserve()) {
            registerBody.protoUserReserve.toDusId.takeIf { it.isNotEmpty() }
        } else null

        // Token y credenciales independientes: un fallo en token no impide guardar passwd.
        return withContext(NonCancellable) {
            var jwtToken: String? = null
            var jwtExpireMs: Long? = null
            try {
                val tokenRequest = ApiProto.ProtoUserAuthTokenRequest.newBuilder()
                    .setUsername(username)
                    .setPassword(passwd)
                    .build()
                val tokenResponse = authDataSource.token(tokenRequest)
                val tokenBody = tokenResponse.responseBody
                if (tokenBody != null) {
                    jwtToken = tokenBody.tokenString
                    // An expireTime of 0 is treated as absent and saved as null.
                    jwtExpireMs = tokenBody.expireTime.takeIf { it != 0L }
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                // Cancellation of the token call is logged and swallowed, so the credential steps
                // below still run with jwtToken left null.
                android.util.Log.e("AuthRepository", "token cancelled but continue to saveWaitingCompleteProfile", e)
            } catch (e: Exception) {
                android.util.Log.e("AuthRepository", "token failed", e)
            }

            if (jwtToken != null) {
                try {
                    userPrefs.saveAuthResult(jwt = jwtToken, expire = jwtExpireMs, rosterId = toDusId)
                    try {
                        // Reads the JWT back once after saving; the value is discarded, and a
                        // failure only logs a warning.
                        userPrefs.jwtToken.first()
                    } catch (e: Exception) {
                        android.util.Log.w("AuthRepository", "JWT canReadBack failed", e)
                    }
                } catch (e: kotlinx.coroutines.CancellationException) {
                    // Unlike the token call, a cancellation during persistence is rethrown and
                    // ends register without a Result.
                    throw e
                } catch (e: Exception) {
                    android.util.Log.e("AuthRepository", "saveAuthResult failed", e)
                }
            } else {
                android.util.Log.w("AuthRepository", "No JWT to save (token failed or body null), proceeding to saveCredentials anyway")
            }

            try {
                // Credenciales para XMPP: el JID se construye con el username del JWT (o el local si no hay).
                // Incluye sufijo @dominio si es necesario.
                val xmppUsername = jwtToken
                    ?.let { extractJwtUsername(it) }
                    ?.trim()?.takeIf { it.isNotEmpty() }
                    ?: username
                // The XMPP user is the JWT's username claim when present, otherwise the local
                // digits. A value already containing '@' is used unchanged, and any other value
                // gets the fixed domain suffix appended.
                val xmppJid = if ("@" in xmppUsername) xmppUsername else "$xmppUsername@chat.example"
                userPrefs.saveCredentials(jid = xmppJid, password = passwd)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                android.util.Log.e("AuthRepository", "saveCredentials failed", e)
                // A failure here propagates as an exception rather than a Result.Error, so the
                // nickname and profile-step writes below are not reached.
                throw e
            }

            // Persist server-assigned alias, if any.
            try {
                // A missing reserve or a blank alias saves nothing and leaves any nickname already
                // stored.
                val serverAlias = if (registerBody.hasProtoUserReserve())
                    registerBody.protoUserReserve.alias.takeIf { it.isNotBlank() }
                else null
                if (serverAlias != null) {
                    userPrefs.saveOwnNickname(serverAlias)
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                android.util.Log.e("AuthRepository", "saveCredentials failed", e)
                throw e
            }

            // Go to the complete-profile step without being cancelled.
            withContext(NonCancellable) {
                // Advancing the auth step is the last write, so it happens only after the
                // credentials, and the alias if there is one, have been stored.
                userPrefs.saveWaitingCompleteProfile()
            }

            Result.Success(Unit)
        }
    }

    /**
     * Re-sends the reserve request built from the stored registration. The username is derived the
     * same way as in register, and the phone is the saved number's digits, falling back to the
     * username digits when no number was saved.
     */
    override suspend fun retryVerify(): Result<Unit> {
        val reg = userPrefs.authRegistration.first()
            ?: return Result.Error(IllegalArgumentException("Flujo de registro no iniciado"), errorKey = AuthErrorKey.FLOW_NOT_STARTED)
        val usernameDigits = (reg.username?.let { digitsOnly(it) }?.takeIf { it.isNotEmpty() }
            ?: reg.savedNumber?.let { digitsOnly(it) }
            ?: "")
        val phoneOnlyDigits = reg.savedNumber?.let { digitsOnly(it) } ?: ""
        val effectivePhone = phoneOnlyDigits.ifEmpty { usernameDigits }
        // This only logs: a registration with no username whose 11-digit saved number equals the
        // username digits sends that same value as the phone.
        if (reg.username == null && phoneOnlyDigits.isNotEmpty() && phoneOnlyDigits.length == 11 && phoneOnlyDigits == usernameDigits) {
            android.util.Log.w("AuthRepository", "retryVerify legacy flow: savedNumber==CPF (11 digits), no phone separado disponible, se enviará phone=CPF (puede fallar con phone-mismatch)")
        }
        val reserveRequest = ApiProto.ProtoUserReserveRequest.newBuilder()
            .setUsername(usernameDigits)
            .setClientToken(reg.clientUid ?: "")
            .setHash("")
            .setPhone(effectivePhone)
            .setBirthDate(reg.birthDate ?: "")
            .setInviteCode(reg.inviteCode ?: "")
            .build()
        val reserveResponse = authDataSource.reserve(reserveRequest)
        // An empty success body (responseOkButNull) counts as success alongside an explicit 200.
        if (reserveResponse.responseOkButNull || reserveResponse.code == 200) {
            userPrefs.updateLastTimeSmsWaSent(System.currentTimeMillis())
            return Result.Success(Unit)
        }
        // Backdate the last send time by 10 minutes
        userPrefs.updateLastTimeSmsWaSent(System.currentTimeMillis() - 600_000L)
        return Result.Error(throwableFrom(reserveResponse), messageFrom(reserveResponse), errorKeyFrom(reserveResponse))
    }

    /**
     * Starts a fresh registration with a new client UID on every call. Registration data and that
     * UID are persisted only after the reserve succeeds, so a failed attempt writes nothing to the
     * preferences.
     */
    override suspend fun verifyGeneric(
        username: String,
        phone: String?,
        birthDate: String?,
        inviteCode: String?,
        countryCode: Int,
        phoneNumberRaw: String
    ): Result<Unit> {
        val phoneDigits = phone?.let { digitsOnly(it) }?.let { digits -> digits.takeIf { it.length in 10..13 } ?: digits }
        val clientUid = PathAndStringUtils.generateClientUid()
        val reserveRequest = ApiProto.ProtoUserReserveRequest.newBuilder()
            .setUsername(username)
            .setClientToken(clientUid)
            .setHash("")
            .setPhone(phoneDigits ?: "")
            .setBirthDate(birthDate ?: "")
            .setInviteCode(inviteCode ?: "")
            .build()
        val reserveResponse = authDataSource.reserve(reserveRequest)
        // This uses the same success rule as retryVerify: an explicit 200 or an OK response with
        // an empty body.
        if (!reserveResponse.responseOkButNull && reserveResponse.code != 200) {
            return Result.Error(throwableFrom(reserveResponse), messageFrom(reserveResponse), errorKeyFrom(reserveResponse))
        }
        // Número a guardar: teléfono normalizado o, si falta, los dígitos del número original.
        val savedNumber = phoneDigits?.takeIf { it.isNotEmpty() }
            ?: phoneNumberRaw.filter { it.isDigit() }.takeIf { it.isNotEmpty() }
            ?: phoneNumberRaw
        // The saved number is the phone digits when present; otherwise it is the raw number's
        // digits, so raw "+1 (2)" gives "12", and raw text with no digits is stored exactly as
        // typed.
        userPrefs.saveWaitingRegister(
            savedNumber,
            countryCode,
            clientUid,
            System.currentTimeMillis(),
            birthDate,
            inviteCode,
            username
        )
        return Result.Success(Unit)
    }

    override suspend fun verifyPhoneNumber(phoneNumber: String, countryCode: Int): Result<Unit> {
        val digits = phoneNumber.filter { it.isDigit() }
        val phone = digits.takeIf { it.length in 10..13 }
        // The digits serve as both username and phone; a length outside 10..13 still sends the
        // same digits as the phone, and no birth date or invite code is passed.
        return verifyGeneric(digits, phone ?: digits, null, null, countryCode, phoneNumber)
    }

    override suspend fun backToVerify(): Result<Unit> {
        // Only the auth step is changed here, and no network call is made.
        userPrefs.setAuthStep(AuthStep.NONE)
        return Result.Success(Unit)
    }

    override suspend fun completeProfile(alias: String, photoUri: String?): Result<Unit> {
        val trimmed = alias.trim()
        // Validation happens before any write: an alias that is empty after trimming gives
        // EMPTY_ALIAS, and one longer than SaveDisplayNameUseCase.MAX_ALIAS_LENGTH gives
        // ALIAS_TOO_LONG. For example "  Ana  " is stored as "Ana".
        if (trimmed.isEmpty()) {
            return Result.Error(IllegalArgumentException("Alias vacío"), "El alias no puede estar vacío", AuthErrorKey.EMPTY_ALIAS)
        }
        if (trimmed.length > SaveDisplayNameUseCase.MAX_ALIAS_LENGTH) {
            return Result.Error(IllegalArgumentException("Alias demasiado largo"), "El alias no puede superar 50 caracteres", AuthErrorKey.ALIAS_TOO_LONG)
        }
        return try {
            // The trimmed alias is written both by completeProfileAndReset and as the own
            // nickname, and an exception from either becomes PROFILE_SAVE_FAILED.
            userPrefs.completeProfileAndReset(alias = trimmed, photoUrl = photoUri)
            userPrefs.saveOwnNickname(trimmed)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e, e.message ?: "Error al guardar perfil", AuthErrorKey.PROFILE_SAVE_FAILED)
        }
    }

    override suspend fun saveOwnNickname(nickname: String) {
        userPrefs.saveOwnNickname(nickname)
    }

    // ── Sesión XMPP ────────────────────────────────────────────────────────────
    override val ownNickname: Flow<String?> get() = userPrefs.ownNickname

    /**
     * runBlocking blocks the calling thread until the first credentials value arrives; the result
     * is null when that value is null.
     */
    override fun getSavedJid(): String? = kotlinx.coroutines.runBlocking { userPrefs.userCredentials.first()?.jid }

    override fun isLoggedIn(): Flow<Boolean> = userPrefs.isLoggedIn

    /**
     * On a successful connect the roster store is initialised before the credentials are saved; a
     * failed connect saves nothing and returns LOGIN_FAILED.
     */
    override suspend fun login(jid: String, password: String): Result<Unit> =
        xmppRepository.connect(jid, password).fold(
            onSuccess = {
                xmppRosterManager.initializeRosterStore()
                userPrefs.saveCredentials(jid, password)
                Result.Success(Unit)
            },
            onFailure = { Result.Error(it, "Error inesperado", AuthErrorKey.LOGIN_FAILED) }
        )

    /**
     * The teardown runs in order: XMPP disconnect, roster, presence flags, credentials, the
     * database tables on Dispatchers.IO, then the auth result, the auth flow and the profile
     * draft. It has no Result.Error path, so any exception stops the sequence partway and
     * propagates to the caller.
     */
    override suspend fun logout(): Result<Unit> {
        xmppRepository.disconnect()
        xmppRosterManager.reset()                        // clear roster
        userPrefs.clearAllPresenceSubscribeFlags()       // clear presence subscription flags
        userPrefs.clearCredentials()
        withContext(Dispatchers.IO) {
            db.clearAllTables()
        }
        userPrefs.clearAuthResult()
        userPrefs.resetAuthFlow()
        userPrefs.saveProfileDraft(alias = null, photoUrl = null)
        return Result.Success(Unit)
    }
}
