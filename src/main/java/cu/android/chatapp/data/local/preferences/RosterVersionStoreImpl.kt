/*
 * Keeps the roster version and roster items in SharedPreferences under two separate keys, so
 * either can be read, replaced or cleared without touching the other. Items are stored as one JSON
 * string: serializeEntries turns each item into an object with jid, name, type and groups, and
 * parseEntries rebuilds items from those same fields. Unreadable stored data yields an empty list
 * rather than an error.
 */
package cu.android.chatapp.data.local.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import org.jivesoftware.smack.roster.packet.RosterPacket
import org.json.JSONArray
import org.json.JSONObject
import org.jxmpp.jid.impl.JidCreate
import javax.inject.Inject

class RosterVersionStoreImpl @Inject constructor(
    private val prefs: SharedPreferences,
) : RosterVersionStore {

    companion object {
        private const val KEY_ROSTER_VER = "roster_version"
        private const val KEY_ROSTER_ENTRIES = "roster_entries"
    }

    override fun getVersion(): String? = prefs.getString(KEY_ROSTER_VER, null)

    override fun saveVersion(version: String) = prefs.edit { putString(KEY_ROSTER_VER, version) }

    override fun clearVersion() = prefs.edit { remove(KEY_ROSTER_VER) }

    override fun getEntries(): List<RosterPacket.Item> {
        // A missing key means nothing has been saved yet, so callers get an empty list instead of
        // null.
        val json = prefs.getString(KEY_ROSTER_ENTRIES, null) ?: return emptyList()
        return parseEntries(json)
    }

    override fun saveEntries(entries: List<RosterPacket.Item>) =
        prefs.edit { putString(KEY_ROSTER_ENTRIES, serializeEntries(entries)) }

    override fun clearEntries() = prefs.edit { remove(KEY_ROSTER_ENTRIES) }

    private fun parseEntries(json: String): List<RosterPacket.Item> {
        return try {
            val arr = JSONArray(json)
            buildList {
                for (i in 0 until arr.length()) {
                    val obj = arr.getJSONObject(i)
                    val jid = JidCreate.bareFrom(obj.getString("jid"))
                    val item = RosterPacket.Item(jid, null).apply {
                        // optString returns an empty string for an absent key, so absent or blank
                        // names both become null.
                        name = obj.optString("name").takeIf { it.isNotBlank() }
                        obj.optString("type").takeIf { it.isNotBlank() }
                            ?.let { RosterPacket.ItemType.fromString(it) }
                            ?.let { itemType = it }
                        obj.optJSONArray("groups")?.let { groups ->
                            for (j in 0 until groups.length()) addGroupName(groups.getString(j))
                        }
                    }
                    add(item)
                }
            }
        } catch (e: Exception) {
            // Any malformed entry or unparsable JID discards the whole list, not just the bad
            // entry.
            emptyList()
        }
    }

    private fun serializeEntries(entries: List<RosterPacket.Item>): String {
        val arr = JSONArray()
        entries.forEach { entry ->
            val obj = JSONObject().apply {
                put("jid", entry.jid.toString())
                // Putting null into a JSONObject drops the key, so null or blank names are left
                // out of the stored JSON.
                put("name", entry.name?.takeIf { it.isNotBlank() })
                put("type", entry.itemType?.name)
                // Groups are always written, as an empty array when the item has none.
                put("groups", JSONArray().apply { entry.groupNames.forEach { put(it) } })
            }
            arr.put(obj)
        }
        return arr.toString()
    }
}
