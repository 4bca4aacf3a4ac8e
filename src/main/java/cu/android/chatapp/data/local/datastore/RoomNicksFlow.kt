/*
 * Reads each Preferences snapshot from the upstream flow and emits a fresh map on every snapshot.
 */
package cu.android.chatapp.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flujo del mapa de nicks de salas: sufijo de la clave "room_nick_" → nick.
 */
class RoomNicksFlow(private val upstream: Flow<Preferences>) : Flow<Map<String, String>> {
    override suspend fun collect(collector: FlowCollector<Map<String, String>>) {
        upstream.collect { preferences ->
            val allEntries = preferences.asMap()
            val nickKeys = allEntries.mapNotNull { (key, value) ->
                val name = key.name
                if (name.startsWith("room_nick_")) {
                    // The value is converted with toString, so a key "room_nick_42" holding "x"
                    // gives the entry "42" to "x".
                    name.removePrefix("room_nick_") to value.toString()
                } else null
            }.toMap()
            // The map is empty when no key has the prefix.
            collector.emit(nickKeys)
        }
    }
}
