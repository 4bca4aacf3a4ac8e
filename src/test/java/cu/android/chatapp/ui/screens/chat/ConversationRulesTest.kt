/*
 * Checks two rules of the conversation layer without any server. The first is how
 * TimelineRowResolver turns stored timeline rows, plus a map of failed download reasons keyed by
 * URL, into AttachmentRows. The second is how in-chat search picks matching rows and clamps the
 * active match. Rows are built directly with positional constructors, so every expected value
 * follows only from the inputs shown.
 */
package cu.android.chatapp.ui.screens.chat

import android.app.Application
import cu.android.chatapp.data.local.dao.TimelineRow
import cu.android.chatapp.ui.conversation.AttachmentRow
import cu.android.chatapp.ui.conversation.InChatSearchFilter
import cu.android.chatapp.ui.conversation.InChatSearchState
import cu.android.chatapp.ui.conversation.MessageRow
import cu.android.chatapp.ui.conversation.SearchUiStateBuilder
import cu.android.chatapp.ui.conversation.TimelineRowResolver
import cu.android.chatapp.ui.conversation.conversationSearchMatches
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rules of the shared conversation logic that the chat screens rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConversationRulesTest {

    @Test
    fun failedDownloadBecomesTheTerminalReasonOfAnIncomingAttachmentOnly() = runBlocking {
        val url = "https://upload.example/a.jpg"
        // Both rows share one remote URL and differ only in id and the outgoing flag, so any
        // difference in the result comes from the direction.
        fun attachment(id: String, outgoing: Boolean) = TimelineRow(
            id, "peer@x", "peer@x", "", 1_000, "RECEIVED", false, outgoing, "IMAGE", false, null, false,
            attachmentId = "att-$id", attachmentMediaType = "IMAGE", attachmentRemoteUrl = url,
        )

        // The second argument maps this URL to "HTTP_404" and the third is empty; the cast makes a
        // row of any other kind fail the test.
        val rows = TimelineRowResolver()(listOf(attachment("in", false), attachment("out", true)), mapOf(url to "HTTP_404"), emptyMap())
            .map { it as AttachmentRow }

        // Only the incoming row takes the reason; the outgoing one keeps null even though its URL
        // is in the map, and both keep their URL.
        assertEquals(listOf("HTTP_404", null), rows.map { it.transferTerminalReason })
        assertEquals(listOf(url, url), rows.map { it.remoteUrl })
    }

    @Test
    fun searchSkipsRetractedMessagesAndKeepsTheActiveMatchInRange() {
        fun message(id: String, body: String, retracted: Boolean = false) = MessageRow(
            id, body, "peer@x", null, 0, "RECEIVED", false, false, retracted, null, false, "12:00", day = "2026-01-01",
        )
        val rows = listOf(message("1", "Pizza hoy"), message("2", "pizza borrada", retracted = true), message("3", "más pizza"))

        // The padded upper-case query matches rows 0 ("Pizza hoy") and 2 ("más pizza"), so it is
        // trimmed and compared without case, and retracted row 1 is skipped although its body
        // contains pizza.
        val matches = conversationSearchMatches(rows, InChatSearchState("  PIZZA "))
        assertEquals(listOf(0, 2), matches)

        val build = SearchUiStateBuilder()
        // The last argument, 7, lies past the two matches, and activeIndex comes back as 1, the
        // last valid index; with no matches it is -1.
        assertEquals(1, build.invoke(true, "pizza", InChatSearchFilter.ALL, matches, 7).activeIndex)
        assertEquals(-1, build.invoke(true, "sushi", InChatSearchFilter.ALL, emptyList(), 0).activeIndex)
    }
}
