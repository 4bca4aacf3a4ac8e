/*
 * This transform only writes the given resource string; any check for an existing value happens
 * before it is built.
 */
package cu.android.chatapp.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore.Keys

/** Stores a freshly created XMPP resource string. */
internal class GetOrCreateXmppResource(
    private val fresh: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        // Overwrites any earlier value unconditionally.
        prefs[Keys.XMPP_RESOURCE] = fresh
    }
}
