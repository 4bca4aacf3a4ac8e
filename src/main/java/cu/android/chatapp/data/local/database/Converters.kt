/*
 * Room type converters: lists are stored as JSON array text, most enums by name, and `UserStatus`
 * by ordinal. Unknown stored values map to fallback constants instead of throwing.
 */
package cu.android.chatapp.data.local.database

import androidx.room.TypeConverter
import cu.android.chatapp.domain.model.MessageStatus
import cu.android.chatapp.domain.model.MessageType
import cu.android.chatapp.domain.model.Participation
import cu.android.chatapp.domain.model.UserStatus
import org.json.JSONArray

class Converters {
    @TypeConverter fun fromIntList(value: List<Int>): String = JSONArray(value).toString()
    /**
     * A blank column yields an empty list instead of reaching the JSON parser.
     */
    @TypeConverter fun toIntList(value: String): List<Int> {
        if (value.isBlank()) return emptyList()
        val arr = JSONArray(value)
        // For example, "[3,7]" becomes listOf(3, 7).
        return List(arr.length()) { arr.getInt(it) }
    }

    @TypeConverter fun fromMessageStatus(status: MessageStatus): String = status.name
    @TypeConverter fun toMessageStatus(wire: String): MessageStatus = messageStatusFromWire(wire)
    @TypeConverter fun fromMessageType(type: MessageType): String = type.name
    @TypeConverter fun toMessageType(wire: String): MessageType = messageTypeFromWire(wire)
    /**
     * The ordinal is stored, so reordering `UserStatus` entries changes the meaning of rows
     * already saved.
     */
    @TypeConverter fun fromUserStatus(status: UserStatus): Int = status.ordinal
    /**
     * An out-of-range value such as -1 becomes UNKNOWN.
     */
    @TypeConverter fun toUserStatus(ordinal: Int): UserStatus = UserStatus.entries.getOrElse(ordinal) { UserStatus.UNKNOWN }
    @TypeConverter fun fromParticipation(participation: Participation): String = participation.name
    /**
     * Unrecognised text becomes NO.
     */
    @TypeConverter fun toParticipation(raw: String): Participation =
        Participation.fromWireOrNull(raw) ?: Participation.NO

    @TypeConverter fun fromStringList(value: List<String>): String = JSONArray(value).toString()
    @TypeConverter fun toStringList(value: String): List<String> {
        if (value.isBlank()) return emptyList()
        val arr = JSONArray(value)
        // Each element is read with `getString`, for example "[\"a\",\"b\"]" becomes listOf("a",
        // "b").
        return List(arr.length()) { arr.getString(it) }
    }
}
