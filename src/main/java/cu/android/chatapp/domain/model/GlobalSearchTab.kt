package cu.android.chatapp.domain.model

/** Tab selection in global search. */
enum class GlobalSearchTab {
    /**
     * Declaration order fixes ordinal and entries order, so reordering changes both.
     */
    ALL,
    PHOTOS,
    LINKS,
    DOCS,
}
