/*
 * Exposes a Preferences flow as a Boolean flow saying whether the stored step is
 * WAITING_COMPLETE_PROFILE.
 */
package cu.android.chatapp.data.local.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class WaitingCompleteProfileFlow(
    private val flow: Flow<Preferences>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A new WaitingCompleteProfileCollector per collect keeps each caller's stream
        // independent.
        val waitingCompleteProfileCollector = WaitingCompleteProfileCollector(collector)
        flow.collect(waitingCompleteProfileCollector)
    }
}
