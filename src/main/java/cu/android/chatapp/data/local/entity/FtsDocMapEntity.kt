/*
 * Room table row linking each numeric docid to one message id string.
 */
package cu.android.chatapp.data.local.entity

import androidx.room.Entity
import androidx.room.Index

/**
 * docid is the primary key; messageId is indexed but not unique.
 */
@Entity(
    tableName = "messages_fts_docsize",
    primaryKeys = ["docid"],
    indices = [Index(value = ["messageId"])]
)
data class FtsDocMapEntity(
    val docid: Long,
    val messageId: String
)
