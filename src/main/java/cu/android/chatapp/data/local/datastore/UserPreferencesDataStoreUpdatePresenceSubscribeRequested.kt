/*
 * Updates the stored set of requested presence subscriptions inside a preferences edit by merging
 * additions and removals.
 */
package cu.android.chatapp.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun applyPresenceSubscribeRequested(
    preferences: MutablePreferences,
    add: Set<String>,
    remove: Set<String>,
) {
    val current = preferences[UserPreferencesDataStore.Keys.PRESENCE_SUB_REQ] ?: emptySet()
    // Removal runs after addition, so an entry in both sets ends up absent. For example, {a} + {b}
    // - {b} gives {a}.
    val next = current + add - remove
    // An empty set removes the key instead of storing it
    if (next.isEmpty()) {
        preferences.remove(UserPreferencesDataStore.Keys.PRESENCE_SUB_REQ)
    } else {
        preferences[UserPreferencesDataStore.Keys.PRESENCE_SUB_REQ] = next
    }
}
