package cu.android.chatapp.data.local.entity

import androidx.room.Entity
import androidx.room.Fts4
import androidx.room.FtsOptions

// Full-text index over the message bodies
@Entity
@Fts4(contentEntity = MessageEntity::class, tokenizer = FtsOptions.TOKENIZER_PORTER)
data class MessageFtsEntity(val body: String)
