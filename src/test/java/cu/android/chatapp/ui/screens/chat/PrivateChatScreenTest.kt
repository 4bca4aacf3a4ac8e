package cu.android.chatapp.ui.screens.chat

import android.app.Application
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.room.Room
import cu.android.chatapp.data.audio.AndroidAudioPlayer
import cu.android.chatapp.data.audio.AndroidVoiceRecorder
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.database.SearchIndexMaintenance
import cu.android.chatapp.data.local.entity.MessageEntity
import cu.android.chatapp.data.remote.LocalDevice
import cu.android.chatapp.data.remote.xmpp.IqHelper
import cu.android.chatapp.data.remote.xmpp.RealIqUserDomainResolver
import cu.android.chatapp.data.remote.xmpp.StructuredMessageDispatcher
import cu.android.chatapp.data.remote.xmpp.SurveyIqService
import cu.android.chatapp.data.remote.xmpp.UserInfoIqService
import cu.android.chatapp.data.repository.ContactRepositoryImpl
import cu.android.chatapp.data.repository.PollRepositoryImpl
import cu.android.chatapp.data.repository.ReminderRepositoryImpl
import cu.android.chatapp.data.repository.TransferRepositoryImpl
import cu.android.chatapp.data.repository.UserInfoRepositoryImpl
import cu.android.chatapp.data.transfer.execute.DownloadExecutor
import cu.android.chatapp.data.transfer.execute.MediaOrchestrator
import cu.android.chatapp.data.transfer.ingest.DefaultMediaIngestService
import cu.android.chatapp.data.transfer.ingest.MediaUriResolver
import cu.android.chatapp.data.transfer.protocol.HostCircuitBreaker
import cu.android.chatapp.data.transfer.protocol.UploadQuotaCache
import cu.android.chatapp.data.transfer.schedule.PriorityPolicy
import cu.android.chatapp.data.transfer.schedule.WorkScheduler
import cu.android.chatapp.di.AuthEndpointModule
import cu.android.chatapp.di.CoroutineScopeModule
import cu.android.chatapp.di.DatabaseModule
import cu.android.chatapp.di.MediaModule
import cu.android.chatapp.domain.usecase.RespondToGroupJoinRequestUseCase
import cu.android.chatapp.domain.usecase.SyncUserProfilesUseCase
import cu.android.chatapp.ui.ComposeScreen
import cu.android.chatapp.ui.components.TransferChipViewModel
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreen
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The 1:1 chat screen and its view model over the real repositories, between two accounts on the local Prosody. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivateChatScreenTest {

    private val ana = Phone(LocalDevice("ana", db))
    private val bob = Phone(LocalDevice("bob", otherDb()))

    @Before
    fun login() {
        assertTrue(ana.device.user.login())
        assertTrue(bob.device.user.login())
    }

    @After
    fun close() {
        ana.device.user.close()
        bob.device.user.close()
    }

    @Test
    fun typedMessageIsSentToThePeerAndShownInTheTimeline() {
        val screen = ana.chatScreen(bob.jid)
        screen.await({ screen.hasText(bob.device.user.name) }) { it }
        screen.type(0, "hola bob")
        screen.click("Send message")

        bob.awaitMessage(ana.jid) { it.body == "hola bob" && !it.isOutgoing }
        screen.await({ screen.hasText("hola bob") }) { it }
    }

    /** One account's chat screen model over its own repositories, wired as the app's modules wire them. */
    private class Phone(val device: LocalDevice) {
        val jid = device.user.jid
        private val db = device.db
        private val contacts = ContactRepositoryImpl(db.userDao(), device.user.roster, device.user.connection, device.user.prefs)
        private val userInfo = UserInfoRepositoryImpl(UserInfoIqService(IqHelper(device.user.connection)), AuthEndpointModule.provideAuthEndpointConfig())
        val polls = PollRepositoryImpl(db.pollDao(), SurveyIqService(IqHelper(device.user.connection), RealIqUserDomainResolver(device.user.connection)))
        val reminders = ReminderRepositoryImpl(
            db.reminderDao(), db.reminderParticipantDao(), db.messageDao(), db.chatDao(), device.auth,
            StructuredMessageDispatcher(db.chatDao(), device.chat, device.groups),
        )
        val model by lazy {
            PrivateChatViewModel(
                db.messageDao(), device.chat, contacts, device.auth, polls, reminders,
                SyncUserProfilesUseCase(userInfo, contacts, device.user.connection),
                RespondToGroupJoinRequestUseCase(device.groups, device.chat), device.calls, SavedStateHandle(),
                DefaultMediaIngestService(MediaUriResolver(device.context, device.storage, UploadQuotaCache())),
                AndroidVoiceRecorder(device.context),
                MediaOrchestrator(
                    DownloadExecutor(device.uploads, device.storage), device.storage, HostCircuitBreaker(),
                    db.transferDao(), MediaModule.provideTransferRequestValidator(device.uploads),
                ),
                db.attachmentDao(), db.audioDraftDao(), AndroidAudioPlayer(),
            )
        }

        /** The chat screen with [peer]; the transfer chip's view model comes from the store, as hiltViewModel() finds it. */
        fun chatScreen(peer: String): ComposeScreen {
            val chip = TransferChipViewModel(TransferRepositoryImpl(db.transferDao(), noWork, PriorityPolicy))
            val owner = object : ViewModelStoreOwner {
                override val viewModelStore = ViewModelStore()
            }.also { ViewModelProvider.create(it, viewModelFactory { initializer { chip } })[TransferChipViewModel::class] }
            return ComposeScreen {
                CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { PrivateChatScreen(peer, viewModel = model) }
            }
        }

        fun awaitMessage(chatId: String, match: (MessageEntity) -> Boolean): MessageEntity = runBlocking {
            withTimeout(30_000) { db.messageDao().observeMessagesByChatId(chatId).first { rows -> rows.any(match) }.first(match) }
        }
    }

    private companion object {
        // OMEMO keeps one store for the process, so the database outlives the tests, as in the app.
        val db = DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication(), CoroutineScopeModule.provideApplicationScope())

        /** The chip only counts transfers; nothing here schedules work (WorkManager is not set up in these tests). */
        val noWork = object : WorkScheduler {
            override fun enqueueDownload(transferId: String, attachmentId: String, requiresWifiOnly: Boolean) = Unit
            override fun enqueueUpload(transferId: String, attachmentId: String, requiresWifiOnly: Boolean) = Unit
            override fun cancel(transferId: String) = Unit
            override fun cancelUpload(transferId: String) = Unit
        }

        fun otherDb(): AppDatabase = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .addCallback(SearchIndexMaintenance.callback(CoroutineScopeModule.provideApplicationScope())).build()
    }
}
