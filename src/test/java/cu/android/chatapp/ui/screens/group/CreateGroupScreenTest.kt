/*
 * Creates a group through the create-group screen, then checks the result on the MUC service and
 * in the group list. It also checks that a user who never logs in gets an error and stays on the
 * screen. Both tests use LocalDevices over one database held in the companion object, so the
 * database lasts longer than each test instance. onCreated hands back the new room's jid. The
 * first test looks up that jid's room info on the server, then searches for the group by name on a
 * freshly built list screen.
 */
package cu.android.chatapp.ui.screens.group

import android.app.Application
import cu.android.chatapp.data.remote.LocalDevice
import cu.android.chatapp.data.repository.ContactRepositoryImpl
import cu.android.chatapp.di.CoroutineScopeModule
import cu.android.chatapp.di.DatabaseModule
import cu.android.chatapp.domain.usecase.ChatTypeFilterUseCase
import cu.android.chatapp.domain.usecase.CreateGroupUseCase
import cu.android.chatapp.domain.usecase.GetContactsUseCase
import cu.android.chatapp.domain.usecase.SyncRosterUseCase
import cu.android.chatapp.ui.ComposeScreen
import cu.android.chatapp.ui.screens.group.create.CreateGroupScreen
import cu.android.chatapp.ui.screens.group.create.CreateGroupViewModel
import cu.android.chatapp.ui.screens.group.list.GroupChatListScreen
import cu.android.chatapp.ui.screens.group.list.GroupChatListViewModel
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.jxmpp.jid.impl.JidCreate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Creating a group from the create screen makes a persistent room on the MUC service, which the group list shows; offline it fails visibly. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateGroupScreenTest {

    private val ana = LocalDevice("ana", db)

    @Before
    fun login() = assertTrue(ana.user.login())

    @After
    fun close() = ana.user.close()

    @Test
    fun createdGroupIsARoomOnTheServerAndInTheGroupList() {
        val name = "Trip ${ana.user.name}"
        var created: String? = null
        val screen = ComposeScreen {
            // The view model creates the room through ana's group service.
            CreateGroupScreen(onBack = {}, onCreated = { created = it }, viewModel = CreateGroupViewModel(CreateGroupUseCase(ana.groups), ana.auth))
        }
        screen.type(0, name)
        screen.click("Create group")

        // await returns the last value it read, and the predicate has already required it to be
        // non-null, so the !! cannot throw here.
        val room = screen.await({ created }) { it != null }!!
        // Passes the room jid as the failure message, so a wrong domain shows up in the report.
        assertTrue(room, room.endsWith("@conference.chat.example"))
        // Asks the server for the room's info over ana's live connection, so persistence is
        // checked on the service itself.
        val info = MultiUserChatManager.getInstanceFor(ana.user.connection.getConnection()).getRoomInfo(JidCreate.entityBareFrom(room))
        assertTrue(info.isPersistent)

        // The group list needs a contact repository over the same database and ana's connection.
        val contacts = ContactRepositoryImpl(db.userDao(), ana.user.roster, ana.user.connection, ana.user.prefs)
        val list = ComposeScreen {
            GroupChatListScreen(viewModel = GroupChatListViewModel(
                ChatTypeFilterUseCase(ana.chat, GetContactsUseCase(contacts)), GetContactsUseCase(contacts),
                SyncRosterUseCase(contacts), ana.chat, ana.groups,
            ))
        }
        // The list must show the group by the name typed into the form.
        assertEquals(true, list.await({ list.hasText(name) }) { it })
    }

    @Test
    fun withoutAConnectionTheScreenShowsTheErrorAndStays() {
        // eve shares the database but never logs in, so her group service has no connection.
        val offline = LocalDevice("eve", db)
        var created = false
        val screen = ComposeScreen {
            CreateGroupScreen(onBack = {}, onCreated = { created = true }, viewModel = CreateGroupViewModel(CreateGroupUseCase(offline.groups), offline.auth))
        }
        screen.type(0, "Lonely")
        screen.click("Create group")

        // The error text is the screen's visible result. Staying is shown by onCreated never
        // running.
        screen.await({ screen.hasText("No XMPP connection") }) { it }
        assertFalse(created)
        // The @After method closes only ana, so eve is closed here.
        offline.user.close()
    }

    private companion object {
        val db = DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication(), CoroutineScopeModule.provideApplicationScope())
    }
}
