package cu.android.chatapp.ui.screens.group.chat

import androidx.compose.foundation.lazy.LazyListState
import cu.android.chatapp.ui.conversation.shouldSnapToIndex

/**
 * Gruppenchat-Scroll-Helfer fuer den angeforderten Suchindex. Springt direkt zum Item, wenn
 * shouldSnapToIndex das verlangt, sonst wird animiert gescrollt. Danach wird die Anfrage
 * ueber onConsumeSearchScroll verbraucht.
 */
suspend fun scrollToSearchRequest(
    searchScrollRequest: Int?,
    listState: LazyListState,
    onConsumeSearchScroll: () -> Unit,
) {
    // A null request means nothing is pending, and onConsumeSearchScroll is not called.
    val request = searchScrollRequest ?: return

    // Clamped at zero so a list that is not laid out yet reports a size of zero, not a negative
    // one.
    val viewportSize = (listState.layoutInfo.viewportEndOffset - listState.layoutInfo.viewportStartOffset).coerceAtLeast(0)
    val shouldSnap = shouldSnapToIndex(listState, request, viewportSize)

    if (shouldSnap) {
        listState.scrollToItem(request)
    } else {
        listState.animateScrollToItem(request)
    }
    // Runs only after the scroll returns. If the coroutine is cancelled mid-scroll, the request
    // stays pending.
    onConsumeSearchScroll()
}
