package cu.android.chatapp.data.repository

import java.util.WeakHashMap
import org.jivesoftware.smack.XMPPConnection

/**
 * Remembers, per connection, whether the server answered that it supports MAM (XEP-0313), so the
 * service-discovery round trip behind the check runs once per connection instead of on every sync.
 * A check that throws caches nothing; the next sync asks again.
 */
class MamCapabilityProbe {
    private val supported = WeakHashMap<XMPPConnection, Boolean>()

    fun isSupported(connection: XMPPConnection, check: () -> Boolean): Boolean {
        synchronized(supported) { supported[connection] }?.let { return it }
        val result = check()
        synchronized(supported) { supported[connection] = result }
        return result
    }
}
