/*
 * Builds one ContactDetailScreenState from a stored snapshot and a server snapshot, then checks
 * each merged field and the start-chat flag.
 */
package cu.android.chatapp.ui.screens.contact

import cu.android.chatapp.ui.navigation.ContactSource
import cu.android.chatapp.ui.screens.contact.detail.ContactDetailScreenState
import cu.android.chatapp.ui.screens.contact.detail.ContactSnapshot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The server's profile wins over the stored one only where it has a value; chat info hides the start-chat button. */
class ContactDetailScreenStateTest {

    @Test
    fun remoteValuesWinOnlyWhereTheyAreSet() {
        val state = ContactDetailScreenState(
            username = "bob",
            local = ContactSnapshot(alias = "Bobby", pictureUrl = "local-full", pictureThumbUrl = "local-thumb", official = true),
            remote = ContactSnapshot(alias = " ", pictureThumbUrl = "remote-thumb", active = false),
            source = ContactSource.CHAT_INFO,
        )

        // The remote alias is blank, so it counts as unset and the local alias stays.
        assertEquals("Bobby", state.displayName)
        // Remote has only a thumbnail, and that thumbnail beats both local pictures.
        assertEquals("remote-thumb", state.imageUrl)
        // Remote sets active to false, and that value wins.
        assertFalse(state.isActive)
        // Official is set only locally, so it survives the merge.
        assertTrue(state.isOfficial)
        // The CHAT_INFO source is what hides the button.
        assertFalse(state.showStartChat)
    }
}
