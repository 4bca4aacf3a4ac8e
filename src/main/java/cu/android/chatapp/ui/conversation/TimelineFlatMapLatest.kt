package cu.android.chatapp.ui.conversation

import cu.android.chatapp.data.local.dao.TimelineRow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

/**
 * `flatMapLatest` del límite de la ventana del timeline: cuando cambia el límite, relanza la consulta
 * del DAO con el nuevo LIMIT y la combina con los flows de estado de [ConversationViewModel].
 */
class TimelineFlatMapLatest(private val model: ConversationViewModel, private val chatId: String) {
    /** `flatMapLatest { lim -> combine(observeTimelineWindow(chatId, lim), downloadErrorKinds,
     *  displayNames, timelineTransform) }`. Emite en [collector] la lista de filas del timeline para el
     *  límite [lim], combinada con el estado live. */
    suspend operator fun invoke(
        timelineTransform: suspend (List<TimelineRow>, Any?, Any?) -> List<ConversationRow>,
        lim: Int,
        collector: FlowCollector<List<ConversationRow>>,
    ) {
        // The window query is rebuilt on every call, so each new lim starts a fresh DAO flow with
        // that LIMIT.
        val timeline = model.messageDao.observeTimelineWindow(chatId, lim)
        val errorKinds = model.downloadErrorKinds
        val names = model.displayNames
        // emitAll suspends until the combined flow ends. combine emits nothing until timeline,
        // error kinds and names have each emitted once.
        collector.emitAll(
            combine(
                timeline, errorKinds, names, timelineTransform,
            )
        )
    }
}
