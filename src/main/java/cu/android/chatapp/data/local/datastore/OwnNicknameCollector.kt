/*
 * Turns each preferences snapshot into the stored own nickname and forwards it to the wrapped
 * collector, so a preferences stream becomes a nickname stream.
 */
package cu.android.chatapp.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class OwnNicknameCollector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A blank nickname is emitted as null
        val nickname = value[UserPreferencesDataStore.OWN_NICKNAME]?.takeIf { it.isNotBlank() }
        collector.emit(nickname)
    }
}
