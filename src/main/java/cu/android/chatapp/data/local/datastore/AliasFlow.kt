/*
 * Exposes a Preferences flow as a flow of alias values, one per upstream snapshot.
 */
package cu.android.chatapp.data.local.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class AliasFlow(
    private val flow: Flow<Preferences>
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect call builds its own AliasCollector, so separate collectors never share
        // state.
        val aliasCollector = AliasCollector(collector)
        flow.collect(aliasCollector)
    }
}
