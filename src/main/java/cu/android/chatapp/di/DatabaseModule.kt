/*
 * Builds the single Room database for the app, registers its schema migrations and a search-index
 * callback, and exposes each DAO as a singleton. It also provides a private SharedPreferences file
 * and the roster version store built on it. Every DAO provider takes the same AppDatabase, so all
 * DAOs share one database instance. The database depends on the application CoroutineScope, which
 * is passed to the callback.
 */
package cu.android.chatapp.di

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import cu.android.chatapp.data.local.dao.AttachmentDao
import cu.android.chatapp.data.local.dao.AudioDraftDao
import cu.android.chatapp.data.local.dao.CallHistoryDao
import cu.android.chatapp.data.local.dao.ChatDao
import cu.android.chatapp.data.local.dao.GroupMemberDao
import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.data.local.dao.MessageRetractionDao
import cu.android.chatapp.data.local.dao.MessageRevisionDao
import cu.android.chatapp.data.local.dao.MessageSearchDao
import cu.android.chatapp.data.local.dao.OmemoStoreDao
import cu.android.chatapp.data.local.dao.PollDao
import cu.android.chatapp.data.local.dao.ReminderDao
import cu.android.chatapp.data.local.dao.ReminderParticipantDao
import cu.android.chatapp.data.local.dao.TransferDao
import cu.android.chatapp.data.local.dao.UserDao
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.database.SearchIndexMaintenance
import cu.android.chatapp.data.local.preferences.RosterVersionStore
import cu.android.chatapp.data.local.preferences.RosterVersionStoreImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * Room opens the file named chat_database and, when its stored schema version is older than
     * AppDatabase's, runs the registered migrations in order. The list chains versions 1 through
     * 27 in 26 single steps, so a version-5 file, for example, runs 5→6, then 6→7, and onward to
     * the current version. If there is no path between the stored and current versions and no
     * destructive fallback is configured, opening throws instead of dropping data, so each new
     * schema version needs its migration added here. The search-index callback receives the
     * injected application CoroutineScope.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(
        @ApplicationContext context: Context,
        appScope: CoroutineScope,
    ): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "chat_database")
            .addMigrations(
                AppDatabase.MIGRATION_1_2,
                AppDatabase.MIGRATION_2_3,
                AppDatabase.MIGRATION_3_4,
                AppDatabase.MIGRATION_4_5,
                AppDatabase.MIGRATION_5_6,
                AppDatabase.MIGRATION_6_7,
                AppDatabase.MIGRATION_7_8,
                AppDatabase.MIGRATION_8_9,
                AppDatabase.MIGRATION_9_10,
                AppDatabase.MIGRATION_10_11,
                AppDatabase.MIGRATION_11_12,
                AppDatabase.MIGRATION_12_13,
                AppDatabase.MIGRATION_13_14,
                AppDatabase.MIGRATION_14_15,
                AppDatabase.MIGRATION_15_16,
                AppDatabase.MIGRATION_16_17,
                AppDatabase.MIGRATION_17_18,
                AppDatabase.MIGRATION_18_19,
                AppDatabase.MIGRATION_19_20,
                AppDatabase.MIGRATION_20_21,
                AppDatabase.MIGRATION_21_22,
                AppDatabase.MIGRATION_22_23,
                AppDatabase.MIGRATION_23_24,
                AppDatabase.MIGRATION_24_25,
                AppDatabase.MIGRATION_25_26,
                AppDatabase.MIGRATION_26_27,
            )
            .addCallback(SearchIndexMaintenance.callback(appScope))
            .build()

    @Provides
    @Singleton
    fun provideMessageDao(db: AppDatabase): MessageDao = db.messageDao()

    @Provides
    @Singleton
    fun provideGroupMemberDao(db: AppDatabase): GroupMemberDao = db.groupMemberDao()

    @Provides
    @Singleton
    fun provideUserDao(db: AppDatabase): UserDao = db.userDao()

    @Provides @Singleton
    fun provideCallHistoryDao(db: AppDatabase): CallHistoryDao = db.callHistoryDao()

    @Provides @Singleton
    fun providePollDao(db: AppDatabase): PollDao = db.pollDao()

    @Provides @Singleton
    fun provideReminderDao(db: AppDatabase): ReminderDao = db.reminderDao()

    @Provides @Singleton
    fun provideReminderParticipantDao(db: AppDatabase): ReminderParticipantDao = db.reminderParticipantDao()

    @Provides @Singleton
    fun provideChatDao(db: AppDatabase): ChatDao = db.chatDao()

    @Provides @Singleton
    fun provideAttachmentDao(db: AppDatabase): AttachmentDao = db.attachmentDao()

    @Provides @Singleton
    fun provideAudioDraftDao(db: AppDatabase): AudioDraftDao = db.audioDraftDao()

    @Provides @Singleton
    fun provideMessageSearchDao(db: AppDatabase): MessageSearchDao = db.messageSearchDao()

    @Provides @Singleton
    fun provideMessageRetractionDao(db: AppDatabase): MessageRetractionDao = db.messageRetractionDao()

    @Provides @Singleton
    fun provideMessageRevisionDao(db: AppDatabase): MessageRevisionDao = db.messageRevisionDao()

    @Provides @Singleton
    fun provideTransferDao(db: AppDatabase): TransferDao = db.transferDao()

    @Provides @Singleton
    fun provideOmemoStoreDao(db: AppDatabase): OmemoStoreDao = db.omemoStoreDao()

    /**
     * MODE_PRIVATE restricts the file to this app, and the file name is fixed, so renaming it
     * would start reading a different, empty file.
     */
    @Provides @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences("cu.android.chatapp", Context.MODE_PRIVATE)

    /**
     * RosterVersionStoreImpl persists through the same SharedPreferences singleton provided above.
     */
    @Provides @Singleton
    fun provideRosterVersionStore(
        prefs: SharedPreferences,
    ): RosterVersionStore = RosterVersionStoreImpl(prefs)
}
