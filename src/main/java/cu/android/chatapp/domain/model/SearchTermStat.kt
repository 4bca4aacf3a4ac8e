package cu.android.chatapp.domain.model

/**
 * Número de ocurrencias de un término de búsqueda.
 */
data class SearchTermStat(
    val term: String,
    val occurrences: Long,
)
