/*
 * Represents what global search shows: nothing, loading, or the hits for one tab, so a `when` over
 * the sealed type covers every case.
 */
package cu.android.chatapp.domain.model

/**
 * Content payload per search tab.
 */
sealed interface GlobalSearchContent {
    data object Empty : GlobalSearchContent
    data object Loading : GlobalSearchContent
    data class AllTab(
        val chats: List<ChatHit>,
        val contacts: List<ContactHit> = emptyList(),
    ) : GlobalSearchContent
    data class MediaTab(val items: List<MediaHit>) : GlobalSearchContent
    data class LinksTab(val items: List<LinkHit>) : GlobalSearchContent
    /**
     * Documents reuse the MediaHit type rather than a type of their own.
     */
    data class DocsTab(val items: List<MediaHit>) : GlobalSearchContent
}
