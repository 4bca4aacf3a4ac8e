package cu.android.chatapp.ui.conversation

/**
 * UI state for the timeline pane.
 */
sealed interface TimelineUiState {
    /**
     * The object states carry no data; only Error holds a message string.
     */
    data object Loading : TimelineUiState
    data object Empty : TimelineUiState
    data class Error(val message: String) : TimelineUiState
}
