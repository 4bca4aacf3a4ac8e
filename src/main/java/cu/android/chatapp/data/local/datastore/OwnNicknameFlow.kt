/*
 * Wraps a preferences flow as a nickname flow. Each collect starts a fresh upstream collection
 * that feeds OwnNicknameCollector, which maps every snapshot.
 */
package cu.android.chatapp.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OwnNicknameFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(
            OwnNicknameCollector(collector)
        )
    }
}
