package cu.android.chatapp.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import cu.android.chatapp.data.local.dao.AttachmentDao
import cu.android.chatapp.data.local.dao.AudioDraftDao
import cu.android.chatapp.data.local.dao.CallHistoryDao
import cu.android.chatapp.data.local.dao.ChatDao
import cu.android.chatapp.data.local.dao.GroupMemberDao
import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.data.local.dao.MessageFtsDao
import cu.android.chatapp.data.local.dao.MessageRetractionDao
import cu.android.chatapp.data.local.dao.MessageRevisionDao
import cu.android.chatapp.data.local.dao.MessageSearchDao
import cu.android.chatapp.data.local.dao.OmemoStoreDao
import cu.android.chatapp.data.local.dao.PollDao
import cu.android.chatapp.data.local.dao.ReminderDao
import cu.android.chatapp.data.local.dao.ReminderParticipantDao
import cu.android.chatapp.data.local.dao.TransferDao
import cu.android.chatapp.data.local.dao.UserDao
import cu.android.chatapp.data.local.entity.AttachmentEntity
import cu.android.chatapp.data.local.entity.AudioDraftEntity
import cu.android.chatapp.data.local.entity.CallHistoryEntity
import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.data.local.entity.FtsDocMapEntity
import cu.android.chatapp.data.local.entity.GroupMemberEntity
import cu.android.chatapp.data.local.entity.MessageEntity
import cu.android.chatapp.data.local.entity.MessageFtsEntity
import cu.android.chatapp.data.local.entity.MessageRetractionEntity
import cu.android.chatapp.data.local.entity.MessageRevisionEntity
import cu.android.chatapp.data.local.entity.PollEntity
import cu.android.chatapp.data.local.entity.PollParticipantEntity
import cu.android.chatapp.data.local.entity.PollVoteEntity
import cu.android.chatapp.data.local.entity.ReminderEntity
import cu.android.chatapp.data.local.entity.ReminderParticipantEntity
import cu.android.chatapp.data.local.entity.TransferEntity
import cu.android.chatapp.data.local.entity.UserEntity
import cu.android.chatapp.data.local.entity.omemo.OmemoBundleCacheEntity
import cu.android.chatapp.data.local.entity.omemo.OmemoDeviceEntity
import cu.android.chatapp.data.local.entity.omemo.OmemoDeviceListEntity
import cu.android.chatapp.data.local.entity.omemo.OmemoKeyEntity
import cu.android.chatapp.data.local.entity.omemo.OmemoMetadataEntity
import cu.android.chatapp.data.local.entity.omemo.OmemoSessionEntity
import cu.android.chatapp.data.local.entity.omemo.OmemoTrustEntity

/**
 * The entities array fixes two things: the tables Room creates on a fresh install, and the schema
 * that an upgraded file is validated against. Version 27 is the target of MIGRATION_26_27, so
 * raising it needs a new migration ending at the new number, or Room finds no upgrade path unless
 * a destructive fallback is configured. With exportSchema = false, Room writes no schema JSON at
 * build time.
 */
@Database(
    entities = [
        UserEntity::class, ChatEntity::class, MessageEntity::class, GroupMemberEntity::class,
        ReminderEntity::class, PollEntity::class, PollVoteEntity::class, PollParticipantEntity::class,
        ReminderParticipantEntity::class, MessageRetractionEntity::class, MessageRevisionEntity::class,
        MessageFtsEntity::class, FtsDocMapEntity::class, AttachmentEntity::class, TransferEntity::class,
        OmemoDeviceEntity::class, OmemoKeyEntity::class, OmemoSessionEntity::class,
        OmemoDeviceListEntity::class, OmemoMetadataEntity::class, OmemoTrustEntity::class,
        OmemoBundleCacheEntity::class, AudioDraftEntity::class, CallHistoryEntity::class,
    ],
    version = 27,
    exportSchema = false,
)
/**
 * Registers Converters for every entity and DAO of this database, so fields whose Kotlin types
 * SQLite cannot store directly are mapped through its methods. Changing a converter's output
 * format changes what existing rows are expected to contain.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Each abstract getter is implemented by Room's generated subclass and returns a DAO bound to
     * this database instance. Queries issued through different DAOs therefore work on the same
     * file and can run inside the same Room transaction.
     */
    abstract fun chatDao(): ChatDao
    abstract fun messageDao(): MessageDao
    abstract fun attachmentDao(): AttachmentDao
    abstract fun callHistoryDao(): CallHistoryDao
    abstract fun userDao(): UserDao
    abstract fun reminderDao(): ReminderDao
    abstract fun reminderParticipantDao(): ReminderParticipantDao
    abstract fun pollDao(): PollDao
    abstract fun groupMemberDao(): GroupMemberDao
    abstract fun audioDraftDao(): AudioDraftDao
    abstract fun messageRetractionDao(): MessageRetractionDao
    abstract fun messageRevisionDao(): MessageRevisionDao
    abstract fun messageFtsDao(): MessageFtsDao
    abstract fun messageSearchDao(): MessageSearchDao
    abstract fun transferDao(): TransferDao

    // Signal/OMEMO DAOs
    abstract fun omemoStoreDao(): OmemoStoreDao

    /**
     * Each value below is a Migration(start, end) covering exactly one version step, and Room
     * chains them. A file at version 20 is carried through 20→21, then 21→22, and so on up to
     * 26→27 in that order, so every step may rely on the schema left by the steps before it. On
     * Android, SQLiteOpenHelper wraps the whole upgrade in one transaction, so a failing statement
     * rolls everything back instead of leaving a half-migrated file.
     */
    companion object {
        /**
         * Migration from version 1 to 2.
         * Adds the attachments table for media support.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            // Runs only when the file is at version 1 and creates attachments with a cascading
            // foreign key, so deleting a messages row removes its attachments whenever foreign-key
            // enforcement is on. CREATE TABLE IF NOT EXISTS leaves an already present attachments
            // table as it is instead of failing.
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("""
                    CREATE TABLE IF NOT EXISTS `attachments` (
                        `id` TEXT NOT NULL,
                        `message_id` TEXT NOT NULL,
                        `media_type` TEXT NOT NULL,
                        `local_path` TEXT,
                        `remote_url` TEXT,
                        `mime_type` TEXT NOT NULL,
                        `file_size` INTEGER NOT NULL,
                        `file_name` TEXT,
                        `width` INTEGER,
                        `height` INTEGER,
                        `duration_ms` INTEGER,
                        `waveform` TEXT,
                        `upload_progress` INTEGER NOT NULL DEFAULT 0,
                        PRIMARY KEY(`id`),
                        FOREIGN KEY(`message_id`) REFERENCES `messages`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
                    )
                """.trimIndent())
                // Indexes the foreign-key column, so cascading deletes and per-message lookups can
                // find a message's attachments without scanning the whole table.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_attachments_message_id` ON `attachments` (`message_id`)")
            }
        }

        /**
         * Migration from version 2 to 3.
         * Adds ordering, deduplication and upload state fields to attachments.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite accepts ADD COLUMN with NOT NULL only when a default is given, and
                // existing rows take that default, so every pre-existing attachment now has
                // position 0.
                db.execSQL("ALTER TABLE `attachments` ADD COLUMN `position` INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE `attachments` ADD COLUMN `file_hash` TEXT")
                // Rows created before upload tracking existed are all marked UPLOADED rather than
                // left in any pending state.
                db.execSQL("ALTER TABLE `attachments` ADD COLUMN `upload_status` TEXT NOT NULL DEFAULT 'UPLOADED'")
                // Every old attachment now has position 0, so grouping by (message_id, position)
                // puts all attachments of one message in a single group. This delete keeps only
                // the row whose text id sorts lowest in each group; for example, a message with
                // attachment ids 'a7' and 'b2' keeps 'a7' and loses 'b2'. It must run before the
                // unique index below, which cannot be built over duplicate pairs.
                db.execSQL("""
                    DELETE FROM `attachments`
                    WHERE `id` NOT IN (
                        SELECT MIN(`id`) FROM `attachments` GROUP BY `message_id`, `position`
                    )
                """.trimIndent())
                // Enforces at most one attachment per position within a message. After this, a
                // second row with the same message_id and position violates the index.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_attachments_message_id_position` ON `attachments` (`message_id`, `position`)")
                // file_hash is NULL for every row that existed before this step, and SQLite treats
                // NULLs as distinct in a unique index. The index therefore builds, and unhashed
                // attachments never collide; only two equal non-null hashes under the same message
                // are rejected.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_attachments_message_id_file_hash` ON `attachments` (`message_id`, `file_hash`)")
                // The index is non-unique, so several attachments, in the same message or in
                // different ones, may share one remote_url.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_attachments_remote_url` ON `attachments` (`remote_url`)")
            }
        }

        /**
         * Migration from version 3 to 4.
         * Add draft column to chats table.
         */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The column is nullable with a NULL default, so existing chats start with no
                // stored draft and no backfill is needed.
                db.execSQL("ALTER TABLE chats ADD COLUMN draft TEXT DEFAULT NULL")
            }
        }

        /**
         * Migration from version 4 to 5.
         * Add lastMessageStatus and isLastMessageMine columns to chats table and fill them
         * from each chat's latest message.
         */
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Both columns are added before the backfill below. lastMessageStatus stays NULL
                // for any chat the UPDATE skips, while isLastMessageMine is NOT NULL and so starts
                // at 0.
                db.execSQL("ALTER TABLE chats ADD COLUMN lastMessageStatus INTEGER DEFAULT NULL")
                db.execSQL("ALTER TABLE chats ADD COLUMN isLastMessageMine INTEGER NOT NULL DEFAULT 0")
                // Backfills both columns from each chat's newest message, taken by highest
                // timestamp. A message counts as mine when its senderJid differs from the chat's
                // contactJid: with contactJid 'contact@host', a latest message from 'self@host'
                // gives 1 and one from 'contact@host' gives 0. A chat with no messages gets NULL
                // status and, through COALESCE, 0. Only chats with lastMessageAt > 0 are
                // rewritten.
                db.execSQL("""
                    UPDATE chats
                    SET lastMessageStatus = (
                        SELECT status FROM messages
                        WHERE chatId = chats.id
                        ORDER BY timestamp DESC LIMIT 1
                    ),
                    isLastMessageMine = COALESCE((
                        SELECT CASE WHEN senderJid = chats.contactJid THEN 0 ELSE 1 END
                        FROM messages
                        WHERE chatId = chats.id
                        ORDER BY timestamp DESC LIMIT 1
                    ), 0)
                    WHERE lastMessageAt > 0
                """.trimIndent())
            }
        }

        /**
         * Migration from version 5 to 6.
         * Adds:
         *  - messages.isGroup
         *  - Normalization: group chats now have isGroup=1, contactJid=NULL and roomJid=id
         *  - reminders table
         *  - polls + poll_votes tables
         *  - Cleanup of stale group users in the users table
         */
        val MIGRATION_5_6 = object : Migration(5, 6) {
            // Runs as numbered passes whose order matters. Chats are normalized first. Messages
            // then take isGroup from the normalized chats. Stale users are removed next, using
            // only the remaining one-to-one chats. The new tables are created last.
            override fun migrate(db: SupportSQLiteDatabase) {
                // ── 1. messages.isGroup ──────────────────────────────────────────────────────
                db.execSQL("ALTER TABLE messages ADD COLUMN isGroup INTEGER NOT NULL DEFAULT 0")

                // ── 2. Normalize group chats ─────────────────────────────────────────────────
                //    Chats with a roomJid, a conference id or known group members are marked
                //    isGroup=1, contactJid is cleared and roomJid is set to id.
                db.execSQL("""
                    UPDATE chats SET isGroup = 1, contactJid = NULL, roomJid = id
                    WHERE isGroup = 0 AND roomJid IS NOT NULL
                """.trimIndent())

                db.execSQL("""
                    UPDATE chats SET isGroup = 1, contactJid = NULL, roomJid = id
                    WHERE isGroup = 0 AND id LIKE '%@conference.%'
                """.trimIndent())

                // The third pass catches chats whose id appears as a roomJid in group_members even
                // when neither earlier condition matched. DISTINCT only trims the subquery; IN
                // would match the same rows without it.
                db.execSQL("""
                    UPDATE chats SET isGroup = 1, contactJid = NULL, roomJid = id
                    WHERE isGroup = 0
                      AND id IN (SELECT DISTINCT roomJid FROM group_members)
                """.trimIndent())

                // ── 3. Update existing GROUP messages to isGroup=1 ────────────────────────────
                db.execSQL("""
                    UPDATE messages SET isGroup = 1
                    WHERE chatId IN (SELECT id FROM chats WHERE isGroup = 1)
                """.trimIndent())

                // ── 4. Clean up stale users from group JIDs ──────────────────────────────────
                db.execSQL("""
                    DELETE FROM users
                    WHERE jid LIKE '%@conference.%'
                      AND jid NOT IN (SELECT contactJid FROM chats WHERE isGroup = 0 AND contactJid IS NOT NULL)
                """.trimIndent())

                // ── 5. reminders ──────────────────────────────────────────────────────────────
                db.execSQL("""
                    CREATE TABLE IF NOT EXISTS reminders (
                        id TEXT NOT NULL PRIMARY KEY,
                        chatId TEXT NOT NULL,
                        title TEXT NOT NULL,
                        description TEXT,
                        dueDate INTEGER NOT NULL,
                        createdByJid TEXT NOT NULL,
                        isCompleted INTEGER NOT NULL DEFAULT 0,
                        createdAt INTEGER NOT NULL
                    )
                """.trimIndent())
                // Three single-column indices serve per-chat listing, ordering by due date, and
                // filtering by completion; completion defaults to 0 for rows that omit it.
                db.execSQL("CREATE INDEX IF NOT EXISTS idx_reminders_chatId ON reminders(chatId)")
                db.execSQL("CREATE INDEX IF NOT EXISTS idx_reminders_dueDate ON reminders(dueDate)")
                db.execSQL("CREATE INDEX IF NOT EXISTS idx_reminders_isCompleted ON reminders(isCompleted)")

                // ── 6. polls ──────────────────────────────────────────────────────────────────
                db.execSQL("""
                    CREATE TABLE IF NOT EXISTS polls (
                        id TEXT NOT NULL PRIMARY KEY,
                        chatId TEXT NOT NULL,
                        question TEXT NOT NULL,
                        options TEXT NOT NULL,
                        createdByJid TEXT NOT NULL,
                        expiresAt INTEGER,
                        isActive INTEGER NOT NULL DEFAULT 1,
                        createdAt INTEGER NOT NULL
                    )
                """.trimIndent())
                // The indices serve per-chat lookups and filtering on isActive. isActive defaults
                // to 1, so a poll inserted without it counts as active.
                db.execSQL("CREATE INDEX IF NOT EXISTS idx_polls_chatId ON polls(chatId)")
                db.execSQL("CREATE INDEX IF NOT EXISTS idx_polls_isActive ON polls(isActive)")

                // ── 7. poll_votes ─────────────────────────────────────────────────────────────
                db.execSQL("""
                    CREATE TABLE IF NOT EXISTS poll_votes (
                        id TEXT NOT NULL PRIMARY KEY,
                        pollId TEXT NOT NULL,
                        optionId TEXT NOT NULL,
                        voterJid TEXT NOT NULL,
                        votedAt INTEGER NOT NULL DEFAULT 0,
                        FOREIGN KEY (pollId) REFERENCES polls(id) ON DELETE CASCADE
                    )
                """.trimIndent())
                // Indexes the foreign-key column, so a cascade from polls finds the poll's votes
                // without a full scan.
                db.execSQL("CREATE INDEX IF NOT EXISTS idx_poll_votes_pollId ON poll_votes(pollId)")
                // Makes (pollId, voterJid) unique, so each voter holds at most one row per poll. A
                // second vote row from the same voter on the same poll violates the index instead
                // of adding a row.
                db.execSQL("""
                    CREATE UNIQUE INDEX IF NOT EXISTS idx_poll_votes_pollId_voterJid
                    ON poll_votes(pollId, voterJid)
                """.trimIndent())
            }
        }

        /**
         * Migration from version 6 to 7.
         * Adds:
         *  - messages.isOutgoing  (outgoing message flag)
         *  - reminders.location   (optional location field)
         *  - reminders.notified24h (flag for 24h alarm already triggered)
         */
        val MIGRATION_6_7 = object : Migration(6, 7) {
            // Adds three columns with defaults, so existing rows stay valid without any backfill.
            // Every old message counts as incoming, every reminder has no location, and none is
            // flagged as already notified 24 hours ahead.
            override fun migrate(db: SupportSQLiteDatabase) {
                // ── messages.isOutgoing ───────────────────────────────────────────────────
                // Default 0 (incoming).
                db.execSQL("ALTER TABLE messages ADD COLUMN isOutgoing INTEGER NOT NULL DEFAULT 0")

                // ── reminders.location ────────────────────────────────────────────────────
                db.execSQL("ALTER TABLE reminders ADD COLUMN location TEXT DEFAULT NULL")

                // ── reminders.notified24h ─────────────────────────────────────────────────
                db.execSQL("ALTER TABLE reminders ADD COLUMN notified24h INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Migration from version 7 to 8.
         * Adds reminder_participants table for RSVP tracking.
         */
        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The composite primary key (reminderId, jid) keeps one response per participant
                // per reminder. ON DELETE CASCADE removes the responses when their reminder is
                // deleted while foreign keys are enforced.
                db.execSQL("""
                    CREATE TABLE IF NOT EXISTS reminder_participants (
                        reminderId TEXT NOT NULL,
                        jid TEXT NOT NULL,
                        isGoing INTEGER NOT NULL,
                        respondedAt INTEGER NOT NULL,
                        PRIMARY KEY (reminderId, jid),
                        FOREIGN KEY (reminderId) REFERENCES reminders(id) ON DELETE CASCADE
                    )
                """.trimIndent())
                // These idx_-prefixed indices are dropped again by MIGRATION_18_19, which
                // recreates the same indices under index_-prefixed names.
                db.execSQL("CREATE INDEX IF NOT EXISTS idx_reminder_participants_reminderId ON reminder_participants(reminderId)")
                db.execSQL("""
                    CREATE UNIQUE INDEX IF NOT EXISTS idx_reminder_participants_reminderId_jid
                    ON reminder_participants(reminderId, jid)
                """.trimIndent())
            }
        }

        /**
         * Migration from version 8 to 9.
         * Adds messages.type.
         */
        val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Every existing message gets type 0, because SQLite requires the default for a
                // NOT NULL column added to a table that already has rows.
                db.execSQL("ALTER TABLE messages ADD COLUMN type INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Migration from version 9 to 10.
         * Adds retraction columns: isRetracted, retractedBy
         */
        val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing messages start unretracted with a NULL retractedBy; no retraction state
                // is reconstructed for older rows.
                db.execSQL("ALTER TABLE messages ADD COLUMN isRetracted INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE messages ADD COLUMN retractedBy TEXT DEFAULT NULL")
            }
        }

        /**
         * Migration from version 10 to 11.
         * Adds:
         *  - messages.isRetractedByModerator column
         *  - message_retractions table
         */
        val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE messages ADD COLUMN isRetractedByModerator INTEGER NOT NULL DEFAULT 0")
                // No backfill for moderator retractions: existing rows keep isRetractedByModerator=0.
                db.execSQL("""
                    CREATE TABLE IF NOT EXISTS message_retractions (
                        targetMessageId TEXT NOT NULL PRIMARY KEY,
                        chatId TEXT NOT NULL,
                        retractedBy TEXT,
                        isRetractedByModerator INTEGER NOT NULL DEFAULT 0,
                        retractedAt INTEGER NOT NULL,
                        FOREIGN KEY (chatId) REFERENCES chats(id) ON DELETE CASCADE
                    )
                """.trimIndent())
                // message_retractions is keyed on targetMessageId alone, so there is at most one
                // retraction record per message. The chatId index serves the cascade from chats
                // and per-chat queries.
                db.execSQL("CREATE INDEX IF NOT EXISTS idx_message_retractions_chatId ON message_retractions(chatId)")
            }
        }

        /**
         * Migration from version 11 to 12.
         * Adds Signal/OMEMO support:
         *  - chats.isEncrypted column
         *  - OMEMO tables for Signal protocol storage
         */
        val MIGRATION_11_12 = object : Migration(11, 12) {
            // Existing chats start unencrypted. The six OMEMO tables created below all put
            // accountJid first in their primary keys, so rows for different local accounts can sit
            // side by side in one file.
            override fun migrate(db: SupportSQLiteDatabase) {
                // ── chats.isEncrypted ────────────────────────────────────────────────────────
                db.execSQL("ALTER TABLE chats ADD COLUMN isEncrypted INTEGER NOT NULL DEFAULT 0")

                // ── omemo_devices ────────────────────────────────────────────────────────────
                // Stores local device identity
                db.execSQL("""
                    CREATE TABLE IF NOT EXISTS omemo_devices (
                        accountJid TEXT NOT NULL,
                        deviceId INTEGER NOT NULL,
                        identityKeyPair TEXT NOT NULL,
                        PRIMARY KEY (accountJid, deviceId)
                    )
                """.trimIndent())
                db.execSQL("CREATE INDEX IF NOT EXISTS idx_omemo_devices_account ON omemo_devices(accountJid)")

                // ── omemo_keys ──────────────────────────────────────────────────────────────
                // Stores keys by type
                db.execSQL("""
                    CREATE TABLE IF NOT EXISTS omemo_keys (
                        accountJid TEXT NOT NULL,
                        deviceId INTEGER NOT NULL,
                        type INTEGER NOT NULL,
                        keyId INTEGER NOT NULL DEFAULT 0,
                        contactJid TEXT NOT NULL DEFAULT '',
                        key TEXT NOT NULL,
                        PRIMARY KEY (accountJid, deviceId, type, keyId, contactJid)
                    )
                """.trimIndent())
                // Covers the first three primary-key columns, which matches queries that fetch all
                // keys of one type for a device. keyId and contactJid have defaults, so an insert
                // that omits them still fills every primary-key column.
                db.execSQL("""
                    CREATE INDEX IF NOT EXISTS idx_omemo_keys_account_device_type
                    ON omemo_keys(accountJid, deviceId, type)
                """.trimIndent())

                // ── omemo_sessions ───────────────────────────────────────────────────────────
                // Stores session state between devices
                db.execSQL("""
                    CREATE TABLE IF NOT EXISTS omemo_sessions (
                        accountJid TEXT NOT NULL,
                        contactJid TEXT NOT NULL,
                        contactDeviceId INTEGER NOT NULL,
                        session TEXT NOT NULL,
                        PRIMARY KEY (accountJid, contactJid, contactDeviceId)
                    )
                """.trimIndent())
                // Matches queries that list every stored session for one contact of an account,
                // across all of that contact's devices.
                db.execSQL("""
                    CREATE INDEX IF NOT EXISTS idx_omemo_sessions_account_contact
                    ON omemo_sessions(accountJid, contactJid)
                """.trimIndent())

                // ── omemo_device_lists ───────────────────────────────────────────────────────
                // Stores contact device IDs
                db.execSQL("""
                    CREATE TABLE IF NOT EXISTS omemo_device_lists (
                        accountJid TEXT NOT NULL,
                        contactJid TEXT NOT NULL,
                        activeDeviceIds TEXT NOT NULL DEFAULT '',
                        inactiveDeviceIds TEXT NOT NULL DEFAULT '',
                        PRIMARY KEY (accountJid, contactJid)
                    )
                """.trimIndent())

                // ── omemo_metadata ───────────────────────────────────────────────────────────
                // Stores key/value metadata per device
                db.execSQL("""
                    CREATE TABLE IF NOT EXISTS omemo_metadata (
                        accountJid TEXT NOT NULL,
                        deviceId INTEGER NOT NULL,
                        key TEXT NOT NULL,
                        value TEXT NOT NULL,
                        PRIMARY KEY (accountJid, deviceId, key)
                    )
                """.trimIndent())

                // ── omemo_trust ─────────────────────────────────────────────────────────────
                // Stores contact device trust and fingerprints
                db.execSQL("""
                    CREATE TABLE IF NOT EXISTS omemo_trust (
                        accountJid TEXT NOT NULL,
                        contactJid TEXT NOT NULL,
                        deviceId INTEGER NOT NULL,
                        fingerprint TEXT NOT NULL,
                        trustState TEXT NOT NULL,
                        PRIMARY KEY (accountJid, contactJid, deviceId)
                    )
                """.trimIndent())
                // Supports reading all trust entries of an account without naming a contact or
                // device.
                db.execSQL("""
                    CREATE INDEX IF NOT EXISTS idx_omemo_trust_account
                    ON omemo_trust(accountJid)
                """.trimIndent())
            }
        }

        /**
         * Migration from version 12 to 13.
         * Adds the omemo_bundle_cache table and lastFetchedAt in device lists.
         */
        val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing device lists get lastFetchedAt 0, the smallest value, so they compare
                // as older than any later fetch time.
                db.execSQL("ALTER TABLE omemo_device_lists ADD COLUMN lastFetchedAt INTEGER NOT NULL DEFAULT 0")
                
                // Holds one cached availability result per (account, device JID, device id).
                // available and checkedAt have no defaults, so every insert must supply them.
                db.execSQL("""
                    CREATE TABLE IF NOT EXISTS omemo_bundle_cache (
                        accountJid TEXT NOT NULL,
                        deviceJid TEXT NOT NULL,
                        deviceId INTEGER NOT NULL,
                        available INTEGER NOT NULL,
                        checkedAt INTEGER NOT NULL,
                        PRIMARY KEY (accountJid, deviceJid, deviceId)
                    )
                """.trimIndent())
                // Serves lookups of every cached device id for one device JID under an account.
                db.execSQL("""
                    CREATE INDEX IF NOT EXISTS idx_omemo_bundle_cache_account_device
                    ON omemo_bundle_cache(accountJid, deviceJid)
                """.trimIndent())
            }
        }

        /**
         * Migration from version 13 to 14.
         * - polls: status (OPEN/CLOSED), optionVotes (JSON), status index
         * - poll_participants: new table for explicit poll participants
         * - audio_drafts: new table for per-chat recorded audio drafts
         */
        val MIGRATION_13_14 = object : Migration(13, 14) {
            // Existing polls become OPEN and get an empty JSON array for optionVotes, so older
            // rows also hold valid JSON in that column.
            override fun migrate(db: SupportSQLiteDatabase) {
                // ── polls ────────────────────────────────────────────────────────────────────
                db.execSQL("ALTER TABLE polls ADD COLUMN status TEXT NOT NULL DEFAULT 'OPEN'")
                db.execSQL("ALTER TABLE polls ADD COLUMN optionVotes TEXT NOT NULL DEFAULT '[]'")
                db.execSQL("CREATE INDEX IF NOT EXISTS idx_polls_status ON polls(status)")

                // ── poll_participants ────────────────────────────────────────────────────────
                db.execSQL("""
                    CREATE TABLE IF NOT EXISTS poll_participants (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        pollId TEXT NOT NULL,
                        jid TEXT NOT NULL,
                        FOREIGN KEY (pollId) REFERENCES polls(id) ON DELETE CASCADE
                    )
                """.trimIndent())
                // Indexes the foreign-key column, so a cascade from polls reaches the poll's
                // participants without a full scan.
                db.execSQL("CREATE INDEX IF NOT EXISTS idx_poll_participants_pollId ON poll_participants(pollId)")
                // The unique (pollId, jid) index stops one jid from being listed twice for the
                // same poll. The AUTOINCREMENT id never reuses the ids of deleted rows.
                db.execSQL("""
                    CREATE UNIQUE INDEX IF NOT EXISTS idx_poll_participants_pollId_jid
                    ON poll_participants(pollId, jid)
                """.trimIndent())

                // ── audio_drafts ─────────────────────────────────────────────────────────────
                db.execSQL("""
                    CREATE TABLE IF NOT EXISTS `audio_drafts` (
                        `chatId` TEXT NOT NULL,
                        `filePath` TEXT NOT NULL,
                        `durationMs` INTEGER NOT NULL,
                        `waveform` TEXT,
                        `createdAt` INTEGER NOT NULL,
                        PRIMARY KEY(`chatId`)
                    )
                """.trimIndent())
            }
        }

        /**
         * Migration from version 14 to 15.
         * Adds the transfers table for file transfer state,
         * its FK to attachments (one transfer per attachment via UNIQUE index),
         * and the chat_id / status query indexes.
         */
        val MIGRATION_14_15 = object : Migration(14, 15) {
            // Creates transfers, linked to attachments by a cascading foreign key. Together with
            // the attachments→messages cascade from MIGRATION_1_2, deleting a message removes its
            // attachments and then their transfers while foreign keys are enforced. chat_id is not
            // constrained by any foreign key.
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("""
                    CREATE TABLE IF NOT EXISTS transfers (
                        id TEXT NOT NULL,
                        attachment_id TEXT NOT NULL,
                        chat_id TEXT NOT NULL,
                        direction TEXT NOT NULL,
                        status TEXT NOT NULL,
                        url TEXT NOT NULL,
                        local_path TEXT NOT NULL,
                        bytes_transferred INTEGER NOT NULL DEFAULT 0,
                        total_bytes INTEGER,
                        etag TEXT,
                        attempt_count INTEGER NOT NULL DEFAULT 0,
                        last_attempt_at INTEGER NOT NULL DEFAULT 0,
                        terminal_reason TEXT,
                        updated_at INTEGER NOT NULL,
                        PRIMARY KEY(id),
                        FOREIGN KEY(attachment_id) REFERENCES attachments(id) ON DELETE CASCADE
                    )
                """.trimIndent())
                // Unique, so each attachment has at most one transfer row; a second transfer for
                // the same attachment violates the index.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_transfers_attachment_id ON transfers (attachment_id)")
                // The composite index serves queries that filter by chat and status together. Its
                // leading chat_id column also serves filters on chat alone.
                db.execSQL("CREATE INDEX IF NOT EXISTS index_transfers_chat_id_status ON transfers (chat_id, status)")
                // A separate status index serves queries on status across all chats. The composite
                // index cannot serve them, because status is not its first column.
                db.execSQL("CREATE INDEX IF NOT EXISTS index_transfers_status ON transfers (status)")
            }
        }

        /**
         * Migration from version 15 to 16.
         * Adds:
         *  - users.isStub: marks placeholder user rows
         *  - index_transfers_direction
         *  - index_attachments_upload_status
         */
        val MIGRATION_15_16 = object : Migration(15, 16) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing users all start as non-stub rows; the two new indices serve filtering
                // transfers by direction and attachments by upload_status.
                db.execSQL("ALTER TABLE users ADD COLUMN isStub INTEGER NOT NULL DEFAULT 0")
                db.execSQL("CREATE INDEX IF NOT EXISTS index_transfers_direction ON transfers (direction)")
                db.execSQL("CREATE INDEX IF NOT EXISTS index_attachments_upload_status ON attachments (upload_status)")
            }
        }

        /**
         * Migration from version 16 to 17.
         * Adds:
         *  - call_history table: persists call records
         *    with direction, type, status, timing and display metadata.
         */
        val MIGRATION_16_17 = object : Migration(16, 17) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Each call record belongs to a chat and is deleted with it by cascade. isVideo
                // and isRead have no defaults, so every insert must set them.
                db.execSQL("""
                    CREATE TABLE IF NOT EXISTS `call_history` (
                        `id` TEXT NOT NULL,
                        `chatId` TEXT NOT NULL,
                        `peerJid` TEXT NOT NULL,
                        `peerName` TEXT,
                        `direction` TEXT NOT NULL,
                        `type` TEXT NOT NULL,
                        `status` TEXT NOT NULL,
                        `startedAt` INTEGER NOT NULL,
                        `answeredAt` INTEGER,
                        `endedAt` INTEGER NOT NULL,
                        `durationSeconds` INTEGER NOT NULL,
                        `endReason` TEXT,
                        `xmppMessageId` TEXT,
                        `isVideo` INTEGER NOT NULL,
                        `isRead` INTEGER NOT NULL,
                        PRIMARY KEY(`id`),
                        FOREIGN KEY(`chatId`) REFERENCES `chats`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
                    )
                """.trimIndent())
                // The peerJid index serves lookups by remote party regardless of which chat a call
                // belongs to.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_call_history_peerJid` ON `call_history` (`peerJid`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_call_history_startedAt` ON `call_history` (`startedAt`)")
                // The composite (chatId, startedAt) index returns one chat's calls ordered by
                // start time. Its leading column also covers the chatId foreign key for cascades
                // from chats.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_call_history_chatId_startedAt` ON `call_history` (`chatId`, `startedAt`)")
            }
        }

        /**
         * Migration from version 17 to 18.
         * Replaces the `isGoing` flag of reminder_participants with a `participation`
         * string column.
         * Existing rows are migrated preserving the yes/no distinction:
         *   isGoing=1 → 'YES', isGoing=0 → 'NO'.
         */
        val MIGRATION_17_18 = object : Migration(17, 18) {
            // SQLite's ALTER TABLE cannot change a column's type, so the table is rebuilt: create
            // the new shape, copy the rows, drop the old table, then rename. The order is fixed,
            // because the copy reads the old table before it is dropped.
            override fun migrate(db: SupportSQLiteDatabase) {
                // Recreate the table with the new column, copy the rows and drop the old one.
                db.execSQL("""
                    CREATE TABLE IF NOT EXISTS `reminder_participants_new` (
                        `reminderId` TEXT NOT NULL,
                        `jid` TEXT NOT NULL,
                        `participation` TEXT NOT NULL,
                        `respondedAt` INTEGER NOT NULL,
                        PRIMARY KEY (`reminderId`, `jid`),
                        FOREIGN KEY (`reminderId`) REFERENCES `reminders`(`id`) ON DELETE CASCADE
                    )
                """.trimIndent())
                // isGoing is tested for truth: any nonzero value maps to 'YES' and 0 maps to 'NO'.
                // For example, the row (r1, user@host, 1, 1000) becomes (r1, user@host, 'YES',
                // 1000).
                db.execSQL("""
                    INSERT INTO `reminder_participants_new` (`reminderId`, `jid`, `participation`, `respondedAt`)
                    SELECT `reminderId`, `jid`, CASE WHEN `isGoing` THEN 'YES' ELSE 'NO' END, `respondedAt`
                    FROM `reminder_participants`
                """.trimIndent())
                // Dropping the old table also drops the idx_ indices that MIGRATION_7_8 created on
                // it.
                db.execSQL("DROP TABLE `reminder_participants`")
                // After the rename the table carries the expected name again, and its foreign key
                // to reminders is kept.
                db.execSQL("ALTER TABLE `reminder_participants_new` RENAME TO `reminder_participants`")
                // Recreate indices on the new table.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_reminder_participants_reminderId` ON `reminder_participants`(`reminderId`)")
                // The index_ names follow Room's default naming for indices declared on an entity.
                db.execSQL("""CREATE UNIQUE INDEX IF NOT EXISTS `index_reminder_participants_reminderId_jid`
                    ON `reminder_participants`(`reminderId`, `jid`)""".trimIndent())
            }
        }

        /**
         * Migration from version 18 to 19.
         * Adds transfer control fields and repairs the reminder_participants table.
         */
        val MIGRATION_18_19 = object : Migration(18, 19) {
            // Each part checks the live schema first, so this step succeeds whether or not earlier
            // steps already produced these columns and this table layout. An unconditional ADD
            // COLUMN would fail on a column that already exists.
            override fun migrate(db: SupportSQLiteDatabase) {
                // 1. Transfers: Add pause_reason, next_retry_at and priority if they don't exist
                val transferColumns = mutableSetOf<String>()
                db.query("PRAGMA table_info(`transfers`)").use { cursor ->
                    val nameIdx = cursor.getColumnIndex("name")
                    while (cursor.moveToNext()) {
                        transferColumns.add(cursor.getString(nameIdx))
                    }
                }
                // pause_reason is nullable, so existing transfers start with no pause reason.
                if (!transferColumns.contains("pause_reason")) {
                    db.execSQL("ALTER TABLE transfers ADD COLUMN pause_reason TEXT DEFAULT NULL")
                }
                if (!transferColumns.contains("next_retry_at")) {
                    db.execSQL("ALTER TABLE transfers ADD COLUMN next_retry_at INTEGER NOT NULL DEFAULT 0")
                }
                if (!transferColumns.contains("priority")) {
                    // Existing transfers get next_retry_at 0 and priority 2. Nothing backfills
                    // either value from a transfer's current status.
                    db.execSQL("ALTER TABLE transfers ADD COLUMN priority INTEGER NOT NULL DEFAULT 2")
                }

                // 2. Repair reminder_participants: if the table still has 'isGoing',
                // rebuild it with the 'participation' column.
                val partColumns = mutableSetOf<String>()
                // Runs the same column scan on reminder_participants. An isGoing column here means
                // the table still has its layout from before MIGRATION_17_18.
                db.query("PRAGMA table_info(`reminder_participants`)").use { cursor ->
                    val nameIdx = cursor.getColumnIndex("name")
                    while (cursor.moveToNext()) {
                        partColumns.add(cursor.getString(nameIdx))
                    }
                }

                // The rebuild mirrors MIGRATION_17_18. When the table already has participation,
                // this block is skipped and only the index fix-up below runs.
                if (partColumns.contains("isGoing")) {
                    // Repair old schema
                    db.execSQL("""
                        CREATE TABLE IF NOT EXISTS `reminder_participants_new` (
                            `reminderId` TEXT NOT NULL,
                            `jid` TEXT NOT NULL,
                            `participation` TEXT NOT NULL,
                            `respondedAt` INTEGER NOT NULL,
                            PRIMARY KEY (`reminderId`, `jid`),
                            FOREIGN KEY (`reminderId`) REFERENCES `reminders`(`id`) ON DELETE CASCADE
                        )
                    """.trimIndent())
                    // Uses the same truth mapping as before: nonzero isGoing becomes 'YES' and 0
                    // becomes 'NO'.
                    db.execSQL("""
                        INSERT INTO `reminder_participants_new` (`reminderId`, `jid`, `participation`, `respondedAt`)
                        SELECT `reminderId`, `jid`, CASE WHEN `isGoing` THEN 'YES' ELSE 'NO' END, `respondedAt`
                        FROM `reminder_participants`
                    """.trimIndent())
                    db.execSQL("DROP TABLE `reminder_participants`")
                    db.execSQL("ALTER TABLE `reminder_participants_new` RENAME TO `reminder_participants`")
                }

                // 3. Drop the old idx_* indices and make sure the index_* ones exist.
                db.execSQL("DROP INDEX IF EXISTS `idx_reminder_participants_reminderId`")
                // DROP INDEX IF EXISTS does nothing when the index is absent, so these two lines
                // have no effect on a table that was rebuilt above or by MIGRATION_17_18.
                db.execSQL("DROP INDEX IF EXISTS `idx_reminder_participants_reminderId_jid`")
                
                // IF NOT EXISTS makes these lines idempotent: a table that already has the indices
                // keeps them, and one without them gains them.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_reminder_participants_reminderId` ON `reminder_participants`(`reminderId`)")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_reminder_participants_reminderId_jid` ON `reminder_participants`(`reminderId`, `jid`)")
            }
        }

        /**
         * Migration from version 19 to 20.
         * Adds users.nickname column and repairs bare JIDs.
         */
        val MIGRATION_19_20 = object : Migration(19, 20) {
            // Adds nickname only when it is missing, then repairs bare JIDs; both parts assume the
            // users table left by earlier steps.
            override fun migrate(db: SupportSQLiteDatabase) {
                // 1. Add the column if missing.
                val userColumns = mutableSetOf<String>()
                db.query("PRAGMA table_info(`users`)").use { cursor ->
                    val nameIdx = cursor.getColumnIndex("name")
                    while (cursor.moveToNext()) {
                        userColumns.add(cursor.getString(nameIdx))
                    }
                }
                // ADD COLUMN without a default gives every existing user a NULL nickname.
                if (!userColumns.contains("nickname")) {
                    db.execSQL("ALTER TABLE users ADD COLUMN nickname TEXT")
                }

                // 2. Repair bare JIDs (without "@<domain>") for contacts of the known server,
                //    with foreign key checks deferred until commit.
                db.execSQL("PRAGMA defer_foreign_keys = ON")
                db.repairBareJids("chat.example")
            }
        }

        /**
         * Migration from version 20 to 21.
         * Adds profile metadata columns to users table.
         */
        val MIGRATION_20_21 = object : Migration(20, 21) {
            // The defaults mark every existing user as not official and as active. The four text
            // columns start as NULL.
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE users ADD COLUMN official INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE users ADD COLUMN active INTEGER NOT NULL DEFAULT 1")
                db.execSQL("ALTER TABLE users ADD COLUMN description TEXT")
                db.execSQL("ALTER TABLE users ADD COLUMN userId TEXT")
                db.execSQL("ALTER TABLE users ADD COLUMN createdAt TEXT")
                db.execSQL("ALTER TABLE users ADD COLUMN avatarThumbUrl TEXT")
            }
        }

        val MIGRATION_21_22 = object : Migration(21, 22) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // messages.isForwarded — defaults to 0 (not forwarded)
                db.execSQL("ALTER TABLE messages ADD COLUMN isForwarded INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Migration from version 22 to 23.
         * Adds send retry bookkeeping columns to messages.
         */
        val MIGRATION_22_23 = object : Migration(22, 23) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing messages start with zero send attempts and nextRetryAt 0. Neither
                // column is backfilled from a message's current status.
                db.execSQL("ALTER TABLE messages ADD COLUMN sendAttempts INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE messages ADD COLUMN nextRetryAt INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Migration from version 23 to 24.
         * Adds bare-JID alias TTL column and chat invitation metadata.
         */
        val MIGRATION_23_24 = object : Migration(23, 24) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing users start with aliasResolvedAt 0, and existing chats start with a
                // NULL invitedByJid.
                db.execSQL("ALTER TABLE users ADD COLUMN aliasResolvedAt INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE chats ADD COLUMN invitedByJid TEXT")
            }
        }

        /**
         * Migration from version 24 to 25.
         * Rebuilds the FTS search index, refills it from existing messages and adds
         * indexes on attachments.media_type and messages (isGroup, timestamp).
         */
        val MIGRATION_24_25 = object : Migration(24, 25) {
            // Order matters here. The old FTS table and its triggers go first, then ensureSchema
            // provides fts_doc_map and messages_fts. The map is filled next, and only after that
            // is messages_fts filled from it, because the second insert reads docid values that
            // the first one produced.
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS messages_fts")
                // Triggers with these names are dropped if present, so no leftover trigger refers
                // to the dropped FTS table when messages are later inserted, updated or deleted.
                db.execSQL("DROP TRIGGER IF EXISTS room_fts_content_sync_messages_fts_INSERT")
                db.execSQL("DROP TRIGGER IF EXISTS room_fts_content_sync_messages_fts_UPDATE")
                db.execSQL("DROP TRIGGER IF EXISTS room_fts_content_sync_messages_fts_DELETE")
                // Called after the drops and before the inserts, which need fts_doc_map and
                // messages_fts to exist.
                SearchIndexMaintenance.ensureSchema(db)
                // Indexes only messages that are not retracted, have a non-empty body, and whose
                // type does not match 'SYSTEM_%'. Each selected id becomes one fts_doc_map row.
                db.execSQL(
                    """
                    INSERT INTO fts_doc_map(messageId)
                    SELECT id FROM messages
                    WHERE isRetracted = 0 AND body <> '' AND type NOT LIKE 'SYSTEM_%'
                    """.trimIndent()
                )
                // Copies each mapped message's body into messages_fts under the map's docid, so a
                // full-text hit's docid can be joined back through fts_doc_map to its message id.
                db.execSQL(
                    """
                    INSERT INTO messages_fts(docid, body)
                    SELECT m.docid, msg.body
                    FROM fts_doc_map m
                    JOIN messages msg ON msg.id = m.messageId
                    """.trimIndent()
                )
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_attachments_media_type` ON `attachments` (`media_type`)")
                // Putting isGroup first with timestamp descending matches listing group or
                // one-to-one messages newest first without a separate sort.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_isGroup_timestamp` ON `messages` (`isGroup` ASC, `timestamp` DESC)")
            }
        }

        /**
         * Migration from version 25 to 26.
         * Adds origin/stanza ids, reply and edit columns to messages, the message_revisions
         * table and lookup indexes.
         */
        val MIGRATION_25_26 = object : Migration(25, 26) {
            // All seven new message columns are nullable or have defaults, so existing messages
            // need no backfill: they get no origin, stanza or reply ids, and isEdited 0.
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE messages ADD COLUMN originId TEXT")
                db.execSQL("ALTER TABLE messages ADD COLUMN stanzaId TEXT")
                db.execSQL("ALTER TABLE messages ADD COLUMN replyToId TEXT")
                db.execSQL("ALTER TABLE messages ADD COLUMN replyToSenderJid TEXT")
                db.execSQL("ALTER TABLE messages ADD COLUMN replyToBody TEXT")
                db.execSQL("ALTER TABLE messages ADD COLUMN isEdited INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE messages ADD COLUMN editedAt INTEGER")
                // Each message_revisions row stores a body with editedAt and editedBy for one
                // message, keyed by its own text id, so a message can have several revision rows.
                // The rows are removed with their message by cascade.
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `message_revisions` (" +
                        "`id` TEXT NOT NULL, " +
                        "`messageId` TEXT NOT NULL, " +
                        "`body` TEXT NOT NULL, " +
                        "`editedAt` INTEGER NOT NULL, " +
                        "`editedBy` TEXT, " +
                        "PRIMARY KEY(`id`), " +
                        "FOREIGN KEY(`messageId`) REFERENCES `messages`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                )
                // Indexes the foreign-key column, serving both cascades from messages and
                // per-message revision lookups.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_revisions_messageId` ON `message_revisions` (`messageId`)")
                // The non-unique indices on originId, stanzaId and replyToId support finding a
                // message by either id and listing the replies to a message. Because they are not
                // unique, messages may share these values.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_originId` ON `messages` (`originId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_stanzaId` ON `messages` (`stanzaId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_replyToId` ON `messages` (`replyToId`)")
            }
        }

        /**
         * Migration from version 26 to 27.
         * Adds `invitedByApprovers` column to chats.
         */
        val MIGRATION_26_27 = object : Migration(26, 27) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The column is nullable with no default, so every existing chat gets NULL. This
                // is the last step and brings the file to version 27.
                db.execSQL("ALTER TABLE chats ADD COLUMN invitedByApprovers TEXT")
            }
        }
    }
}
