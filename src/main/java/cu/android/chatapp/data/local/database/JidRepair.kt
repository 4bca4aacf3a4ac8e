package cu.android.chatapp.data.local.database

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/** SQL predicate matching a non-empty [col] value without domain, resource, dot or space. */
private fun bare(col: String): String = buildString {
    append("(`").append(col).append("` IS NOT NULL AND `").append(col).append("` <> '' AND `")
    append(col).append("` NOT LIKE '%@%' AND `").append(col).append("` NOT LIKE '%/%' AND `")
    append(col).append("` NOT LIKE '%.%' AND `").append(col).append("` NOT LIKE '% %' AND `")
    // Any character outside letters, digits and ._~=+- disqualifies the value. For example,
    // "alice" counts as bare and "al!ce" does not.
    append(col).append("` NOT GLOB '*[^A-Za-z0-9._~=+-]*')")
}

/** Deletes bare rows in [table] whose `<bare>@domain` form is already present in [col]. */
private fun deleteBareDuplicates(db: SupportSQLiteDatabase, domain: String, table: String, col: String, extraWhere: String = "") {
    val cond = bare(col)
    val extra = if (extraWhere.isEmpty()) "" else " AND $extraWhere"
    db.execSQL(
        "DELETE FROM `$table` WHERE $cond AND (`$col` || '@' || ?) IN " +
            "(SELECT `$col` FROM `$table` WHERE `$col` IS NOT NULL)$extra",
        arrayOf(domain),
    )
}

/** Repair bare jids to `<bare>@domain` in [table].[col]. */
private fun update(db: SupportSQLiteDatabase, domain: String, table: String, col: String, extraWhere: String = "") {
    val cond = bare(col)
    val extra = if (extraWhere.isEmpty()) "" else " AND $extraWhere"
    // OR IGNORE leaves a row unchanged, instead of aborting, when qualifying it would collide with
    // a unique key.
    db.execSQL("UPDATE OR IGNORE `$table` SET `$col` = `$col` || '@' || ? WHERE $cond$extra", arrayOf(domain))
}

/** Qualifies bare jids in every table with [domain]; skipped unless [domain] looks like a host name. */
internal fun SupportSQLiteDatabase.repairBareJids(domain: String) {
    val d = domain.trim()
    if (d.isEmpty() || '@' in d || '.' !in d || d.any { it.isWhitespace() }) return

    // isGroup = 0 keeps group rows untouched.
    update(this, d, "messages", "chatId", "isGroup = 0")
    update(this, d, "messages", "senderJid", "isGroup = 0")
    update(this, d, "messages", "toJid", "isGroup = 0")
    update(this, d, "messages", "retractedBy", "isGroup = 0")

    update(this, d, "transfers", "chat_id")
    update(this, d, "message_retractions", "chatId")
    update(this, d, "message_retractions", "retractedBy")

    update(this, d, "reminders", "chatId")
    update(this, d, "reminders", "createdByJid")
    update(this, d, "polls", "chatId")
    update(this, d, "polls", "createdByJid")
    update(this, d, "poll_votes", "voterJid")

    update(this, d, "poll_participants", "jid")
    update(this, d, "reminder_participants", "jid")

    update(this, d, "call_history", "chatId")
    update(this, d, "call_history", "peerJid")

    update(this, d, "group_members", "jid")

    update(this, d, "omemo_trust", "contactJid")
    update(this, d, "omemo_sessions", "contactJid")
    update(this, d, "omemo_device_lists", "contactJid")
    update(this, d, "omemo_keys", "contactJid")
    update(this, d, "omemo_bundle_cache", "deviceJid")

    // Tables keyed by jid: rows whose qualified form already exists are dropped, the rest are qualified.
    update(this, d, "audio_drafts", "chatId")
    // Rows the first update left bare because their qualified key already existed are dropped
    // here. The next update qualifies any remaining rows.
    deleteBareDuplicates(this, d, "audio_drafts", "chatId")
    update(this, d, "audio_drafts", "chatId")
    // Duplicates go first, so the update has no unique conflicts that IGNORE would leave bare.
    deleteBareDuplicates(this, d, "users", "jid")
    update(this, d, "users", "jid")
    deleteBareDuplicates(this, d, "chats", "id", "isGroup = 0")
    update(this, d, "chats", "id", "isGroup = 0")
    update(this, d, "chats", "contactJid", "isGroup = 0")
}

/** Runs the repair in one transaction, with foreign key checks deferred to commit. */
internal fun RoomDatabase.repairBareJids(domain: String) {
    val db = openHelper.writableDatabase
    // Every step commits together. An exception skips setTransactionSuccessful, so endTransaction
    // rolls everything back.
    beginTransaction()
    try {
        db.execSQL("PRAGMA defer_foreign_keys = ON")
        db.repairBareJids(domain)
        setTransactionSuccessful()
    } finally {
        endTransaction()
    }
}
