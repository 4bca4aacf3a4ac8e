/*
 * Runs three contact jobs end to end on Compose screens under Robolectric. The jobs are adding bob
 * by username, favouriting and deleting him from the list's long-press menu, and deleting him from
 * the detail screen. ana and bob share one database, and both log in before each test. bob also
 * publishes a full name, so ana's screens can show "Bob Builder" once profiles are fetched.
 * Results arrive asynchronously from the repositories and the server, so checks are waited for
 * with await rather than asserted once. Most screens get their view model passed in. The list asks
 * its owner instead, so listScreen first places a ready view model in a store.
 */
package cu.android.chatapp.ui.screens.contact

import android.app.Application
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import cu.android.chatapp.data.remote.xmpp.IqHelper
import cu.android.chatapp.data.remote.xmpp.LocalXmppUser
import cu.android.chatapp.data.remote.xmpp.UserInfoIqService
import cu.android.chatapp.data.repository.AuthRepositoryImpl
import cu.android.chatapp.data.repository.ContactRepositoryImpl
import cu.android.chatapp.data.repository.UserInfoRepositoryImpl
import cu.android.chatapp.data.repository.XmppRepositoryImpl
import cu.android.chatapp.di.AuthEndpointModule
import cu.android.chatapp.di.CoroutineScopeModule
import cu.android.chatapp.di.DatabaseModule
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.usecase.AddContactUseCase
import cu.android.chatapp.domain.usecase.DeleteContactUseCase
import cu.android.chatapp.domain.usecase.GetContactsUseCase
import cu.android.chatapp.domain.usecase.GetUserInfoUseCase
import cu.android.chatapp.domain.usecase.SyncRosterUseCase
import cu.android.chatapp.domain.usecase.SyncUserProfilesUseCase
import cu.android.chatapp.domain.usecase.ToggleFavoriteUseCase
import cu.android.chatapp.ui.ComposeScreen
import cu.android.chatapp.ui.screens.contact.add.AddContactScreen
import cu.android.chatapp.ui.screens.contact.add.AddContactViewModel
import cu.android.chatapp.ui.screens.contact.detail.ContactDetailScreen
import cu.android.chatapp.ui.screens.contact.detail.ContactDetailViewModel
import cu.android.chatapp.ui.screens.contact.list.ContactListScreen
import cu.android.chatapp.ui.screens.contact.list.ContactListViewModel
import kotlinx.coroutines.runBlocking
import org.jivesoftware.smack.roster.Roster
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The contact jobs on the real screens and view models, over ana's repositories on the local Prosody. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactScreensTest {

    private val db = DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication(), CoroutineScopeModule.provideApplicationScope())
    private val ana = LocalXmppUser("ana", db)
    private val bob = LocalXmppUser("bob", db)
    private val contacts = ContactRepositoryImpl(db.userDao(), ana.roster, ana.connection, ana.prefs)
    private val auth = AuthRepositoryImpl(XmppRepositoryImpl(ana.connection, ana.prefs), ana.prefs, db, ana.authDataSource, ana.roster)
    /**
     * The user-info repository sends IQs over ana's connection. The detail view model and the
     * list's profile sync read bob's full name through it.
     */
    private val userInfo = UserInfoRepositoryImpl(UserInfoIqService(IqHelper(ana.connection)), AuthEndpointModule.provideAuthEndpointConfig())

    @Before
    fun login() {
        // login reports success as a Boolean, so a failed login stops the test here instead of
        // later at a vaguer wait.
        assertTrue(ana.login())
        assertTrue(bob.login())
        runBlocking {
            // The signed-in account, as sign-up leaves it stored.
            ana.prefs.saveCredentials(ana.jid, "")
            // bob sets his own profile over his own connection. "Bob Builder" is the text every
            // test below waits for.
            UserInfoIqService(IqHelper(bob.connection)).updateMyProfile(bob.jid, mapOf("full_name" to "Bob Builder"))
        }
    }

    @After
    fun close() {
        ana.close()
        bob.close()
    }

    @Test
    fun contactAddedByUsernameIsInTheRosterAndTheListShowsHisAlias() {
        var closed = false
        // The screen only navigates back, setting closed, as its sign that the add finished.
        val add = ComposeScreen {
            AddContactScreen(onNavigateBack = { closed = true }, viewModel = AddContactViewModel(AddContactUseCase(contacts), ana.connection, auth))
        }
        // Types bob.name rather than bob.jid, so the screen has to accept a bare username.
        add.type(0, bob.name)
        add.click("Add contact")

        // Waits for the screen to close before looking at the roster.
        add.await({ closed }) { it }
        // Checks the Smack roster on ana's live connection, not just the local table, so the
        // contact really reached the server. The !! relies on ana being logged in.
        assertTrue(Roster.getInstanceFor(ana.connection.getConnection()!!).contains(JidCreate.bareFrom(bob.jid)))

        // A list built after the add shows bob by his profile name, not by his username.
        val screen = listScreen()
        screen.await({ screen.hasText("Bob Builder") }) { it }
    }

    @Test
    fun listMenuMarksAFavouriteAndDeletesTheContact() {
        // Adds bob through the repository directly, skipping the add screen, and requires a plain
        // Success.
        runBlocking { assertEquals(Result.Success(Unit), contacts.addContact(bob.jid)) }
        val screen = listScreen()
        screen.await({ screen.hasText("Bob Builder") }) { it }

        // A long press opens the contact's menu. It is opened again before Delete because the
        // first menu closes after its action.
        screen.longClick("Bob Builder")
        screen.click("Add to favorites")
        // Waits for the text Favoritos, which the list shows once bob is a favourite.
        screen.await({ screen.hasText("Favoritos") }) { it }

        screen.longClick("Bob Builder")
        // Delete is clicked twice: first the menu item, then the confirmation button with the same
        // label.
        screen.click("Delete")
        screen.click("Delete")
        // The repository and the screen must both drop bob before the wait ends.
        screen.await({ !contacts.isSavedContact(bob.jid) && !screen.hasText("Bob Builder") }) { it }
    }

    @Test
    fun detailShowsTheServerProfileAndDeletesTheContact() {
        runBlocking { assertEquals(Result.Success(Unit), contacts.addContact(bob.jid)) }
        var closed = false
        val screen = ComposeScreen {
            ContactDetailScreen(
                contactJid = bob.jid,
                onNavigateBack = { closed = true },
                viewModel = ContactDetailViewModel(contacts, GetUserInfoUseCase(userInfo), auth),
            )
        }
        // The name comes from the server profile. bob stays logged in for the whole test, so the
        // screen should show him as online.
        screen.await({ screen.hasText("Bob Builder") && screen.hasText("Online") }) { it }

        screen.click("Delete contact")
        // Confirms the deletion in the dialog that opens after "Delete contact".
        screen.click("Delete")

        screen.await({ !contacts.isSavedContact(bob.jid) }) { it }
        // Checked only after the deletion is stored, so navigating back follows a finished delete.
        assertTrue(closed)
    }

    /** The contact list, its view model handed over as Hilt would hand it. */
    private fun listScreen(): ComposeScreen {
        // All five use cases share ana's contact repository. SyncUserProfilesUseCase also uses the
        // user-info repository and ana's connection, which is how bob's full name reaches the
        // list.
        val owner = holding(
            ContactListViewModel(
                GetContactsUseCase(contacts), SyncRosterUseCase(contacts), ToggleFavoriteUseCase(contacts),
                DeleteContactUseCase(contacts), SyncUserProfilesUseCase(userInfo, contacts, ana.connection),
            )
        )
        // The list screen reads its view model from LocalViewModelStoreOwner, so providing the
        // owner here hands it the prepared instance.
        return ComposeScreen { CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { ContactListScreen() } }
    }

    /** A store holding [viewModel], for a screen that asks hiltViewModel() for it, as the Hilt factory would. */
    private inline fun <reified T : ViewModel> holding(viewModel: T) = object : ViewModelStoreOwner {
        // The also block registers viewModel in this fresh store under the default key for T. A
        // later lookup of T through the same owner with the default key finds that instance and
        // never calls a factory.
        override val viewModelStore = ViewModelStore()
    }.also { ViewModelProvider.create(it, viewModelFactory { initializer { viewModel } })[T::class] }
}
