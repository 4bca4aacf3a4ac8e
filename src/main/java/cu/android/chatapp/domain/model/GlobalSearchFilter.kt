package cu.android.chatapp.domain.model

/**
 * Filter options for global search.
 */
enum class GlobalSearchFilter {
    /**
     * Declaration order fixes ordinal and entries order, so reordering changes both.
     */
    ALL,
    CHATS,
    GROUPS,
    CONTACTS,
}
