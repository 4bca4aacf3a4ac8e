/*
 * Persists the user's session and phone-registration progress in one Preferences DataStore. Each
 * value is exposed as a Flow mapped from dataStore.data and changed through suspend functions
 * built on dataStore.edit. The password and the JWT go through tinkManager.encrypt before storage
 * and through decrypt when read, so readers see plaintext or null, never ciphertext. Registration
 * advances by saveWaitingRegister, then saveWaitingCompleteProfile, then completeProfileAndReset,
 * and resetAuthFlow wipes the draft at any point. Presence subscription names, the XMPP resource
 * and per-room nicknames share the same store under their own keys.
 */
package cu.android.chatapp.data.local.datastore

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Kept as one instance so every collector observes the same store. Every flow below re-reads
 * dataStore.data, so an edit made through any method reaches all of them.
 */
@Singleton
class UserPreferencesDataStore @Inject constructor(
    @ApplicationContext private val context: Context,
    internal val tinkManager: TinkManager
) {

    // Delegate del preferences store a nivel de archivo (top-level)
    private val dataStore: DataStore<Preferences> = context.userDataStore

    /**
     * The string names are the keys persisted on disk, so renaming one orphans values already
     * saved. No key here may start with room_nick_, or savedRoomNicknames would read it as a room.
     */
    companion object Keys {
        val JID = stringPreferencesKey("jid")
        val ENCRYPTED_PASSWORD = stringPreferencesKey("encrypted_password")
        val IS_LOGGED_IN = booleanPreferencesKey("is_logged_in")
        val PROFILE_PHOTO_UPLOAD_ENABLED = booleanPreferencesKey("profile_photo_upload_enabled")

        // Auth registration state persistido
        val AUTH_STEP = stringPreferencesKey("auth_step")
        val AUTH_SAVED_NUMBER = stringPreferencesKey("auth_saved_number")
        val AUTH_COUNTRY_CODE = intPreferencesKey("auth_country_code")
        val AUTH_CLIENT_UID = stringPreferencesKey("auth_client_uid")
        val AUTH_LAST_SMS_SENT = longPreferencesKey("auth_last_sms_sent")

        // Borrador del perfil (alias y foto) durante el flujo pre-registro
        val AUTH_ALIAS = stringPreferencesKey("auth_alias")
        val AUTH_PHOTO_URL = stringPreferencesKey("auth_photo_url")
        // Apodo propio persistido
        val OWN_NICKNAME = stringPreferencesKey("own_nickname")
        // Campos adicionales del registro
        val AUTH_BIRTH_DATE = stringPreferencesKey("auth_birth_date")
        val AUTH_INVITE_CODE = stringPreferencesKey("auth_invite_code")

        val AUTH_USERNAME = stringPreferencesKey("auth_username")

        // JWT y metadatos de sesión
        val JWT_TOKEN = stringPreferencesKey("jwt_token")
        val JWT_EXPIRE = longPreferencesKey("jwt_expire")
        val TO_DUS_ID = stringPreferencesKey("to_dus_id")
        val XMPP_RESOURCE = stringPreferencesKey("xmpp_resource")
        val PRESENCE_SUB_REQ = stringSetPreferencesKey("presence_subscribe_requested_v2")
    }

    /**
     * Carries the decrypted password, not the stored ciphertext.
     */
    data class UserCredentials(val jid: String, val password: String)

    /**
     * Snapshot of the registration keys. Absent numeric keys read as 0 and absent strings as null.
     */
    data class AuthRegistrationState(
        val step: AuthStep,
        val savedNumber: String?,
        val countryCode: Int,
        val clientUid: String?,
        val lastTimeSmsWaSent: Long,
        val draftAlias: String? = null,
        val draftPhotoUrl: String? = null,
        val birthDate: String? = null,
        val inviteCode: String? = null,
        val username: String? = null
    )

    /**
     * Emits null unless both the JID and the encrypted password exist and decryption succeeds. An
     * undecryptable ciphertext therefore looks logged out here, even though IS_LOGGED_IN may still
     * read true.
     */
    val userCredentials: Flow<UserCredentials?> = dataStore.data
        .map { preferences ->
            val jid = preferences[Keys.JID]
            val encryptedPassword = preferences[Keys.ENCRYPTED_PASSWORD]
            if (jid != null && encryptedPassword != null) {
                try {
                    val password = tinkManager.decrypt(encryptedPassword)
                    UserCredentials(jid, password)
                } catch (e: Exception) {
                    // Si la desencriptación falla, las credenciales son inválidas.
                    null
                }
            } else {
                null
            }
        }

    /**
     * Defaults to false when the key was never written, as on a first launch.
     */
    val isLoggedIn: Flow<Boolean> = dataStore.data.map { it[Keys.IS_LOGGED_IN] ?: false }

    val profilePhotoUploadEnabled: Flow<Boolean> = dataStore.data.map { it[Keys.PROFILE_PHOTO_UPLOAD_ENABLED] ?: false }

    /**
     * Always builds a state and never emits null, even when nothing was saved. In that case step
     * is NONE, countryCode is 0 and lastTimeSmsWaSent is 0.
     */
    val authRegistration: Flow<AuthRegistrationState?> = dataStore.data.map { prefs ->
        val stepRaw = prefs[Keys.AUTH_STEP]
        // A stored name that makes AuthStep.from throw falls back to NONE instead of failing the
        // flow.
        val step = try { stepRaw?.let { AuthStep.from(it) } ?: AuthStep.NONE } catch (_: Exception) { AuthStep.NONE }
        AuthRegistrationState(
            step = step,
            savedNumber = prefs[Keys.AUTH_SAVED_NUMBER],
            countryCode = prefs[Keys.AUTH_COUNTRY_CODE] ?: 0,
            clientUid = prefs[Keys.AUTH_CLIENT_UID],
            lastTimeSmsWaSent = prefs[Keys.AUTH_LAST_SMS_SENT] ?: 0L,
            draftAlias = prefs[Keys.AUTH_ALIAS],
            draftPhotoUrl = prefs[Keys.AUTH_PHOTO_URL],
            birthDate = prefs[Keys.AUTH_BIRTH_DATE],
            inviteCode = prefs[Keys.AUTH_INVITE_CODE],
            username = prefs[Keys.AUTH_USERNAME]
        )
    }

    // Flujo simple para exponer sólo el AuthStep (fallback a NONE si no hay estado)
    val authStep: Flow<AuthStep> = dataStore.data.map { prefs ->
        val stepRaw = prefs[Keys.AUTH_STEP]
        // Uses the same fallback as authRegistration, so both flows report the same step for any
        // stored value.
        try {
            stepRaw?.let { AuthStep.from(it) } ?: AuthStep.NONE
        } catch (_: Exception) {
            AuthStep.NONE
        }
    }

    // Conveniencias específicas de UI Flow
    val isWaitingCompleteProfile: Flow<Boolean> = dataStore.data.map { prefs ->
        val stepRaw = prefs[Keys.AUTH_STEP]
        val step = try { stepRaw?.let { AuthStep.from(it) } ?: AuthStep.NONE } catch (_: Exception) { AuthStep.NONE }
        step == AuthStep.WAITING_COMPLETE_PROFILE
    }
    /**
     * Reads the keys that saveProfileDraft and completeProfileAndReset write. It emits null once
     * resetAuthFlow removes them.
     */
    val draftAlias: Flow<String?> = dataStore.data.map { it[Keys.AUTH_ALIAS] }
    val draftPhotoUrl: Flow<String?> = dataStore.data.map { it[Keys.AUTH_PHOTO_URL] }
    val ownNickname: Flow<String?> = dataStore.data.map { it[Keys.OWN_NICKNAME] }

    // Exponer JWT y toDusId
    val jwtToken: Flow<String?> = dataStore.data.map { prefs ->
        prefs[Keys.JWT_TOKEN]?.let { encrypted ->
            try { tinkManager.decrypt(encrypted) } catch (_: Exception) { null }
        }
    }

    /**
     * Null when saveAuthResult got no expiry, or after clearAuthResult or clearCredentials.
     */
    val jwtExpire: Flow<Long?> = dataStore.data.map { prefs -> prefs[Keys.JWT_EXPIRE] }

    /**
     * Reads the TO_DUS_ID key, which saveAuthResult fills from its rosterId argument.
     */
    val rosterIdFlow: Flow<String?> = dataStore.data.map { prefs -> prefs[Keys.TO_DUS_ID] }

    // Un único método suspend: guarda borrador, marca perfil completo y al borrar el auth step ya
    // no quedan flags previos
    suspend fun completeProfileAndReset(alias: String, photoUrl: String?) {
        // Runs as one edit, so collectors never see IS_LOGGED_IN true while the step is still set.
        // Removing AUTH_STEP makes authStep fall back to NONE. The alias and photo keys remain, so
        // draftAlias and draftPhotoUrl keep emitting them until resetAuthFlow.
        dataStore.edit { prefs ->
            prefs[Keys.AUTH_ALIAS] = alias
            if (photoUrl != null) prefs[Keys.AUTH_PHOTO_URL] = photoUrl
            else prefs.remove(Keys.AUTH_PHOTO_URL)
            prefs[Keys.IS_LOGGED_IN] = true
            prefs.remove(Keys.AUTH_STEP)
            Log.d("DataStorePreferences", "Action.COMPLETE_PROFILE_AND_RESET")
        }
    }

    /**
     * Stored outside the auth keys, so resetAuthFlow and clearCredentials leave it in place.
     */
    suspend fun saveOwnNickname(nickname: String) {
        dataStore.edit { prefs ->
            prefs[Keys.OWN_NICKNAME] = nickname
            Log.d("DataStorePreferences", "Action.SAVE_OWN_NICKNAME")
        }
    }

    suspend fun saveCredentials(jid: String, password: String) {
        dataStore.edit { preferences ->
            preferences[Keys.JID] = jid
            // Encrypts inside the edit block. If encrypt throws, the edit fails and none of the
            // three keys is written.
            preferences[Keys.ENCRYPTED_PASSWORD] = tinkManager.encrypt(password)
            preferences[Keys.IS_LOGGED_IN] = true
            Log.d("DataStorePreferences", "Action.SAVE_CREDENTIALS")
        }
    }

    // Guardar estado de borrador de perfil (alias y/o foto)
    suspend fun saveProfileDraft(alias: String?, photoUrl: String?) {
        // A null argument deletes the key instead of keeping the old value. Passing only an alias
        // therefore clears a previously saved photo.
        dataStore.edit { prefs ->
            if (alias != null) prefs[Keys.AUTH_ALIAS] = alias else prefs.remove(Keys.AUTH_ALIAS)
            if (photoUrl != null) prefs[Keys.AUTH_PHOTO_URL] = photoUrl else prefs.remove(Keys.AUTH_PHOTO_URL)
            Log.d("DataStorePreferences", "Action.SAVE_PROFILE_DRAFT alias=$alias")
        }
    }

    suspend fun updatePresenceSubscribeRequested(add: Set<String>, remove: Set<String>) {
        // Skips the write entirely when there is nothing to change.
        if (add.isEmpty() && remove.isEmpty()) return
        dataStore.edit { prefs ->
            val current = prefs[Keys.PRESENCE_SUB_REQ] ?: emptySet()
            val updated = current.toMutableSet()
            if (add.isNotEmpty()) updated.addAll(add)
            // Removal runs after addition, so a name in both sets ends up absent. For example,
            // current {a,b}, add {b,c} and remove {b} give {a,c}.
            if (remove.isNotEmpty()) updated.removeAll(remove)
            prefs[Keys.PRESENCE_SUB_REQ] = updated
        }
    }

    /**
     * Returns a per-install resource that is reused on every later call once written. A blank
     * stored value is treated as missing and replaced.
     */
    suspend fun getOrCreateXmppResource(): String {
        val prefs = dataStore.data.first()
        val existing = prefs[Keys.XMPP_RESOURCE]
        if (!existing.isNullOrBlank()) return existing
        val base = UUID.randomUUID().toString()
        // Keeps the last 8 characters of the UUID, so a UUID ending in -426614174000 gives
        // ChatApp-14174000.
        val newResource = "ChatApp-" + base.takeLast(8)
        dataStore.edit { it[Keys.XMPP_RESOURCE] = newResource }
        return newResource
    }

    suspend fun clearCredentials() {
        // Clears the login and JWT session keys and sets IS_LOGGED_IN to false instead of removing
        // it. Registration progress, nicknames, presence flags, the XMPP resource and room
        // nicknames are left untouched.
        dataStore.edit { preferences ->
            preferences.remove(Keys.JID)
            preferences.remove(Keys.ENCRYPTED_PASSWORD)
            preferences.remove(Keys.JWT_TOKEN)
            preferences.remove(Keys.JWT_EXPIRE)
            preferences.remove(Keys.TO_DUS_ID)
            preferences[Keys.IS_LOGGED_IN] = false
            Log.d("DataStorePreferences", "Action.CLEAR_CREDENTIALS")
        }
    }

    // ------------------------- Auth registration flow persistence -------------------------
    // Guardar un paso sencillo
    suspend fun setAuthStep(step: AuthStep) {
        dataStore.edit { prefs ->
            prefs[Keys.AUTH_STEP] = step.name
            Log.d("DataStorePreferences", "Action.SET_AUTH_STEP step=${step.name}")
        }
    }

    // Persistir estado WAITING_REGISTER completo
    suspend fun saveWaitingRegister(savedNumber: String, countryCode: Int, clientUid: String, lastTimeSmsWaSent: Long, birthDate: String? = null, inviteCode: String? = null, username: String? = null) {
        // Overwrites every registration key in one edit. Optional fields passed as null are
        // removed, so values from an earlier attempt do not linger.
        dataStore.edit { prefs ->
            prefs[Keys.AUTH_STEP] = AuthStep.WAITING_REGISTER.name
            prefs[Keys.AUTH_SAVED_NUMBER] = savedNumber
            prefs[Keys.AUTH_COUNTRY_CODE] = countryCode
            prefs[Keys.AUTH_CLIENT_UID] = clientUid
            prefs[Keys.AUTH_LAST_SMS_SENT] = lastTimeSmsWaSent
            // Guardar campos adicionales si vienen
            if (birthDate != null) prefs[Keys.AUTH_BIRTH_DATE] = birthDate else prefs.remove(Keys.AUTH_BIRTH_DATE)
            if (inviteCode != null) prefs[Keys.AUTH_INVITE_CODE] = inviteCode else prefs.remove(Keys.AUTH_INVITE_CODE)
            if (username != null) prefs[Keys.AUTH_USERNAME] = username else prefs.remove(Keys.AUTH_USERNAME)
            Log.d("DataStorePreferences", "Action.SAVE_WAITING_REGISTER savedNumber=$savedNumber code=$countryCode")
        }
    }

    suspend fun saveWaitingCompleteProfile() {
        dataStore.edit { prefs ->
            // Una vez en pantalla de completar perfil, desaparecen todos los flags comunes
            // específicos de registro (metadatos); el paso queda en WAITING_COMPLETE_PROFILE.
            saveWaitingCompleteProfile(prefs)
            // Drops the phone and SMS metadata after the step change. The alias and photo draft
            // keys stay for the profile screen.
            prefs.remove(Keys.AUTH_SAVED_NUMBER)
            prefs.remove(Keys.AUTH_COUNTRY_CODE)
            prefs.remove(Keys.AUTH_CLIENT_UID)
            prefs.remove(Keys.AUTH_LAST_SMS_SENT)
            prefs.remove(Keys.AUTH_BIRTH_DATE)
            prefs.remove(Keys.AUTH_INVITE_CODE)
            prefs.remove(Keys.AUTH_USERNAME)
            Log.d("DataStorePreferences", "Action.SAVE_WAITING_COMPLETE_PROFILE")
        }
    }

    suspend fun updateLastTimeSmsWaSent(lastTimeSmsWaSent: Long) {
        // Only updates the timestamp; the step and the saved number keep their values.
        dataStore.edit { prefs ->
            prefs[Keys.AUTH_LAST_SMS_SENT] = lastTimeSmsWaSent
            Log.d("DataStorePreferences", "Action.UPDATE_LAST_SMS_SENT")
        }
    }

    suspend fun clearAuthResult() {
        dataStore.edit { prefs ->
            prefs.remove(Keys.JWT_TOKEN)
            prefs.remove(Keys.JWT_EXPIRE)
            prefs.remove(Keys.TO_DUS_ID)
            Log.d("DataStorePreferences", "Action.CLEAR_AUTH_RESULT")
        }
    }

    suspend fun setProfilePhotoUploadEnabled(enabled: Boolean) {
        // Read back by profilePhotoUploadEnabled, which treats an unset key as false.
        dataStore.edit { it[Keys.PROFILE_PHOTO_UPLOAD_ENABLED] = enabled }
    }

    // Guardar JWT y metadatos
    suspend fun saveAuthResult(jwt: String, expire: Long?, rosterId: String?) {
        dataStore.edit { prefs ->
            prefs[Keys.JWT_TOKEN] = tinkManager.encrypt(jwt)
            // A null expiry or roster id deletes any previous value, so stale metadata never
            // outlives a new token.
            if (expire != null) prefs[Keys.JWT_EXPIRE] = expire else prefs.remove(Keys.JWT_EXPIRE)
            if (rosterId != null) prefs[Keys.TO_DUS_ID] = rosterId else prefs.remove(Keys.TO_DUS_ID)
        }
    }

    // Limpiar todo el estado de autenticación (reset)
    suspend fun resetAuthFlow() {
        // Removes all registration and draft keys but not OWN_NICKNAME, the credentials or the
        // JWT, so a signed-in session survives a registration reset.
        dataStore.edit { prefs ->
            prefs.remove(Keys.AUTH_STEP)
            prefs.remove(Keys.AUTH_SAVED_NUMBER)
            prefs.remove(Keys.AUTH_COUNTRY_CODE)
            prefs.remove(Keys.AUTH_CLIENT_UID)
            prefs.remove(Keys.AUTH_LAST_SMS_SENT)
            prefs.remove(Keys.AUTH_ALIAS)
            prefs.remove(Keys.AUTH_PHOTO_URL)
            prefs.remove(Keys.AUTH_BIRTH_DATE)
            prefs.remove(Keys.AUTH_INVITE_CODE)
            prefs.remove(Keys.AUTH_USERNAME)
            Log.d("DataStorePreferences", "Action.RESET_AUTH_FLOW")
        }
    }

    /**
     * Takes one snapshot rather than observing changes; an unset key gives an empty set.
     */
    suspend fun getPresenceSubscribeRequested(): Set<String> =
        dataStore.data.map { prefs -> prefs[Keys.PRESENCE_SUB_REQ] ?: emptySet() }.first()

    suspend fun clearAllPresenceSubscribeFlags() {
        // Drops the whole set at once, after which getPresenceSubscribeRequested returns an empty
        // set.
        dataStore.edit { it.remove(Keys.PRESENCE_SUB_REQ) }
    }

    /**
     * Scans every stored key, so any key with the room_nick_ prefix becomes an entry; for example,
     * room_nick_team@conf maps to team@conf. A non-string value under such a key maps to an empty
     * string.
     */
    val savedRoomNicknames: Flow<Map<String, String>> = dataStore.data
        .map { prefs ->
            prefs.asMap()
                .filterKeys { key -> key.name.startsWith("room_nick_") }
                .map { (key, value) ->
                    val roomJid = key.name.removePrefix("room_nick_")
                    roomJid to (value as? String ?: "")
                }
                .toMap()
        }

    /**
     * The room JID goes verbatim into the key name. The same JID always hits the same key, so a
     * later save replaces the earlier nickname.
     */
    private fun roomNicknameKey(roomJid: String) = stringPreferencesKey("room_nick_$roomJid")

    suspend fun saveRoomNickname(roomJid: String, nickname: String) {
        dataStore.edit {
            it[roomNicknameKey(roomJid)] = nickname
        }
    }
}
