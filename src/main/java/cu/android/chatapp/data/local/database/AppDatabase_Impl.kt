/*
 * Implements the app's Room database: it creates, drops, validates, clears and change-tracks 24
 * tables, and it hands out one instance of each of the 16 DAOs. Room opens the file through the
 * delegate that createOpenDelegate returns. On a new file, createAllTables builds the schema.
 * Before migrations, onPreMigrate removes FTS sync triggers. onValidateSchema checks each live
 * table against the expected layout. onOpen turns on foreign keys and starts the invalidation
 * tracker. Each DAO is built on first use and receives this database. The table lists in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables
 * must be kept in step with one another.
 */
package cu.android.chatapp.data.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.FtsTableInfo
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import cu.android.chatapp.data.local.dao.AttachmentDao
import cu.android.chatapp.data.local.dao.AttachmentDao_Impl
import cu.android.chatapp.data.local.dao.AudioDraftDao
import cu.android.chatapp.data.local.dao.AudioDraftDao_Impl
import cu.android.chatapp.data.local.dao.CallHistoryDao
import cu.android.chatapp.data.local.dao.CallHistoryDao_Impl
import cu.android.chatapp.data.local.dao.ChatDao
import cu.android.chatapp.data.local.dao.ChatDao_Impl
import cu.android.chatapp.data.local.dao.GroupMemberDao
import cu.android.chatapp.data.local.dao.GroupMemberDao_Impl
import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.data.local.dao.MessageDao_Impl
import cu.android.chatapp.data.local.dao.MessageFtsDao
import cu.android.chatapp.data.local.dao.MessageFtsDao_Impl
import cu.android.chatapp.data.local.dao.MessageRetractionDao
import cu.android.chatapp.data.local.dao.MessageRetractionDao_Impl
import cu.android.chatapp.data.local.dao.MessageRevisionDao
import cu.android.chatapp.data.local.dao.MessageRevisionDao_Impl
import cu.android.chatapp.data.local.dao.MessageSearchDao
import cu.android.chatapp.data.local.dao.MessageSearchDao_Impl
import cu.android.chatapp.data.local.dao.OmemoStoreDao
import cu.android.chatapp.data.local.dao.OmemoStoreDao_Impl
import cu.android.chatapp.data.local.dao.PollDao
import cu.android.chatapp.data.local.dao.PollDao_Impl
import cu.android.chatapp.data.local.dao.ReminderDao
import cu.android.chatapp.data.local.dao.ReminderDao_Impl
import cu.android.chatapp.data.local.dao.ReminderParticipantDao
import cu.android.chatapp.data.local.dao.ReminderParticipantDao_Impl
import cu.android.chatapp.data.local.dao.TransferDao
import cu.android.chatapp.data.local.dao.TransferDao_Impl
import cu.android.chatapp.data.local.dao.UserDao
import cu.android.chatapp.data.local.dao.UserDao_Impl
import kotlin.reflect.KClass

/**
 * Fills in the abstract DAO accessors and Room hooks of AppDatabase. The only state held here is
 * the lazy DAO holders below; everything else is rebuilt on each call.
 */
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's lazy uses synchronized initialization by default. If two threads call userDao() at
   * the same moment, exactly one UserDao_Impl is still built, and every later call returns that
   * same object. Every other DAO field below follows the same pattern.
   */
  private val _userDao: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }

  private val _chatDao: Lazy<ChatDao> = lazy {
    ChatDao_Impl(this)
  }

  private val _messageDao: Lazy<MessageDao> = lazy {
    MessageDao_Impl(this)
  }

  /**
   * The full-text DAO works against messages_fts and fts_doc_map, which no foreign key connects to
   * messages.
   */
  private val _messageFtsDao: Lazy<MessageFtsDao> = lazy {
    MessageFtsDao_Impl(this)
  }

  private val _messageSearchDao: Lazy<MessageSearchDao> = lazy {
    MessageSearchDao_Impl(this)
  }

  private val _messageRetractionDao: Lazy<MessageRetractionDao> = lazy {
    MessageRetractionDao_Impl(this)
  }

  private val _messageRevisionDao: Lazy<MessageRevisionDao> = lazy {
    MessageRevisionDao_Impl(this)
  }

  private val _reminderDao: Lazy<ReminderDao> = lazy {
    ReminderDao_Impl(this)
  }

  private val _reminderParticipantDao: Lazy<ReminderParticipantDao> = lazy {
    ReminderParticipantDao_Impl(this)
  }

  private val _pollDao: Lazy<PollDao> = lazy {
    PollDao_Impl(this)
  }

  private val _groupMemberDao: Lazy<GroupMemberDao> = lazy {
    GroupMemberDao_Impl(this)
  }

  private val _attachmentDao: Lazy<AttachmentDao> = lazy {
    AttachmentDao_Impl(this)
  }

  private val _transferDao: Lazy<TransferDao> = lazy {
    TransferDao_Impl(this)
  }

  private val _omemoStoreDao: Lazy<OmemoStoreDao> = lazy {
    OmemoStoreDao_Impl(this)
  }

  private val _audioDraftDao: Lazy<AudioDraftDao> = lazy {
    AudioDraftDao_Impl(this)
  }

  private val _callHistoryDao: Lazy<CallHistoryDao> = lazy {
    CallHistoryDao_Impl(this)
  }

  /**
   * Builds the callback object that Room uses whenever it opens the database file; app code does
   * not call it. The 27 is the schema version the delegate reports. The first string is the same
   * value that createAllTables writes into room_master_table, and Room compares that stored value
   * on open to tell whether the file holds this schema.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(27,
        "548d3dfa9ed7f5319f83c75e47dcbcaa", "e0552a4b9f5998bc85b582611c4b280e") {
      // Room runs this for a file that has no schema yet. Every statement uses IF NOT EXISTS, so
      // running it again over tables that already exist leaves those tables and their rows
      // untouched. Each table's indexes are created right after the table, and the last two
      // statements record the schema identity that later opens check.
      public override fun createAllTables(connection: SQLiteConnection) {
        // jid is the primary key and is also covered by the separate unique index index_users_jid.
        // onValidateSchema expects that index, so dropping it here without also changing the
        // validation entry would fail every open. Only the columns declared without NOT NULL can
        // hold NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `users` (`jid` TEXT NOT NULL, `name` TEXT NOT NULL, `nickname` TEXT, `status` INTEGER NOT NULL, `lastPresence` INTEGER NOT NULL, `avatarUrl` TEXT, `isFavorite` INTEGER NOT NULL, `statusMessage` TEXT, `official` INTEGER NOT NULL, `active` INTEGER NOT NULL, `description` TEXT, `userId` TEXT, `createdAt` TEXT, `avatarThumbUrl` TEXT, `isStub` INTEGER NOT NULL, `aliasResolvedAt` INTEGER NOT NULL, PRIMARY KEY(`jid`))")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_users_jid` ON `users` (`jid`)")
        // chats.id is the key that messages, group_members, message_retractions and call_history
        // rows point at. Once foreign keys are on, deleting a chats row cascades to all four. The
        // chats table itself declares no foreign keys.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `chats` (`id` TEXT NOT NULL, `contactJid` TEXT, `name` TEXT NOT NULL, `isGroup` INTEGER NOT NULL, `roomJid` TEXT, `lastMessageText` TEXT, `lastMessageAt` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL, `isPinned` INTEGER NOT NULL, `isMuted` INTEGER NOT NULL, `draft` TEXT, `lastMessageStatus` INTEGER, `isLastMessageMine` INTEGER NOT NULL, `subject` TEXT, `isDeleted` INTEGER NOT NULL, `isEncrypted` INTEGER NOT NULL, `invitedByJid` TEXT, `invitedByApprovers` TEXT, PRIMARY KEY(`id`))")
        // This index is not unique, so several chats may carry the same contactJid, and a lookup
        // by contactJid can return more than one row.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_chats_contactJid` ON `chats` (`contactJid`)")
        // Sorts chats by lastMessageAt, which is NOT NULL, so every chat has a place in this
        // ordering.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_chats_lastMessageAt` ON `chats` (`lastMessageAt`)")
        // roomJid is nullable, and SQLite treats NULLs in a unique index as distinct. Any number
        // of chats can therefore leave roomJid NULL, while a second chat with roomJid 'r1'
        // conflicts with the first.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chats_roomJid` ON `chats` (`roomJid`)")
        // Once foreign keys are on, chatId must name an existing chats.id, so inserting a message
        // for chat 'c1' before chat 'c1' exists fails with a constraint error. Deleting the chat
        // removes its messages, and that removal cascades on to their message_revisions and
        // attachments, and from attachments to transfers.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` TEXT NOT NULL, `chatId` TEXT NOT NULL, `senderJid` TEXT NOT NULL, `toJid` TEXT NOT NULL, `body` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `status` TEXT NOT NULL, `isEncrypted` INTEGER NOT NULL, `attachmentUrl` TEXT, `isGroup` INTEGER NOT NULL, `isOutgoing` INTEGER NOT NULL, `type` TEXT NOT NULL, `isRetracted` INTEGER NOT NULL, `retractedBy` TEXT, `isRetractedByModerator` INTEGER NOT NULL, `isForwarded` INTEGER NOT NULL, `originId` TEXT, `stanzaId` TEXT, `replyToId` TEXT, `replyToSenderJid` TEXT, `replyToBody` TEXT, `isEdited` INTEGER NOT NULL, `editedAt` INTEGER, `sendAttempts` INTEGER NOT NULL, `nextRetryAt` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`chatId`) REFERENCES `chats`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Within one chat, this index orders rows newest timestamp first, with id descending as
        // the tie-break. For example, two messages in the same chat with timestamp 1000 and ids
        // 'b' and 'a' sit in the index as 'b' then 'a'.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_chatId_timestamp_id` ON `messages` (`chatId` ASC, `timestamp` DESC, `id` DESC)")
        // status is TEXT, and this index is not unique; it lets rows be found by status value
        // across all chats.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_status` ON `messages` (`status`)")
        // Orders all messages by the isGroup value, and within each value by timestamp, newest
        // first, regardless of chat.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_isGroup_timestamp` ON `messages` (`isGroup` ASC, `timestamp` DESC)")
        // originId and stanzaId are nullable and their indexes are not unique, so several messages
        // may share a value, and a lookup by either one may return more than one row.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_originId` ON `messages` (`originId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_stanzaId` ON `messages` (`stanzaId`)")
        // replyToId carries no foreign key, so a reply can name a message id that is not stored;
        // this index only speeds up finding the replies to a given id.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_replyToId` ON `messages` (`replyToId`)")
        // roomJid is a foreign key to chats.id, not to chats.roomJid, so a member row is accepted
        // only when its roomJid equals some chat's id, and deleting that chat removes the room's
        // members. Because id is AUTOINCREMENT, SQLite never hands out an id again after its row
        // is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `group_members` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `roomJid` TEXT NOT NULL, `jid` TEXT NOT NULL, `nickname` TEXT NOT NULL, `role` INTEGER NOT NULL, `affiliation` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, FOREIGN KEY(`roomJid`) REFERENCES `chats`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_group_members_roomJid` ON `group_members` (`roomJid`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_group_members_jid` ON `group_members` (`jid`)")
        // The pair (roomJid, jid) is unique. The same jid can belong to many rooms but only once
        // per room, so a second insert of ('r1','u1') conflicts. The single-column roomJid index
        // above covers the leading column of this one, and validation expects both.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_group_members_roomJid_jid` ON `group_members` (`roomJid`, `jid`)")
        // No foreign key links chatId to chats. Deleting a chat therefore does not remove its
        // reminders at the database level, whereas reminder_participants rows do cascade from
        // their reminder.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `reminders` (`id` TEXT NOT NULL, `chatId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `dueDate` INTEGER NOT NULL, `createdByJid` TEXT NOT NULL, `isCompleted` INTEGER NOT NULL, `location` TEXT, `notified24h` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_reminders_chatId` ON `reminders` (`chatId`)")
        // dueDate is NOT NULL and indexed, so reminders can be ranged or ordered by due time
        // without a full scan.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_reminders_dueDate` ON `reminders` (`dueDate`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_reminders_isCompleted` ON `reminders` (`isCompleted`)")
        // Like reminders, polls carry chatId without a foreign key. options and optionVotes are
        // each a single NOT NULL TEXT value per poll. Deleting a poll cascades to its poll_votes
        // and poll_participants rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `polls` (`id` TEXT NOT NULL, `chatId` TEXT NOT NULL, `question` TEXT NOT NULL, `options` TEXT NOT NULL, `optionVotes` TEXT NOT NULL, `createdByJid` TEXT NOT NULL, `expiresAt` INTEGER, `isActive` INTEGER NOT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_polls_chatId` ON `polls` (`chatId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_polls_isActive` ON `polls` (`isActive`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_polls_status` ON `polls` (`status`)")
        // Each vote must point at an existing poll, and deleting that poll deletes the vote.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `poll_votes` (`id` TEXT NOT NULL, `pollId` TEXT NOT NULL, `optionId` TEXT NOT NULL, `voterJid` TEXT NOT NULL, `votedAt` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`pollId`) REFERENCES `polls`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_poll_votes_pollId` ON `poll_votes` (`pollId`)")
        // One row per voter per poll: a second vote row with the same pollId and voterJid
        // conflicts with the first, whatever its optionId.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_poll_votes_pollId_voterJid` ON `poll_votes` (`pollId`, `voterJid`)")
        // Uses an AUTOINCREMENT integer id, unlike poll_votes, which uses a TEXT key. The unique
        // (pollId, jid) index below stops the same participant from being listed twice for one
        // poll.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `poll_participants` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pollId` TEXT NOT NULL, `jid` TEXT NOT NULL, FOREIGN KEY(`pollId`) REFERENCES `polls`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_poll_participants_pollId` ON `poll_participants` (`pollId`)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_poll_participants_pollId_jid` ON `poll_participants` (`pollId`, `jid`)")
        // The primary key (reminderId, jid) already makes each pair unique, and the separate
        // unique index on the same two columns is also part of the expected schema. reminderId
        // must exist in reminders, and deleting that reminder removes its participants.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `reminder_participants` (`reminderId` TEXT NOT NULL, `jid` TEXT NOT NULL, `participation` TEXT NOT NULL, `respondedAt` INTEGER NOT NULL, PRIMARY KEY(`reminderId`, `jid`), FOREIGN KEY(`reminderId`) REFERENCES `reminders`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_reminder_participants_reminderId` ON `reminder_participants` (`reminderId`)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_reminder_participants_reminderId_jid` ON `reminder_participants` (`reminderId`, `jid`)")
        // Keyed by targetMessageId with no foreign key to messages, so a retraction can be stored
        // for a message id that is not, or not yet, in messages. Only chatId is checked, against
        // chats, and the row is deleted with its chat. A second retraction of the same target id
        // conflicts on the primary key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `message_retractions` (`targetMessageId` TEXT NOT NULL, `chatId` TEXT NOT NULL, `retractedBy` TEXT, `isRetractedByModerator` INTEGER NOT NULL, `retractedAt` INTEGER NOT NULL, PRIMARY KEY(`targetMessageId`), FOREIGN KEY(`chatId`) REFERENCES `chats`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_message_retractions_chatId` ON `message_retractions` (`chatId`)")
        // Each revision must belong to an existing message, and deleting that message deletes its
        // revisions. Many revisions per message are allowed, because messageId is indexed without
        // uniqueness.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `message_revisions` (`id` TEXT NOT NULL, `messageId` TEXT NOT NULL, `body` TEXT NOT NULL, `editedAt` INTEGER NOT NULL, `editedBy` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`messageId`) REFERENCES `messages`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_message_revisions_messageId` ON `message_revisions` (`messageId`)")
        // An FTS4 virtual table with one body column, split into tokens by the unicode61
        // tokenizer, which folds case. It has no message id column, so each row is identified only
        // by its docid.
        connection.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `messages_fts` USING FTS4(`body` TEXT NOT NULL, tokenize=unicode61)")
        // Pairs an AUTOINCREMENT docid with a messageId, and the unique index below allows each
        // messageId only once. Neither column has a foreign key, so deleting a message or an FTS
        // row does not remove its row here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `fts_doc_map` (`docid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messageId` TEXT NOT NULL)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_fts_doc_map_messageId` ON `fts_doc_map` (`messageId`)")
        // message_id must exist in messages, and deleting the message deletes its attachments.
        // Column names here are snake_case, and the validation below expects exactly these
        // spellings.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `attachments` (`id` TEXT NOT NULL, `message_id` TEXT NOT NULL, `position` INTEGER NOT NULL, `media_type` TEXT NOT NULL, `local_path` TEXT, `remote_url` TEXT, `mime_type` TEXT NOT NULL, `file_size` INTEGER NOT NULL, `file_name` TEXT, `file_hash` TEXT, `width` INTEGER, `height` INTEGER, `duration_ms` INTEGER, `waveform` TEXT, `upload_progress` INTEGER NOT NULL, `upload_status` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`message_id`) REFERENCES `messages`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_attachments_message_id` ON `attachments` (`message_id`)")
        // This unique constraint applies only when file_hash is set. SQLite treats NULL hashes as
        // distinct, so a message can hold several attachments with no hash, but two attachments
        // with hash 'h' in the same message conflict.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_attachments_message_id_file_hash` ON `attachments` (`message_id`, `file_hash`)")
        // Positions must differ within one message: positions 0 and 1 can coexist, but a second
        // attachment at position 0 in the same message conflicts.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_attachments_message_id_position` ON `attachments` (`message_id`, `position`)")
        // remote_url is nullable and not unique, so a lookup by URL may match several attachments,
        // possibly across messages.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_attachments_remote_url` ON `attachments` (`remote_url`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_attachments_media_type` ON `attachments` (`media_type`)")
        // attachment_id must name an existing attachment, and deleting the attachment deletes its
        // transfer. chat_id is stored without a foreign key, so it is never checked against chats.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `transfers` (`id` TEXT NOT NULL, `attachment_id` TEXT NOT NULL, `chat_id` TEXT NOT NULL, `direction` TEXT NOT NULL, `status` TEXT NOT NULL, `pause_reason` TEXT, `next_retry_at` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `url` TEXT NOT NULL, `local_path` TEXT NOT NULL, `bytes_transferred` INTEGER NOT NULL, `total_bytes` INTEGER, `etag` TEXT, `attempt_count` INTEGER NOT NULL, `last_attempt_at` INTEGER NOT NULL, `terminal_reason` TEXT, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`attachment_id`) REFERENCES `attachments`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Being unique, attachment_id allows at most one transfer row per attachment; inserting a
        // second transfer for the same attachment conflicts.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_transfers_attachment_id` ON `transfers` (`attachment_id`)")
        // Leads with chat_id and then status, so it serves filters on a chat alone or on a chat
        // and a status together; the next index covers status on its own.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_transfers_chat_id_status` ON `transfers` (`chat_id`, `status`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_transfers_status` ON `transfers` (`status`)")
        // None of the omemo_* tables has a foreign key or a secondary index; each relies only on
        // its composite primary key. Nothing cascades into or out of them, and only lookups that
        // start with the leading key columns can use an index.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `omemo_devices` (`accountJid` TEXT NOT NULL, `deviceId` INTEGER NOT NULL, `identityKeyPair` TEXT NOT NULL, PRIMARY KEY(`accountJid`, `deviceId`))")
        // Keyed by five columns, so the same keyId may appear under a different type, device or
        // contactJid; only an exact repeat of all five values conflicts.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `omemo_keys` (`accountJid` TEXT NOT NULL, `deviceId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `keyId` INTEGER NOT NULL, `contactJid` TEXT NOT NULL, `key` TEXT NOT NULL, PRIMARY KEY(`accountJid`, `deviceId`, `type`, `keyId`, `contactJid`))")
        // One session per account, contact and contact device; storing a second session for the
        // same triple conflicts on the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `omemo_sessions` (`accountJid` TEXT NOT NULL, `contactJid` TEXT NOT NULL, `contactDeviceId` INTEGER NOT NULL, `session` TEXT NOT NULL, PRIMARY KEY(`accountJid`, `contactJid`, `contactDeviceId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `omemo_device_lists` (`accountJid` TEXT NOT NULL, `contactJid` TEXT NOT NULL, `activeDeviceIds` TEXT NOT NULL, `inactiveDeviceIds` TEXT NOT NULL, `lastFetchedAt` INTEGER NOT NULL, PRIMARY KEY(`accountJid`, `contactJid`))")
        // Works as a per-account, per-device key/value table: one value for each key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `omemo_metadata` (`accountJid` TEXT NOT NULL, `deviceId` INTEGER NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`accountJid`, `deviceId`, `key`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `omemo_trust` (`accountJid` TEXT NOT NULL, `contactJid` TEXT NOT NULL, `deviceId` INTEGER NOT NULL, `fingerprint` TEXT NOT NULL, `trustState` TEXT NOT NULL, PRIMARY KEY(`accountJid`, `contactJid`, `deviceId`))")
        // One row per account, device JID and device id. available and checkedAt are both NOT
        // NULL, so every cached entry records a result and a time.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `omemo_bundle_cache` (`accountJid` TEXT NOT NULL, `deviceJid` TEXT NOT NULL, `deviceId` INTEGER NOT NULL, `available` INTEGER NOT NULL, `checkedAt` INTEGER NOT NULL, PRIMARY KEY(`accountJid`, `deviceJid`, `deviceId`))")
        // chatId is the primary key, so each chat holds at most one audio draft. There is no
        // foreign key, so a draft is not removed at the database level when its chat is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `audio_drafts` (`chatId` TEXT NOT NULL, `filePath` TEXT NOT NULL, `durationMs` INTEGER NOT NULL, `waveform` TEXT, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`chatId`))")
        // Each call row must point at an existing chat and is deleted with that chat. roomJid and
        // xmppMessageId are nullable and are not checked against any table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `call_history` (`id` TEXT NOT NULL, `chatId` TEXT NOT NULL, `peerJid` TEXT NOT NULL, `peerName` TEXT, `direction` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `startedAt` INTEGER NOT NULL, `answeredAt` INTEGER, `endedAt` INTEGER NOT NULL, `durationSeconds` INTEGER NOT NULL, `endReason` TEXT, `xmppMessageId` TEXT, `isVideo` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `roomJid` TEXT, `isGroup` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`chatId`) REFERENCES `chats`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_call_history_peerJid` ON `call_history` (`peerJid`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_call_history_startedAt` ON `call_history` (`startedAt`)")
        // Orders a chat's calls by startedAt. The separate startedAt index serves ordering across
        // all chats.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_call_history_chatId_startedAt` ON `call_history` (`chatId`, `startedAt`)")
        // room_master_table is not created, dropped or cleared with the application tables. It
        // holds one row whose identity_hash must equal the delegate's first string.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE overwrites the existing row that has the same id instead of failing,
        // so running this statement again leaves exactly one identity row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '548d3dfa9ed7f5319f83c75e47dcbcaa')")
      }

      // Drops the 24 application tables, and SQLite drops each table's indexes along with it;
      // room_master_table is left in place. With foreign keys on, dropping a parent table first
      // deletes its rows, and that cascade reaches child tables that are dropped later in this
      // list anyway.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `users`")
        connection.execSQL("DROP TABLE IF EXISTS `chats`")
        connection.execSQL("DROP TABLE IF EXISTS `messages`")
        connection.execSQL("DROP TABLE IF EXISTS `group_members`")
        connection.execSQL("DROP TABLE IF EXISTS `reminders`")
        connection.execSQL("DROP TABLE IF EXISTS `polls`")
        connection.execSQL("DROP TABLE IF EXISTS `poll_votes`")
        connection.execSQL("DROP TABLE IF EXISTS `poll_participants`")
        connection.execSQL("DROP TABLE IF EXISTS `reminder_participants`")
        connection.execSQL("DROP TABLE IF EXISTS `message_retractions`")
        connection.execSQL("DROP TABLE IF EXISTS `message_revisions`")
        // Dropping the FTS4 virtual table also drops the shadow tables that SQLite keeps for it,
        // including messages_fts_content.
        connection.execSQL("DROP TABLE IF EXISTS `messages_fts`")
        connection.execSQL("DROP TABLE IF EXISTS `fts_doc_map`")
        connection.execSQL("DROP TABLE IF EXISTS `attachments`")
        connection.execSQL("DROP TABLE IF EXISTS `transfers`")
        connection.execSQL("DROP TABLE IF EXISTS `omemo_devices`")
        connection.execSQL("DROP TABLE IF EXISTS `omemo_keys`")
        connection.execSQL("DROP TABLE IF EXISTS `omemo_sessions`")
        connection.execSQL("DROP TABLE IF EXISTS `omemo_device_lists`")
        connection.execSQL("DROP TABLE IF EXISTS `omemo_metadata`")
        connection.execSQL("DROP TABLE IF EXISTS `omemo_trust`")
        connection.execSQL("DROP TABLE IF EXISTS `omemo_bundle_cache`")
        connection.execSQL("DROP TABLE IF EXISTS `audio_drafts`")
        connection.execSQL("DROP TABLE IF EXISTS `call_history`")
      }

      // Nothing runs after createAllTables on a new file; every statement a new schema needs is
      // already in createAllTables.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration step on an existing file.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes Room's FTS content-sync triggers before migration steps run, so steps that alter
        // or recreate tables do so without those triggers attached.
        dropFtsSyncTriggers(connection)
      }

      // Nothing runs after migrations; onValidateSchema still checks the result before the
      // database is used.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Room calls this on open after creation or migration. For each table, in creation order, it
      // builds the expected TableInfo, reads the live one from the connection and compares the
      // two. The first table that differs ends the check with a failure whose message names the
      // table and its entity class and prints the Expected and Found layouts. Success, with no
      // message, is returned only when every table matches.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsUsers: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments are the name, the type affinity, the not-null flag, the primary-key
        // position, the default value and a trailing value. A key position of 1 marks the table's
        // only primary key column, and 0 means the column is outside the key.
        _columnsUsers.put("jid", TableInfo.Column("jid", "TEXT", true, 1, null, 1))
        _columnsUsers.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsUsers.put("nickname", TableInfo.Column("nickname", "TEXT", false, 0, null, 1))
        _columnsUsers.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, 1))
        _columnsUsers.put("lastPresence", TableInfo.Column("lastPresence", "INTEGER", true, 0, null, 1))
        _columnsUsers.put("avatarUrl", TableInfo.Column("avatarUrl", "TEXT", false, 0, null, 1))
        _columnsUsers.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1))
        _columnsUsers.put("statusMessage", TableInfo.Column("statusMessage", "TEXT", false, 0, null, 1))
        _columnsUsers.put("official", TableInfo.Column("official", "INTEGER", true, 0, null, 1))
        _columnsUsers.put("active", TableInfo.Column("active", "INTEGER", true, 0, null, 1))
        _columnsUsers.put("description", TableInfo.Column("description", "TEXT", false, 0, null, 1))
        _columnsUsers.put("userId", TableInfo.Column("userId", "TEXT", false, 0, null, 1))
        _columnsUsers.put("createdAt", TableInfo.Column("createdAt", "TEXT", false, 0, null, 1))
        _columnsUsers.put("avatarThumbUrl", TableInfo.Column("avatarThumbUrl", "TEXT", false, 0, null, 1))
        _columnsUsers.put("isStub", TableInfo.Column("isStub", "INTEGER", true, 0, null, 1))
        _columnsUsers.put("aliasResolvedAt", TableInfo.Column("aliasResolvedAt", "INTEGER", true, 0, null, 1))
        // users declares no foreign keys, so the expected set stays empty. A foreign key added to
        // the CREATE statement but not here would make the comparison fail.
        val _foreignKeysUsers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUsers: MutableSet<TableInfo.Index> = mutableSetOf()
        // Index entries give the name, the uniqueness flag, the columns and one sort order per
        // column. A single-column index created without ASC or DESC reads back as ASC, which is
        // why "ASC" is expected here.
        _indicesUsers.add(TableInfo.Index("index_users_jid", true, listOf("jid"), listOf("ASC")))
        val _infoUsers: TableInfo = TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers)
        // read inspects the live table on this connection and returns its columns, foreign keys
        // and indexes in the same TableInfo shape for comparison.
        val _existingUsers: TableInfo = read(connection, "users")
        // Equality covers the column map, the foreign key set and the index set. An extra or
        // missing column, a changed type or nullability, or an index with a different name,
        // uniqueness or order each counts as a mismatch.
        if (!_infoUsers.equals(_existingUsers)) {
          // The text is trimmed at the '|' margins, so it reads as the table name with its entity
          // class, then "Expected:" followed by the expected layout, a blank line, and "Found:"
          // followed by the live layout.
          return RoomOpenDelegate.ValidationResult(false,
              """
              |users(cu.android.chatapp.data.local.entity.UserEntity).
              | Expected:
              |""".trimMargin() + _infoUsers + """
              |
              | Found:
              |""".trimMargin() + _existingUsers)
        }
        // chats expects no foreign keys. Its three indexes must match createAllTables exactly,
        // including that only index_chats_roomJid is unique.
        val _columnsChats: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsChats.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsChats.put("contactJid", TableInfo.Column("contactJid", "TEXT", false, 0, null, 1))
        _columnsChats.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsChats.put("isGroup", TableInfo.Column("isGroup", "INTEGER", true, 0, null, 1))
        _columnsChats.put("roomJid", TableInfo.Column("roomJid", "TEXT", false, 0, null, 1))
        _columnsChats.put("lastMessageText", TableInfo.Column("lastMessageText", "TEXT", false, 0, null, 1))
        _columnsChats.put("lastMessageAt", TableInfo.Column("lastMessageAt", "INTEGER", true, 0, null, 1))
        _columnsChats.put("unreadCount", TableInfo.Column("unreadCount", "INTEGER", true, 0, null, 1))
        _columnsChats.put("isPinned", TableInfo.Column("isPinned", "INTEGER", true, 0, null, 1))
        _columnsChats.put("isMuted", TableInfo.Column("isMuted", "INTEGER", true, 0, null, 1))
        _columnsChats.put("draft", TableInfo.Column("draft", "TEXT", false, 0, null, 1))
        _columnsChats.put("lastMessageStatus", TableInfo.Column("lastMessageStatus", "INTEGER", false, 0, null, 1))
        _columnsChats.put("isLastMessageMine", TableInfo.Column("isLastMessageMine", "INTEGER", true, 0, null, 1))
        _columnsChats.put("subject", TableInfo.Column("subject", "TEXT", false, 0, null, 1))
        _columnsChats.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1))
        _columnsChats.put("isEncrypted", TableInfo.Column("isEncrypted", "INTEGER", true, 0, null, 1))
        _columnsChats.put("invitedByJid", TableInfo.Column("invitedByJid", "TEXT", false, 0, null, 1))
        _columnsChats.put("invitedByApprovers", TableInfo.Column("invitedByApprovers", "TEXT", false, 0, null, 1))
        val _foreignKeysChats: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesChats: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesChats.add(TableInfo.Index("index_chats_contactJid", false, listOf("contactJid"),
            listOf("ASC")))
        _indicesChats.add(TableInfo.Index("index_chats_lastMessageAt", false, listOf("lastMessageAt"),
            listOf("ASC")))
        _indicesChats.add(TableInfo.Index("index_chats_roomJid", true, listOf("roomJid"),
            listOf("ASC")))
        // The expected TableInfo is keyed by the table name "chats", and read looks up the same
        // name on the live file.
        val _infoChats: TableInfo = TableInfo("chats", _columnsChats, _foreignKeysChats, _indicesChats)
        val _existingChats: TableInfo = read(connection, "chats")
        if (!_infoChats.equals(_existingChats)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |chats(cu.android.chatapp.data.local.entity.ChatEntity).
              | Expected:
              |""".trimMargin() + _infoChats + """
              |
              | Found:
              |""".trimMargin() + _existingChats)
        }
        // messages is the first table checked that declares a foreign key; its expected column
        // list covers all 25 columns of the CREATE statement.
        val _columnsMessages: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMessages.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsMessages.put("chatId", TableInfo.Column("chatId", "TEXT", true, 0, null, 1))
        _columnsMessages.put("senderJid", TableInfo.Column("senderJid", "TEXT", true, 0, null, 1))
        _columnsMessages.put("toJid", TableInfo.Column("toJid", "TEXT", true, 0, null, 1))
        _columnsMessages.put("body", TableInfo.Column("body", "TEXT", true, 0, null, 1))
        _columnsMessages.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
        _columnsMessages.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
        _columnsMessages.put("isEncrypted", TableInfo.Column("isEncrypted", "INTEGER", true, 0, null, 1))
        _columnsMessages.put("attachmentUrl", TableInfo.Column("attachmentUrl", "TEXT", false, 0, null, 1))
        _columnsMessages.put("isGroup", TableInfo.Column("isGroup", "INTEGER", true, 0, null, 1))
        _columnsMessages.put("isOutgoing", TableInfo.Column("isOutgoing", "INTEGER", true, 0, null, 1))
        _columnsMessages.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsMessages.put("isRetracted", TableInfo.Column("isRetracted", "INTEGER", true, 0, null, 1))
        _columnsMessages.put("retractedBy", TableInfo.Column("retractedBy", "TEXT", false, 0, null, 1))
        _columnsMessages.put("isRetractedByModerator", TableInfo.Column("isRetractedByModerator", "INTEGER", true, 0, null, 1))
        _columnsMessages.put("isForwarded", TableInfo.Column("isForwarded", "INTEGER", true, 0, null, 1))
        _columnsMessages.put("originId", TableInfo.Column("originId", "TEXT", false, 0, null, 1))
        _columnsMessages.put("stanzaId", TableInfo.Column("stanzaId", "TEXT", false, 0, null, 1))
        _columnsMessages.put("replyToId", TableInfo.Column("replyToId", "TEXT", false, 0, null, 1))
        _columnsMessages.put("replyToSenderJid", TableInfo.Column("replyToSenderJid", "TEXT", false, 0, null, 1))
        _columnsMessages.put("replyToBody", TableInfo.Column("replyToBody", "TEXT", false, 0, null, 1))
        _columnsMessages.put("isEdited", TableInfo.Column("isEdited", "INTEGER", true, 0, null, 1))
        _columnsMessages.put("editedAt", TableInfo.Column("editedAt", "INTEGER", false, 0, null, 1))
        _columnsMessages.put("sendAttempts", TableInfo.Column("sendAttempts", "INTEGER", true, 0, null, 1))
        _columnsMessages.put("nextRetryAt", TableInfo.Column("nextRetryAt", "INTEGER", true, 0, null, 1))
        val _foreignKeysMessages: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. CASCADE and NO ACTION must match
        // the CREATE statement, or validation fails.
        _foreignKeysMessages.add(TableInfo.ForeignKey("chats", "CASCADE", "NO ACTION",
            listOf("chatId"), listOf("id")))
        val _indicesMessages: MutableSet<TableInfo.Index> = mutableSetOf()
        // Sort orders are compared column by column: the live index matches only if it was created
        // with chatId ascending and timestamp and id descending, in that order.
        _indicesMessages.add(TableInfo.Index("index_messages_chatId_timestamp_id", false,
            listOf("chatId", "timestamp", "id"), listOf("ASC", "DESC", "DESC")))
        _indicesMessages.add(TableInfo.Index("index_messages_status", false, listOf("status"),
            listOf("ASC")))
        // Expects isGroup ascending and then timestamp descending, matching the mixed order of the
        // CREATE statement.
        _indicesMessages.add(TableInfo.Index("index_messages_isGroup_timestamp", false,
            listOf("isGroup", "timestamp"), listOf("ASC", "DESC")))
        _indicesMessages.add(TableInfo.Index("index_messages_originId", false, listOf("originId"),
            listOf("ASC")))
        _indicesMessages.add(TableInfo.Index("index_messages_stanzaId", false, listOf("stanzaId"),
            listOf("ASC")))
        _indicesMessages.add(TableInfo.Index("index_messages_replyToId", false, listOf("replyToId"),
            listOf("ASC")))
        val _infoMessages: TableInfo = TableInfo("messages", _columnsMessages, _foreignKeysMessages,
            _indicesMessages)
        val _existingMessages: TableInfo = read(connection, "messages")
        if (!_infoMessages.equals(_existingMessages)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |messages(cu.android.chatapp.data.local.entity.MessageEntity).
              | Expected:
              |""".trimMargin() + _infoMessages + """
              |
              | Found:
              |""".trimMargin() + _existingMessages)
        }
        // group_members is the first table checked whose primary key is an INTEGER, matching its
        // AUTOINCREMENT id column.
        val _columnsGroupMembers: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsGroupMembers.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsGroupMembers.put("roomJid", TableInfo.Column("roomJid", "TEXT", true, 0, null, 1))
        _columnsGroupMembers.put("jid", TableInfo.Column("jid", "TEXT", true, 0, null, 1))
        _columnsGroupMembers.put("nickname", TableInfo.Column("nickname", "TEXT", true, 0, null, 1))
        _columnsGroupMembers.put("role", TableInfo.Column("role", "INTEGER", true, 0, null, 1))
        _columnsGroupMembers.put("affiliation", TableInfo.Column("affiliation", "INTEGER", true, 0, null, 1))
        _columnsGroupMembers.put("isOnline", TableInfo.Column("isOnline", "INTEGER", true, 0, null, 1))
        val _foreignKeysGroupMembers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Expects roomJid to reference chats.id, matching the CREATE statement. Pointing the
        // foreign key at chats.roomJid in one place but not the other would make validation fail.
        _foreignKeysGroupMembers.add(TableInfo.ForeignKey("chats", "CASCADE", "NO ACTION",
            listOf("roomJid"), listOf("id")))
        val _indicesGroupMembers: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesGroupMembers.add(TableInfo.Index("index_group_members_roomJid", false,
            listOf("roomJid"), listOf("ASC")))
        _indicesGroupMembers.add(TableInfo.Index("index_group_members_jid", false, listOf("jid"),
            listOf("ASC")))
        _indicesGroupMembers.add(TableInfo.Index("index_group_members_roomJid_jid", true,
            listOf("roomJid", "jid"), listOf("ASC", "ASC")))
        val _infoGroupMembers: TableInfo = TableInfo("group_members", _columnsGroupMembers,
            _foreignKeysGroupMembers, _indicesGroupMembers)
        val _existingGroupMembers: TableInfo = read(connection, "group_members")
        if (!_infoGroupMembers.equals(_existingGroupMembers)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |group_members(cu.android.chatapp.data.local.entity.GroupMemberEntity).
              | Expected:
              |""".trimMargin() + _infoGroupMembers + """
              |
              | Found:
              |""".trimMargin() + _existingGroupMembers)
        }
        // reminders expects an empty foreign key set; a foreign key added from chatId to chats
        // would need a matching entry here.
        val _columnsReminders: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsReminders.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsReminders.put("chatId", TableInfo.Column("chatId", "TEXT", true, 0, null, 1))
        _columnsReminders.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsReminders.put("description", TableInfo.Column("description", "TEXT", false, 0, null, 1))
        _columnsReminders.put("dueDate", TableInfo.Column("dueDate", "INTEGER", true, 0, null, 1))
        _columnsReminders.put("createdByJid", TableInfo.Column("createdByJid", "TEXT", true, 0, null, 1))
        _columnsReminders.put("isCompleted", TableInfo.Column("isCompleted", "INTEGER", true, 0, null, 1))
        _columnsReminders.put("location", TableInfo.Column("location", "TEXT", false, 0, null, 1))
        _columnsReminders.put("notified24h", TableInfo.Column("notified24h", "INTEGER", true, 0, null, 1))
        _columnsReminders.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        val _foreignKeysReminders: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesReminders: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesReminders.add(TableInfo.Index("index_reminders_chatId", false, listOf("chatId"),
            listOf("ASC")))
        _indicesReminders.add(TableInfo.Index("index_reminders_dueDate", false, listOf("dueDate"),
            listOf("ASC")))
        _indicesReminders.add(TableInfo.Index("index_reminders_isCompleted", false,
            listOf("isCompleted"), listOf("ASC")))
        val _infoReminders: TableInfo = TableInfo("reminders", _columnsReminders, _foreignKeysReminders,
            _indicesReminders)
        val _existingReminders: TableInfo = read(connection, "reminders")
        if (!_infoReminders.equals(_existingReminders)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |reminders(cu.android.chatapp.data.local.entity.ReminderEntity).
              | Expected:
              |""".trimMargin() + _infoReminders + """
              |
              | Found:
              |""".trimMargin() + _existingReminders)
        }
        // polls, like reminders, expects no foreign keys and three non-unique single-column
        // indexes.
        val _columnsPolls: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPolls.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsPolls.put("chatId", TableInfo.Column("chatId", "TEXT", true, 0, null, 1))
        _columnsPolls.put("question", TableInfo.Column("question", "TEXT", true, 0, null, 1))
        _columnsPolls.put("options", TableInfo.Column("options", "TEXT", true, 0, null, 1))
        _columnsPolls.put("optionVotes", TableInfo.Column("optionVotes", "TEXT", true, 0, null, 1))
        _columnsPolls.put("createdByJid", TableInfo.Column("createdByJid", "TEXT", true, 0, null, 1))
        _columnsPolls.put("expiresAt", TableInfo.Column("expiresAt", "INTEGER", false, 0, null, 1))
        _columnsPolls.put("isActive", TableInfo.Column("isActive", "INTEGER", true, 0, null, 1))
        _columnsPolls.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
        _columnsPolls.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        val _foreignKeysPolls: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPolls: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPolls.add(TableInfo.Index("index_polls_chatId", false, listOf("chatId"),
            listOf("ASC")))
        _indicesPolls.add(TableInfo.Index("index_polls_isActive", false, listOf("isActive"),
            listOf("ASC")))
        _indicesPolls.add(TableInfo.Index("index_polls_status", false, listOf("status"),
            listOf("ASC")))
        val _infoPolls: TableInfo = TableInfo("polls", _columnsPolls, _foreignKeysPolls, _indicesPolls)
        val _existingPolls: TableInfo = read(connection, "polls")
        if (!_infoPolls.equals(_existingPolls)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |polls(cu.android.chatapp.data.local.entity.PollEntity).
              | Expected:
              |""".trimMargin() + _infoPolls + """
              |
              | Found:
              |""".trimMargin() + _existingPolls)
        }
        // poll_votes expects one cascading foreign key to polls and two indexes, the second of
        // them unique.
        val _columnsPollVotes: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPollVotes.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsPollVotes.put("pollId", TableInfo.Column("pollId", "TEXT", true, 0, null, 1))
        _columnsPollVotes.put("optionId", TableInfo.Column("optionId", "TEXT", true, 0, null, 1))
        _columnsPollVotes.put("voterJid", TableInfo.Column("voterJid", "TEXT", true, 0, null, 1))
        _columnsPollVotes.put("votedAt", TableInfo.Column("votedAt", "INTEGER", true, 0, null, 1))
        val _foreignKeysPollVotes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysPollVotes.add(TableInfo.ForeignKey("polls", "CASCADE", "NO ACTION",
            listOf("pollId"), listOf("id")))
        val _indicesPollVotes: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPollVotes.add(TableInfo.Index("index_poll_votes_pollId", false, listOf("pollId"),
            listOf("ASC")))
        _indicesPollVotes.add(TableInfo.Index("index_poll_votes_pollId_voterJid", true,
            listOf("pollId", "voterJid"), listOf("ASC", "ASC")))
        val _infoPollVotes: TableInfo = TableInfo("poll_votes", _columnsPollVotes, _foreignKeysPollVotes,
            _indicesPollVotes)
        val _existingPollVotes: TableInfo = read(connection, "poll_votes")
        if (!_infoPollVotes.equals(_existingPollVotes)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |poll_votes(cu.android.chatapp.data.local.entity.PollVoteEntity).
              | Expected:
              |""".trimMargin() + _infoPollVotes + """
              |
              | Found:
              |""".trimMargin() + _existingPollVotes)
        }
        // poll_participants expects the same foreign key and index shape as poll_votes, but keyed
        // by an integer id.
        val _columnsPollParticipants: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPollParticipants.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsPollParticipants.put("pollId", TableInfo.Column("pollId", "TEXT", true, 0, null, 1))
        _columnsPollParticipants.put("jid", TableInfo.Column("jid", "TEXT", true, 0, null, 1))
        val _foreignKeysPollParticipants: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysPollParticipants.add(TableInfo.ForeignKey("polls", "CASCADE", "NO ACTION",
            listOf("pollId"), listOf("id")))
        val _indicesPollParticipants: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPollParticipants.add(TableInfo.Index("index_poll_participants_pollId", false,
            listOf("pollId"), listOf("ASC")))
        _indicesPollParticipants.add(TableInfo.Index("index_poll_participants_pollId_jid", true,
            listOf("pollId", "jid"), listOf("ASC", "ASC")))
        val _infoPollParticipants: TableInfo = TableInfo("poll_participants", _columnsPollParticipants,
            _foreignKeysPollParticipants, _indicesPollParticipants)
        val _existingPollParticipants: TableInfo = read(connection, "poll_participants")
        if (!_infoPollParticipants.equals(_existingPollParticipants)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |poll_participants(cu.android.chatapp.data.local.entity.PollParticipantEntity).
              | Expected:
              |""".trimMargin() + _infoPollParticipants + """
              |
              | Found:
              |""".trimMargin() + _existingPollParticipants)
        }
        // Composite primary key positions: reminderId is key column 1 and jid is key column 2.
        // Swapping them in the CREATE statement would change the positions read back and fail
        // validation.
        val _columnsReminderParticipants: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsReminderParticipants.put("reminderId", TableInfo.Column("reminderId", "TEXT", true, 1, null, 1))
        _columnsReminderParticipants.put("jid", TableInfo.Column("jid", "TEXT", true, 2, null, 1))
        _columnsReminderParticipants.put("participation", TableInfo.Column("participation", "TEXT", true, 0, null, 1))
        _columnsReminderParticipants.put("respondedAt", TableInfo.Column("respondedAt", "INTEGER", true, 0, null, 1))
        val _foreignKeysReminderParticipants: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysReminderParticipants.add(TableInfo.ForeignKey("reminders", "CASCADE",
            "NO ACTION", listOf("reminderId"), listOf("id")))
        val _indicesReminderParticipants: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesReminderParticipants.add(TableInfo.Index("index_reminder_participants_reminderId",
            false, listOf("reminderId"), listOf("ASC")))
        _indicesReminderParticipants.add(TableInfo.Index("index_reminder_participants_reminderId_jid",
            true, listOf("reminderId", "jid"), listOf("ASC", "ASC")))
        val _infoReminderParticipants: TableInfo = TableInfo("reminder_participants",
            _columnsReminderParticipants, _foreignKeysReminderParticipants,
            _indicesReminderParticipants)
        val _existingReminderParticipants: TableInfo = read(connection, "reminder_participants")
        if (!_infoReminderParticipants.equals(_existingReminderParticipants)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |reminder_participants(cu.android.chatapp.data.local.entity.ReminderParticipantEntity).
              | Expected:
              |""".trimMargin() + _infoReminderParticipants + """
              |
              | Found:
              |""".trimMargin() + _existingReminderParticipants)
        }
        // message_retractions is keyed by targetMessageId at position 1, and its only foreign key
        // points at chats, not messages.
        val _columnsMessageRetractions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMessageRetractions.put("targetMessageId", TableInfo.Column("targetMessageId",
            "TEXT", true, 1, null, 1))
        _columnsMessageRetractions.put("chatId", TableInfo.Column("chatId", "TEXT", true, 0, null, 1))
        _columnsMessageRetractions.put("retractedBy", TableInfo.Column("retractedBy", "TEXT", false, 0, null, 1))
        _columnsMessageRetractions.put("isRetractedByModerator", TableInfo.Column("isRetractedByModerator", "INTEGER", true, 0, null, 1))
        _columnsMessageRetractions.put("retractedAt", TableInfo.Column("retractedAt", "INTEGER", true, 0, null, 1))
        val _foreignKeysMessageRetractions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysMessageRetractions.add(TableInfo.ForeignKey("chats", "CASCADE", "NO ACTION",
            listOf("chatId"), listOf("id")))
        val _indicesMessageRetractions: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesMessageRetractions.add(TableInfo.Index("index_message_retractions_chatId", false,
            listOf("chatId"), listOf("ASC")))
        val _infoMessageRetractions: TableInfo = TableInfo("message_retractions",
            _columnsMessageRetractions, _foreignKeysMessageRetractions,
            _indicesMessageRetractions)
        val _existingMessageRetractions: TableInfo = read(connection, "message_retractions")
        if (!_infoMessageRetractions.equals(_existingMessageRetractions)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |message_retractions(cu.android.chatapp.data.local.entity.MessageRetractionEntity).
              | Expected:
              |""".trimMargin() + _infoMessageRetractions + """
              |
              | Found:
              |""".trimMargin() + _existingMessageRetractions)
        }
        // message_revisions is the first table checked whose foreign key points at messages rather
        // than chats.
        val _columnsMessageRevisions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMessageRevisions.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsMessageRevisions.put("messageId", TableInfo.Column("messageId", "TEXT", true, 0, null, 1))
        _columnsMessageRevisions.put("body", TableInfo.Column("body", "TEXT", true, 0, null, 1))
        _columnsMessageRevisions.put("editedAt", TableInfo.Column("editedAt", "INTEGER", true, 0, null, 1))
        _columnsMessageRevisions.put("editedBy", TableInfo.Column("editedBy", "TEXT", false, 0, null, 1))
        val _foreignKeysMessageRevisions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysMessageRevisions.add(TableInfo.ForeignKey("messages", "CASCADE", "NO ACTION",
            listOf("messageId"), listOf("id")))
        val _indicesMessageRevisions: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesMessageRevisions.add(TableInfo.Index("index_message_revisions_messageId", false,
            listOf("messageId"), listOf("ASC")))
        val _infoMessageRevisions: TableInfo = TableInfo("message_revisions", _columnsMessageRevisions,
            _foreignKeysMessageRevisions, _indicesMessageRevisions)
        val _existingMessageRevisions: TableInfo = read(connection, "message_revisions")
        if (!_infoMessageRevisions.equals(_existingMessageRevisions)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |message_revisions(cu.android.chatapp.data.local.entity.MessageRevisionEntity).
              | Expected:
              |""".trimMargin() + _infoMessageRevisions + """
              |
              | Found:
              |""".trimMargin() + _existingMessageRevisions)
        }
        // The FTS table is checked with FtsTableInfo instead of TableInfo. It compares the table
        // name, the set of columns and the options taken from the given CREATE statement against
        // the live table, so a change of tokenizer or FTS version shows up as a mismatch.
        val _infoMessagesFts: FtsTableInfo = FtsTableInfo("messages_fts", setOf("body"),
            "CREATE VIRTUAL TABLE IF NOT EXISTS `messages_fts` USING FTS4(`body` TEXT NOT NULL, tokenize=unicode61)")
        // FtsTableInfo.read takes the live table's columns and its creation SQL from the
        // connection, so both the columns and the declared options take part in the comparison.
        val _existingMessagesFts: FtsTableInfo = FtsTableInfo.read(connection, "messages_fts")
        if (!_infoMessagesFts.equals(_existingMessagesFts)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |messages_fts(cu.android.chatapp.data.local.entity.MessageFtsEntity).
              | Expected:
              |""".trimMargin() + _infoMessagesFts + """
              |
              | Found:
              |""".trimMargin() + _existingMessagesFts)
        }
        // fts_doc_map expects docid as the integer primary key, no foreign keys, and one unique
        // index on messageId.
        val _columnsFtsDocMap: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFtsDocMap.put("docid", TableInfo.Column("docid", "INTEGER", true, 1, null, 1))
        _columnsFtsDocMap.put("messageId", TableInfo.Column("messageId", "TEXT", true, 0, null, 1))
        val _foreignKeysFtsDocMap: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFtsDocMap: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesFtsDocMap.add(TableInfo.Index("index_fts_doc_map_messageId", true, listOf("messageId"),
            listOf("ASC")))
        val _infoFtsDocMap: TableInfo = TableInfo("fts_doc_map", _columnsFtsDocMap, _foreignKeysFtsDocMap,
            _indicesFtsDocMap)
        val _existingFtsDocMap: TableInfo = read(connection, "fts_doc_map")
        if (!_infoFtsDocMap.equals(_existingFtsDocMap)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |fts_doc_map(cu.android.chatapp.data.local.entity.FtsDocMapEntity).
              | Expected:
              |""".trimMargin() + _infoFtsDocMap + """
              |
              | Found:
              |""".trimMargin() + _existingFtsDocMap)
        }
        // attachments expects its snake_case column names exactly. Renaming a column on the entity
        // without changing the CREATE statement makes the column maps differ.
        val _columnsAttachments: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAttachments.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsAttachments.put("message_id", TableInfo.Column("message_id", "TEXT", true, 0, null, 1))
        _columnsAttachments.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, 1))
        _columnsAttachments.put("media_type", TableInfo.Column("media_type", "TEXT", true, 0, null, 1))
        _columnsAttachments.put("local_path", TableInfo.Column("local_path", "TEXT", false, 0, null, 1))
        _columnsAttachments.put("remote_url", TableInfo.Column("remote_url", "TEXT", false, 0, null, 1))
        _columnsAttachments.put("mime_type", TableInfo.Column("mime_type", "TEXT", true, 0, null, 1))
        _columnsAttachments.put("file_size", TableInfo.Column("file_size", "INTEGER", true, 0, null, 1))
        _columnsAttachments.put("file_name", TableInfo.Column("file_name", "TEXT", false, 0, null, 1))
        _columnsAttachments.put("file_hash", TableInfo.Column("file_hash", "TEXT", false, 0, null, 1))
        _columnsAttachments.put("width", TableInfo.Column("width", "INTEGER", false, 0, null, 1))
        _columnsAttachments.put("height", TableInfo.Column("height", "INTEGER", false, 0, null, 1))
        _columnsAttachments.put("duration_ms", TableInfo.Column("duration_ms", "INTEGER", false, 0, null, 1))
        _columnsAttachments.put("waveform", TableInfo.Column("waveform", "TEXT", false, 0, null, 1))
        _columnsAttachments.put("upload_progress", TableInfo.Column("upload_progress", "INTEGER", true, 0, null, 1))
        _columnsAttachments.put("upload_status", TableInfo.Column("upload_status", "TEXT", true, 0, null, 1))
        val _foreignKeysAttachments: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysAttachments.add(TableInfo.ForeignKey("messages", "CASCADE", "NO ACTION",
            listOf("message_id"), listOf("id")))
        val _indicesAttachments: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesAttachments.add(TableInfo.Index("index_attachments_message_id", false,
            listOf("message_id"), listOf("ASC")))
        // Both two-column unique indexes lead with message_id and are expected as unique; removing
        // either uniqueness changes what the live index reports.
        _indicesAttachments.add(TableInfo.Index("index_attachments_message_id_file_hash", true,
            listOf("message_id", "file_hash"), listOf("ASC", "ASC")))
        _indicesAttachments.add(TableInfo.Index("index_attachments_message_id_position", true,
            listOf("message_id", "position"), listOf("ASC", "ASC")))
        _indicesAttachments.add(TableInfo.Index("index_attachments_remote_url", false,
            listOf("remote_url"), listOf("ASC")))
        _indicesAttachments.add(TableInfo.Index("index_attachments_media_type", false,
            listOf("media_type"), listOf("ASC")))
        val _infoAttachments: TableInfo = TableInfo("attachments", _columnsAttachments,
            _foreignKeysAttachments, _indicesAttachments)
        val _existingAttachments: TableInfo = read(connection, "attachments")
        if (!_infoAttachments.equals(_existingAttachments)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |attachments(cu.android.chatapp.data.local.entity.AttachmentEntity).
              | Expected:
              |""".trimMargin() + _infoAttachments + """
              |
              | Found:
              |""".trimMargin() + _existingAttachments)
        }
        // transfers expects a unique index on attachment_id plus two non-unique indexes, and one
        // cascading foreign key to attachments.
        val _columnsTransfers: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTransfers.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsTransfers.put("attachment_id", TableInfo.Column("attachment_id", "TEXT", true, 0, null, 1))
        _columnsTransfers.put("chat_id", TableInfo.Column("chat_id", "TEXT", true, 0, null, 1))
        _columnsTransfers.put("direction", TableInfo.Column("direction", "TEXT", true, 0, null, 1))
        _columnsTransfers.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
        _columnsTransfers.put("pause_reason", TableInfo.Column("pause_reason", "TEXT", false, 0, null, 1))
        _columnsTransfers.put("next_retry_at", TableInfo.Column("next_retry_at", "INTEGER", true, 0, null, 1))
        _columnsTransfers.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, 1))
        _columnsTransfers.put("url", TableInfo.Column("url", "TEXT", true, 0, null, 1))
        _columnsTransfers.put("local_path", TableInfo.Column("local_path", "TEXT", true, 0, null, 1))
        _columnsTransfers.put("bytes_transferred", TableInfo.Column("bytes_transferred", "INTEGER", true, 0, null, 1))
        _columnsTransfers.put("total_bytes", TableInfo.Column("total_bytes", "INTEGER", false, 0, null, 1))
        _columnsTransfers.put("etag", TableInfo.Column("etag", "TEXT", false, 0, null, 1))
        _columnsTransfers.put("attempt_count", TableInfo.Column("attempt_count", "INTEGER", true, 0, null, 1))
        _columnsTransfers.put("last_attempt_at", TableInfo.Column("last_attempt_at", "INTEGER", true, 0, null, 1))
        _columnsTransfers.put("terminal_reason", TableInfo.Column("terminal_reason", "TEXT", false, 0, null, 1))
        _columnsTransfers.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1))
        val _foreignKeysTransfers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysTransfers.add(TableInfo.ForeignKey("attachments", "CASCADE", "NO ACTION",
            listOf("attachment_id"), listOf("id")))
        val _indicesTransfers: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesTransfers.add(TableInfo.Index("index_transfers_attachment_id", true,
            listOf("attachment_id"), listOf("ASC")))
        _indicesTransfers.add(TableInfo.Index("index_transfers_chat_id_status", false,
            listOf("chat_id", "status"), listOf("ASC", "ASC")))
        _indicesTransfers.add(TableInfo.Index("index_transfers_status", false, listOf("status"),
            listOf("ASC")))
        val _infoTransfers: TableInfo = TableInfo("transfers", _columnsTransfers, _foreignKeysTransfers,
            _indicesTransfers)
        val _existingTransfers: TableInfo = read(connection, "transfers")
        if (!_infoTransfers.equals(_existingTransfers)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |transfers(cu.android.chatapp.data.local.entity.TransferEntity).
              | Expected:
              |""".trimMargin() + _infoTransfers + """
              |
              | Found:
              |""".trimMargin() + _existingTransfers)
        }
        // From here on, the OMEMO tables expect empty foreign key and index sets. An index added
        // to one of them in SQL but not here would make validation fail.
        val _columnsOmemoDevices: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOmemoDevices.put("accountJid", TableInfo.Column("accountJid", "TEXT", true, 1, null, 1))
        _columnsOmemoDevices.put("deviceId", TableInfo.Column("deviceId", "INTEGER", true, 2, null, 1))
        _columnsOmemoDevices.put("identityKeyPair", TableInfo.Column("identityKeyPair", "TEXT", true, 0, null, 1))
        val _foreignKeysOmemoDevices: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOmemoDevices: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOmemoDevices: TableInfo = TableInfo("omemo_devices", _columnsOmemoDevices,
            _foreignKeysOmemoDevices, _indicesOmemoDevices)
        val _existingOmemoDevices: TableInfo = read(connection, "omemo_devices")
        if (!_infoOmemoDevices.equals(_existingOmemoDevices)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |omemo_devices(cu.android.chatapp.data.local.entity.omemo.OmemoDeviceEntity).
              | Expected:
              |""".trimMargin() + _infoOmemoDevices + """
              |
              | Found:
              |""".trimMargin() + _existingOmemoDevices)
        }
        // Key positions 1 to 5 must follow the column order of the PRIMARY KEY clause: accountJid,
        // deviceId, type, keyId, contactJid.
        val _columnsOmemoKeys: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOmemoKeys.put("accountJid", TableInfo.Column("accountJid", "TEXT", true, 1, null, 1))
        _columnsOmemoKeys.put("deviceId", TableInfo.Column("deviceId", "INTEGER", true, 2, null, 1))
        _columnsOmemoKeys.put("type", TableInfo.Column("type", "INTEGER", true, 3, null, 1))
        _columnsOmemoKeys.put("keyId", TableInfo.Column("keyId", "INTEGER", true, 4, null, 1))
        _columnsOmemoKeys.put("contactJid", TableInfo.Column("contactJid", "TEXT", true, 5, null, 1))
        _columnsOmemoKeys.put("key", TableInfo.Column("key", "TEXT", true, 0, null, 1))
        val _foreignKeysOmemoKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOmemoKeys: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOmemoKeys: TableInfo = TableInfo("omemo_keys", _columnsOmemoKeys, _foreignKeysOmemoKeys,
            _indicesOmemoKeys)
        val _existingOmemoKeys: TableInfo = read(connection, "omemo_keys")
        if (!_infoOmemoKeys.equals(_existingOmemoKeys)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |omemo_keys(cu.android.chatapp.data.local.entity.omemo.OmemoKeyEntity).
              | Expected:
              |""".trimMargin() + _infoOmemoKeys + """
              |
              | Found:
              |""".trimMargin() + _existingOmemoKeys)
        }
        // Three-part key in the order accountJid, contactJid, contactDeviceId, with session as the
        // only column outside the key.
        val _columnsOmemoSessions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOmemoSessions.put("accountJid", TableInfo.Column("accountJid", "TEXT", true, 1, null, 1))
        _columnsOmemoSessions.put("contactJid", TableInfo.Column("contactJid", "TEXT", true, 2, null, 1))
        _columnsOmemoSessions.put("contactDeviceId", TableInfo.Column("contactDeviceId", "INTEGER", true, 3, null, 1))
        _columnsOmemoSessions.put("session", TableInfo.Column("session", "TEXT", true, 0, null, 1))
        val _foreignKeysOmemoSessions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOmemoSessions: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOmemoSessions: TableInfo = TableInfo("omemo_sessions", _columnsOmemoSessions,
            _foreignKeysOmemoSessions, _indicesOmemoSessions)
        val _existingOmemoSessions: TableInfo = read(connection, "omemo_sessions")
        if (!_infoOmemoSessions.equals(_existingOmemoSessions)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |omemo_sessions(cu.android.chatapp.data.local.entity.omemo.OmemoSessionEntity).
              | Expected:
              |""".trimMargin() + _infoOmemoSessions + """
              |
              | Found:
              |""".trimMargin() + _existingOmemoSessions)
        }
        val _columnsOmemoDeviceLists: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOmemoDeviceLists.put("accountJid", TableInfo.Column("accountJid", "TEXT", true, 1, null, 1))
        _columnsOmemoDeviceLists.put("contactJid", TableInfo.Column("contactJid", "TEXT", true, 2, null, 1))
        _columnsOmemoDeviceLists.put("activeDeviceIds", TableInfo.Column("activeDeviceIds", "TEXT", true, 0, null, 1))
        _columnsOmemoDeviceLists.put("inactiveDeviceIds", TableInfo.Column("inactiveDeviceIds", "TEXT", true, 0, null, 1))
        _columnsOmemoDeviceLists.put("lastFetchedAt", TableInfo.Column("lastFetchedAt", "INTEGER", true, 0, null, 1))
        val _foreignKeysOmemoDeviceLists: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOmemoDeviceLists: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOmemoDeviceLists: TableInfo = TableInfo("omemo_device_lists", _columnsOmemoDeviceLists,
            _foreignKeysOmemoDeviceLists, _indicesOmemoDeviceLists)
        val _existingOmemoDeviceLists: TableInfo = read(connection, "omemo_device_lists")
        if (!_infoOmemoDeviceLists.equals(_existingOmemoDeviceLists)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |omemo_device_lists(cu.android.chatapp.data.local.entity.omemo.OmemoDeviceListEntity).
              | Expected:
              |""".trimMargin() + _infoOmemoDeviceLists + """
              |
              | Found:
              |""".trimMargin() + _existingOmemoDeviceLists)
        }
        // The key column "key" is the third part of the composite primary key; value is outside
        // the key.
        val _columnsOmemoMetadata: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOmemoMetadata.put("accountJid", TableInfo.Column("accountJid", "TEXT", true, 1, null, 1))
        _columnsOmemoMetadata.put("deviceId", TableInfo.Column("deviceId", "INTEGER", true, 2, null, 1))
        _columnsOmemoMetadata.put("key", TableInfo.Column("key", "TEXT", true, 3, null, 1))
        _columnsOmemoMetadata.put("value", TableInfo.Column("value", "TEXT", true, 0, null, 1))
        val _foreignKeysOmemoMetadata: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOmemoMetadata: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOmemoMetadata: TableInfo = TableInfo("omemo_metadata", _columnsOmemoMetadata,
            _foreignKeysOmemoMetadata, _indicesOmemoMetadata)
        val _existingOmemoMetadata: TableInfo = read(connection, "omemo_metadata")
        if (!_infoOmemoMetadata.equals(_existingOmemoMetadata)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |omemo_metadata(cu.android.chatapp.data.local.entity.omemo.OmemoMetadataEntity).
              | Expected:
              |""".trimMargin() + _infoOmemoMetadata + """
              |
              | Found:
              |""".trimMargin() + _existingOmemoMetadata)
        }
        val _columnsOmemoTrust: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOmemoTrust.put("accountJid", TableInfo.Column("accountJid", "TEXT", true, 1, null, 1))
        _columnsOmemoTrust.put("contactJid", TableInfo.Column("contactJid", "TEXT", true, 2, null, 1))
        _columnsOmemoTrust.put("deviceId", TableInfo.Column("deviceId", "INTEGER", true, 3, null, 1))
        _columnsOmemoTrust.put("fingerprint", TableInfo.Column("fingerprint", "TEXT", true, 0, null, 1))
        _columnsOmemoTrust.put("trustState", TableInfo.Column("trustState", "TEXT", true, 0, null, 1))
        val _foreignKeysOmemoTrust: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOmemoTrust: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOmemoTrust: TableInfo = TableInfo("omemo_trust", _columnsOmemoTrust,
            _foreignKeysOmemoTrust, _indicesOmemoTrust)
        val _existingOmemoTrust: TableInfo = read(connection, "omemo_trust")
        if (!_infoOmemoTrust.equals(_existingOmemoTrust)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |omemo_trust(cu.android.chatapp.data.local.entity.omemo.OmemoTrustEntity).
              | Expected:
              |""".trimMargin() + _infoOmemoTrust + """
              |
              | Found:
              |""".trimMargin() + _existingOmemoTrust)
        }
        // Expects a key in the order accountJid, deviceJid, deviceId, which must match the PRIMARY
        // KEY clause.
        val _columnsOmemoBundleCache: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOmemoBundleCache.put("accountJid", TableInfo.Column("accountJid", "TEXT", true, 1, null, 1))
        _columnsOmemoBundleCache.put("deviceJid", TableInfo.Column("deviceJid", "TEXT", true, 2, null, 1))
        _columnsOmemoBundleCache.put("deviceId", TableInfo.Column("deviceId", "INTEGER", true, 3, null, 1))
        _columnsOmemoBundleCache.put("available", TableInfo.Column("available", "INTEGER", true, 0, null, 1))
        _columnsOmemoBundleCache.put("checkedAt", TableInfo.Column("checkedAt", "INTEGER", true, 0, null, 1))
        val _foreignKeysOmemoBundleCache: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOmemoBundleCache: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOmemoBundleCache: TableInfo = TableInfo("omemo_bundle_cache",
            _columnsOmemoBundleCache, _foreignKeysOmemoBundleCache, _indicesOmemoBundleCache)
        val _existingOmemoBundleCache: TableInfo = read(connection, "omemo_bundle_cache")
        if (!_infoOmemoBundleCache.equals(_existingOmemoBundleCache)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |omemo_bundle_cache(cu.android.chatapp.data.local.entity.omemo.OmemoBundleCacheEntity).
              | Expected:
              |""".trimMargin() + _infoOmemoBundleCache + """
              |
              | Found:
              |""".trimMargin() + _existingOmemoBundleCache)
        }
        // audio_drafts expects chatId as its only primary key column, with no foreign keys and no
        // indexes.
        val _columnsAudioDrafts: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAudioDrafts.put("chatId", TableInfo.Column("chatId", "TEXT", true, 1, null, 1))
        _columnsAudioDrafts.put("filePath", TableInfo.Column("filePath", "TEXT", true, 0, null, 1))
        _columnsAudioDrafts.put("durationMs", TableInfo.Column("durationMs", "INTEGER", true, 0, null, 1))
        _columnsAudioDrafts.put("waveform", TableInfo.Column("waveform", "TEXT", false, 0, null, 1))
        _columnsAudioDrafts.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        val _foreignKeysAudioDrafts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAudioDrafts: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAudioDrafts: TableInfo = TableInfo("audio_drafts", _columnsAudioDrafts,
            _foreignKeysAudioDrafts, _indicesAudioDrafts)
        val _existingAudioDrafts: TableInfo = read(connection, "audio_drafts")
        if (!_infoAudioDrafts.equals(_existingAudioDrafts)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |audio_drafts(cu.android.chatapp.data.local.entity.AudioDraftEntity).
              | Expected:
              |""".trimMargin() + _infoAudioDrafts + """
              |
              | Found:
              |""".trimMargin() + _existingAudioDrafts)
        }
        // call_history is the last table checked; its foreign key to chats and its three
        // non-unique indexes must match createAllTables.
        val _columnsCallHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCallHistory.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsCallHistory.put("chatId", TableInfo.Column("chatId", "TEXT", true, 0, null, 1))
        _columnsCallHistory.put("peerJid", TableInfo.Column("peerJid", "TEXT", true, 0, null, 1))
        _columnsCallHistory.put("peerName", TableInfo.Column("peerName", "TEXT", false, 0, null, 1))
        _columnsCallHistory.put("direction", TableInfo.Column("direction", "TEXT", true, 0, null, 1))
        _columnsCallHistory.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsCallHistory.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
        _columnsCallHistory.put("startedAt", TableInfo.Column("startedAt", "INTEGER", true, 0, null, 1))
        _columnsCallHistory.put("answeredAt", TableInfo.Column("answeredAt", "INTEGER", false, 0, null, 1))
        _columnsCallHistory.put("endedAt", TableInfo.Column("endedAt", "INTEGER", true, 0, null, 1))
        _columnsCallHistory.put("durationSeconds", TableInfo.Column("durationSeconds", "INTEGER", true, 0, null, 1))
        _columnsCallHistory.put("endReason", TableInfo.Column("endReason", "TEXT", false, 0, null, 1))
        _columnsCallHistory.put("xmppMessageId", TableInfo.Column("xmppMessageId", "TEXT", false, 0, null, 1))
        _columnsCallHistory.put("isVideo", TableInfo.Column("isVideo", "INTEGER", true, 0, null, 1))
        _columnsCallHistory.put("isRead", TableInfo.Column("isRead", "INTEGER", true, 0, null, 1))
        _columnsCallHistory.put("roomJid", TableInfo.Column("roomJid", "TEXT", false, 0, null, 1))
        _columnsCallHistory.put("isGroup", TableInfo.Column("isGroup", "INTEGER", true, 0, null, 1))
        val _foreignKeysCallHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysCallHistory.add(TableInfo.ForeignKey("chats", "CASCADE", "NO ACTION",
            listOf("chatId"), listOf("id")))
        val _indicesCallHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesCallHistory.add(TableInfo.Index("index_call_history_peerJid", false,
            listOf("peerJid"), listOf("ASC")))
        _indicesCallHistory.add(TableInfo.Index("index_call_history_startedAt", false,
            listOf("startedAt"), listOf("ASC")))
        _indicesCallHistory.add(TableInfo.Index("index_call_history_chatId_startedAt", false,
            listOf("chatId", "startedAt"), listOf("ASC", "ASC")))
        val _infoCallHistory: TableInfo = TableInfo("call_history", _columnsCallHistory,
            _foreignKeysCallHistory, _indicesCallHistory)
        val _existingCallHistory: TableInfo = read(connection, "call_history")
        if (!_infoCallHistory.equals(_existingCallHistory)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |call_history(cu.android.chatapp.data.local.entity.CallHistoryEntity).
              | Expected:
              |""".trimMargin() + _infoCallHistory + """
              |
              | Found:
              |""".trimMargin() + _existingCallHistory)
        }
        // Reached only when all 24 tables compared equal to their expected layouts.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Registers all 24 tables for change tracking. The shadow map ties messages_fts_content, the
   * FTS4 table where SQLite stores the rows of messages_fts, back to messages_fts, so writes
   * through the virtual table notify observers of messages_fts. The empty map passed next declares
   * no views that depend on these tables.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    _shadowTablesMap.put("messages_fts", "messages_fts_content")
    return InvalidationTracker(this, _shadowTablesMap, mutableMapOf(), "users", "chats", "messages",
        "group_members", "reminders", "polls", "poll_votes", "poll_participants",
        "reminder_participants", "message_retractions", "message_revisions", "messages_fts",
        "fts_doc_map", "attachments", "transfers", "omemo_devices", "omemo_keys", "omemo_sessions",
        "omemo_device_lists", "omemo_metadata", "omemo_trust", "omemo_bundle_cache",
        "audio_drafts", "call_history")
  }

  /**
   * Deletes every row from the 24 listed tables but keeps the tables, their indexes and
   * room_master_table. The true argument tells Room that the schema has foreign keys, so Room
   * relaxes their enforcement while it works through the list.
   */
  public override fun clearAllTables() {
    super.performClear(true, "users", "chats", "messages", "group_members", "reminders", "polls",
        "poll_votes", "poll_participants", "reminder_participants", "message_retractions",
        "message_revisions", "messages_fts", "fts_doc_map", "attachments", "transfers",
        "omemo_devices", "omemo_keys", "omemo_sessions", "omemo_device_lists", "omemo_metadata",
        "omemo_trust", "omemo_bundle_cache", "audio_drafts", "call_history")
  }

  /**
   * Maps each of the 16 DAO interfaces to the converter classes that its implementation reports
   * needing. Room uses the map to check that the converters supplied when the database is built
   * cover them, so adding a DAO means adding its entry here.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(UserDao::class, UserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ChatDao::class, ChatDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MessageDao::class, MessageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MessageFtsDao::class, MessageFtsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MessageSearchDao::class, MessageSearchDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MessageRetractionDao::class,
        MessageRetractionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MessageRevisionDao::class,
        MessageRevisionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ReminderDao::class, ReminderDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ReminderParticipantDao::class,
        ReminderParticipantDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PollDao::class, PollDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GroupMemberDao::class, GroupMemberDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AttachmentDao::class, AttachmentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TransferDao::class, TransferDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OmemoStoreDao::class, OmemoStoreDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AudioDraftDao::class, AudioDraftDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CallHistoryDao::class, CallHistoryDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration spec classes are required, so the returned set is always empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so no automatic migration is declared here; any upgrade from an older
   * schema version to 27 has to come from elsewhere.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor reads its lazy holder: the first call builds the DAO, and every call after it
   * returns the same instance.
   */
  public override fun userDao(): UserDao = _userDao.value

  public override fun chatDao(): ChatDao = _chatDao.value

  public override fun messageDao(): MessageDao = _messageDao.value

  public override fun messageFtsDao(): MessageFtsDao = _messageFtsDao.value

  public override fun messageSearchDao(): MessageSearchDao = _messageSearchDao.value

  public override fun messageRetractionDao(): MessageRetractionDao = _messageRetractionDao.value

  public override fun messageRevisionDao(): MessageRevisionDao = _messageRevisionDao.value

  public override fun reminderDao(): ReminderDao = _reminderDao.value

  public override fun reminderParticipantDao(): ReminderParticipantDao = _reminderParticipantDao.value

  public override fun pollDao(): PollDao = _pollDao.value

  public override fun groupMemberDao(): GroupMemberDao = _groupMemberDao.value

  public override fun attachmentDao(): AttachmentDao = _attachmentDao.value

  public override fun transferDao(): TransferDao = _transferDao.value

  public override fun omemoStoreDao(): OmemoStoreDao = _omemoStoreDao.value

  public override fun audioDraftDao(): AudioDraftDao = _audioDraftDao.value

  public override fun callHistoryDao(): CallHistoryDao = _callHistoryDao.value
}
