/*
 * Holds the conversation screen state; if no timeline is given, it starts as Loading.
 */
package cu.android.chatapp.ui.conversation

data class ConversationUiState(
    val header: ConversationHeaderState,
    val timeline: TimelineUiState = TimelineUiState.Loading,
)
