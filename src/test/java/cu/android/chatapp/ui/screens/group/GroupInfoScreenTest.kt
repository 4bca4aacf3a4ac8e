/*
 * Exercises the group info screen against real rooms. Ana owns the rooms and acts through a
 * GroupInfoViewModel built by infoViewModel, while bob is invited, joined, promoted, removed or
 * banned. Outcomes are checked through Smack's MultiUserChat on ana's connection (occupants,
 * admins and outcasts) rather than through the screen alone. pickFromBobsMenu holds the shared
 * steps of opening bob's member menu for the ban and removal tests.
 */
package cu.android.chatapp.ui.screens.group

import android.app.Application
import androidx.room.Room
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.remote.LocalDevice
import cu.android.chatapp.di.CoroutineScopeModule
import cu.android.chatapp.di.DatabaseModule
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.GroupChat
import cu.android.chatapp.domain.usecase.BanMemberUseCase
import cu.android.chatapp.domain.usecase.ChangeGroupSubjectUseCase
import cu.android.chatapp.domain.usecase.GetGroupMembersUseCase
import cu.android.chatapp.domain.usecase.GetGroupUseCase
import cu.android.chatapp.domain.usecase.GetInvitationLinkUseCase
import cu.android.chatapp.domain.usecase.InviteMemberUseCase
import cu.android.chatapp.domain.usecase.KickMemberUseCase
import cu.android.chatapp.domain.usecase.LeaveGroupUseCase
import cu.android.chatapp.domain.usecase.SetMemberAffiliationUseCase
import cu.android.chatapp.ui.ComposeScreen
import cu.android.chatapp.ui.screens.group.info.GroupInfoScreen
import cu.android.chatapp.ui.screens.group.info.GroupInfoViewModel
import kotlinx.coroutines.runBlocking
import org.jivesoftware.smackx.muc.MultiUserChat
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

/** Group info: the owner invites, sees, promotes, removes and bans a member; a plain member has no admin actions and can leave. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "h1200dp")
class GroupInfoScreenTest {

    /**
     * Ana is on the companion's shared database, bob on a fresh in-memory one.
     */
    private val ana = LocalDevice("ana", db)
    private val bob = LocalDevice("bob", otherDb())

    @Before
    fun login() {
        // Both logins must succeed before any test.
        assertTrue(ana.user.login())
        assertTrue(bob.user.login())
    }

    @After
    fun close() {
        ana.user.close()
        bob.user.close()
    }

    @Test
    fun ownerInvitesAMemberAndMakesThemAdmin() {
        // A fresh room whose only occupant is ana, its owner.
        val room = runBlocking { (ana.groups.createRoom("Club ${ana.user.name}", "ana") as Result.Success<GroupChat>).data.roomJid }
        val screen = ComposeScreen { GroupInfoScreen(room, onBack = {}, onLeftOrDestroyed = {}, viewModel = infoViewModel(ana)) }

        screen.click("Add member")
        // The dialog's single field takes bob's full JID.
        screen.type(0, bob.user.jid)
        screen.click("Save")
        screen.await({ screen.hasText("Invitation sent") }) { it }
        // Bob joins under the nickname bob, and the join must succeed.
        assertTrue(runBlocking { bob.groups.joinRoom(room, "bob") } is Result.Success)
        val muc = MultiUserChatManager.getInstanceFor(ana.user.connection.getConnection()).getMultiUserChat(JidCreate.entityBareFrom(room))
        // Two occupants means ana and bob.
        screen.await({ muc.occupantsCount }) { it == 2 }
        // A second screen with a new view model, loaded now that bob is in the room.
        val reopened = ComposeScreen { GroupInfoScreen(room, onBack = {}, onLeftOrDestroyed = {}, viewModel = infoViewModel(ana)) }
        reopened.await({ reopened.hasText("bob") }) { it }
        reopened.click("More options")
        reopened.click("Make admin")

        // Waits for bob to appear among the admins; the assert then requires him to be the only
        // admin.
        val admins = screen.await({ muc.admins.map { it.jid.toString() } }) { bob.user.jid in it }
        assertEquals(listOf(bob.user.jid), admins)
    }

    @Test
    fun ownerBansAMemberFromTheMemberMenu() {
        // A ban must list bob as an outcast and leave ana alone in the room.
        val (screen, muc) = pickFromBobsMenu("Band", "Ban from group")

        screen.await({ muc.outcasts.map { it.jid.toString() } }) { bob.user.jid in it }
        screen.await({ muc.occupantsCount }) { it == 1 }
    }

    @Test
    fun ownerRemovesAMemberFromTheMemberMenu() {
        val (screen, muc) = pickFromBobsMenu("Trio", "Remove from group")

        // A removal only needs to leave ana alone in the room; outcasts are not checked.
        screen.await({ muc.occupantsCount }) { it == 1 }
    }

    /** Ana's room [name] with bob in it, after ana picks [item] from bob's member menu in group info. */
    private fun pickFromBobsMenu(name: String, item: String): Pair<ComposeScreen, MultiUserChat> {
        val room = ana.roomWith(bob, "$name ${ana.user.name}")
        val muc = MultiUserChatManager.getInstanceFor(ana.user.connection.getConnection()).getMultiUserChat(JidCreate.entityBareFrom(room))
        val screen = ComposeScreen { GroupInfoScreen(room, onBack = {}, onLeftOrDestroyed = {}, viewModel = infoViewModel(ana)) }
        // The menu is opened only after bob shows in the member list.
        screen.await({ screen.hasText("bob") }) { it }

        screen.click("More options")
        screen.click(item)
        // Returns the screen and ana's view of the room for the caller's checks.
        return screen to muc
    }

    @Test
    fun memberSeesNoAdminActionsAndLeavesTheGroup() {
        val room = ana.roomWith(bob, "Choir ${ana.user.name}")
        // Set by the screen's callback once leaving completes.
        var left = false
        // The view model is bob's, and bob is a plain member.
        val screen = ComposeScreen { GroupInfoScreen(room, onBack = {}, onLeftOrDestroyed = { left = true }, viewModel = infoViewModel(bob)) }
        screen.await({ screen.hasText("Leave group") }) { it }
        // Neither admin action may show for a member.
        assertFalse(screen.hasText("Add member") || screen.hasText("More options"))

        screen.click("Leave group")
        // Accept confirms the leave.
        screen.click("Accept")

        screen.await({ left }) { it }
        val muc = MultiUserChatManager.getInstanceFor(ana.user.connection.getConnection()).getMultiUserChat(JidCreate.entityBareFrom(room))
        // Ana's room is back to a single occupant.
        screen.await({ muc.occupantsCount }) { it == 1 }
    }

    /**
     * Every use case wraps the phone's group repository; the invitation link one also takes auth.
     */
    private fun infoViewModel(phone: LocalDevice) = phone.groups.let {
        GroupInfoViewModel(
            GetGroupMembersUseCase(it), GetGroupUseCase(it), InviteMemberUseCase(it), KickMemberUseCase(it), BanMemberUseCase(it),
            ChangeGroupSubjectUseCase(it), LeaveGroupUseCase(it), GetInvitationLinkUseCase(it, phone.auth),
            SetMemberAffiliationUseCase(it), phone.auth,
        )
    }

    private companion object {
        /**
         * The same shared database that ana's device uses in this class.
         */
        val db = DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication(), CoroutineScopeModule.provideApplicationScope())

        /**
         * Each call builds a new, empty in-memory database.
         */
        fun otherDb(): AppDatabase = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
    }
}
