/*
 * Fetches TURN and STUN server details over the user's XMPP connection and turns them into WebRTC
 * ICE server lists. fetchTurnCredentials first sends the TODUS_NAMESPACE query, decodes its base64
 * JSON reply and stores the result in the shared services list. If that query fails, it sends an
 * extdisco services query to the domain and uses that reply instead. getIceServers reads a
 * snapshot of the list under lock and maps each entry to TURN, TURNS or STUN URLs. It then adds
 * fixed fallback hosts, using the cached credentials for the TURN ones, and sorts the result with
 * icePriority. The two IQ providers must be registered before any reply arrives, or replies will
 * not parse as the custom IQ classes.
 */
package cu.android.chatapp.data.remote.xmpp.extdisco

import android.util.Base64
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.XMPPException
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.packet.IqData
import org.jivesoftware.smack.provider.IqProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser
import org.jxmpp.jid.impl.JidCreate
import org.webrtc.PeerConnection

/**
 * XEP-0215 + todus:turn:cred client.
 *
 * This manager:
 *   1. Tries `todus:turn:cred` -> decode base64 JSON -> TurnCredentials.
 *   2. Falls back to XEP-0215 extdisco services (username/password/uris).
 *   3. Builds PeerConnection.IceServer list with explicit TCP/UDP/TURNS ordering.
 *   4. prioritizeIceServers: TURNS/TURN over TCP first (fallback IP before the
 *      fallback host), then TURNS, TURN, TURN over UDP, STUN last.
 */
@Singleton
class ExtdiscoManager @Inject constructor(
    private val xmppConnectionManager: XmppConnectionManager,
) {
    /**
     * Monitor for every read and replacement of services, and for most writes to
     * servicesAvailable, so readers never see a half-replaced list.
     */
    private val lock = Any()

    /**
     * True only while services holds at least one entry from the latest successful fetch;
     * getIceServers uses the fallback list whenever this is false.
     */
    @Volatile private var servicesAvailable = false

    /**
     * Domain of the latest fetchTurnCredentials call with a non-null domain, used by
     * ensureFreshIceServers to refetch without a caller-supplied domain.
     */
    @Volatile private var lastDomain: String? = null

    /**
     * Credentials reused by buildFallbackIceServers for the fixed TURN hosts; they are set by
     * either fetch path and refreshed by getIceServers.
     */
    @Volatile private var cachedUsername: String? = null
    @Volatile private var cachedPassword: String? = null
    /**
     * Raw URI list from the latest successful TODUS_NAMESPACE fetch.
     */
    @Volatile private var cachedTurnUris: List<TurnCredentials.TurnUri>? = null
    /**
     * Replaced as a whole by syncTurnPoolFromServices; it starts with no nodes.
     */
    @Volatile private var turnPool: TurnNodePool =
        DefaultTurnNodePool(emptyList())

    init {
        // Registers the providers at construction so that replies to queries from this instance
        // are parsed into the custom IQ classes.
        ensureProviderRegistered()
    }

    /**
     * Current STUN/TURN entries, each with its fetch time, replaced as a whole by either fetch
     * path and read only through snapshots under lock.
     */
    private val services = mutableListOf<StunTurnService>()

    companion object {
        private const val NAMESPACE = "urn:xmpp:extdisco:2"
        private const val TODUS_NAMESPACE = "todus:turn:cred"
        private const val FALLBACK_TURN_IP = "203.0.113.10"
        private const val FALLBACK_STUN_HOST = "relay.voip.example"
        private const val FALLBACK_STUN_PORT = 3478
        private const val FALLBACK_TURNS_PORT = 5349

        @Volatile
        private var providerRegistered = false

        // Double-checked registration: the volatile flag skips the lock once set, and the second
        // check stops two threads from both registering. If registration throws, the flag stays
        // false, so the next call tries again.
        fun ensureProviderRegistered() {
            if (providerRegistered) return
            synchronized(this) {
                if (providerRegistered) return
                try {
                    // Providers are keyed by element name plus namespace, so only a reply whose
                    // child element is services in the extdisco namespace reaches this parser.
                    ProviderManager.addIQProvider("services", NAMESPACE, ExtdiscoServicesProvider())
                    ProviderManager.addIQProvider("query", TODUS_NAMESPACE, TodusTurnProvider())
                    providerRegistered = true
                } catch (e: Exception) {
                    android.util.Log.w("ExtdiscoManager", "Failed to register extdisco IQ provider", e)
                }
            }
        }
    }

    /**
     * Serves as both request and reply: it writes an empty child element into the get, and the
     * provider fills services from the reply.
     */
    class ExtdiscoServicesIQ : IQ("services", NAMESPACE) {
        val services = mutableListOf<StunTurnService>()
        override fun getIQChildElementBuilder(builder: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
            builder.rightAngleBracket()
            return builder
        }
    }

    /**
     * Walks the reply from its child element down to the matching end tag at initialDepth and
     * turns each service element into an entry. Nested content inside a service is skipped.
     */
    class ExtdiscoServicesProvider : IqProvider<ExtdiscoServicesIQ>() {
        override fun parse(
            parser: XmlPullParser,
            initialDepth: Int,
            iqData: IqData,
            xmlEnvironment: XmlEnvironment,
        ): ExtdiscoServicesIQ {
            val iq = ExtdiscoServicesIQ()
            var event = parser.next()
            // Stopping only at END_ELEMENT at initialDepth keeps the end tags of nested service
            // elements from ending the loop early.
            while (!(event == XmlPullParser.Event.END_ELEMENT && parser.depth == initialDepth)) {
                if (event == XmlPullParser.Event.START_ELEMENT && parser.name == "service") {
                    val type = parser.getAttributeValue("", "type") ?: ""
                    val host = parser.getAttributeValue("", "host") ?: ""
                    // A missing or non-numeric port becomes 3478; expires stays null when it is
                    // missing, and ensureFreshIceServers then never schedules a refresh for that
                    // entry.
                    val portInt = parser.getAttributeValue("", "port")?.toIntOrNull() ?: 3478
                    val transport = parser.getAttributeValue("", "transport")
                    val username = parser.getAttributeValue("", "username")
                    val password = parser.getAttributeValue("", "password")
                    val expiresInt = parser.getAttributeValue("", "expires")?.toIntOrNull()
                    // Entries without a type or a host are dropped, so a reply of nothing but such
                    // entries gives an empty list and servicesAvailable becomes false.
                    if (type.isNotEmpty() && host.isNotEmpty()) {
                        iq.services.add(
                            StunTurnService(
                                type = type,
                                host = host,
                                port = portInt,
                                transport = transport,
                                username = username,
                                password = password,
                                expires = expiresInt,
                            ),
                        )
                    }
                }
                event = parser.next()
            }
            return iq
        }
    }

    /**
     * Custom IQ response holder for `todus:turn:cred`.
     */
    class TodusTurnIQ : IQ("query", TODUS_NAMESPACE) {
        /**
         * Trimmed text of the reply, left null when there is no text.
         */
        var base64Payload: String? = null
        var isError: Boolean = false
        var errorText: String? = null

        override fun getIQChildElementBuilder(
            builder: IQChildElementXmlStringBuilder,
        ): IQChildElementXmlStringBuilder {
            builder.rightAngleBracket()
            return builder
        }
    }

    /**
     * Joins every text node under the child element, including text inside nested elements, and
     * marks the reply as an error if any nested element is named error.
     */
    class TodusTurnProvider : IqProvider<TodusTurnIQ>() {
        override fun parse(
            parser: XmlPullParser,
            initialDepth: Int,
            iqData: IqData,
            xmlEnvironment: XmlEnvironment,
        ): TodusTurnIQ {
            val iq = TodusTurnIQ()
            var event = parser.next()
            val sb = StringBuilder()
            while (!(event == XmlPullParser.Event.END_ELEMENT && parser.depth == initialDepth)) {
                if (event == XmlPullParser.Event.TEXT_CHARACTERS) {
                    sb.append(parser.text)
                } else if (event == XmlPullParser.Event.START_ELEMENT) {
                    if (parser.name == "error") iq.isError = true
                }
                event = parser.next()
            }
            // Trimming removes the whitespace between elements, so an element with only whitespace
            // in it leaves base64Payload null.
            val text = sb.toString().trim()
            if (text.isNotEmpty()) iq.base64Payload = text
            return iq
        }
    }

    /**
     * Returns text that already starts with a brace as it is. Otherwise it maps URL-safe
     * characters to the standard alphabet, pads the length to a multiple of four and decodes. If
     * that throws, it decodes the untouched input as URL-safe. Returns null if both attempts fail.
     */
    private fun decodeBase64URLSafe(b64: String): String? {
        val trimmed = b64.trim()
        if (trimmed.startsWith("{")) return trimmed
        val s = trimmed.replace("-", "+").replace("_", "/")
        // A length of 10 gives 10 % 4 = 2, so padLen is 2 and "==" is added. A length of 12 gives
        // padLen 4, which is outside 1..3, so nothing is added.
        val padLen = 4 - (s.length % 4)
        val padded = if (padLen in 1..3) s + "=".repeat(padLen) else s
        return try {
            Base64.decode(padded, Base64.DEFAULT).toString(Charsets.UTF_8)
        } catch (e: Exception) {
            try {
                Base64.decode(b64, Base64.URL_SAFE or Base64.NO_WRAP).toString(Charsets.UTF_8)
            } catch (e2: Exception) {
                android.util.Log.w("ExtdiscoManager", "base64 decode failed both ways", e2)
                null
            }
        }
    }

    /**
     * Returns true only if the reply decodes to credentials with at least one URI, a username and
     * a password, and at least one entry is stored. Every failure is logged and returns false,
     * leaving the previous services untouched.
     */
    private suspend fun fetchViaTodus(bareJid: String): Boolean =
        withContext(Dispatchers.IO) {
            ensureProviderRegistered()
            val conn = xmppConnectionManager.connection ?: return@withContext false
            val req = TodusTurnIQ().apply {
                type = IQ.Type.get
                to = try {
                    JidCreate.from(bareJid)
                } catch (e: Exception) {
                    android.util.Log.w("ExtdiscoManager", "Invalid bareJid for todus: $bareJid", e)
                    // A JID that does not parse ends the whole fetch with false before anything is
                    // sent.
                    return@withContext false
                }
            }
            try {
                val resp = conn.sendIqRequestAndWaitForResponse<IQ>(req)
                val todusResp = resp as? TodusTurnIQ
                if (todusResp == null) {
                    android.util.Log.w("ExtdiscoManager", "todus response not parsed as TodusTurnIQ: $resp")
                    return@withContext false
                }
                if (todusResp.isError) {
                    android.util.Log.w("ExtdiscoManager", "todus returned error: ${todusResp.errorText}")
                    return@withContext false
                }
                // An empty or missing payload gives false, so the caller goes on to the extdisco
                // query.
                val payload = todusResp.base64Payload?.trim().orEmpty()
                if (payload.isEmpty()) return@withContext false
                val json = decodeBase64URLSafe(payload)
                if (json == null) {
                    android.util.Log.w("ExtdiscoManager", "todus base64 decode failed for payload ${payload.take(40)}")
                    return@withContext false
                }
                if (json.isBlank()) {
                    android.util.Log.w("ExtdiscoManager", "todus decoded JSON empty")
                    return@withContext false
                }
                val credsObj = try {
                    // ignoreUnknownKeys lets the reply carry fields that TurnCredentials does not
                    // declare.
                    Json { ignoreUnknownKeys = true }.decodeFromString(TurnCredentials.serializer(), json)
                } catch (e: Exception) {
                    // The decoded JSON carries the TURN password, so only its length is logged.
                    android.util.Log.w("ExtdiscoManager", "todus JSON decode failed (length=${json.length})", e)
                    return@withContext false
                }
                if (credsObj.uris.isEmpty() || credsObj.username.isEmpty() || credsObj.password.isEmpty()) {
                    android.util.Log.w(
                        "ExtdiscoManager",
                        "todus creds empty uris=${credsObj.uris.size} user=${credsObj.username.isNotEmpty()} pass=${credsObj.password.isNotEmpty()}",
                    )
                    return@withContext false
                }
                // The credentials are cached before the URIs are parsed, so the fallback TURN
                // hosts get them even if no URI gives a usable entry.
                cachedUsername = credsObj.username
                cachedPassword = credsObj.password
                cachedTurnUris = credsObj.uris
                val now = System.currentTimeMillis()
                // Parses each URI by hand. For example, turn:h:3478?transport=tcp becomes host h,
                // port 3478 and transport tcp, and turns:h:5349 becomes transport tls. URIs
                // without a host are dropped.
                val newServices = credsObj.uris.mapNotNull { u ->
                    val clean = u.uri.removePrefix("turns:").removePrefix("turn:")
                    val hostOnly = clean.substringBefore("?")
                    val parts = hostOnly.split(":")
                    val hostPart = parts.getOrNull(0).orEmpty()
                    if (hostPart.isEmpty()) return@mapNotNull null
                    // A URI without a port falls back to 3478.
                    val portPart = parts.getOrNull(1)?.toIntOrNull() ?: 3478
                    // The scheme and the transport query in the URI take precedence over the proto
                    // field, and udp is the default.
                    val transport = when {
                        u.uri.startsWith("turns:", true) -> "tls"
                        u.uri.contains("transport=tcp", true) -> "tcp"
                        u.uri.contains("transport=udp", true) -> "udp"
                        u.proto.equals("tcp", true) -> "tcp"
                        u.proto.equals("tls", true) -> "tls"
                        else -> "udp"
                    }
                    val svcType = if (u.uri.startsWith("turn", true)) "turn" else "stun"
                    StunTurnService(
                        type = svcType,
                        host = hostPart,
                        port = portPart,
                        transport = transport,
                        username = credsObj.username,
                        password = credsObj.password,
                        expires = 3600,
                        fetchedAtMillis = now,
                    )
                }.toMutableList()
                // Adds a STUN entry on port 3478 for every host that has none, so each TURN host
                // is also probed for server-reflexive candidates.
                for (h in newServices.map { it.host }.distinct()) {
                    if (newServices.none { it.type == "stun" && it.host == h }) {
                        newServices.add(
                            StunTurnService(
                                type = "stun",
                                host = h,
                                port = 3478,
                                transport = null,
                                username = null,
                                password = null,
                                expires = null,
                                fetchedAtMillis = now,
                            ),
                        )
                    }
                }
                // The clear, fill and flag update happen under one lock, so getIceServers sees
                // either the old list or the new one, never a mix.
                synchronized(lock) {
                    services.clear()
                    services.addAll(newServices)
                    servicesAvailable = services.isNotEmpty()
                }
                servicesAvailable
            } catch (e: Exception) {
                android.util.Log.w("ExtdiscoManager", "todus fetch exception", e)
                false
            }
        }

    /**
     * Ensures cached TURN credentials are fresh (XEP-0215 re-query at ~75% TTL).
     */
    suspend fun ensureFreshIceServers() {
        // Works on a snapshot so that the network fetch below runs without holding lock.
        val cur = synchronized(lock) { services.toList() }
        if (cur.isEmpty()) {
            // With no services, it refetches only when a domain was stored by an earlier call.
            lastDomain?.let { fetchTurnCredentials(it) }
            return
        }
        val now = System.currentTimeMillis()
        // A refresh is due once any entry passes 75% of its TTL; for example, ttl 600 s gives 600
        // × 750 = 450,000 ms. Entries without expires or a fetch time never trigger one.
        val needsRefresh = cur.any { s ->
            val ttlSec = s.expires ?: return@any false
            val fetched = s.fetchedAtMillis
            if (fetched <= 0L) return@any false
            now >= fetched + (ttlSec * 750L)
        }
        if (!needsRefresh) return
        val d = lastDomain ?: run {
            android.util.Log.w("ExtdiscoManager", "extdisco refresh skipped: no domain available")
            return
        }
        fetchTurnCredentials(d)
    }

    /**
     * Returns the cached list right away when it already holds a TURN URL and more than one
     * server. Otherwise it fetches for up to timeoutMs and returns whatever getIceServers builds
     * after that, even when the fetch failed.
     */
    suspend fun fetchIfNeededBlocking(
        domain: String?,
        timeoutMs: Long = 5_000,
    ): List<PeerConnection.IceServer> =
        withContext(Dispatchers.IO) {
            val cached = getIceServers()
            val hasTurn = cached.any { server ->
                server.urls.any { it.contains("turn:", ignoreCase = true) || it.contains("turns:", ignoreCase = true) }
            }
            // With cached credentials, even the fallback list meets this check, because it holds
            // the fixed TURN URLs besides the two STUN servers.
            if (hasTurn && cached.size > 1) {
                return@withContext cached
            }
            // With no domain there is nothing to query, so the cached list is returned as it is,
            // after a warning when it has no TURN URL.
            val d = domain ?: run {
                if (!hasTurn) {
                    android.util.Log.w(
                        "ExtdiscoManager",
                        "fetchIfNeededBlocking WARNING: STUN-only fallback (no cached TURN) - relay missing, CHECKING may stall",
                    )
                }
                return@withContext cached
            }
            try {
                // The timeout exception is caught below along with fetch errors, so the caller
                // always gets a list back.
                withTimeout(timeoutMs) { fetchTurnCredentials(d) }
            } catch (e: Exception) {
                android.util.Log.w("ExtdiscoManager", "fetchIfNeededBlocking timed out or failed for $d", e)
            }
            val afterBlock = getIceServers()
            val hasTurnAfter = afterBlock.any { server ->
                server.urls.any {
                    it.contains("turn:", ignoreCase = true) ||
                        it.contains("turns:", ignoreCase = true)
                }
            }
            if (!hasTurnAfter) {
                android.util.Log.w(
                    "ExtdiscoManager",
                    "fetchIfNeededBlocking WARNING: still STUN-only after fetch (cachedUsername=${cachedUsername != null}) for $d - " +
                        "relay will be unavailable until todus/extdisco succeeds; CallManager will log WARNING and rely on 12s RELAY fallback if TURN later available",
                )
            }
            afterBlock
        }

    /**
     * Query `todus:turn:cred` THEN extdisco (XEP-0215).
     */
    suspend fun fetchTurnCredentials(domain: String?) {
        // Everything below runs on the IO dispatcher because the Smack request calls wait for the
        // server's reply.
        withContext(Dispatchers.IO) {
            if (domain == null) {
                android.util.Log.w("ExtdiscoManager", "fetchTurnCredentials skipped: domain is null")
                return@withContext
            }
            ensureProviderRegistered()
            // Stored before the connection check, so ensureFreshIceServers can retry this domain
            // later even when there is no connection now.
            lastDomain = domain
            val conn = xmppConnectionManager.connection ?: run {
                android.util.Log.w("ExtdiscoManager", "fetchTurnCredentials skipped: no XMPP connection for domain $domain")
                return@withContext
            }
            // Resolves to the user JID without its resource, for example user@d/res becomes
            // user@d, or to the domain when no user JID is set.
            val bareJid = xmppConnectionManager.userJid
                ?.substringBefore('/')
                ?: xmppConnectionManager.userJid?.substringBefore('@')
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { "$it@$domain" }
                ?: domain

            // The TODUS_NAMESPACE query is addressed to a user JID, so it is tried only when the
            // target has an @; a bare domain goes straight to extdisco.
            if (bareJid.contains("@")) {
                try {
                    if (fetchViaTodus(bareJid)) {
                        return@withContext
                    }
                } catch (e: Exception) {
                    android.util.Log.w("ExtdiscoManager", "todus:turn:cred failed for $bareJid: ${e.message}", e)
                }
            }

            val req = ExtdiscoServicesIQ().apply {
                type = IQ.Type.get
                try {
                    // If the domain does not parse as a JID, the error is logged, to stays unset
                    // and the request is still sent.
                    to = JidCreate.from(domain)
                } catch (e: Exception) {
                    android.util.Log.w("ExtdiscoManager", "Invalid domain JID for extdisco: $domain", e)
                }
            }

            try {
                val resp = conn.sendIqRequestAndWaitForResponse<IQ>(req)
                val services = resp as? ExtdiscoServicesIQ
                if (services == null) {
                    android.util.Log.e(
                        "ExtdiscoManager",
                        "extdisco response was not parsed as ExtdiscoServicesIQ: type=${resp?.javaClass?.name} stanza=$resp " +
                            "— provider missing or namespace mismatch? Ensure provider registered before IQ",
                    )
                    // A reply that was not parsed into the custom class marks the services
                    // unavailable but leaves the old entries in the list.
                    synchronized(lock) { servicesAvailable = false }
                    return@withContext
                }
                synchronized(lock) {
                    this@ExtdiscoManager.services.clear()
                    val now = System.currentTimeMillis()
                    for (s in services.services) {
                        // Entries that have no fetch time get the current time, so the TTL-based
                        // refresh can use them.
                        val svc = if (s.fetchedAtMillis == 0L) s.copy(fetchedAtMillis = now) else s
                        this@ExtdiscoManager.services.add(svc)
                    }
                    servicesAvailable = this@ExtdiscoManager.services.isNotEmpty()
                    if (servicesAvailable) {
                        // Takes credentials from the first entry that has both, leaving the cache
                        // as it was when no entry carries them.
                        val firstWithCreds = services.services.firstOrNull {
                            it.username != null && it.password != null
                        }
                        if (firstWithCreds != null) {
                            cachedUsername = firstWithCreds.username
                            cachedPassword = firstWithCreds.password
                        }
                    }
                }
            } catch (e: InterruptedException) {
                // Restores the thread's interrupt flag, which was cleared when the exception was
                // thrown, so code further up can still see it.
                Thread.currentThread().interrupt()
                android.util.Log.w("ExtdiscoManager", "extdisco request interrupted for $domain", e)
                synchronized(lock) { servicesAvailable = false }
            } catch (e: SmackException.NoResponseException) {
                android.util.Log.w("ExtdiscoManager", "extdisco no response from $domain (timeout)", e)
                synchronized(lock) { servicesAvailable = false }
            } catch (e: SmackException.NotConnectedException) {
                android.util.Log.w("ExtdiscoManager", "extdisco not connected for $domain", e)
                synchronized(lock) { servicesAvailable = false }
            } catch (e: XMPPException.XMPPErrorException) {
                android.util.Log.w("ExtdiscoManager", "extdisco XMPP error for $domain: ${e.stanzaError}", e)
                synchronized(lock) { servicesAvailable = false }
            } catch (e: SmackException) {
                android.util.Log.w("ExtdiscoManager", "extdisco SmackException for $domain", e)
                synchronized(lock) { servicesAvailable = false }
            } catch (e: XMPPException) {
                android.util.Log.w("ExtdiscoManager", "extdisco XMPPException for $domain", e)
                synchronized(lock) { servicesAvailable = false }
            } catch (e: Exception) {
                android.util.Log.w("ExtdiscoManager", "extdisco request failed for $domain", e)
                synchronized(lock) { servicesAvailable = false }
            }
        }
    }

    /**
     * Builds the ICE list from a snapshot of services: first the service-derived URLs, then a
     * TURNS entry and fallback STUN and TURN URLs where missing. It refreshes the cached
     * credentials and sorts with icePriority. Falls back to buildFallbackIceServers when no fetch
     * has succeeded or nothing usable was built.
     */
    fun getIceServers(): List<PeerConnection.IceServer> {
        val currentServices = synchronized(lock) {
            if (!servicesAvailable || services.isEmpty()) {
                // This returns from getIceServers itself from inside the inline synchronized
                // block, and the lock is released on the way out.
                return buildFallbackIceServers()
            }
            services.toList()
        }
        val servers = mutableListOf<PeerConnection.IceServer>()
        for (service in currentServices) {
            when (service.type) {
                "stun" -> {
                    val url = "stun:${service.host}:${service.port}"
                    servers.add(PeerConnection.IceServer.builder(url).createIceServer())
                }
                "stun-turn", "turn", "turns" -> {
                    val username = service.username
                    val password = service.password
                    // A turns entry always uses TLS whatever its transport attribute says; for
                    // example, a turn entry with transport tcp gives turn:h:p?transport=tcp.
                    val transport = if (service.type == "turns") "tls" else service.transport
                    // TURN entries without both a username and a password are skipped, because the
                    // relay cannot authenticate without them.
                    if (username != null && password != null) {
                        // tls (or a turns service) maps to turns:, tcp to ?transport=tcp, and
                        // anything else to a plain turn: URL.
                        val url = when (transport) {
                            "tls" -> "turns:${service.host}:${service.port}"
                            "tcp" -> "turn:${service.host}:${service.port}?transport=tcp"
                            else -> "turn:${service.host}:${service.port}"
                        }
                        servers.add(
                            PeerConnection.IceServer.builder(url)
                                .setUsername(username)
                                .setPassword(password)
                                .createIceServer(),
                        )
                        // For each TCP TURN entry a UDP variant on the same host and port is also
                        // added, so ICE can try both.
                        if (transport == "tcp") {
                            servers.add(
                                PeerConnection.IceServer.builder(
                                    "turn:${service.host}:${service.port}?transport=udp",
                                )
                                    .setUsername(username)
                                    .setPassword(password)
                                    .createIceServer(),
                            )
                        }
                    }
                }
            }
        }
        // If FALLBACK_TURN_IP appears with credentials as a turn or stun-turn entry but no TURNS
        // URL on FALLBACK_TURNS_PORT was built, a TURNS-over-TCP URL is added using that entry's
        // credentials.
        val serverWithTurnSecret = currentServices.firstOrNull {
            it.host == FALLBACK_TURN_IP && it.username != null && it.password != null
        }
        val hasPrimaryTurns = servers.any { s ->
            s.urls.any { url -> url.contains("$FALLBACK_TURN_IP:$FALLBACK_TURNS_PORT") && url.contains("turns:") }
        }
        val hasPrimaryPort3478 = currentServices.any {
            it.host == FALLBACK_TURN_IP && (it.type == "turn" || it.type == "stun-turn")
        }
        if (serverWithTurnSecret != null && !hasPrimaryTurns && hasPrimaryPort3478) {
            try {
                val turnsUrl = "turns:$FALLBACK_TURN_IP:$FALLBACK_TURNS_PORT?transport=tcp"
                servers.add(
                    PeerConnection.IceServer.builder(turnsUrl)
                        .setUsername(serverWithTurnSecret.username)
                        .setPassword(serverWithTurnSecret.password)
                        .createIceServer(),
                )
            } catch (e: Exception) {
                android.util.Log.w("ExtdiscoManager", "failed to synthesize turns fallback", e)
            }
        }
        if (servers.isEmpty()) {
            android.util.Log.w(
                "ExtdiscoManager",
                "getIceServers: built empty from ${currentServices.size} services (no stun/turn with creds), returning fallback",
            )
            return buildFallbackIceServers()
        }

        // Adds STUN on both fixed hosts when missing, so reflexive candidates are gathered even
        // when the server only listed relays.
        val hasStunVgc = servers.any { s -> s.urls.any { it.contains(FALLBACK_STUN_HOST) && it.startsWith("stun:") } }
        val hasStunPrimary = servers.any { s -> s.urls.any { it.contains(FALLBACK_TURN_IP) && it.startsWith("stun:") } }
        if (!hasStunVgc) {
            try {
                servers.add(PeerConnection.IceServer.builder("stun:$FALLBACK_STUN_HOST:$FALLBACK_STUN_PORT").createIceServer())
            } catch (e: Exception) {
            }
        }
        if (!hasStunPrimary) {
            try {
                servers.add(PeerConnection.IceServer.builder("stun:$FALLBACK_TURN_IP:$FALLBACK_STUN_PORT").createIceServer())
            } catch (e: Exception) {
            }
        }

        // When cached credentials exist and either fixed host lacks a TURN URL, the fallback TURN
        // and TURNS entries are merged in. Duplicates are skipped by comparing URLs and username.
        if (cachedUsername != null && cachedPassword != null) {
            val hasVgcTurn = servers.any { s -> s.urls.any { it.contains(FALLBACK_STUN_HOST) && it.contains("turn") } }
            val hasPrimaryTurn = servers.any { s -> s.urls.any { it.contains(FALLBACK_TURN_IP) && it.contains("turn") } }
            if (!hasVgcTurn || !hasPrimaryTurn) {
                val fallbacks = buildFallbackIceServers().filter { s ->
                    s.urls.any { it.contains("turn:", ignoreCase = true) || it.contains("turns:", ignoreCase = true) }
                }
                for (fb in fallbacks) {
                    if (servers.none { it.urls == fb.urls && it.username == fb.username }) {
                        servers.add(fb)
                    }
                }
            }
        }

        // This runs after the fallback merge, so the merge above used the credentials cached
        // before this call.
        val firstWithCreds = currentServices.firstOrNull {
            it.username != null && it.password != null
        }
        if (firstWithCreds != null) {
            cachedUsername = firstWithCreds.username
            cachedPassword = firstWithCreds.password
        }
        return prioritizeIceServers(servers)
    }

    /**
     * Always includes STUN on both fixed hosts, and adds TURN on port 3478 and TURNS on
     * FALLBACK_TURNS_PORT only when credentials are cached. The list is sorted before it is
     * returned.
     */
    private fun buildFallbackIceServers(): List<PeerConnection.IceServer> {
        val servers = mutableListOf<PeerConnection.IceServer>()

        try {
            servers.add(
                PeerConnection.IceServer.builder("stun:$FALLBACK_STUN_HOST:$FALLBACK_STUN_PORT")
                    .createIceServer(),
            )
        } catch (e: Exception) {
        }
        try {
            servers.add(
                PeerConnection.IceServer.builder("stun:$FALLBACK_TURN_IP:$FALLBACK_STUN_PORT")
                    .createIceServer(),
            )
        } catch (e: Exception) {
        }

        val perm = listOf(
            "turn:$FALLBACK_STUN_HOST:$FALLBACK_STUN_PORT",
            "turn:$FALLBACK_STUN_HOST:$FALLBACK_STUN_PORT?transport=tcp",
            "turn:$FALLBACK_TURN_IP:$FALLBACK_STUN_PORT",
            "turn:$FALLBACK_TURN_IP:$FALLBACK_STUN_PORT?transport=tcp",
        )
        val tlsPerm = listOf(
            "turns:$FALLBACK_STUN_HOST:$FALLBACK_TURNS_PORT",
            "turns:$FALLBACK_STUN_HOST:$FALLBACK_TURNS_PORT?transport=tcp",
            "turns:$FALLBACK_TURN_IP:$FALLBACK_TURNS_PORT",
            "turns:$FALLBACK_TURN_IP:$FALLBACK_TURNS_PORT?transport=tcp",
        )

        val username = cachedUsername
        val password = cachedPassword
        val hasCreds = username != null && password != null
        if (hasCreds) {
            for (u in perm) {
                try {
                    servers.add(
                        PeerConnection.IceServer.builder(u)
                            .setUsername(username)
                            .setPassword(password)
                            .createIceServer(),
                    )
                } catch (e: Exception) {
                    android.util.Log.w("ExtdiscoManager", "fallback TURN build failed $u", e)
                }
            }
            // Adds explicit transport=udp URLs for both fixed hosts unless an equal URL is already
            // in the list.
            for (base in listOf(
                "turn:$FALLBACK_STUN_HOST:$FALLBACK_STUN_PORT?transport=udp",
                "turn:$FALLBACK_TURN_IP:$FALLBACK_STUN_PORT?transport=udp",
            )) {
                if (servers.any { it.urls.contains(base) }) continue
                try {
                    servers.add(
                        PeerConnection.IceServer.builder(base)
                            .setUsername(username)
                            .setPassword(password)
                            .createIceServer(),
                    )
                } catch (ignored: Exception) {
                }
            }
            for (u in tlsPerm) {
                try {
                    servers.add(
                        PeerConnection.IceServer.builder(u)
                            .setUsername(username)
                            .setPassword(password)
                            .createIceServer(),
                    )
                } catch (e: Exception) {
                    android.util.Log.w("ExtdiscoManager", "fallback TURNS build failed $u", e)
                }
            }
        } else {
            android.util.Log.w(
                "ExtdiscoManager",
                "buildFallbackIceServers WARNING: no cached TURN credentials — STUN only (${servers.size} servers), " +
                    "relay will not be available until extdisco/todus succeeds",
            )
        }

        // This runs only if both STUN builder calls above threw, so the caller never gets an empty
        // list.
        if (servers.isEmpty()) {
            try {
                servers.add(
                    PeerConnection.IceServer.builder("stun:$FALLBACK_STUN_HOST:$FALLBACK_STUN_PORT").createIceServer(),
                )
            } catch (ignored: Exception) {
            }
        }

        return prioritizeIceServers(servers)
    }

    /**
     * Lower numbers sort first. For example, turns:FALLBACK_TURN_IP:5349?transport=tcp ranks 0, a
     * TCP TURN URL on FALLBACK_TURN_IP ranks 3, turns without tcp ranks 6, plain turn ranks 7 and
     * turn with transport=udp ranks 8. STUN ranks 100, and any other URL 50.
     */
    private fun icePriority(url: String): Int {
        val u = url.lowercase()
        if (u.startsWith("stun:")) return 100
        val isTurns = u.startsWith("turns:")
        val isTurn = u.startsWith("turn:") && !isTurns
        val isTcp = u.contains("transport=tcp")
        // Hosts are matched by substring, so any URL that contains the constant counts as that
        // host.
        val isPrimary = u.contains(FALLBACK_TURN_IP)
        val isVgc = u.contains(FALLBACK_STUN_HOST)
        return when {
            isTurns && isTcp && isPrimary -> 0
            isTurns && isTcp && isVgc -> 1
            isTurns && isTcp -> 2
            isTurn && isTcp && isPrimary -> 3
            isTurn && isTcp && isVgc -> 4
            isTurn && isTcp -> 5
            isTurns -> 6
            // This check must come before the plain isTurn branch, or UDP URLs would get 7 as
            // well.
            isTurn && u.contains("transport=udp") -> 8
            isTurn -> 7
            else -> 50
        }
    }

    private fun prioritizeIceServers(
        servers: List<PeerConnection.IceServer>,
    ): List<PeerConnection.IceServer> {
        // Sorts by the first URL's rank and then by the URL text, so equal ranks have a fixed
        // order; a server without URLs ranks as the empty string, which is 50.
        return servers.sortedWith(compareBy({ icePriority(it.urls.firstOrNull() ?: "") }, { it.urls.firstOrNull() ?: "" }))
    }

    /**
     * Reads the volatile flag without taking lock.
     */
    fun hasServices(): Boolean = servicesAvailable

    /**
     * Returns the smallest time left until any entry reaches 75% of its TTL, for example fetched
     * at 1,000,000 with ttl 3600 at now 2,000,000 gives 3,700,000 − 2,000,000 = 1,700,000. The
     * value is negative when a refresh is overdue and null when no entry has both expires and a
     * fetch time.
     */
    fun millisUntilCredentialRefresh(now: Long = System.currentTimeMillis()): Long? {
        val cur = synchronized(lock) { services.toList() }
        return cur.mapNotNull { s ->
            val ttlSec = s.expires ?: return@mapNotNull null
            if (s.fetchedAtMillis <= 0L) return@mapNotNull null
            val refreshAt = s.fetchedAtMillis + (ttlSec * 750L)
            refreshAt - now
        }.minOrNull()
    }

    /**
     * Builds one node per distinct host from a snapshot taken under lock and replaces turnPool as
     * a whole, so readers never see a partly built pool.
     */
    fun syncTurnPoolFromServices() {
        val nodes = synchronized(lock) {
            services.map { it.host }.distinct().map { TurnNode(it) }
        }
        turnPool = DefaultTurnNodePool(nodes)
    }
}
