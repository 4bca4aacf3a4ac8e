/*
 * Checks the forward picker's cap on chosen chats, and that a forward which sends nothing leaves
 * the picker open. ChatRepository is a java.lang.reflect.Proxy that answers only getChats,
 * forwardPreview and forwardMessages. It records the chat list passed to each forward. The same
 * object feeds both GetChatsUseCase and the view model.
 */
package cu.android.chatapp.ui.screens.forward

import android.app.Application
import cu.android.chatapp.R
import cu.android.chatapp.domain.model.Chat
import cu.android.chatapp.domain.model.ForwardPreview
import cu.android.chatapp.domain.model.ForwardSummary
import cu.android.chatapp.domain.repository.ChatRepository
import cu.android.chatapp.domain.usecase.GetChatsUseCase
import cu.android.chatapp.ui.ComposeScreen
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** At most five chats can be picked, and a forward that sends nothing keeps the picker open. (A tall screen shows all six rows.) */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "h1000dp")
class ForwardPickerRulesTest {

    @Test
    fun picksAtMostFiveChatsAndStaysWhenNothingIsSent() {
        // Six chats, one more than the cap, so the last click must be refused.
        val chats = (1..6).map { Chat("c$it@chat.example", "c$it@chat.example", "Chat $it") }
        // Each forwardMessages call appends its second argument, the chosen chat ids.
        val forwardedTo = mutableListOf<List<*>>()
        // The chat store: six chats; the message cannot be forwarded, so nothing is sent.
        val repo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatRepository::class.java)) { _, method, args ->
            when (method.name) {
                "getChats" -> flowOf(chats)
                "forwardPreview" -> ForwardPreview(0, 0, skippedCount = 1, skipReasonRes = R.string.forward_skip_generic)
                "forwardMessages" -> ForwardSummary(0, emptyList(), listOf("m1")).also { forwardedTo += args[1] as List<*> }
                else -> error("unexpected ${method.name}")
            }
        } as ChatRepository
        var left = false
        val screen = ComposeScreen {
            // Both navigation callbacks set left, so any way of leaving the screen is caught.
            ForwardPickerScreen("src@chat.example", listOf("m1"), onNavigateBack = { left = true }, onNavigateToChat = { _, _ -> left = true },
                viewModel = ForwardPickerViewModel(GetChatsUseCase(repo), repo))
        }

        // Waits for the sixth row before clicking, so every row exists.
        screen.await({ screen.hasText("Chat 6") }) { it }
        (1..6).forEach { screen.click("Chat $it") }
        assertTrue(screen.hasText("You can forward to up to 5 chats at a time"))
        screen.click("Send")

        screen.await({ forwardedTo }) { it.isNotEmpty() }
        // Exactly one forward happened, and it carried the first five chats in click order, so the
        // sixth pick was dropped.
        assertEquals(listOf((1..5).map { "c$it@chat.example" }), forwardedTo)
        // The summary reports no forwarded message, so the screen shows this text.
        screen.await({ screen.hasText("Nothing was forwarded") }) { it }
        // With nothing sent, neither callback ran.
        assertFalse(left)
    }
}
