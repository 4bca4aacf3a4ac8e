/*
 * Keeps its own list of TURN nodes, ranks them for connection attempts, records failed hosts and
 * reports when credentials need refreshing. markFailed swaps in an unhealthy copy, which ordered()
 * then sorts behind healthy nodes.
 */
package cu.android.chatapp.data.remote.xmpp.extdisco

internal class DefaultTurnNodePool(
    initial: List<TurnNode>,
) : TurnNodePool {

    private val nodes: MutableList<TurnNode> = initial.map { it.copy() }.toMutableList()

    override fun ordered(): List<TurnNode> {
        // Returns a sorted copy: healthy nodes first, then hostnames before IP literals, then
        // alphabetically by host.
        return nodes.sortedWith(
            compareBy(
                { !it.healthy },
                { isIpLiteral(it.host) },
                { it.host },
            ),
        )
    }

    override fun markFailed(host: String) {
        // Only the first node with that host is marked; unknown hosts are ignored.
        val idx = nodes.indexOfFirst { it.host == host }
        if (idx >= 0) {
            val n = nodes[idx]
            nodes[idx] = n.copy(healthy = false)
        }
    }

    override fun shouldRefresh(nowMillis: Long): Boolean {
        if (nodes.isEmpty()) return false
        // Refresh once 75% of a node's lifetime has elapsed.
        return nodes.any { n ->
            val exp = n.expiresSec
            // With expiresSec 600, the refresh is due 450,000 ms after fetchedAtMillis; a
            // fetchedAtMillis of 0 means never due.
            exp != null && n.fetchedAtMillis > 0L &&
                nowMillis >= n.fetchedAtMillis + (exp * 750L)
        }
    }

    private fun isIpLiteral(host: String): Boolean {
        return host.all { it.isDigit() || it == '.' } && host.any { it.isDigit() } && host.contains('.')
    }
}
