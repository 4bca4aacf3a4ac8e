/*
 * Turns each preferences snapshot into the decrypted user credentials, reading the stored jid and
 * encrypted password again every time a new snapshot arrives.
 */
package cu.android.chatapp.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CredentialsFlow(
    private val flow: Flow<Preferences>,
    private val store: UserPreferencesDataStore,
) : Flow<UserPreferencesDataStore.UserCredentials?> {
    override suspend fun collect(collector: FlowCollector<UserPreferencesDataStore.UserCredentials?>) {
        flow.collect { prefs ->
            val jid = prefs[UserPreferencesDataStore.JID]
            val encryptedPassword = prefs[UserPreferencesDataStore.ENCRYPTED_PASSWORD]
            // A password that fails to decrypt yields no credentials
            val credentials = if (jid != null && encryptedPassword != null) {
                runCatching {
                    UserPreferencesDataStore.UserCredentials(jid, store.tinkManager.decrypt(encryptedPassword))
                }.getOrNull()
            } else null
            // One value is emitted per snapshot, and it is null whenever either key is missing.
            // Values are not deduplicated, so collectors may see repeated nulls or repeated equal
            // credentials.
            collector.emit(credentials)
        }
    }
}
