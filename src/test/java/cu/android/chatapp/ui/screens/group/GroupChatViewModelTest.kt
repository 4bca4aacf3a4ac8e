package cu.android.chatapp.ui.screens.group

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import cu.android.chatapp.data.audio.AndroidAudioPlayer
import cu.android.chatapp.data.audio.AndroidVoiceRecorder
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.remote.LocalDevice
import cu.android.chatapp.data.remote.xmpp.IqHelper
import cu.android.chatapp.data.remote.xmpp.RealIqUserDomainResolver
import cu.android.chatapp.data.remote.xmpp.StructuredMessageDispatcher
import cu.android.chatapp.data.remote.xmpp.SurveyIqService
import cu.android.chatapp.data.repository.ContactRepositoryImpl
import cu.android.chatapp.data.repository.PollRepositoryImpl
import cu.android.chatapp.data.repository.ReminderRepositoryImpl
import cu.android.chatapp.data.transfer.execute.DownloadExecutor
import cu.android.chatapp.data.transfer.execute.MediaOrchestrator
import cu.android.chatapp.data.transfer.ingest.DefaultMediaIngestService
import cu.android.chatapp.data.transfer.ingest.MediaUriResolver
import cu.android.chatapp.data.transfer.protocol.HostCircuitBreaker
import cu.android.chatapp.data.transfer.protocol.UploadQuotaCache
import cu.android.chatapp.di.CoroutineScopeModule
import cu.android.chatapp.di.DatabaseModule
import cu.android.chatapp.di.MediaModule
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.GroupChat
import cu.android.chatapp.domain.usecase.JoinGroupUseCase
import cu.android.chatapp.domain.usecase.RequestGroupJoinUseCase
import cu.android.chatapp.ui.conversation.ConversationAction
import cu.android.chatapp.ui.conversation.MessageRow
import cu.android.chatapp.ui.screens.group.chat.GroupChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Group chat between two members of a room on the local Prosody, through the group chat view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupChatViewModelTest {

    private val ana = LocalDevice("ana", db)
    private val bob = LocalDevice("bob", otherDb())

    @Before
    fun login() {
        assertTrue(ana.user.login())
        assertTrue(bob.user.login())
    }

    @After
    fun close() {
        ana.user.close()
        bob.user.close()
    }

    @Test
    fun messageSentInTheGroupReachesTheOtherMemberAndTheReplyShowsInTheTimeline() {
        val room = runBlocking { (ana.groups.createRoom("Band ${ana.user.name}", "ana") as Result.Success<GroupChat>).data.roomJid }
        runBlocking { ana.groups.inviteUser(room, bob.user.jid, "") }
        assertTrue(runBlocking { bob.groups.joinRoom(room, "bob") } is Result.Success)
        val model = groupChat(ana)
        model.setChatId(room)
        CoroutineScope(Dispatchers.Main).launch { model.timeline.collect {} }

        model.onAction(ConversationAction.SendMessage("hola grupo"))
        await { bodies(bob, room, incoming = true).contains("hola grupo") }

        runBlocking { bob.groups.sendMessage(room, "hola ana") }
        await { model.timeline.value.filterIsInstance<MessageRow>().any { it.body == "hola ana" } }
    }

    @Test
    fun outsiderOfAMembersOnlyRoomPicksAnAdminAndTheJoinRequestReachesThem() {
        val room = runBlocking { (ana.groups.createRoom("Crew ${ana.user.name}", "ana") as Result.Success<GroupChat>).data.roomJid }
        runBlocking { bob.user.prefs.saveCredentials(bob.user.jid, "") }
        val model = groupChat(bob)
        model.setChatId(room)

        model.joinGroup()
        await { model.joinRequestState.value == GroupChatViewModel.JoinRequestState.NeedApprover }
        // The two have written before, so the request can go out end-to-end encrypted.
        runBlocking { bob.chat.sendMessage(ana.user.jid, "hola", null) }
        await { bodies(ana, bob.user.jid, incoming = true).contains("hola") }
        model.requestJoinTo(ana.user.jid)

        await { model.joinRequestState.value == GroupChatViewModel.JoinRequestState.Pending }
        await { bodies(ana, bob.user.jid, incoming = true).any { "group_join_request" in it && room in it } }
    }

    private fun bodies(phone: LocalDevice, room: String, incoming: Boolean): List<String> = runBlocking {
        phone.db.messageDao().observeMessagesByChatId(room).first().filter { it.isOutgoing != incoming }.map { it.body }
    }

    /** Runs the main looper (where the view model works) until [done] holds. */
    private fun await(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        error("condition not reached")
    }

    private fun groupChat(phone: LocalDevice): GroupChatViewModel {
        val db = phone.db
        val contacts = ContactRepositoryImpl(db.userDao(), phone.user.roster, phone.user.connection, phone.user.prefs)
        val polls = PollRepositoryImpl(db.pollDao(), SurveyIqService(IqHelper(phone.user.connection), RealIqUserDomainResolver(phone.user.connection)))
        val reminders = ReminderRepositoryImpl(
            db.reminderDao(), db.reminderParticipantDao(), db.messageDao(), db.chatDao(), phone.auth,
            StructuredMessageDispatcher(db.chatDao(), phone.chat, phone.groups),
        )
        return GroupChatViewModel(
            db.messageDao(), phone.groups, JoinGroupUseCase(phone.groups), RequestGroupJoinUseCase(phone.groups, phone.chat, phone.auth),
            phone.chat, phone.auth, contacts, polls, reminders, null, null, null, SavedStateHandle(),
            DefaultMediaIngestService(MediaUriResolver(phone.context, phone.storage, UploadQuotaCache())),
            AndroidVoiceRecorder(phone.context),
            MediaOrchestrator(
                DownloadExecutor(phone.uploads, phone.storage), phone.storage, HostCircuitBreaker(),
                db.transferDao(), MediaModule.provideTransferRequestValidator(phone.uploads),
            ),
            db.attachmentDao(), db.audioDraftDao(), AndroidAudioPlayer(),
        )
    }

    private companion object {
        val db = DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication(), CoroutineScopeModule.provideApplicationScope())

        fun otherDb(): AppDatabase = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
    }
}
