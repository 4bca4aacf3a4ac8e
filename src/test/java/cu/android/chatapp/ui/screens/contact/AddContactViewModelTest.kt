/*
 * Drives the add-contact view model through its actions and checks which error resource the form
 * ends with for a blank name, two malformed names and a well-formed name that cannot be added. The
 * fields form one chain, built in order: a database, ana's XMPP user over it, the contact and auth
 * repositories over ana's connection and prefs, then the view model. ana never logs in here. Every
 * check goes through add, which sets the username, fires the add action and polls the UI state
 * until loading clears.
 */
package cu.android.chatapp.ui.screens.contact

import android.app.Application
import android.os.Looper
import cu.android.chatapp.R
import cu.android.chatapp.data.remote.xmpp.LocalXmppUser
import cu.android.chatapp.data.repository.AuthRepositoryImpl
import cu.android.chatapp.data.repository.ContactRepositoryImpl
import cu.android.chatapp.data.repository.XmppRepositoryImpl
import cu.android.chatapp.di.CoroutineScopeModule
import cu.android.chatapp.di.DatabaseModule
import cu.android.chatapp.domain.usecase.AddContactUseCase
import cu.android.chatapp.ui.screens.contact.add.AddContactAction
import cu.android.chatapp.ui.screens.contact.add.AddContactViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** What the add-contact form refuses before any request, and a request that fails (no connection). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddContactViewModelTest {

    private val db = DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication(), CoroutineScopeModule.provideApplicationScope())
    private val ana = LocalXmppUser("ana", db)
    private val contacts = ContactRepositoryImpl(db.userDao(), ana.roster, ana.connection, ana.prefs)
    private val auth = AuthRepositoryImpl(XmppRepositoryImpl(ana.connection, ana.prefs), ana.prefs, db, ana.authDataSource, ana.roster)
    /**
     * Built per test instance, and JUnit makes a new instance for each test method, so no form
     * state carries over between tests.
     */
    private val vm = AddContactViewModel(AddContactUseCase(contacts), ana.connection, auth)

    /**
     * Runs after each test so ana's user does not outlive it.
     */
    @After
    fun close() = ana.close()

    /**
     * Returns the form's errorRes, or null for none, once isLoading is false. The username update
     * must come first because the add action works on the text already in the state. There are at
     * most 200 rounds with a 20 ms sleep each, about four seconds, before it throws.
     */
    private fun add(username: String): Int? {
        vm.onAction(AddContactAction.UpdateUsername(username))
        vm.onAction(AddContactAction.AddContact)
        repeat(200) {
            // Idles Robolectric's main looper so that work the view model posted there runs before
            // the state is read.
            shadowOf(Looper.getMainLooper()).idle()
            if (!vm.uiState.value.isLoading) return vm.uiState.value.errorRes
            Thread.sleep(20)
        }
        error("still adding")
    }

    @Test
    fun blankOrMalformedNamesAreRefusedAndAFailedAddIsReported() {
        assertEquals(R.string.jid_required, add("   "))
        // A name with no domain part.
        assertEquals(R.string.privacy_jid_format_invalid, add("ana.perez"))
        // A space in the local part is refused, even though a domain is present.
        assertEquals(R.string.privacy_jid_format_invalid, add("ana perez@chat.example"))
        vm.onAction(AddContactAction.UpdateUsername("bob"))
        // Typing alone clears the error left by the previous failed add.
        assertNull(vm.uiState.value.errorRes)

        // Not signed in: the roster is not there, so the add fails and the form says so.
        assertEquals(R.string.add_contact_error, add("bob"))
        // The failure must also leave isSuccess unset, so the screen does not treat the add as
        // done.
        assertFalse(vm.uiState.value.isSuccess)
    }
}
