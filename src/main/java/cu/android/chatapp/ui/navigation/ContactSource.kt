package cu.android.chatapp.ui.navigation

/**
 * Indicates where the user navigated from to reach ContactDetail.
 */
enum class ContactSource {
    /**
     * Serialized by constant name; renaming a constant changes encoded routes.
     */
    LIST,
    SEARCH,
    CHAT_INFO,
    GROUP_MEMBERS
}
