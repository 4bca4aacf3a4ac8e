/*
 * Stores and loads the records of OmemoStoreDao in seven SQLite tables through Room: devices,
 * keys, sessions, device lists, bundle cache, metadata and trust. Each overriding suspend method
 * passes a block to performSuspending with the shared RoomDatabase. Lookups run read-only and
 * without a transaction, while upserts and deletes run writable inside a transaction. The block
 * calls a private helper in the companion object with the connection it receives. Whole-row writes
 * go through seven upsert adapters built once in init, each pairing an INSERT with an UPDATE that
 * matches on the table's identifying columns. Reads and deletes prepare a statement, bind
 * arguments by 1-based position, step through the result mapping columns by name into entities,
 * and close the statement in a finally block.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import cu.android.chatapp.data.local.entity.omemo.OmemoBundleCacheEntity
import cu.android.chatapp.data.local.entity.omemo.OmemoDeviceEntity
import cu.android.chatapp.data.local.entity.omemo.OmemoDeviceListEntity
import cu.android.chatapp.data.local.entity.omemo.OmemoKeyEntity
import cu.android.chatapp.data.local.entity.omemo.OmemoMetadataEntity
import cu.android.chatapp.data.local.entity.omemo.OmemoSessionEntity
import cu.android.chatapp.data.local.entity.omemo.OmemoTrustEntity

import kotlin.reflect.KClass

/**
 * Implements OmemoStoreDao over the RoomDatabase given to the constructor. Apart from that
 * database it keeps only the upsert adapters, which are created once and reused by every upsert
 * call, so it carries no state from one call to the next.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class OmemoStoreDao_Impl(
  __db: RoomDatabase,
) : OmemoStoreDao {
  /**
   * Database that every overriding method hands to performSuspending. Room obtains a connection
   * from it and passes that connection into the block, so the companion helpers only ever see the
   * connection, never this field.
   */
  private val __db: RoomDatabase

  /**
   * Adapter used by upsertDevice. Its update matches rows on accountJid and deviceId.
   */
  private val __upsertAdapterOfOmemoDeviceEntity: EntityUpsertAdapter<OmemoDeviceEntity>

  /**
   * Adapter used by upsertKey. Its update matches on five columns, so rows that differ only in
   * contactJid stay separate.
   */
  private val __upsertAdapterOfOmemoKeyEntity: EntityUpsertAdapter<OmemoKeyEntity>

  /**
   * Adapter used by upsertSession. Its update matches on accountJid, contactJid and
   * contactDeviceId.
   */
  private val __upsertAdapterOfOmemoSessionEntity: EntityUpsertAdapter<OmemoSessionEntity>

  /**
   * Adapter used by upsertDeviceList, with one matched row per accountJid and contactJid pair.
   */
  private val __upsertAdapterOfOmemoDeviceListEntity: EntityUpsertAdapter<OmemoDeviceListEntity>

  /**
   * Adapter used by upsertBundleCache. It converts the available flag to an integer on both its
   * insert and its update path.
   */
  private val __upsertAdapterOfOmemoBundleCacheEntity: EntityUpsertAdapter<OmemoBundleCacheEntity>

  /**
   * Adapter used by upsertMetadata. Its update matches on accountJid, deviceId and key, so an
   * upsert replaces only value.
   */
  private val __upsertAdapterOfOmemoMetadataEntity: EntityUpsertAdapter<OmemoMetadataEntity>

  /**
   * Adapter used by upsertTrust. Its update matches on accountJid, contactJid and deviceId.
   */
  private val __upsertAdapterOfOmemoTrustEntity: EntityUpsertAdapter<OmemoTrustEntity>

  /**
   * All adapters are vals assigned exactly once here. Each EntityUpsertAdapter first runs its
   * insert and, when the insert hits a unique-key conflict, runs its update with the same entity.
   */
  init {
    this.__db = __db
    // Example: upserting (a, 7, X) when (a, 7, Y) already exists makes the insert conflict. The
    // update then sets identityKeyPair to X on the row matched by a and 7.
    this.__upsertAdapterOfOmemoDeviceEntity = EntityUpsertAdapter<OmemoDeviceEntity>(object :
        EntityInsertAdapter<OmemoDeviceEntity>() {
      // The order of the columns and placeholders here must match the bind positions below. Adding
      // a column means changing the query, both bind methods and findDeviceStatement together.
      protected override fun createQuery(): String = "INSERT INTO `omemo_devices` (`accountJid`,`deviceId`,`identityKeyPair`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OmemoDeviceEntity) {
        statement.bindText(1, entity.accountJid)
        // deviceId is an Int widened to Long because SQLite binds integers as 64-bit values.
        // Readers narrow it back with toInt().
        statement.bindLong(2, entity.deviceId.toLong())
        statement.bindText(3, entity.identityKeyPair)
      }
    }, object : EntityDeleteOrUpdateAdapter<OmemoDeviceEntity>() {
      // SET rewrites the two identifying columns with the same values that WHERE matches on, so in
      // practice only identityKeyPair changes.
      protected override fun createQuery(): String = "UPDATE `omemo_devices` SET `accountJid` = ?,`deviceId` = ?,`identityKeyPair` = ? WHERE `accountJid` = ? AND `deviceId` = ?"

      // Positions 1–3 carry the new values for SET, and positions 4–5 repeat accountJid and
      // deviceId for the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: OmemoDeviceEntity) {
        statement.bindText(1, entity.accountJid)
        statement.bindLong(2, entity.deviceId.toLong())
        statement.bindText(3, entity.identityKeyPair)
        statement.bindText(4, entity.accountJid)
        statement.bindLong(5, entity.deviceId.toLong())
      }
    })
    // Key rows are identified by accountJid, deviceId, type, keyId and contactJid, so the same
    // keyId can exist once per contactJid. A conflicting upsert replaces only the key text.
    this.__upsertAdapterOfOmemoKeyEntity = EntityUpsertAdapter<OmemoKeyEntity>(object :
        EntityInsertAdapter<OmemoKeyEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `omemo_keys` (`accountJid`,`deviceId`,`type`,`keyId`,`contactJid`,`key`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OmemoKeyEntity) {
        statement.bindText(1, entity.accountJid)
        statement.bindLong(2, entity.deviceId.toLong())
        // type and keyId are stored as plain integers. Nothing in this class gives them a meaning
        // or checks their range.
        statement.bindLong(3, entity.type.toLong())
        statement.bindLong(4, entity.keyId.toLong())
        statement.bindText(5, entity.contactJid)
        statement.bindText(6, entity.key)
      }
    }, object : EntityDeleteOrUpdateAdapter<OmemoKeyEntity>() {
      // Five columns in WHERE means that a change to any identifying field finds no row to update.
      // In that case it is the insert path that decides the outcome.
      protected override fun createQuery(): String = "UPDATE `omemo_keys` SET `accountJid` = ?,`deviceId` = ?,`type` = ?,`keyId` = ?,`contactJid` = ?,`key` = ? WHERE `accountJid` = ? AND `deviceId` = ? AND `type` = ? AND `keyId` = ? AND `contactJid` = ?"

      // Bind positions 1–6 fill SET and positions 7–11 repeat the five identifying fields in the
      // order WHERE lists them.
      protected override fun bind(statement: SQLiteStatement, entity: OmemoKeyEntity) {
        statement.bindText(1, entity.accountJid)
        statement.bindLong(2, entity.deviceId.toLong())
        statement.bindLong(3, entity.type.toLong())
        statement.bindLong(4, entity.keyId.toLong())
        statement.bindText(5, entity.contactJid)
        statement.bindText(6, entity.key)
        statement.bindText(7, entity.accountJid)
        statement.bindLong(8, entity.deviceId.toLong())
        statement.bindLong(9, entity.type.toLong())
        statement.bindLong(10, entity.keyId.toLong())
        statement.bindText(11, entity.contactJid)
      }
    })
    // Session rows are matched on accountJid, contactJid and contactDeviceId. Upserting the same
    // triple again replaces the stored session text.
    this.__upsertAdapterOfOmemoSessionEntity = EntityUpsertAdapter<OmemoSessionEntity>(object :
        EntityInsertAdapter<OmemoSessionEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `omemo_sessions` (`accountJid`,`contactJid`,`contactDeviceId`,`session`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OmemoSessionEntity) {
        statement.bindText(1, entity.accountJid)
        statement.bindText(2, entity.contactJid)
        statement.bindLong(3, entity.contactDeviceId.toLong())
        statement.bindText(4, entity.session)
      }
    }, object : EntityDeleteOrUpdateAdapter<OmemoSessionEntity>() {
      protected override fun createQuery(): String = "UPDATE `omemo_sessions` SET `accountJid` = ?,`contactJid` = ?,`contactDeviceId` = ?,`session` = ? WHERE `accountJid` = ? AND `contactJid` = ? AND `contactDeviceId` = ?"

      // Positions 1–4 fill SET and positions 5–7 repeat the identifying triple for WHERE.
      protected override fun bind(statement: SQLiteStatement, entity: OmemoSessionEntity) {
        statement.bindText(1, entity.accountJid)
        statement.bindText(2, entity.contactJid)
        statement.bindLong(3, entity.contactDeviceId.toLong())
        statement.bindText(4, entity.session)
        statement.bindText(5, entity.accountJid)
        statement.bindText(6, entity.contactJid)
        statement.bindLong(7, entity.contactDeviceId.toLong())
      }
    })
    // Device lists hold one row per accountJid and contactJid. activeDeviceIds and
    // inactiveDeviceIds are stored as text and are not parsed in this class.
    this.__upsertAdapterOfOmemoDeviceListEntity = EntityUpsertAdapter<OmemoDeviceListEntity>(object
        : EntityInsertAdapter<OmemoDeviceListEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `omemo_device_lists` (`accountJid`,`contactJid`,`activeDeviceIds`,`inactiveDeviceIds`,`lastFetchedAt`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OmemoDeviceListEntity) {
        statement.bindText(1, entity.accountJid)
        statement.bindText(2, entity.contactJid)
        statement.bindText(3, entity.activeDeviceIds)
        statement.bindText(4, entity.inactiveDeviceIds)
        // lastFetchedAt is already a Long, so it is bound without any conversion.
        statement.bindLong(5, entity.lastFetchedAt)
      }
    }, object : EntityDeleteOrUpdateAdapter<OmemoDeviceListEntity>() {
      // An update replaces both id texts and lastFetchedAt together; there is no partial update of
      // a device list here.
      protected override fun createQuery(): String = "UPDATE `omemo_device_lists` SET `accountJid` = ?,`contactJid` = ?,`activeDeviceIds` = ?,`inactiveDeviceIds` = ?,`lastFetchedAt` = ? WHERE `accountJid` = ? AND `contactJid` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: OmemoDeviceListEntity) {
        statement.bindText(1, entity.accountJid)
        statement.bindText(2, entity.contactJid)
        statement.bindText(3, entity.activeDeviceIds)
        statement.bindText(4, entity.inactiveDeviceIds)
        statement.bindLong(5, entity.lastFetchedAt)
        statement.bindText(6, entity.accountJid)
        statement.bindText(7, entity.contactJid)
      }
    })
    // Bundle cache rows are matched on accountJid, deviceJid and deviceId, so a single deviceJid
    // can hold one row for each deviceId.
    this.__upsertAdapterOfOmemoBundleCacheEntity = EntityUpsertAdapter<OmemoBundleCacheEntity>(object
        : EntityInsertAdapter<OmemoBundleCacheEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `omemo_bundle_cache` (`accountJid`,`deviceJid`,`deviceId`,`available`,`checkedAt`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OmemoBundleCacheEntity) {
        statement.bindText(1, entity.accountJid)
        statement.bindText(2, entity.deviceJid)
        statement.bindLong(3, entity.deviceId.toLong())
        // SQLite has no boolean binding, so available is written as the integer 1 for true and 0
        // for false. getBundleCacheStatement reads it back with the inverse rule.
        val _tmp: Int = if (entity.available) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.checkedAt)
      }
    }, object : EntityDeleteOrUpdateAdapter<OmemoBundleCacheEntity>() {
      // Positions 1–5 fill SET and positions 6–8 repeat the identifying triple for WHERE.
      protected override fun createQuery(): String = "UPDATE `omemo_bundle_cache` SET `accountJid` = ?,`deviceJid` = ?,`deviceId` = ?,`available` = ?,`checkedAt` = ? WHERE `accountJid` = ? AND `deviceJid` = ? AND `deviceId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: OmemoBundleCacheEntity) {
        statement.bindText(1, entity.accountJid)
        statement.bindText(2, entity.deviceJid)
        statement.bindLong(3, entity.deviceId.toLong())
        // The update path repeats the same 1/0 conversion, so a row written by either the insert
        // or the update reads back the same way.
        val _tmp: Int = if (entity.available) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.checkedAt)
        statement.bindText(6, entity.accountJid)
        statement.bindText(7, entity.deviceJid)
        statement.bindLong(8, entity.deviceId.toLong())
      }
    })
    // Metadata behaves as a key/value store scoped to accountJid and deviceId. Upserting an
    // existing key replaces its value instead of adding a second row.
    this.__upsertAdapterOfOmemoMetadataEntity = EntityUpsertAdapter<OmemoMetadataEntity>(object :
        EntityInsertAdapter<OmemoMetadataEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `omemo_metadata` (`accountJid`,`deviceId`,`key`,`value`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OmemoMetadataEntity) {
        statement.bindText(1, entity.accountJid)
        statement.bindLong(2, entity.deviceId.toLong())
        statement.bindText(3, entity.key)
        statement.bindText(4, entity.value)
      }
    }, object : EntityDeleteOrUpdateAdapter<OmemoMetadataEntity>() {
      // The column named key takes part in both SET and WHERE. Renaming an entity's key through an
      // upsert therefore does not move the existing row.
      protected override fun createQuery(): String = "UPDATE `omemo_metadata` SET `accountJid` = ?,`deviceId` = ?,`key` = ?,`value` = ? WHERE `accountJid` = ? AND `deviceId` = ? AND `key` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: OmemoMetadataEntity) {
        statement.bindText(1, entity.accountJid)
        statement.bindLong(2, entity.deviceId.toLong())
        statement.bindText(3, entity.key)
        statement.bindText(4, entity.value)
        statement.bindText(5, entity.accountJid)
        statement.bindLong(6, entity.deviceId.toLong())
        statement.bindText(7, entity.key)
      }
    })
    // Trust rows are matched on accountJid, contactJid and deviceId. A conflicting upsert replaces
    // fingerprint and trustState together.
    this.__upsertAdapterOfOmemoTrustEntity = EntityUpsertAdapter<OmemoTrustEntity>(object :
        EntityInsertAdapter<OmemoTrustEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `omemo_trust` (`accountJid`,`contactJid`,`deviceId`,`fingerprint`,`trustState`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OmemoTrustEntity) {
        statement.bindText(1, entity.accountJid)
        statement.bindText(2, entity.contactJid)
        statement.bindLong(3, entity.deviceId.toLong())
        statement.bindText(4, entity.fingerprint)
        statement.bindText(5, entity.trustState)
      }
    }, object : EntityDeleteOrUpdateAdapter<OmemoTrustEntity>() {
      // Positions 1–5 fill SET and positions 6–8 repeat the identifying triple for WHERE.
      protected override fun createQuery(): String = "UPDATE `omemo_trust` SET `accountJid` = ?,`contactJid` = ?,`deviceId` = ?,`fingerprint` = ?,`trustState` = ? WHERE `accountJid` = ? AND `contactJid` = ? AND `deviceId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: OmemoTrustEntity) {
        statement.bindText(1, entity.accountJid)
        statement.bindText(2, entity.contactJid)
        statement.bindLong(3, entity.deviceId.toLong())
        statement.bindText(4, entity.fingerprint)
        statement.bindText(5, entity.trustState)
        statement.bindText(6, entity.accountJid)
        statement.bindText(7, entity.contactJid)
        statement.bindLong(8, entity.deviceId.toLong())
      }
    })
  }

  /**
   * Write methods pass isReadOnly false and inTransaction true, so an adapter's insert and any
   * fallback update run inside one transaction. The companion helpers have no implicit instance,
   * so this method passes this to give them the adapter.
   */
  public override suspend fun upsertTrust(entity: OmemoTrustEntity): Unit = performSuspending(__db, false, true) { _connection -> upsertTrustStatement(this, entity, _connection) }

  /**
   * Lookups pass isReadOnly true and inTransaction false. The arguments reach findTrustStatement
   * in the order accountJid, deviceId, contactJid, which is that helper's parameter order, not
   * this method's. The result is null when no row matches.
   */
  public override suspend fun getTrust(
    accountJid: String,
    contactJid: String,
    deviceId: Int,
  ): OmemoTrustEntity? = performSuspending(__db, true, false) { _connection ->
      findTrustStatement(accountJid, deviceId, contactJid, _connection) }

  /**
   * Removes the trust rows for every contact and device under the account in a single statement.
   */
  public override suspend fun deleteTrustOfAccount(accountJid: String): Unit = performSuspending(__db, false, true) { _connection -> deleteTrustOfAccountStatement(accountJid, _connection) }

  /**
   * The statement touches only omemo_devices. Keys, sessions and metadata each have their own
   * delete methods in this class.
   */
  public override suspend fun deleteDevice(accountJid: String, deviceId: Int): Unit = performSuspending(__db, false, true) { _connection -> deleteDeviceStatement(accountJid, deviceId, _connection) }

  /**
   * Goes through the key adapter, so a row with the same five identifying fields is updated rather
   * than duplicated.
   */
  public override suspend fun upsertKey(entity: OmemoKeyEntity): Unit = performSuspending(__db, false, true) { _connection -> upsertKeyStatement(this, entity, _connection) }

  /**
   * Goes through the session adapter, so a second write for the same triple replaces the session
   * text.
   */
  public override suspend fun upsertSession(entity: OmemoSessionEntity): Unit = performSuspending(__db, false, true) { _connection -> upsertSessionStatement(this, entity, _connection) }

  /**
   * Removes at most the rows matching the full triple. When nothing matches, no error is raised
   * and nothing is returned.
   */
  public override suspend fun deleteSession(
    accountJid: String,
    contactJid: String,
    contactDeviceId: Int,
  ): Unit = performSuspending(__db, false, true) { _connection ->
      deleteSessionStatement(accountJid, contactJid, contactDeviceId, _connection) }

  /**
   * Broader than deleteAllSessions: this one clears the sessions for every contact of the account.
   */
  public override suspend fun deleteAllSessionsOfAccount(accountJid: String): Unit = performSuspending(__db, false, true) { _connection -> deleteAllSessionsOfAccountStatement(accountJid, _connection) }

  /**
   * Removes only the device-list row. Bundle cache rows are cleared separately by
   * deleteBundleCacheOfDeviceList.
   */
  public override suspend fun deleteDeviceList(accountJid: String, contactJid: String): Unit = performSuspending(__db, false, true) { _connection -> deleteDeviceListStatement(accountJid, contactJid, _connection) }

  /**
   * Goes through the bundle cache adapter, which converts available to 1 or 0.
   */
  public override suspend fun upsertBundleCache(entity: OmemoBundleCacheEntity): Unit = performSuspending(__db, false, true) { _connection -> upsertBundleCacheStatement(this, entity, _connection) }

  /**
   * Returns null when no row exists for the triple. Otherwise it returns the stored flag and the
   * checkedAt value.
   */
  public override suspend fun getBundleCache(
    accountJid: String,
    deviceJid: String,
    deviceId: Int,
  ): OmemoBundleCacheEntity? = performSuspending(__db, true, false) { _connection ->
      getBundleCacheStatement(accountJid, deviceJid, deviceId, _connection) }

  /**
   * Removes the cache row for one deviceId. deleteBundleCacheOfDeviceList covers all deviceIds of
   * a deviceJid.
   */
  public override suspend fun deleteBundleCache(
    accountJid: String,
    deviceJid: String,
    deviceId: Int,
  ): Unit = performSuspending(__db, false, true) { _connection -> deleteBundleCacheStatement(accountJid, deviceJid, deviceId, _connection) }

  /**
   * Clears every metadata key of one account and device. deleteMetadataByPrefix narrows this to
   * keys that start with a given text.
   */
  public override suspend fun deleteMetadata(accountJid: String, deviceId: Int): Unit = performSuspending(__db, false, true) { _connection -> deleteMetadataStatement(accountJid, deviceId, _connection) }

  /**
   * Compares key with equality, so it needs an exact match, unlike the LIKE used when deleting by
   * prefix.
   */
  public override suspend fun getMetadata(
    accountJid: String,
    deviceId: Int,
    key: String,
  ): OmemoMetadataEntity? = performSuspending(__db, true, false) { _connection ->
      getMetadataStatement(accountJid, deviceId, key, _connection) }

  /**
   * Goes through the device adapter, so an existing accountJid and deviceId pair has its
   * identityKeyPair replaced.
   */
  public override suspend fun upsertDevice(entity: OmemoDeviceEntity): Unit = performSuspending(__db, false, true) { _connection -> upsertDeviceStatement(this, entity, _connection) }

  /**
   * Returns null when the account has no row for deviceId.
   */
  public override suspend fun getDevice(accountJid: String, deviceId: Int): OmemoDeviceEntity? = performSuspending(__db, true, false) { _connection -> findDeviceStatement(accountJid, deviceId, _connection) }

  /**
   * Returns null when no list has been stored for the contact.
   */
  public override suspend fun getDeviceList(accountJid: String, contactJid: String): OmemoDeviceListEntity? = performSuspending(__db, true, false) { _connection -> getDeviceListStatement(accountJid, contactJid, _connection) }

  /**
   * Returns the single session for the triple, or null when there is none.
   */
  public override suspend fun getSession(
    accountJid: String,
    contactJid: String,
    contactDeviceId: Int,
  ): OmemoSessionEntity? = performSuspending(__db, true, false) { _connection ->
      getSessionStatement(accountJid, contactJid, contactDeviceId, _connection) }

  /**
   * Returns every session the account holds with the contact, one per matched row. The result is
   * an empty list rather than null when there are none, and its order is whatever SQLite yields.
   */
  public override suspend fun getSessions(accountJid: String, contactJid: String):
      List<OmemoSessionEntity> = performSuspending(__db, true, false) { _connection ->
      getSessionsStatement(accountJid, contactJid, _connection) }

  /**
   * Filters on accountJid, deviceId and type but not on contactJid, so rows stored for different
   * contacts all come back together.
   */
  public override suspend fun getKeys(
    accountJid: String,
    deviceId: Int,
    type: Int,
  ): List<OmemoKeyEntity> = performSuspending(__db, true, false) { _connection ->
      getKeysStatement(accountJid, deviceId, type, _connection) }

  /**
   * Deletes the metadata keys that start with prefix, using a LIKE pattern built inside the SQL.
   */
  public override suspend fun deleteMetadataByPrefix(
    accountJid: String,
    deviceId: Int,
    prefix: String,
  ): Unit = performSuspending(__db, false, true) { _connection -> deleteMetadataByPrefixStatement(accountJid, deviceId, prefix, _connection) }

  /**
   * Matches on accountJid and deviceJid only, so the cache rows for every deviceId of that
   * deviceJid are removed at once.
   */
  public override suspend fun deleteBundleCacheOfDeviceList(accountJid: String, deviceJid: String):
      Unit = performSuspending(__db, false, true) { _connection -> deleteBundleCacheOfDeviceListStatement(accountJid, deviceJid, _connection) }

  /**
   * Lists the distinct deviceIds stored in omemo_devices for the account. It returns an empty list
   * when there are none.
   */
  public override suspend fun getLocalDeviceIds(accountJid: String): List<Int> = performSuspending(__db, true, false) { _connection ->
      getLocalDeviceIdsStatement(accountJid, _connection) }

  /**
   * Uses all five identifying columns, so it removes at most the rows for one contact's keyId.
   */
  public override suspend fun deleteKeyForContact(
    accountJid: String,
    deviceId: Int,
    type: Int,
    keyId: Int,
    contactJid: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
      deleteKeyForContactStatement(accountJid, deviceId, type, keyId, contactJid, _connection) }

  /**
   * Does not filter on contactJid, although the key adapter treats contactJid as part of a key's
   * identity. When several contacts hold the same keyId, only the first row SQLite returns is
   * mapped.
   */
  public override suspend fun getKey(
    accountJid: String,
    deviceId: Int,
    type: Int,
    keyId: Int,
  ): OmemoKeyEntity? = performSuspending(__db, true, false) { _connection ->
      getKeyStatement(accountJid, deviceId, type, keyId, _connection) }

  /**
   * Clears every session with one contact under the account, whatever its contactDeviceId.
   */
  public override suspend fun deleteAllSessions(accountJid: String, contactJid: String): Unit = performSuspending(__db, false, true) { _connection -> deleteAllSessionsStatement(accountJid, contactJid, _connection) }

  /**
   * Returns every keyId of the given type that is stored for one contact. The result is empty when
   * there are none.
   */
  public override suspend fun getKeysForContact(
    accountJid: String,
    deviceId: Int,
    type: Int,
    contactJid: String,
  ): List<OmemoKeyEntity> = performSuspending(__db, true, false) { _connection ->
      getKeysForContactStatement(accountJid, deviceId, type, contactJid, _connection) }

  /**
   * Without a contactJid filter, this removes the given keyId's rows for every contact at once.
   * deleteKeyForContact limits the removal to one contact.
   */
  public override suspend fun deleteKey(
    accountJid: String,
    deviceId: Int,
    type: Int,
    keyId: Int,
  ): Unit = performSuspending(__db, false, true) { _connection ->
      deleteKeyStatement(accountJid, deviceId, type, keyId, _connection) }

  /**
   * Binds all five columns that the key adapter's update matches on. It returns null when no row
   * matches.
   */
  public override suspend fun getKeyForContact(
    accountJid: String,
    deviceId: Int,
    type: Int,
    keyId: Int,
    contactJid: String,
  ): OmemoKeyEntity? = performSuspending(__db, true, false) { _connection ->
      getKeyForContactStatement(accountJid, deviceId, type, keyId, contactJid, _connection) }

  /**
   * Goes through the metadata adapter, so an existing key's value is replaced.
   */
  public override suspend fun upsertMetadata(entity: OmemoMetadataEntity): Unit = performSuspending(__db, false, true) { _connection -> upsertMetadataStatement(this, entity, _connection) }

  /**
   * Goes through the device-list adapter, replacing both id texts and lastFetchedAt when a row
   * already exists.
   */
  public override suspend fun upsertDeviceList(entity: OmemoDeviceListEntity): Unit = performSuspending(__db, false, true) { _connection -> upsertDeviceListStatement(this, entity, _connection) }

  /**
   * Removes every keyId of one type for the device across all contacts.
   */
  public override suspend fun deleteKeysByType(
    accountJid: String,
    deviceId: Int,
    type: Int,
  ): Unit = performSuspending(__db, false, true) { _connection -> deleteKeysByTypeStatement(accountJid, deviceId, type, _connection) }

  /**
   * Removes every keyId of one type held for a single contact.
   */
  public override suspend fun deleteKeysForContact(
    accountJid: String,
    deviceId: Int,
    type: Int,
    contactJid: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
      deleteKeysForContactStatement(accountJid, deviceId, type, contactJid, _connection) }

  /**
   * Holds the statement helpers. They take the connection and, for upserts, the DAO instance as
   * parameters, because a companion has no access to instance fields otherwise.
   */
  public companion object {
    /**
     * Returns an empty list because every column binds directly as text or an integer, so no
     * converter class is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Delegates to the device adapter built in init. The adapter prepares its own statements on
     * the given connection.
     */
    private fun upsertDeviceStatement(
      _this: OmemoStoreDao_Impl,
      entity: OmemoDeviceEntity,
      _connection: SQLiteConnection,
    ) {
      _this.__upsertAdapterOfOmemoDeviceEntity.upsert(_connection, entity)
    }

    /**
     * Resolves column positions by name before stepping, so a missing column throws before any row
     * is read. step() is called once: it maps the first matching row, or yields null when there is
     * no row.
     */
    private fun findDeviceStatement(
      accountJid: String,
      deviceId: Int,
      _connection: SQLiteConnection,
    ): OmemoDeviceEntity? {
      val _sql: String = "SELECT * FROM omemo_devices WHERE accountJid = ? AND deviceId = ?"
      // The statement holds native resources until it is closed. The finally block closes it even
      // when binding, column lookup or mapping throws.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind positions are 1-based and follow the order of the question marks in the SQL. This
        // index must change whenever the WHERE clause is reordered.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountJid)
        _argIndex = 2
        _stmt.bindLong(_argIndex, deviceId.toLong())
        val _columnIndexOfAccountJid: Int = getColumnIndexOrThrow(_stmt, "accountJid")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfIdentityKeyPair: Int = getColumnIndexOrThrow(_stmt, "identityKeyPair")
        val _result: OmemoDeviceEntity?
        if (_stmt.step()) {
          val _tmpAccountJid: String
          _tmpAccountJid = _stmt.getText(_columnIndexOfAccountJid)
          val _tmpDeviceId: Int
          // Long.toInt keeps the low 32 bits, so a stored value outside the Int range would wrap:
          // 2147483648 reads back as -2147483648. Values written through this class come from Int
          // and do fit.
          _tmpDeviceId = _stmt.getLong(_columnIndexOfDeviceId).toInt()
          val _tmpIdentityKeyPair: String
          _tmpIdentityKeyPair = _stmt.getText(_columnIndexOfIdentityKeyPair)
          _result = OmemoDeviceEntity(accountJid = _tmpAccountJid, deviceId = _tmpDeviceId,
              identityKeyPair = _tmpIdentityKeyPair)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Parameter order is accountJid, deviceId, contactJid, while the bind order follows the SQL:
     * contactJid at position 2 and deviceId at position 3.
     */
    private fun findTrustStatement(
      accountJid: String,
      deviceId: Int,
      contactJid: String,
      _connection: SQLiteConnection,
    ): OmemoTrustEntity? {
      val _sql: String =
          "SELECT * FROM omemo_trust WHERE accountJid = ? AND contactJid = ? AND deviceId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountJid)
        _argIndex = 2
        _stmt.bindText(_argIndex, contactJid)
        _argIndex = 3
        _stmt.bindLong(_argIndex, deviceId.toLong())
        // Looking columns up by name keeps the mapping correct when SELECT * returns the columns
        // in a different order.
        val _columnIndexOfAccountJid: Int = getColumnIndexOrThrow(_stmt, "accountJid")
        val _columnIndexOfContactJid: Int = getColumnIndexOrThrow(_stmt, "contactJid")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfFingerprint: Int = getColumnIndexOrThrow(_stmt, "fingerprint")
        val _columnIndexOfTrustState: Int = getColumnIndexOrThrow(_stmt, "trustState")
        val _result: OmemoTrustEntity?
        if (_stmt.step()) {
          val _tmpAccountJid: String
          _tmpAccountJid = _stmt.getText(_columnIndexOfAccountJid)
          val _tmpContactJid: String
          _tmpContactJid = _stmt.getText(_columnIndexOfContactJid)
          val _tmpDeviceId: Int
          _tmpDeviceId = _stmt.getLong(_columnIndexOfDeviceId).toInt()
          val _tmpFingerprint: String
          _tmpFingerprint = _stmt.getText(_columnIndexOfFingerprint)
          val _tmpTrustState: String
          _tmpTrustState = _stmt.getText(_columnIndexOfTrustState)
          _result = OmemoTrustEntity(accountJid = _tmpAccountJid, contactJid = _tmpContactJid,
              deviceId = _tmpDeviceId, fingerprint = _tmpFingerprint, trustState = _tmpTrustState)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * A single step() runs the DELETE. The number of removed rows is neither read nor returned.
     */
    private fun deleteTrustOfAccountStatement(accountJid: String, _connection: SQLiteConnection) {
      val _sql: String = "DELETE FROM omemo_trust WHERE accountJid = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountJid)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Deletes by the same two columns that the device adapter's update matches on.
     */
    private fun deleteDeviceStatement(
      accountJid: String,
      deviceId: Int,
      _connection: SQLiteConnection,
    ) {
      val _sql: String = "DELETE FROM omemo_devices WHERE accountJid = ? AND deviceId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountJid)
        _argIndex = 2
        _stmt.bindLong(_argIndex, deviceId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * DISTINCT collapses repeated deviceIds. Because only one column is selected, the value is
     * read from index 0 instead of by name. Example: rows (a, 1), (a, 5) and (b, 1) queried with
     * accountJid a give [1, 5].
     */
    private fun getLocalDeviceIdsStatement(accountJid: String, _connection: SQLiteConnection):
        List<Int> {
      val _sql: String = "SELECT DISTINCT deviceId FROM omemo_devices WHERE accountJid = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountJid)
        val _result: MutableList<Int> = mutableListOf<Int>()
        // The loop runs until step() returns false, adding one Int per row. No rows leave the list
        // empty.
        while (_stmt.step()) {
          val _item: Int
          _item = _stmt.getLong(0).toInt()
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Delegates to the key adapter. The insert and the fallback update both run on the connection,
     * and within the transaction, that performSuspending supplied.
     */
    private fun upsertKeyStatement(
      _this: OmemoStoreDao_Impl,
      entity: OmemoKeyEntity,
      _connection: SQLiteConnection,
    ) {
      _this.__upsertAdapterOfOmemoKeyEntity.upsert(_connection, entity)
    }

    /**
     * Delegates to the session adapter on the supplied connection.
     */
    private fun upsertSessionStatement(
      _this: OmemoStoreDao_Impl,
      entity: OmemoSessionEntity,
      _connection: SQLiteConnection,
    ) {
      _this.__upsertAdapterOfOmemoSessionEntity.upsert(_connection, entity)
    }

    /**
     * Binds the full triple and maps at most one row. It returns null when the account has no
     * session for that contact device.
     */
    private fun getSessionStatement(
      accountJid: String,
      contactJid: String,
      contactDeviceId: Int,
      _connection: SQLiteConnection,
    ): OmemoSessionEntity? {
      val _sql: String =
          "SELECT * FROM omemo_sessions WHERE accountJid = ? AND contactJid = ? AND contactDeviceId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountJid)
        _argIndex = 2
        _stmt.bindText(_argIndex, contactJid)
        _argIndex = 3
        _stmt.bindLong(_argIndex, contactDeviceId.toLong())
        val _columnIndexOfAccountJid: Int = getColumnIndexOrThrow(_stmt, "accountJid")
        val _columnIndexOfContactJid: Int = getColumnIndexOrThrow(_stmt, "contactJid")
        val _columnIndexOfContactDeviceId: Int = getColumnIndexOrThrow(_stmt, "contactDeviceId")
        val _columnIndexOfSession: Int = getColumnIndexOrThrow(_stmt, "session")
        val _result: OmemoSessionEntity?
        if (_stmt.step()) {
          val _tmpAccountJid: String
          _tmpAccountJid = _stmt.getText(_columnIndexOfAccountJid)
          val _tmpContactJid: String
          _tmpContactJid = _stmt.getText(_columnIndexOfContactJid)
          val _tmpContactDeviceId: Int
          // contactDeviceId is narrowed from Long with the same 32-bit wrap rule as the other Int
          // columns.
          _tmpContactDeviceId = _stmt.getLong(_columnIndexOfContactDeviceId).toInt()
          val _tmpSession: String
          _tmpSession = _stmt.getText(_columnIndexOfSession)
          _result = OmemoSessionEntity(accountJid = _tmpAccountJid, contactJid = _tmpContactJid,
              contactDeviceId = _tmpContactDeviceId, session = _tmpSession)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Column indices are looked up once before the loop, and then step() produces one entity per
     * row. Without an ORDER BY, the list order is left to SQLite.
     */
    private fun getSessionsStatement(
      accountJid: String,
      contactJid: String,
      _connection: SQLiteConnection,
    ): List<OmemoSessionEntity> {
      val _sql: String = "SELECT * FROM omemo_sessions WHERE accountJid = ? AND contactJid = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountJid)
        _argIndex = 2
        _stmt.bindText(_argIndex, contactJid)
        val _columnIndexOfAccountJid: Int = getColumnIndexOrThrow(_stmt, "accountJid")
        val _columnIndexOfContactJid: Int = getColumnIndexOrThrow(_stmt, "contactJid")
        val _columnIndexOfContactDeviceId: Int = getColumnIndexOrThrow(_stmt, "contactDeviceId")
        val _columnIndexOfSession: Int = getColumnIndexOrThrow(_stmt, "session")
        val _result: MutableList<OmemoSessionEntity> = mutableListOf<OmemoSessionEntity>()
        while (_stmt.step()) {
          val _item: OmemoSessionEntity
          val _tmpAccountJid: String
          _tmpAccountJid = _stmt.getText(_columnIndexOfAccountJid)
          val _tmpContactJid: String
          _tmpContactJid = _stmt.getText(_columnIndexOfContactJid)
          val _tmpContactDeviceId: Int
          _tmpContactDeviceId = _stmt.getLong(_columnIndexOfContactDeviceId).toInt()
          val _tmpSession: String
          _tmpSession = _stmt.getText(_columnIndexOfSession)
          _item = OmemoSessionEntity(accountJid = _tmpAccountJid, contactJid = _tmpContactJid,
              contactDeviceId = _tmpContactDeviceId, session = _tmpSession)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds the triple in SQL order: accountJid, contactJid, then contactDeviceId.
     */
    private fun deleteSessionStatement(
      accountJid: String,
      contactJid: String,
      contactDeviceId: Int,
      _connection: SQLiteConnection,
    ) {
      val _sql: String =
          "DELETE FROM omemo_sessions WHERE accountJid = ? AND contactJid = ? AND contactDeviceId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountJid)
        _argIndex = 2
        _stmt.bindText(_argIndex, contactJid)
        _argIndex = 3
        _stmt.bindLong(_argIndex, contactDeviceId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Leaves out contactDeviceId, so every session with the contact under the account is removed.
     */
    private fun deleteAllSessionsStatement(
      accountJid: String,
      contactJid: String,
      _connection: SQLiteConnection,
    ) {
      val _sql: String = "DELETE FROM omemo_sessions WHERE accountJid = ? AND contactJid = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountJid)
        _argIndex = 2
        _stmt.bindText(_argIndex, contactJid)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Only accountJid is bound, so the sessions of all contacts under the account are removed.
     */
    private fun deleteAllSessionsOfAccountStatement(accountJid: String, _connection: SQLiteConnection) {
      val _sql: String = "DELETE FROM omemo_sessions WHERE accountJid = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountJid)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * All six columns are mapped for each row. contactJid is read back from the row because it is
     * not part of the filter.
     */
    private fun getKeysStatement(
      accountJid: String,
      deviceId: Int,
      type: Int,
      _connection: SQLiteConnection,
    ): List<OmemoKeyEntity> {
      val _sql: String =
          "SELECT * FROM omemo_keys WHERE accountJid = ? AND deviceId = ? AND type = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountJid)
        _argIndex = 2
        _stmt.bindLong(_argIndex, deviceId.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, type.toLong())
        val _columnIndexOfAccountJid: Int = getColumnIndexOrThrow(_stmt, "accountJid")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfKeyId: Int = getColumnIndexOrThrow(_stmt, "keyId")
        val _columnIndexOfContactJid: Int = getColumnIndexOrThrow(_stmt, "contactJid")
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _result: MutableList<OmemoKeyEntity> = mutableListOf<OmemoKeyEntity>()
        while (_stmt.step()) {
          val _item: OmemoKeyEntity
          val _tmpAccountJid: String
          _tmpAccountJid = _stmt.getText(_columnIndexOfAccountJid)
          val _tmpDeviceId: Int
          _tmpDeviceId = _stmt.getLong(_columnIndexOfDeviceId).toInt()
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpKeyId: Int
          _tmpKeyId = _stmt.getLong(_columnIndexOfKeyId).toInt()
          val _tmpContactJid: String
          _tmpContactJid = _stmt.getText(_columnIndexOfContactJid)
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          _item = OmemoKeyEntity(accountJid = _tmpAccountJid, deviceId = _tmpDeviceId, type =
              _tmpType, keyId = _tmpKeyId, contactJid = _tmpContactJid, key = _tmpKey)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Adds contactJid as the fourth bound value, narrowing getKeysStatement's result to one
     * contact.
     */
    private fun getKeysForContactStatement(
      accountJid: String,
      deviceId: Int,
      type: Int,
      contactJid: String,
      _connection: SQLiteConnection,
    ): List<OmemoKeyEntity> {
      val _sql: String =
          "SELECT * FROM omemo_keys WHERE accountJid = ? AND deviceId = ? AND type = ? AND contactJid = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountJid)
        _argIndex = 2
        _stmt.bindLong(_argIndex, deviceId.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, type.toLong())
        _argIndex = 4
        _stmt.bindText(_argIndex, contactJid)
        val _columnIndexOfAccountJid: Int = getColumnIndexOrThrow(_stmt, "accountJid")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfKeyId: Int = getColumnIndexOrThrow(_stmt, "keyId")
        val _columnIndexOfContactJid: Int = getColumnIndexOrThrow(_stmt, "contactJid")
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _result: MutableList<OmemoKeyEntity> = mutableListOf<OmemoKeyEntity>()
        while (_stmt.step()) {
          val _item: OmemoKeyEntity
          val _tmpAccountJid: String
          _tmpAccountJid = _stmt.getText(_columnIndexOfAccountJid)
          val _tmpDeviceId: Int
          _tmpDeviceId = _stmt.getLong(_columnIndexOfDeviceId).toInt()
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpKeyId: Int
          _tmpKeyId = _stmt.getLong(_columnIndexOfKeyId).toInt()
          val _tmpContactJid: String
          _tmpContactJid = _stmt.getText(_columnIndexOfContactJid)
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          _item = OmemoKeyEntity(accountJid = _tmpAccountJid, deviceId = _tmpDeviceId, type =
              _tmpType, keyId = _tmpKeyId, contactJid = _tmpContactJid, key = _tmpKey)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Maps only the first row from step(). With no ORDER BY and no contactJid filter, SQLite
     * decides which contact's row comes first when several match.
     */
    private fun getKeyStatement(
      accountJid: String,
      deviceId: Int,
      type: Int,
      keyId: Int,
      _connection: SQLiteConnection,
    ): OmemoKeyEntity? {
      val _sql: String =
          "SELECT * FROM omemo_keys WHERE accountJid = ? AND deviceId = ? AND type = ? AND keyId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountJid)
        _argIndex = 2
        _stmt.bindLong(_argIndex, deviceId.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, type.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, keyId.toLong())
        val _columnIndexOfAccountJid: Int = getColumnIndexOrThrow(_stmt, "accountJid")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfKeyId: Int = getColumnIndexOrThrow(_stmt, "keyId")
        val _columnIndexOfContactJid: Int = getColumnIndexOrThrow(_stmt, "contactJid")
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _result: OmemoKeyEntity?
        if (_stmt.step()) {
          val _tmpAccountJid: String
          _tmpAccountJid = _stmt.getText(_columnIndexOfAccountJid)
          val _tmpDeviceId: Int
          _tmpDeviceId = _stmt.getLong(_columnIndexOfDeviceId).toInt()
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpKeyId: Int
          _tmpKeyId = _stmt.getLong(_columnIndexOfKeyId).toInt()
          val _tmpContactJid: String
          _tmpContactJid = _stmt.getText(_columnIndexOfContactJid)
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          _result = OmemoKeyEntity(accountJid = _tmpAccountJid, deviceId = _tmpDeviceId, type =
              _tmpType, keyId = _tmpKeyId, contactJid = _tmpContactJid, key = _tmpKey)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds all five identifying columns in SQL order. The text values sit at positions 1 and 5,
     * and the integers at positions 2–4.
     */
    private fun getKeyForContactStatement(
      accountJid: String,
      deviceId: Int,
      type: Int,
      keyId: Int,
      contactJid: String,
      _connection: SQLiteConnection,
    ): OmemoKeyEntity? {
      val _sql: String =
          "SELECT * FROM omemo_keys WHERE accountJid = ? AND deviceId = ? AND type = ? AND keyId = ? AND contactJid = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountJid)
        _argIndex = 2
        _stmt.bindLong(_argIndex, deviceId.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, type.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, keyId.toLong())
        _argIndex = 5
        _stmt.bindText(_argIndex, contactJid)
        val _columnIndexOfAccountJid: Int = getColumnIndexOrThrow(_stmt, "accountJid")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfKeyId: Int = getColumnIndexOrThrow(_stmt, "keyId")
        val _columnIndexOfContactJid: Int = getColumnIndexOrThrow(_stmt, "contactJid")
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _result: OmemoKeyEntity?
        if (_stmt.step()) {
          val _tmpAccountJid: String
          _tmpAccountJid = _stmt.getText(_columnIndexOfAccountJid)
          val _tmpDeviceId: Int
          _tmpDeviceId = _stmt.getLong(_columnIndexOfDeviceId).toInt()
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpKeyId: Int
          _tmpKeyId = _stmt.getLong(_columnIndexOfKeyId).toInt()
          val _tmpContactJid: String
          _tmpContactJid = _stmt.getText(_columnIndexOfContactJid)
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          _result = OmemoKeyEntity(accountJid = _tmpAccountJid, deviceId = _tmpDeviceId, type =
              _tmpType, keyId = _tmpKeyId, contactJid = _tmpContactJid, key = _tmpKey)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Leaves out contactJid, so the keyId is removed for every contact that has it.
     */
    private fun deleteKeyStatement(
      accountJid: String,
      deviceId: Int,
      type: Int,
      keyId: Int,
      _connection: SQLiteConnection,
    ) {
      val _sql: String =
          "DELETE FROM omemo_keys WHERE accountJid = ? AND deviceId = ? AND type = ? AND keyId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountJid)
        _argIndex = 2
        _stmt.bindLong(_argIndex, deviceId.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, type.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, keyId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * The same deletion as deleteKeyStatement, narrowed to one contact by the fifth bound value.
     */
    private fun deleteKeyForContactStatement(
      accountJid: String,
      deviceId: Int,
      type: Int,
      keyId: Int,
      contactJid: String,
      _connection: SQLiteConnection,
    ) {
      val _sql: String =
          "DELETE FROM omemo_keys WHERE accountJid = ? AND deviceId = ? AND type = ? AND keyId = ? AND contactJid = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountJid)
        _argIndex = 2
        _stmt.bindLong(_argIndex, deviceId.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, type.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, keyId.toLong())
        _argIndex = 5
        _stmt.bindText(_argIndex, contactJid)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Removes every keyId of the type for the device, whatever its contactJid.
     */
    private fun deleteKeysByTypeStatement(
      accountJid: String,
      deviceId: Int,
      type: Int,
      _connection: SQLiteConnection,
    ) {
      val _sql: String = "DELETE FROM omemo_keys WHERE accountJid = ? AND deviceId = ? AND type = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountJid)
        _argIndex = 2
        _stmt.bindLong(_argIndex, deviceId.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, type.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds contactJid fourth to match its place in the WHERE clause, after the three
     * integer-and-text filters.
     */
    private fun deleteKeysForContactStatement(
      accountJid: String,
      deviceId: Int,
      type: Int,
      contactJid: String,
      _connection: SQLiteConnection,
    ) {
      val _sql: String =
          "DELETE FROM omemo_keys WHERE accountJid = ? AND deviceId = ? AND type = ? AND contactJid = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountJid)
        _argIndex = 2
        _stmt.bindLong(_argIndex, deviceId.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, type.toLong())
        _argIndex = 4
        _stmt.bindText(_argIndex, contactJid)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Delegates to the trust adapter on the supplied connection.
     */
    private fun upsertTrustStatement(
      _this: OmemoStoreDao_Impl,
      entity: OmemoTrustEntity,
      _connection: SQLiteConnection,
    ) {
      _this.__upsertAdapterOfOmemoTrustEntity.upsert(_connection, entity)
    }

    /**
     * Delegates to the metadata adapter on the supplied connection.
     */
    private fun upsertMetadataStatement(
      _this: OmemoStoreDao_Impl,
      entity: OmemoMetadataEntity,
      _connection: SQLiteConnection,
    ) {
      _this.__upsertAdapterOfOmemoMetadataEntity.upsert(_connection, entity)
    }

    /**
     * Here key names a column, and it is compared with equality, so only the exact key matches.
     */
    private fun getMetadataStatement(
      accountJid: String,
      deviceId: Int,
      key: String,
      _connection: SQLiteConnection,
    ): OmemoMetadataEntity? {
      val _sql: String = "SELECT * FROM omemo_metadata WHERE accountJid = ? AND deviceId = ? AND key = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountJid)
        _argIndex = 2
        _stmt.bindLong(_argIndex, deviceId.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, key)
        val _columnIndexOfAccountJid: Int = getColumnIndexOrThrow(_stmt, "accountJid")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _result: OmemoMetadataEntity?
        if (_stmt.step()) {
          val _tmpAccountJid: String
          _tmpAccountJid = _stmt.getText(_columnIndexOfAccountJid)
          val _tmpDeviceId: Int
          _tmpDeviceId = _stmt.getLong(_columnIndexOfDeviceId).toInt()
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpValue: String
          _tmpValue = _stmt.getText(_columnIndexOfValue)
          _result = OmemoMetadataEntity(accountJid = _tmpAccountJid, deviceId = _tmpDeviceId, key =
              _tmpKey, value = _tmpValue)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Removes all keys for the account and device, whatever their prefix.
     */
    private fun deleteMetadataStatement(
      accountJid: String,
      deviceId: Int,
      _connection: SQLiteConnection,
    ) {
      val _sql: String = "DELETE FROM omemo_metadata WHERE accountJid = ? AND deviceId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountJid)
        _argIndex = 2
        _stmt.bindLong(_argIndex, deviceId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Deletes the metadata keys that begin with prefix for one account and device.
     */
    private fun deleteMetadataByPrefixStatement(
      accountJid: String,
      deviceId: Int,
      prefix: String,
      _connection: SQLiteConnection,
    ) {
      // The pattern is formed in SQL as prefix || '%', so the prefix "ab" matches "ab", "ab1" and
      // "abc". LIKE also treats % and _ inside prefix as wildcards, and SQLite's default LIKE
      // ignores ASCII case, so "AB" removes the same keys as "ab".
      val _sql: String =
          "DELETE FROM omemo_metadata WHERE accountJid = ? AND deviceId = ? AND key LIKE ? || '%'"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountJid)
        _argIndex = 2
        _stmt.bindLong(_argIndex, deviceId.toLong())
        _argIndex = 3
        // The prefix is bound as a parameter rather than concatenated into the SQL text, so its
        // characters cannot alter the statement. They still act as LIKE wildcards, as described
        // above.
        _stmt.bindText(_argIndex, prefix)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Delegates to the bundle cache adapter, which writes available as 1 or 0.
     */
    private fun upsertBundleCacheStatement(
      _this: OmemoStoreDao_Impl,
      entity: OmemoBundleCacheEntity,
      _connection: SQLiteConnection,
    ) {
      _this.__upsertAdapterOfOmemoBundleCacheEntity.upsert(_connection, entity)
    }

    /**
     * Maps at most one row for the triple, or returns null when the deviceId has no cached entry.
     */
    private fun getBundleCacheStatement(
      accountJid: String,
      deviceJid: String,
      deviceId: Int,
      _connection: SQLiteConnection,
    ): OmemoBundleCacheEntity? {
      val _sql: String =
          "SELECT * FROM omemo_bundle_cache WHERE accountJid = ? AND deviceJid = ? AND deviceId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountJid)
        _argIndex = 2
        _stmt.bindText(_argIndex, deviceJid)
        _argIndex = 3
        _stmt.bindLong(_argIndex, deviceId.toLong())
        val _columnIndexOfAccountJid: Int = getColumnIndexOrThrow(_stmt, "accountJid")
        val _columnIndexOfDeviceJid: Int = getColumnIndexOrThrow(_stmt, "deviceJid")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfAvailable: Int = getColumnIndexOrThrow(_stmt, "available")
        val _columnIndexOfCheckedAt: Int = getColumnIndexOrThrow(_stmt, "checkedAt")
        val _result: OmemoBundleCacheEntity?
        if (_stmt.step()) {
          val _tmpAccountJid: String
          _tmpAccountJid = _stmt.getText(_columnIndexOfAccountJid)
          val _tmpDeviceJid: String
          _tmpDeviceJid = _stmt.getText(_columnIndexOfDeviceJid)
          val _tmpDeviceId: Int
          _tmpDeviceId = _stmt.getLong(_columnIndexOfDeviceId).toInt()
          val _tmpAvailable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfAvailable).toInt()
          // Any nonzero stored integer reads back as true. The 1 written for true and the 0
          // written for false round-trip unchanged.
          _tmpAvailable = _tmp != 0
          val _tmpCheckedAt: Long
          // checkedAt is read as a Long exactly as it was stored. No unit or conversion is applied
          // here.
          _tmpCheckedAt = _stmt.getLong(_columnIndexOfCheckedAt)
          _result = OmemoBundleCacheEntity(accountJid = _tmpAccountJid, deviceJid = _tmpDeviceJid,
              deviceId = _tmpDeviceId, available = _tmpAvailable, checkedAt = _tmpCheckedAt)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds the full triple, so only one deviceId's cache row for the deviceJid is removed.
     */
    private fun deleteBundleCacheStatement(
      accountJid: String,
      deviceJid: String,
      deviceId: Int,
      _connection: SQLiteConnection,
    ) {
      val _sql: String =
          "DELETE FROM omemo_bundle_cache WHERE accountJid = ? AND deviceJid = ? AND deviceId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountJid)
        _argIndex = 2
        _stmt.bindText(_argIndex, deviceJid)
        _argIndex = 3
        _stmt.bindLong(_argIndex, deviceId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds only accountJid and deviceJid, so the rows for all deviceIds under that deviceJid are
     * removed.
     */
    private fun deleteBundleCacheOfDeviceListStatement(
      accountJid: String,
      deviceJid: String,
      _connection: SQLiteConnection,
    ) {
      val _sql: String = "DELETE FROM omemo_bundle_cache WHERE accountJid = ? AND deviceJid = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountJid)
        _argIndex = 2
        _stmt.bindText(_argIndex, deviceJid)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Delegates to the device-list adapter on the supplied connection.
     */
    private fun upsertDeviceListStatement(
      _this: OmemoStoreDao_Impl,
      entity: OmemoDeviceListEntity,
      _connection: SQLiteConnection,
    ) {
      _this.__upsertAdapterOfOmemoDeviceListEntity.upsert(_connection, entity)
    }

    /**
     * Both id columns come back as the text that was stored. Parsing them is left to the caller,
     * and this helper does not check them.
     */
    private fun getDeviceListStatement(
      accountJid: String,
      contactJid: String,
      _connection: SQLiteConnection,
    ): OmemoDeviceListEntity? {
      val _sql: String = "SELECT * FROM omemo_device_lists WHERE accountJid = ? AND contactJid = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountJid)
        _argIndex = 2
        _stmt.bindText(_argIndex, contactJid)
        val _columnIndexOfAccountJid: Int = getColumnIndexOrThrow(_stmt, "accountJid")
        val _columnIndexOfContactJid: Int = getColumnIndexOrThrow(_stmt, "contactJid")
        val _columnIndexOfActiveDeviceIds: Int = getColumnIndexOrThrow(_stmt, "activeDeviceIds")
        val _columnIndexOfInactiveDeviceIds: Int = getColumnIndexOrThrow(_stmt,
            "inactiveDeviceIds")
        val _columnIndexOfLastFetchedAt: Int = getColumnIndexOrThrow(_stmt, "lastFetchedAt")
        val _result: OmemoDeviceListEntity?
        if (_stmt.step()) {
          val _tmpAccountJid: String
          _tmpAccountJid = _stmt.getText(_columnIndexOfAccountJid)
          val _tmpContactJid: String
          _tmpContactJid = _stmt.getText(_columnIndexOfContactJid)
          val _tmpActiveDeviceIds: String
          _tmpActiveDeviceIds = _stmt.getText(_columnIndexOfActiveDeviceIds)
          val _tmpInactiveDeviceIds: String
          _tmpInactiveDeviceIds = _stmt.getText(_columnIndexOfInactiveDeviceIds)
          val _tmpLastFetchedAt: Long
          // lastFetchedAt is read as a Long with no narrowing, unlike the Int id columns
          // elsewhere.
          _tmpLastFetchedAt = _stmt.getLong(_columnIndexOfLastFetchedAt)
          _result = OmemoDeviceListEntity(accountJid = _tmpAccountJid, contactJid = _tmpContactJid,
              activeDeviceIds = _tmpActiveDeviceIds, inactiveDeviceIds = _tmpInactiveDeviceIds,
              lastFetchedAt = _tmpLastFetchedAt)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds accountJid and contactJid to remove the single device-list row for that pair.
     */
    private fun deleteDeviceListStatement(
      accountJid: String,
      contactJid: String,
      _connection: SQLiteConnection,
    ) {
      val _sql: String = "DELETE FROM omemo_device_lists WHERE accountJid = ? AND contactJid = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountJid)
        _argIndex = 2
        _stmt.bindText(_argIndex, contactJid)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }
}
