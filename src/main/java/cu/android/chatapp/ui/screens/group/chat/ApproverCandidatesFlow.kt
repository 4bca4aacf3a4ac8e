package cu.android.chatapp.ui.screens.group.chat

import cu.android.chatapp.domain.model.User
import cu.android.chatapp.domain.repository.ContactRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Flow adapter for approver candidates filtering.
 */
internal class ApproverCandidatesFlow(
    private val source: Flow<List<User>>,
    private val query: String,
    private val viewModel: GroupChatViewModel
) : Flow<List<User>> {
    override suspend fun collect(collector: FlowCollector<List<User>>) {
        // The query is fixed when this flow is built, so a new query needs a new flow. Nothing
        // runs until collected.
        source.collect(ApproverCandidatesCollector(collector, query, viewModel))
    }
}

/** Emite los candidatos a aprobador obtenidos de los contactos para cada valor de la consulta. */
suspend fun FlowCollector<List<User>>.approverCandidatesFlow(
    query: String,
    contactRepository: ContactRepository,
    model: GroupChatViewModel,
) {
    // Suspends until the contacts source completes, so each call stays active until that source
    // ends or the caller cancels.
    emitAll(
        contactRepository
            .getContacts()
            .approverCandidatesMap(query, model)
    )
}

/** Filters each contacts list emitted by this flow down to the approver candidates for [query]. */
internal fun Flow<List<User>>.approverCandidatesMap(query: String, model: GroupChatViewModel): Flow<List<User>> =
    ApproverCandidatesFlow(this, query, model)
