/*
 * Adapts a Preferences flow into an AuthStep flow by passing every collection through a fresh
 * AuthStepCollector.
 */
package cu.android.chatapp.data.local.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class AuthStepFlow(
    private val flow: Flow<Preferences>
) : Flow<AuthStep> {

    override suspend fun collect(collector: FlowCollector<AuthStep>) {
        val authStepCollector = AuthStepCollector(collector)
        // Suspends for as long as the source flow keeps emitting.
        flow.collect(authStepCollector)
    }
}
