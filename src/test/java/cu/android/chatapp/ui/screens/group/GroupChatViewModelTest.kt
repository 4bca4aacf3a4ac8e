/*
 * Drives group chats end to end between two devices: ana on the class's shared database, bob on a
 * fresh in-memory one. Both log in before each test and close after it. Most tests build the real
 * GroupChatViewModel by hand in groupChat, show it through groupChatScreen or call it directly,
 * and then check both the rendered text and the rows each device's Room store holds. Waiting
 * polls: the await helper idles the main looper, and the screens' own await and eventually take a
 * value and a condition on it. Saved credentials decide which account a model acts as, so account
 * switches save them first and clear them at the end.
 */
package cu.android.chatapp.ui.screens.group

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import cu.android.chatapp.data.repository.TransferRepositoryImpl
import cu.android.chatapp.data.transfer.schedule.PriorityPolicy
import cu.android.chatapp.data.transfer.schedule.WorkScheduler
import cu.android.chatapp.ui.ComposeScreen
import cu.android.chatapp.ui.components.TransferChipViewModel
import cu.android.chatapp.ui.screens.group.chat.GroupChatScreen
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import cu.android.chatapp.ChatAppApplication
import cu.android.chatapp.MainActivity
import cu.android.chatapp.Phone
import cu.android.chatapp.data.audio.AndroidAudioPlayer
import cu.android.chatapp.data.audio.AndroidVoiceRecorder
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.remote.CallEvent
import cu.android.chatapp.data.remote.LocalDevice
import cu.android.chatapp.data.remote.xmpp.StructuredMessageDispatcher
import cu.android.chatapp.data.repository.ContactRepositoryImpl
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
import cu.android.chatapp.domain.model.CallType
import cu.android.chatapp.domain.model.GroupChat
import cu.android.chatapp.domain.model.GroupSystemMessages
import cu.android.chatapp.domain.usecase.ClosePollUseCase
import cu.android.chatapp.domain.usecase.CreatePollUseCase
import cu.android.chatapp.domain.usecase.GetActivePollsSummaryUseCase
import cu.android.chatapp.domain.usecase.GetPollResultsUseCase
import cu.android.chatapp.domain.usecase.JoinGroupUseCase
import cu.android.chatapp.domain.usecase.ListPollsUseCase
import cu.android.chatapp.domain.usecase.RequestGroupJoinUseCase
import cu.android.chatapp.domain.usecase.UpdatePollUseCase
import cu.android.chatapp.domain.usecase.VotePollUseCase
import cu.android.chatapp.ui.screens.group.chat.GroupChatViewModel
import cu.android.chatapp.ui.screens.poll.PollDetailScreen
import cu.android.chatapp.ui.screens.poll.PollViewModel
import cu.android.chatapp.signUp
import cu.android.chatapp.stubs.auth.SignInStandIn
import java.net.Socket
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.jivesoftware.smack.ReconnectionManager
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.jid.parts.Resourcepart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    // The signed-in app's test points it here before its workers, which may build its sign-in client, run.
    private val signIn = SignInStandIn.start(0, System.out).also { System.setProperty("chatapp.api.baseUrl", it.baseUrl()) }
    /**
     * Ana uses the companion's database, which the tests also read directly as db. Bob gets a new
     * in-memory one, so his messages and chats stay apart from hers.
     */
    private val ana = LocalDevice("ana", db)
    private val bob = LocalDevice("bob", otherDb())

    /**
     * Both logins must succeed before any test, so a failed login fails here rather than later
     * inside a wait.
     */
    @Before
    fun login() {
        assertTrue(ana.user.login())
        assertTrue(bob.user.login())
    }

    @After
    fun close() {
        ana.user.close()
        bob.user.close()
        signIn.close()
        System.clearProperty("chatapp.api.baseUrl")
    }

    @Test
    fun messageTypedOnTheGroupScreenReachesTheOtherMemberAndTheReplyShowsInTheTimeline() {
        val room = ana.roomWith(bob, "Band ${ana.user.name}")
        val screen = groupChatScreen(ana, room)
        // Waiting for the room name in the header makes sure this room's screen has loaded before
        // anything is typed.
        screen.await({ screen.hasText("Band ${ana.user.name}") }) { it }

        // Field 0 is the composer; the send button is found by its content description.
        screen.type(0, "hola grupo")
        screen.click("Send message")
        // Delivery is confirmed on bob's side first, as an incoming row in his own database,
        // before ana's timeline is checked.
        await { bodies(bob, room, incoming = true).contains("hola grupo") }
        screen.await({ screen.hasText("hola grupo") }) { it }

        // Bob replies straight through his repository, without a screen; the reply must then
        // appear on ana's open screen.
        runBlocking { bob.groups.sendMessage(room, "hola ana") }
        screen.await({ screen.hasText("hola ana") }) { it }
    }

    /** The signed-in app (MainActivity on a phone, its connection service) in bob's room, its connection dropped by socket errors, its stream resumed and then new. */
    @Test
    @Config(application = ChatAppApplication::class)
    fun afterDroppedConnectionsTheAppStaysInItsRoomAndItsTextsReachTheMemberOnce() {
        // This test runs under the real ChatAppApplication, as set in its Config, unlike the other
        // tests.
        val app = RuntimeEnvironment.getApplication()
        // The clock gives an 8-digit phone: a remainder of 1234567 becomes "1234567", padded on
        // the left to "51234567".
        val phone = (System.nanoTime() % 100_000_000).toString().padStart(8, '5')
        signUp(app, signIn, phone)
        // Bob owns the room; the cast to Result.Success fails the test if creation did not
        // succeed.
        val room = runBlocking { (bob.groups.createRoom("Hikers ${bob.user.name}", "bob") as Result.Success<GroupChat>).data.roomJid }
        // The invitation goes to the account just signed up, addressed through its phone.
        runBlocking { bob.groups.inviteUser(room, "53$phone@chat.example", "") }
        val screen = Phone(app).open("join:$room")
        screen.eventually({ screen.hasText("Join group") }) { it }
        // The join goes out once the app is signed in to the server.
        val connection = screen.eventually({ (screen.activity as MainActivity).xmppManager.getConnection() }) { it?.isAuthenticated == true }!!
        screen.click("Join group")
        // The room is looked up on the app's own connection, so isJoined tells whether the app,
        // not bob, is in it.
        val muc = MultiUserChatManager.getInstanceFor(connection).getMultiUserChat(JidCreate.entityBareFrom(room))
        screen.eventually({ muc.isJoined }) { it }
        // The app has stored the join once its composer ("Message") shows.
        screen.eventually({ screen.texts() }) { "Message" in it }
        // The socket is closed under the connection, as a lost network breaks it: Smack's reader sees the error and reports it.
        val socket = XMPPTCPConnection::class.java.getDeclaredField("socket").apply { isAccessible = true }
        // This is Smack's stream management session id. With it cleared, the next login has
        // nothing to resume and must open a new stream.
        val streamId = XMPPTCPConnection::class.java.getDeclaredField("smSessionId").apply { isAccessible = true }

        // There are ten drops: i = 0..3 resume the stream and i = 4..9 open new ones. At i = 0, 4
        // and 8 a text is also typed while offline, so three away texts and ten back texts are
        // sent in all.
        for (i in 0 until 10) {
            // The app's own reconnection comes back two seconds after the error (not its random 2-14 s).
            ReconnectionManager.getInstanceFor(connection).setFixedDelay(2)
            // From the fifth drop on, the stream is not resumed (as when the server has let it go): a new one is opened.
            val resumed = i < 4
            if (!resumed) streamId.set(connection, null)
            (socket.get(connection) as Socket).close()
            // Waits until Smack has seen the closed socket, so the away text below is typed while
            // the app is offline.
            screen.eventually({ connection.isConnected }) { !it }
            if (i % 4 == 0) {
                screen.type(0, "away $i")
                screen.click("Send message")
            }
            // The app counts as back only once it is authenticated and resumption matches this
            // round: a resumed stream for the first four drops, a new one after that.
            screen.eventually({ connection.isAuthenticated && connection.streamWasResumed() == resumed }) { it }
            screen.type(0, "back $i")
            screen.click("Send message")
            // The text typed while away goes out on the app's next retry (ten seconds after it is back).
            screen.eventually({ bodies(bob, room, incoming = true) }) { "back $i" in it && (i % 4 != 0 || "away $i" in it) }
            // Bob never saw the app leave the room that resumed streams kept it in.
            if (i == 3) assertFalse(GroupSystemMessages.left("Tester") in bodies(bob, room, incoming = true))
        }

        // Bob got each text once.
        screen.eventually({ bodies(bob, room, incoming = true) }) { seen ->
            ((0 until 10 step 4).map { "away $it" } + (0 until 10).map { "back $it" }).all { text -> seen.count { it == text } == 1 }
        }
        // After all ten drops, the app's own connection is still in the room.
        assertTrue(muc.isJoined)
    }

    @Test
    fun textsSentAndReceivedKeepTheGroupPinnedMutedAndItsSubject() {
        // The same name is the subject expected on the stored chat row.
        val name = "Hikers ${ana.user.name}"
        val room = ana.roomWith(bob, name)
        runBlocking {
            // Pin and mute are set before any text is sent, so the checks below show that new
            // texts keep them.
            ana.chat.togglePin(room, true)
            ana.chat.toggleMute(room, true)
        }
        val screen = groupChatScreen(ana, room)
        screen.await({ screen.hasText(name) }) { it }

        screen.type(0, "hola grupo")
        screen.click("Send message")

        // Waits on ana's chat row rather than on the screen, because the flags are stored there.
        val chat = screen.await({ db.chatDao().getChatById(room) }) { it?.lastMessageText == "hola grupo" }!!
        // For an own text the row stays pinned and muted, keeps its subject and has nothing
        // unread.
        assertEquals(listOf(true, true, name, 0), listOf(chat.isPinned, chat.isMuted, chat.subject, chat.unreadCount))
        // A member's text keeps them too.
        runBlocking { bob.groups.sendMessage(room, "hola ana") }
        val received = screen.await({ db.chatDao().getChatById(room) }) { it?.lastMessageText == "hola ana" }!!
        assertEquals(listOf(true, true, name), listOf(received.isPinned, received.isMuted, received.subject))
    }

    @Test
    fun eachTextOfAMemberAddsOneToTheGroupsUnreadCount() {
        val room = ana.roomWith(bob, "Trek ${ana.user.name}")
        runBlocking { bob.groups.sendMessage(room, "uno"); bob.groups.sendMessage(room, "dos") }
        await { bodies(ana, room, incoming = true).containsAll(listOf("uno", "dos")) }
        // An undecrypted copy's fallback would come two seconds after its text.
        Thread.sleep(3_000)
        // The count must be exactly 2, one per text; any extra copy of either text would raise it
        // above 2.
        assertEquals(2, runBlocking { db.chatDao().getChatById(room)!!.unreadCount })
    }

    @Test
    fun openingTheGroupClearsItsUnreadCountAndTextsArrivingWhileOpenLeaveItAtZero() {
        val room = ana.roomWith(bob, "Trek ${ana.user.name}")
        runBlocking { bob.groups.sendMessage(room, "uno") }
        // Waits for the count to rise first, so that the drop to zero below comes from opening the
        // screen.
        await { runBlocking { db.chatDao().getChatById(room)!!.unreadCount } > 0 }
        val screen = groupChatScreen(ana, room)
        // Opening the screen clears the count.
        screen.await({ db.chatDao().getChatById(room)!!.unreadCount }) { it == 0 }

        runBlocking { bob.groups.sendMessage(room, "dos") }
        screen.await({ screen.hasText("dos") }) { it }
        // With the screen open, a new text updates the last message but leaves the unread count at
        // zero.
        screen.await({ db.chatDao().getChatById(room)!! }) { it.lastMessageText == "dos" && it.unreadCount == 0 }
    }

    @Test
    fun mediatedInvitationNamesTheMemberWhoSentIt() {
        // Bob creates the room and invites ana; ana never joins in this test.
        val room = runBlocking { (bob.groups.createRoom("Oak ${bob.user.name}", "bob") as Result.Success<GroupChat>).data.roomJid }
        runBlocking { bob.groups.inviteUser(room, ana.user.jid, "") }
        // The invitation alone gives ana a chat row.
        await { runBlocking { db.chatDao().getChatById(room) } != null }
        val chat = runBlocking { db.chatDao().getChatById(room)!! }
        // Until ana joins, the row is named after the inviter and records who invited her.
        assertEquals(listOf("Invitation from ${bob.user.name}", bob.user.jid), listOf(chat.name, chat.invitedByJid))
    }

    @Test
    fun outsiderOfAMembersOnlyRoomPicksAnAdminAndTheJoinRequestReachesThem() {
        // The room is ana's, and bob is never invited to it, so he is an outsider.
        val room = runBlocking { (ana.groups.createRoom("Crew ${ana.user.name}", "ana") as Result.Success<GroupChat>).data.roomJid }
        // Bob becomes the saved account, so the view model acts as him; the password is left
        // empty.
        runBlocking { bob.user.prefs.saveCredentials(bob.user.jid, "") }
        val model = groupChat(bob)
        model.setChatId(room)

        model.joinGroup()
        // Joining unaided ends in NeedApprover, which asks bob to pick an admin.
        await { model.joinRequestState.value == GroupChatViewModel.JoinRequestState.NeedApprover }
        // The two have written before, so the request can go out end-to-end encrypted.
        runBlocking { bob.chat.sendMessage(ana.user.jid, "hola", null) }
        await { bodies(ana, bob.user.jid, incoming = true).contains("hola") }
        // Bob picks ana, the room's creator, as the approver.
        model.requestJoinTo(ana.user.jid)

        await { model.joinRequestState.value == GroupChatViewModel.JoinRequestState.Pending }
        // The request arrives as a one-to-one message to ana whose body names the request kind and
        // the room.
        await { bodies(ana, bob.user.jid, incoming = true).any { "group_join_request" in it && room in it } }
    }

    @Test
    fun invitedUserJoinsTheRoomFromTheGroupScreen() {
        val room = runBlocking { (ana.groups.createRoom("Duo ${ana.user.name}", "ana") as Result.Success<GroupChat>).data.roomJid }
        // Ana invites bob by his JID.
        runBlocking { ana.groups.inviteUser(room, bob.user.jid, "") }
        // Waits until bob's own database holds the invited room.
        await { runBlocking { bob.db.chatDao().getChatById(room) } != null }
        runBlocking { bob.user.prefs.saveCredentials(bob.user.jid, "") }
        // The screen is bob's, built after his credentials are saved.
        val screen = groupChatScreen(bob, room)

        screen.await({ screen.hasText("Join group") }) { it }
        screen.click("Join group")
        // Bob counts as joined once ana's member list for the room includes his JID.
        await { runBlocking { (ana.groups.getMembers(room) as? Result.Success)?.data.orEmpty().any { it.jid == bob.user.jid } } }
        // The invitation's placeholder name gives way to the room's own, for the header and the Groups tab.
        await { runBlocking { bob.db.chatDao().getChatById(room)?.name } == "Duo ${ana.user.name}" }
    }

    @Test
    fun invitationToARoomWithoutASubjectOpensItsGroupScreenOnceJoined() {
        // Each run gets a new local part, so create below makes a new room.
        val trail = "trail-${System.nanoTime()}"
        // The room is made on bob's connection with Smack alone, outside the app's repositories.
        val muc = MultiUserChatManager.getInstanceFor(bob.user.connection.getConnection()).getMultiUserChat(JidCreate.entityBareFrom("$trail@conference.chat.example"))
        // A plain client's room, members-only and non-anonymous (so texts in it can be encrypted), with no subject.
        muc.create(Resourcepart.from("bob"))
        // The configuration form makes the room members-only and shows real JIDs to anyone.
        muc.sendConfigurationForm(muc.configurationForm.fillableForm.apply {
            setAnswer("muc#roomconfig_membersonly", true)
            setAnswer("muc#roomconfig_whois", "anyone")
        })
        val room = muc.room.toString()
        // A members-only room admits only listed members, so ana is granted membership before she
        // is invited.
        muc.grantMembership(JidCreate.entityBareFrom(ana.user.jid))
        muc.invite(JidCreate.entityBareFrom(ana.user.jid), "")
        // Ana's app stores a chat row for the invitation.
        await { runBlocking { db.chatDao().getChatById(room) } != null }
        val screen = groupChatScreen(ana, room)

        screen.await({ screen.hasText("Join group") }) { it }
        screen.click("Join group")
        // The room's local part names it, its composer ("Message") shows, and texts go both ways.
        screen.eventually({ screen.texts() }) { trail in it && "Message" in it }
        screen.type(0, "hola trail")
        screen.click("Send message")
        // The text reaches bob's database as an incoming row.
        screen.await({ bodies(bob, room, incoming = true) }) { "hola trail" in it }
        // Bob answers with plain Smack, and the text must show on ana's screen.
        muc.sendMessage("hola ana")
        screen.await({ screen.hasText("hola ana") }) { it }
    }

    @Test
    fun pollCreatedInTheRoomShowsAsABubbleAtTheOtherMemberWhoseVoteTheCreatorsDetailScreenAndBubbleShow() {
        val room = ana.roomWith(bob, "Club ${ana.user.name}")
        // Waits until bob is a member, so that he receives the poll.
        await { runBlocking { (ana.groups.getMembers(room) as? Result.Success)?.data.orEmpty().any { it.jid == bob.user.jid } } }
        try {
            // The preferences are one store for the process: who is saved is who acts.
            runBlocking { ana.user.prefs.saveCredentials(ana.user.jid, "") }
            // Ana's poll model, built while she is the saved account.
            val polls = pollModel(ana)
            runBlocking { ana.chat.togglePin(room, true) }
            // The poll is created in the pinned room, and its preview becomes the chat's last
            // message text.
            polls.createPoll(room, "¿Cena?", listOf("Pizza", "Sushi"))
            await { polls.createState.value.isSuccess }
            // The poll sent in the pinned group leaves it pinned.
            assertTrue(runBlocking { ana.db.chatDao().getChatById(room)!!.isPinned })
            val pollPreview = runBlocking { ana.db.chatDao().getChatById(room)!!.lastMessageText }
            // The room must hold exactly one poll; single() fails otherwise.
            val pollId = runBlocking { ana.db.pollDao().getPolls(room).first().single().id }

            // The saved account switches to bob before his screen is built.
            runBlocking { bob.user.prefs.saveCredentials(bob.user.jid, "") }
            val screen = groupChatScreen(bob, room)
            screen.await({ screen.hasText("¿Cena?") && screen.hasText("Sushi") }) { it }
            // The member's group row shows the poll's preview, as the creator's does, not its payload.
            assertEquals(pollPreview, runBlocking { bob.db.chatDao().getChatById(room)!!.lastMessageText })
            // Bob votes by tapping Sushi in the poll bubble.
            screen.click("Sushi")
            // Options are in creation order: Pizza has 0 votes and Sushi has 1.
            screen.await({ (ana.polls.getPollResultsFromServer(pollId) as Result.Success).data.options.map { it.votes } }) { it == listOf(0, 1) }
            // The vote reaches the creator as a group message and keeps the preview it follows.
            await { bodies(ana, room, incoming = true).any { "poll_vote" in it } }
            assertEquals(pollPreview, runBlocking { ana.db.chatDao().getChatById(room)!!.lastMessageText })

            // The detail screen reuses ana's model from the poll's creation.
            val detail = ComposeScreen { PollDetailScreen(pollId, onBack = {}, model = polls) }
            assertTrue(detail.await({ detail.hasText("1 votes") }) { it })
            // Ana is saved again before her group screen is built.
            runBlocking { ana.user.prefs.saveCredentials(ana.user.jid, "") }
            val bubble = groupChatScreen(ana, room)
            // Ana's bubble shows the same count as the detail screen.
            bubble.await({ bubble.hasText("1 votes") }) { it }
        } finally {
            // Credentials are cleared even when the test fails, since the preference store is
            // shared by the whole process.
            runBlocking { ana.user.prefs.clearCredentials() }
        }
    }

    @Test
    fun callEndedByTheCallerShowsAtTheOtherMemberAsABubbleUnderTheCallersName() {
        val room = ana.roomWith(bob, "Band ${ana.user.name}")
        try {
            // The caller's group screen posts the record of the call that ended into the open room.
            runBlocking { bob.user.prefs.saveCredentials(bob.user.jid, "") }
            // Bob's model, pointed at the room, posts the call record.
            val caller = groupChat(bob)
            caller.setChatId(room)
            // An audio call from bob to ana with zero duration, not completed, and bob as the
            // caller.
            caller.sendCallMessage(CallEvent.CallEnded(ana.user.jid, CallType.AUDIO, 0, wasCompleted = false, isCaller = true))
            // The record travels as a JSON body whose type is call.
            await { bodies(ana, room, incoming = true).any { "\"type\":\"call\"" in it } }

            runBlocking { ana.user.prefs.saveCredentials(ana.user.jid, "") }
            val screen = groupChatScreen(ana, room)
            // The bubble names the caller by their nickname in the room.
            val texts = screen.await({ screen.texts() }) { "Missed call" in it }
            // The rendered texts become the failure message, so a failure shows what the bubble
            // actually said.
            assertTrue(texts.toString(), "bob" in texts)
        } finally {
            runBlocking { ana.user.prefs.clearCredentials() }
        }
    }

    /**
     * With incoming = true only rows whose isOutgoing is false are kept, and the reverse for
     * false. Only the flow's first emission is read, which gives a snapshot of the chat.
     */
    private fun bodies(phone: LocalDevice, room: String, incoming: Boolean): List<String> = runBlocking {
        phone.db.messageDao().observeMessagesByChatId(room).first().filter { it.isOutgoing != incoming }.map { it.body }
    }

    /** Runs the main looper (where the view model works) until [done] holds. */
    private fun await(done: () -> Boolean) {
        // Up to 300 rounds with 50 ms sleeps, about 15 s plus idle time, before the wait fails.
        repeat(300) {
            // Runs every task queued on the main looper, where the view models' work is posted.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        error("condition not reached")
    }

    /** The group chat screen of [room]; the transfer chip's view model comes from the store, as hiltViewModel() finds it. */
    private fun groupChatScreen(phone: LocalDevice, room: String): ComposeScreen {
        // The chip's repository gets noWork, so building the screen schedules nothing.
        val chip = TransferChipViewModel(TransferRepositoryImpl(phone.db.transferDao(), noWork, PriorityPolicy))
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }.also { ViewModelProvider.create(it, viewModelFactory { initializer { chip } })[TransferChipViewModel::class] }
        // Each screen gets its own new group view model.
        val model = groupChat(phone)
        return ComposeScreen {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { GroupChatScreen(room, viewModel = model) }
        }
    }

    private fun groupChat(phone: LocalDevice): GroupChatViewModel {
        val db = phone.db
        val contacts = ContactRepositoryImpl(db.userDao(), phone.user.roster, phone.user.connection, phone.user.prefs)
        val polls = phone.polls
        // Reminders send structured messages through a dispatcher built on the phone's chat and
        // group repositories.
        val reminders = ReminderRepositoryImpl(
            db.reminderDao(), db.reminderParticipantDao(), db.messageDao(), db.chatDao(), phone.auth,
            StructuredMessageDispatcher(db.chatDao(), phone.chat, phone.groups),
        )
        // The DAOs and repositories passed here are the phone's own, so the model reads and writes
        // that device's store and connection.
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

    /** The poll screens' view model over [phone]'s repositories. */
    private fun pollModel(phone: LocalDevice): PollViewModel {
        val polls = phone.polls
        // This is the same wiring as the model in the create poll test.
        return PollViewModel(
            CreatePollUseCase(polls), VotePollUseCase(polls), GetPollResultsUseCase(polls), ClosePollUseCase(polls),
            ListPollsUseCase(polls), UpdatePollUseCase(polls), GetActivePollsSummaryUseCase(polls), polls, phone.auth,
            ContactRepositoryImpl(phone.db.userDao(), phone.user.roster, phone.user.connection, phone.user.prefs), phone.groups,
        )
    }

    private companion object {
        /**
         * Built through the app's database provider and held in the companion rather than per
         * instance.
         */
        val db = DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication(), CoroutineScopeModule.provideApplicationScope())

        /** The chip only counts transfers; nothing here schedules work. */
        val noWork = object : WorkScheduler {
            // Every enqueue and cancel call is ignored.
            override fun enqueueDownload(transferId: String, attachmentId: String, requiresWifiOnly: Boolean) = Unit
            override fun enqueueUpload(transferId: String, attachmentId: String, requiresWifiOnly: Boolean) = Unit
            override fun cancel(transferId: String) = Unit
            override fun cancelUpload(transferId: String) = Unit
        }

        /**
         * Each call builds a new, empty in-memory database.
         */
        fun otherDb(): AppDatabase = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
    }
}
