package cu.android.chatapp.data.local.database

import android.util.Log

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Mantenimiento del índice de búsqueda local sobre `messages`:
 *
 *  1. Índice FTS4 `messages_fts` (tokenize=unicode61) con el `body` de los
 *     mensajes elegibles.
 *  2. Tabla `fts_doc_map` (docid FTS → messageId), poblada por TRIGGERS AFTER
 *     sobre `messages`. El docid se lee por SUBCONSULTA sobre el mapa.
 *
 * Si el índice queda desincronizado de `messages`, el health-check vacía el
 * mapa y el FTS y los reconstruye.
 */
object SearchIndexMaintenance {

    private const val TAG = "SearchIndexMaintenance"

    // Mensajes indexables: no retractados, con cuerpo no vacío y no de
    // sistema. Usado por los triggers.
    const val ELIGIBLE_WHERE = "isRetracted = 0 AND body <> '' AND type NOT LIKE 'SYSTEM_%'"

    const val DDL_FTS =
        "CREATE VIRTUAL TABLE IF NOT EXISTS `messages_fts` USING FTS4(" +
            "`body` TEXT NOT NULL, tokenize=unicode61)"

    const val DDL_DOC_MAP =
        "CREATE TABLE IF NOT EXISTS `fts_doc_map` (" +
            "`docid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`messageId` TEXT NOT NULL)"
    /**
     * This unique index is what makes the triggers' INSERT OR IGNORE keep one map row per
     * messageId.
     */
    const val DDL_DOC_MAP_UNIQUE =
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_fts_doc_map_messageId` " +
            "ON `fts_doc_map` (`messageId`)"

    /**
     * The WHEN clause is built by prefixing each column with NEW., giving "NEW.isRetracted = 0 AND
     * NEW.body <> '' AND NEW.type ...". This works only while ELIGIBLE_WHERE is " AND "-joined
     * clauses that each start with a column name.
     */
    val DDL_TRIGGER_INSERT = "CREATE TRIGGER IF NOT EXISTS msg_fts_ai AFTER INSERT ON " +
        "`messages` WHEN NEW." + ELIGIBLE_WHERE.replace(" AND ", " AND NEW.") +
        " BEGIN INSERT OR IGNORE INTO fts_doc_map(messageId) VALUES (NEW.id); " +
        "INSERT INTO messages_fts(docid, body) SELECT docid, NEW.body FROM fts_doc_map " +
        "WHERE messageId = NEW.id; END"

    /**
     * Fires when the row was or becomes eligible. The old entry is always removed, and the map row
     * is re-added only if NEW qualifies, so an edited message gets a new docid. The inline NEW
     * condition repeats ELIGIBLE_WHERE and must change with it.
     */
    val DDL_TRIGGER_UPDATE = "CREATE TRIGGER IF NOT EXISTS msg_fts_au AFTER UPDATE ON " +
        "`messages` WHEN NEW." + ELIGIBLE_WHERE.replace(" AND ", " AND NEW.") +
        " OR OLD." + ELIGIBLE_WHERE.replace(" AND ", " AND OLD.") +
        " BEGIN DELETE FROM messages_fts WHERE docid = " +
        "(SELECT docid FROM fts_doc_map WHERE messageId = OLD.id); " +
        "DELETE FROM fts_doc_map WHERE messageId = OLD.id; " +
        "INSERT OR IGNORE INTO fts_doc_map(messageId) SELECT NEW.id WHERE " +
        "NEW.isRetracted = 0 AND NEW.body <> '' AND NEW.type NOT LIKE 'SYSTEM_%'; " +
        "INSERT INTO messages_fts(docid, body) SELECT docid, NEW.body FROM fts_doc_map " +
        "WHERE messageId = NEW.id; END"

    /**
     * No WHEN is needed: for a message that was never indexed the subquery yields NULL, and "docid
     * = NULL" matches nothing.
     */
    const val DDL_TRIGGER_DELETE =
        "CREATE TRIGGER IF NOT EXISTS msg_fts_ad AFTER DELETE ON `messages` BEGIN " +
            "DELETE FROM messages_fts WHERE docid = (SELECT docid FROM fts_doc_map " +
            "WHERE messageId = OLD.id); " +
            "DELETE FROM fts_doc_map WHERE messageId = OLD.id; END"

    // fts4aux: vocabulario del índice, base de las sugerencias de typos.
    // Opcional: puede no estar disponible en algunos SQLite → se crea APARTE
    // y tolerante (ver ensureSchema).
    const val DDL_FTS_AUX =
        "CREATE VIRTUAL TABLE IF NOT EXISTS `messages_fts_aux` USING fts4aux(`messages_fts`)"

    /** Callback para el builder de Room: crea el esquema en onCreate y lo
     *  repara en CADA open. */
    fun callback(scope: CoroutineScope): RoomDatabase.Callback = object : RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            ensureSchema(db)
        }

        override fun onOpen(db: SupportSQLiteDatabase) {
            super.onOpen(db)
            ensureSchema(db)
        }
    }

    /** Crea la estructura FTS+triggers de forma IDEMPOTENTE (IF NOT EXISTS) en
     *  cualquier open: si ya existe no pasa nada; si falta la crea. */
    fun ensureSchema(db: SupportSQLiteDatabase) {
        db.execSQL(DDL_DOC_MAP)
        db.execSQL(DDL_DOC_MAP_UNIQUE)
        db.execSQL(DDL_FTS)
        db.execSQL(DDL_TRIGGER_INSERT)
        db.execSQL(DDL_TRIGGER_UPDATE)
        db.execSQL(DDL_TRIGGER_DELETE)
        // fts4aux opcional: si no está disponible, solo se pierden las
        // sugerencias de typos.
        try {
            // Created after messages_fts, which it reads. It has its own try so that a missing
            // module leaves the index and triggers in place.
            db.execSQL(DDL_FTS_AUX)
        } catch (e: Exception) {
            Log.w(TAG, "fts4aux no disponible en este SQLite — sin sugerencias de typos", e)
        }
    }

    /**
     * Health-check: si el conteo de messages_fts o el del mapa ≠ el de
     * `messages` elegibles, el índice quedó desincronizado y se RECONSTRUYE
     * (se vacían FTS y mapa y se vuelven a rellenar). Después optimiza el
     * índice FTS4. Los errores se registran y no se propagan.
     */
    fun healthCheckAndRepair(db: AppDatabase, scope: CoroutineScope) {
        // Runs in the background, so the caller returns before the check finishes.
        scope.launch {
            try {
                val dao = db.messageFtsDao()
                val fts = dao.countIndexed()
                val map = dao.countMapped()
                val eligible = dao.countEligible()
                // Either count being off forces a full rebuild, e.g. fts=10 map=10 eligible=11.
                if (fts != eligible || map != eligible) {
                    Log.w(TAG, "FTS desincronizado (fts=$fts map=$map eligible=$eligible) — rebuild")
                    dao.clearFts()
                    dao.clearDocMap()
                    // The map is refilled first because the FTS rows take their docids from it.
                    dao.rebuildDocMap()
                    dao.rebuildFtsFromMap()
                    dao.countIndexed().toString()
                }
                // Optimize del índice FTS4 (compacta segmentos).
                db.openHelper.writableDatabase.execSQL("INSERT INTO messages_fts(messages_fts) VALUES('optimize')")
            } catch (e: Exception) {
                Log.e(TAG, "Health-check FTS falló", e)
            }
        }
    }
}
