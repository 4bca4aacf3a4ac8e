/*
 * Maps each Preferences snapshot to its stored photo URL and forwards it downstream.
 */
package cu.android.chatapp.data.local.datastore

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class PhotoUrlCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An absent key yields null, and that null is emitted as is.
        val photoUrl = value[UserPreferencesDataStore.AUTH_PHOTO_URL]
        downstream.emit(photoUrl)
    }
}
