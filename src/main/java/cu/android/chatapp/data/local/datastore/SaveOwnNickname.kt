package cu.android.chatapp.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore.Keys

/** Stores the user's own nickname, or removes it when null. */
internal class SaveOwnNickname(private val nickname: String?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        // Null removes the key, so a missing key means no nickname is set.
        if (nickname != null) prefs[Keys.OWN_NICKNAME] = nickname
        else prefs.remove(Keys.OWN_NICKNAME)
    }
}
