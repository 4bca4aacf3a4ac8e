package cu.android.chatapp.data.local.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Renaming "app_settings" points to a different file and loses saved settings.
 */
val Context.appSettingsStore: DataStore<Preferences> by preferencesDataStore(
    name = "app_settings"
)

/**
 * Persiste preferencias **no críticas** de la app usando Preferences DataStore (clave-valor).
 *
 * Ante cualquier error de lectura, cada flujo continúa con preferencias vacías,
 * de modo que se emiten los valores por defecto.
 */
@Singleton
class AppSettingsDataStore @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    /**
     * Every flow maps this one data stream without deduplication. A write to any key therefore
     * makes all four flows emit again, even if their own value is unchanged.
     */
    private val dataStore: DataStore<Preferences> = context.appSettingsStore

    /** @return Flow que emite el [ThemeMode] actual del usuario. Arranca en `SYSTEM`. */
    val themeMode: Flow<ThemeMode> = dataStore.data
        .catch { emit(emptyPreferences()) }
        .map { prefs ->
            when (prefs[Keys.THEME_MODE]) {
                "LIGHT" -> ThemeMode.LIGHT
                "DARK" -> ThemeMode.DARK
                else -> ThemeMode.SYSTEM
            }
        }

    /** @return Flow con la política de auto-descarga de medios. Default: `WIFI_ONLY`. */
    val autoDownloadPolicy: Flow<AutoDownloadPolicy> = dataStore.data
        .catch { emit(emptyPreferences()) }
        .map { prefs ->
            when (prefs[Keys.AUTO_DOWNLOAD]) {
                "ALWAYS" -> AutoDownloadPolicy.ALWAYS
                "NEVER" -> AutoDownloadPolicy.NEVER
                else -> AutoDownloadPolicy.WIFI_ONLY
            }
        }

    /** @return Flow con el idioma explícito elegido por el usuario (o [AppLanguage.SYSTEM]). */
    val appLanguage: Flow<AppLanguage> = dataStore.data
        .catch { emit(emptyPreferences()) }
        .map { prefs ->
            when (prefs[Keys.APP_LANGUAGE]) {
                "ENGLISH" -> AppLanguage.ENGLISH
                "SPANISH" -> AppLanguage.SPANISH
                "PORTUGUESE" -> AppLanguage.PORTUGUESE
                else -> AppLanguage.SYSTEM
            }
        }

    /**
     * Variante **one-shot** de [appLanguage]: lee el primer valor emitido y cancela el stream.
     *
     * @return El idioma guardado (o [AppLanguage.SYSTEM] si el usuario aún no eligió uno).
     */
    suspend fun appLanguageOnce(): AppLanguage = appLanguage.first()

    /** Variante **one-shot** de [autoDownloadPolicy] — idéntica filosofía que [appLanguageOnce]. */
    suspend fun autoDownloadPolicyOnce(): AutoDownloadPolicy = autoDownloadPolicy.first()

    /**
     * @return `true` cuando el usuario activó la verificación remota. Default `false`.
     */
    val forwardVerifyRemote: Flow<Boolean> = dataStore.data
        .catch { emit(emptyPreferences()) }
        .map { prefs -> prefs[Keys.FORWARD_VERIFY_REMOTE] ?: false }

    /** Variante one-shot de [forwardVerifyRemote], al estilo de [appLanguageOnce]. */
    suspend fun forwardVerifyRemoteOnce(): Boolean = forwardVerifyRemote.first()

    /** Persiste un nuevo [AppLanguage]. */
    suspend fun setAppLanguage(language: AppLanguage) {
        // Same rule as setAutoDownloadPolicy. SYSTEM is stored as "SYSTEM" and only reads back as
        // SYSTEM through the else branch.
        dataStore.edit { prefs -> prefs[Keys.APP_LANGUAGE] = language.name }
    }

    /** Persiste el opt-in de verificación remota. */
    suspend fun setForwardVerifyRemote(enabled: Boolean) {
        // Once this key is written, the stored value replaces the false default.
        dataStore.edit { prefs -> prefs[Keys.FORWARD_VERIFY_REMOTE] = enabled }
    }

    /** Persiste una nueva política; los consumidores la recibirán por reactividad. */
    suspend fun setAutoDownloadPolicy(policy: AutoDownloadPolicy) {
        // The enum's name is stored, and autoDownloadPolicy matches it by literal string. A
        // renamed or new constant that the reader does not list reads back as WIFI_ONLY.
        dataStore.edit { prefs -> prefs[Keys.AUTO_DOWNLOAD] = policy.name }
    }

    /** Cambia el tema de la app de forma persistente. */
    suspend fun setThemeMode(mode: ThemeMode) {
        // Only "LIGHT" and "DARK" are matched on read. Any other stored name, including "SYSTEM",
        // yields SYSTEM.
        dataStore.edit { prefs -> prefs[Keys.THEME_MODE] = mode.name }
    }

    /** Agrupa las *keys* tipadas en un único lugar para evitar typos. */
    private companion object Keys {
        /**
         * These strings are the names stored on disk. Renaming one orphans the saved value, and
         * the matching flow falls back to its default.
         */
        val THEME_MODE = stringPreferencesKey("theme_mode")
        val AUTO_DOWNLOAD = stringPreferencesKey("auto_download_policy")
        val APP_LANGUAGE = stringPreferencesKey("app_language")
        val FORWARD_VERIFY_REMOTE = booleanPreferencesKey("forward_verify_remote")
    }
}
