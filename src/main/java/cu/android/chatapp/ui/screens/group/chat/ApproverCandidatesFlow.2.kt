package cu.android.chatapp.ui.screens.group.chat

import cu.android.chatapp.domain.model.User
import cu.android.chatapp.domain.repository.ContactRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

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
