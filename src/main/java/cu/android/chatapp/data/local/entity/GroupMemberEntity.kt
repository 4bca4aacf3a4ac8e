package cu.android.chatapp.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique roomJid and jid pair allows one row per member in each room, while the same jid may
 * appear in several rooms.
 */
@Entity(
    tableName = "group_members",
    indices = [
        Index(value = ["roomJid", "jid"], unique = true)
    ]
)
data class GroupMemberEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    
    // The Room JID this member belongs to
    val roomJid: String,
    
    // Member's JID
    val jid: String,
    
    // Display nickname
    val nickname: String,
    
    // Role in the room
    val role: Int,
    
    // Affiliation in the room
    val affiliation: Int,
    
    // Whether the member is currently present in the room
    val isOnline: Boolean = true
)
