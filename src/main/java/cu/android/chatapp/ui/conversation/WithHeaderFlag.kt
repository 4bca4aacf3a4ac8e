package cu.android.chatapp.ui.conversation

/**
 * Returns a new state via copy; the passed state is left untouched.
 */
private fun withHeaderFlag(state:ConversationHeaderState, isOnline:Boolean): ConversationHeaderState{
    return state.copy(isOnline=isOnline) // Toggle only the online flag and keep all other header fields unchanged.
}
