package cu.android.chatapp.data.remote.xmpp.extdisco

/**
 * Pool local de TURN nodes que define el orden de los ICE servers.
 */
interface TurnNodePool {
    /**
     * Devuelve la lista ordenada actual.
     */
    fun ordered(): List<TurnNode>

    /**
     * Marca un host como "recientemente fallido".
     */
    fun markFailed(host: String)

    /**
     * True si el pool debe refrescarse en el instante dado.
     */
    fun shouldRefresh(nowMillis: Long): Boolean
}

/**
 * Ordena URLs crudas de ICE según la posición de su host en el pool.
 * Las URLs cuyo host no está en el pool quedan al final, en su orden original.
 */
fun orderUrlsByPool(
    urls: List<String>,
    poolOrder: List<String>,
): List<String> {
    // If a host appears more than once in poolOrder, associate keeps its last index.
    val rank = poolOrder.withIndex().associate { (i, host) -> host to i }
    // sortedBy is stable, so URLs with the same rank keep their input order; this applies to
    // several URLs of one host and to all hosts missing from the pool.
    return urls.sortedBy { url ->
        val host = hostOfIceUrl(url)
        rank[host] ?: Int.MAX_VALUE
    }
}

/**
 * Extrae el hostname de una URL ICE cruda — `turn:203.0.113.4:3478?transport=udp`
 * → `203.0.113.4`. Si no hay esquema se parte de la URL completa.
 */
fun hostOfIceUrl(url: String): String {
    // For "turns:host?transport=tcp", which has no port, the next step keeps "host?transport=tcp"
    // and the query is cut afterwards.
    val afterScheme = url.substringAfter(':', url)
    val beforePort = afterScheme.substringBefore(':', afterScheme)
    return beforePort.substringBefore('?', beforePort)
}
