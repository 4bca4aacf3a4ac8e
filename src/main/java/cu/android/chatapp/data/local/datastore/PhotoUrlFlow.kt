/*
 * Exposes a Preferences flow as a flow of photo URL values, one per upstream snapshot.
 */
package cu.android.chatapp.data.local.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class PhotoUrlFlow(
    private val flow: Flow<Preferences>
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        // A new PhotoUrlCollector is made per collect, so collectors stay independent.
        val photoUrlCollector = PhotoUrlCollector(collector)
        flow.collect(photoUrlCollector)
    }
}
