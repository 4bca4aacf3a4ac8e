/*
 * Forwards to the wrapped downstream collector only the transfers whose status is DONE.
 */
package cu.android.chatapp.ui.conversation

import cu.android.chatapp.domain.model.Transfer

import kotlinx.coroutines.flow.FlowCollector

class AttachmentClickedSecondDoneCollector(
    private val downstream: FlowCollector<Transfer?>,
) : FlowCollector<Transfer?> {
    override suspend fun emit(value: Transfer?) {
        // Null transfers fail this safe-call comparison and are dropped.
        if (value?.status == Transfer.Status.DONE) {
            downstream.emit(value)
        }
    }
}
