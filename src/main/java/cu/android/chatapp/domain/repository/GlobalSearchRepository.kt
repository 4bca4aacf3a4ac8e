package cu.android.chatapp.domain.repository

import androidx.paging.PagingData
import cu.android.chatapp.domain.model.ChatHit
import cu.android.chatapp.domain.model.ContactHit
import cu.android.chatapp.domain.model.LinkHit
import cu.android.chatapp.domain.model.MediaHit
import cu.android.chatapp.domain.model.MessageHit
import cu.android.chatapp.domain.model.SearchTermStat
import kotlinx.coroutines.flow.Flow

/**
 * Global search over chats, contacts, messages (paged, FTS) and the media and link tabs.
 */
interface GlobalSearchRepository {
    /** Turns the typed text into the FTS expression [getMessagesPaged] takes. */
    fun buildFtsQuery(rawQuery: String): String

    fun getMessagesPaged(query: String, groupsOnly: Boolean): Flow<PagingData<MessageHit>>

    suspend fun searchChats(rawQuery: String, groupsOnly: Boolean): List<ChatHit>

    suspend fun searchContacts(rawQuery: String, limit: Int = 10): List<ContactHit>

    /** Photos tab: IMAGE and VIDEO attachments. */
    suspend fun getPhotosTab(query: String, groupsOnly: Boolean): List<MediaHit>

    /** Files tab: DOCUMENT and FILE attachments. */
    suspend fun getDocsTab(query: String, groupsOnly: Boolean): List<MediaHit>

    /** Indexed terms between [minLength] and [maxLength] characters, for suggestions. */
    suspend fun getVocabularyTerms(minLength: Int, maxLength: Int, limit: Int): List<SearchTermStat>

    suspend fun getLinksTab(query: String, groupsOnly: Boolean): List<LinkHit>
}
