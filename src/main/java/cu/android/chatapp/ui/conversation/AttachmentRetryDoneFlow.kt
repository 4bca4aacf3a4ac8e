/*
 * Exposes the source transfer flow filtered down to transfers whose status is DONE.
 */
package cu.android.chatapp.ui.conversation

import cu.android.chatapp.domain.model.Transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AttachmentRetryDoneFlow(
    private val source: Flow<Transfer?>,
) : Flow<Transfer?> {
    override suspend fun collect(collector: FlowCollector<Transfer?>) {
        // Each collect call wraps the caller's collector anew, so separate collections share no
        // state.
        source.collect(AttachmentRetryDoneCollector(collector))
    }
}
