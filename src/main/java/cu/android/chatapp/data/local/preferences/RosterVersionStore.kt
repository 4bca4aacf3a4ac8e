/*
 * Declares storage for a roster version string and a cached list of roster items, each separately
 * clearable.
 */
package cu.android.chatapp.data.local.preferences

import org.jivesoftware.smack.roster.packet.RosterPacket

interface RosterVersionStore {
    fun getVersion(): String?
    fun saveVersion(version: String)
    fun clearVersion()
    fun getEntries(): List<RosterPacket.Item>
    fun saveEntries(entries: List<RosterPacket.Item>)
    fun clearEntries()
}
