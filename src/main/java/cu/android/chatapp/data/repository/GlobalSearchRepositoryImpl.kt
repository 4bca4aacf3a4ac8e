/*
 * Serves global search results: a paged stream of matching messages, plus one-shot lists of chats,
 * contacts, photo and file attachments, links and vocabulary terms, all read through the search
 * and user DAOs. Each one-shot method except the vocabulary lookup returns an empty list for a
 * blank query before touching the database. Every hit tied to a chat gets a display name by one
 * fallback chain. For groups it is the stored name. For one-to-one chats it is the contact
 * nickname, then the contact name, then the JID part before "@", then the chat name, and finally
 * the chat id. Media and link tabs fetch candidates first, then batch-load their messages and
 * chats by id and join them in memory.
 */
package cu.android.chatapp.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import cu.android.chatapp.data.local.dao.MessageHitRow
import cu.android.chatapp.data.local.dao.MessageSearchDao
import cu.android.chatapp.data.local.dao.UserDao
import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.domain.model.ChatHit
import cu.android.chatapp.domain.model.ContactHit
import cu.android.chatapp.domain.model.LinkHit
import cu.android.chatapp.domain.model.MediaHit
import cu.android.chatapp.domain.model.MessageHit
import cu.android.chatapp.domain.model.SearchTermStat
import cu.android.chatapp.domain.repository.GlobalSearchRepository
import cu.android.chatapp.domain.usecase.SearchQuerySanitizer
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Общий поиск: FTS + Paging 3.
 * FTS‑запросы строятся через [SearchQuerySanitizer].
 * Медиа раздельно — Фото (IMAGE+VIDEO) и Файлы (DOCUMENT+FILE),
 * Ссылки парсятся из body сообщений через regex.
 * Фазы запросов замеряются через `android.os.SystemClock.elapsedRealtime`.
 */
@Singleton
class GlobalSearchRepositoryImpl @Inject constructor(
    private val searchDao: MessageSearchDao,
    private val userDao: UserDao,
    private val sanitizer: SearchQuerySanitizer,
) : GlobalSearchRepository {

    /**
     * Delegates entirely to the injected sanitizer; searchChats uses it to turn raw user text into
     * the FTS expression that bestMatchInChat receives.
     */
    override fun buildFtsQuery(rawQuery: String): String = sanitizer.buildFtsQuery(rawQuery)

    /**
     * Each collection builds a Pager whose source factory calls searchMessagesPaged with the query
     * unchanged. Pages of 20 rows load without placeholders, and the next page is requested when
     * 10 items remain. Every row becomes a MessageHit whose chat name comes from resolveRowName,
     * falling back to the chat id.
     */
    override fun getMessagesPaged(query: String, groupsOnly: Boolean): Flow<PagingData<MessageHit>> =
        Pager(
            config =
                PagingConfig(
                    pageSize = PAGE_SIZE,
                    prefetchDistance = PAGE_SIZE / 2,
                    enablePlaceholders = false,
                ),
            pagingSourceFactory = { searchDao.searchMessagesPaged(query, groupsOnly) },
        ).flow.map { pagingData ->
            pagingData.map { row ->
                MessageHit(
                    messageId = row.messageId,
                    chatId = row.chatId,
                    chatName = resolveRowName(row) ?: row.chatId,
                    body = row.body,
                    timestamp = row.timestamp,
                    isOutgoing = row.isOutgoing,
                    isGroup = row.isGroup,
                )
            }
        }

    /**
     * Returns at most 10 chats whose names match the raw query, each with a display name and its
     * best FTS match as preview. The DAO is called once for names and then once per chat, so a
     * full result costs 11 search queries, plus a user lookup for each one-to-one chat.
     */
    override suspend fun searchChats(rawQuery: String, groupsOnly: Boolean): List<ChatHit> {
        if (rawQuery.isBlank()) return emptyList()
        val tStart = perfStart()
        val matchingChats = searchDao.searchChatNames(rawQuery, groupsOnly, LIMIT_CHATS)
        // The returned mark becomes the start of the preview phase, so names and previews are
        // timed separately.
        val tAfterNames = perfMark(tStart, rawQuery, "chats.names (${matchingChats.size})", groupsOnly)
        val chatHits =
            matchingChats.map { chat ->
                val name = displayChatName(chat)
                // The chat-name lookup receives the raw query, but the preview lookup receives the
                // sanitized FTS expression, and that expression is rebuilt for each chat. If no
                // message in the chat matches, the preview stays null.
                val bestMatch = searchDao.bestMatchInChat(buildFtsQuery(rawQuery), chat.id)
                // The hit timestamp is the chat's lastMessageAt, not the time of the previewed
                // message.
                ChatHit(
                    chatId = chat.id,
                    name = name ?: chat.id,
                    isGroup = chat.isGroup,
                    preview = bestMatch?.body,
                    timestamp = chat.lastMessageAt,
                )
            }
        perfMark(tAfterNames, rawQuery, "chats.previews (${chatHits.size})", groupsOnly)
        perfElapsed(tStart)/*total*/
        return chatHits
    }

    /**
     * Looks up at most limit users by the raw query, then asks in one batch call which of their
     * JIDs already have a chat. The answer is turned into a set for the per-user membership test.
     */
    override suspend fun searchContacts(rawQuery: String, limit: Int): List<ContactHit> {
        if (rawQuery.isBlank()) return emptyList()
        val tStart = perfStart()
        val users = userDao.searchUsers(rawQuery, limit)
        // Returning here keeps contactJidsWithChat from being called with an empty list.
        if (users.isEmpty()) return emptyList()

        val jidsWithChat =
            searchDao.contactJidsWithChat(users.map { it.jid }).toSet()

        // Picks the first non-blank of nickname and name, else the JID before "@". For "ann@host"
        // with a blank nickname and a blank name, that gives "ann".
        val hits = users.map { user ->
            ContactHit(
                jid = user.jid,
                displayName = user.nickname?.takeIf { it.isNotBlank() }
                    ?: user.name.takeIf { it.isNotBlank() }
                    ?: user.jid.substringBefore("@"),
                statusMessage = user.statusMessage,
                avatarUrl = user.avatarUrl,
                isFavorite = user.isFavorite,
                hasChat = user.jid in jidsWithChat,
            )
        }
        perfElapsed(tStart)/*total*/
        return hits
    }

    /**
     * Вкладка Фото: IMAGE + VIDEO.
     */
    override suspend fun getPhotosTab(query: String, groupsOnly: Boolean): List<MediaHit> =
        getMediaTab(query, MEDIA_TYPES_PHOTOS, groupsOnly, perfName = "photos")

    /**
     * Вкладка Файлы: DOCUMENT + FILE.
     */
    override suspend fun getDocsTab(query: String, groupsOnly: Boolean): List<MediaHit> =
        getMediaTab(query, MEDIA_TYPES_DOCS, groupsOnly, perfName = "docs")

    /**
     * Passes the length bounds and limit straight to the DAO and only copies each row into a
     * SearchTermStat. No blank check or sanitizing happens here.
     */
    override suspend fun getVocabularyTerms(
        minLength: Int,
        maxLength: Int,
        limit: Int
    ): List<SearchTermStat> =
        searchDao.vocabularyTerms(minLength, maxLength, limit).map {
            SearchTermStat(term = it.term, occurrences = it.occurrences)
        }

    /**
     * Общий путь запроса для вкладок фото/файлов; различаются только типы медиа.
     */
    private suspend fun getMediaTab(
        query: String,
        mediaTypes: List<String>,
        groupsOnly: Boolean,
        perfName: String,
    ): List<MediaHit> {
        // A blank query returns before any timing or DAO call.
        if (query.isBlank()) return emptyList()
        val tStart = perfStart()
        val attachments =
            searchDao.searchMedia(query, mediaTypes, groupsOnly, LIMIT_MEDIA)
        perfMark(tStart, query, "$perfName.media (${attachments.size})", groupsOnly)
        // When no attachment matched, the method stops here, so the message and chat batch loads
        // run only for non-empty results.
        if (attachments.isEmpty()) return emptyList()

        // Two batch loads replace per-attachment queries. Messages are loaded by the attachments'
        // message ids, then chats by the distinct chat ids of those messages. The id maps turn
        // each join step into a lookup.
        val messages = searchDao.messagesByIds(attachments.map { it.messageId })
        val messageById = messages.associateBy { it.id }
        val chats = searchDao.chatsByIds(messages.map { it.chatId }.distinct())
        val chatById = chats.associateBy { it.id }

        // An attachment whose message did not come back is dropped, so the result can be shorter
        // than the attachment list. A missing chat is tolerated: the name falls back to the chat
        // id and the group flag to the message's own flag.
        val hits = attachments.mapNotNull { att ->
            val msg = messageById[att.messageId] ?: return@mapNotNull null
            val chat = chatById[msg.chatId]
            MediaHit(
                attachmentId = att.id,
                messageId = att.messageId,
                chatId = msg.chatId,
                chatName = chat?.let { displayChatName(it) } ?: msg.chatId,
                mediaType = att.mediaType,
                fileName = att.fileName,
                localPath = att.localPath,
                remoteUrl = att.remoteUrl,
                mimeType = att.mimeType,
                fileSize = att.fileSize,
                durationMs = att.durationMs,
                timestamp = msg.timestamp,
                isGroup = chat?.isGroup ?: msg.isGroup,
            )
        }
        perfElapsed(tStart)/*total*/
        return hits
    }

    /**
     * Вкладка Ссылки: первый URL из body каждого найденного сообщения.
     */
    override suspend fun getLinksTab(query: String, groupsOnly: Boolean): List<LinkHit> {
        if (query.isBlank()) return emptyList()
        // Fetches up to 50 candidate messages. A message yields a hit only if a URL is found in
        // its body, so the tab can hold fewer than 50 links.
        val messages = searchDao.searchMessagesWithLinks(query, groupsOnly, LIMIT_LINKS)
        val chats = searchDao.chatsByIds(messages.map { it.chatId }.distinct())
        val chatById = chats.associateBy { it.id }

        val hits = messages.mapNotNull { msg ->
            val link = extractFirstUrl(msg.body) ?: return@mapNotNull null
            val chat = chatById[msg.chatId]
            LinkHit(
                messageId = msg.id,
                chatId = msg.chatId,
                chatName = chat?.let { displayChatName(it) } ?: msg.chatId,
                url = link,
                body = msg.body,
                timestamp = msg.timestamp,
                isGroup = chat?.isGroup ?: msg.isGroup,
            )
        }
        return hits
    }

    /**
     * Возвращает ТОЛЬКО первый найденный [URL_REGEX] URL; завершающая
     * пунктуация из [TRAILING_URL_PUNCTUATION] отрезается.
     */
    private fun extractFirstUrl(body: String): String? {
        val m = URL_REGEX.find(body) ?: return null
        var url = m.value
        while (url.isNotEmpty() && url.last() in TRAILING_URL_PUNCTUATION) {
            url = url.dropLast(1)
        }
        return url.takeIf { it.isNotEmpty() }
    }

    /**
     * Удаляет FTS‑спецсимволы (кавычки и `*`) из запроса.
     */
    private fun stripFtsSyntax(query: String): String =
        query.replace("\"", "").replace("*", "").trim()

    /**
     * Groups return the stored name, which may be null. A one-to-one chat costs one user lookup
     * per call, so callers that loop over chats do one extra DAO read per chat.
     */
    private suspend fun displayChatName(chat: ChatEntity): String? =
        if (chat.isGroup) {
            chat.name
        } else {
            val contactJid = chat.contactJid
            val contact = contactJid?.let { userDao.getUserByJid(it) }
            contact?.nickname?.takeIf { it.isNotBlank() }
                ?: contact?.name?.takeIf { it.isNotBlank() }
                ?: contactJid?.substringBefore("@")
                ?: chat.name
        }

    /**
     * Uses the same fallback order as displayChatName, but reads the name and contact JID from the
     * joined row, so no chat entity is loaded. It runs for every row mapped in the paged stream.
     */
    private suspend fun resolveRowName(row: MessageHitRow): String? =
        if (row.isGroup) {
            row.chatName
        } else {
            val contact = row.chatContactJid?.let { userDao.getUserByJid(it) }
            contact?.nickname?.takeIf { it.isNotBlank() }
                ?: contact?.name?.takeIf { it.isNotBlank() }
                ?: row.chatContactJid?.substringBefore("@")
                ?: row.chatName
        }

    /**
     * Uses the monotonic clock since boot, so wall-clock changes do not distort the measured
     * phases.
     */
    private fun perfStart(): Long = android.os.SystemClock.elapsedRealtime()

    /**
     * Returns the milliseconds that have passed since startMs.
     */
    private fun perfElapsed(startMs: Long): Long = android.os.SystemClock.elapsedRealtime() - startMs

    /** Возвращает текущее время как новый start — для измерения последующей фазы. */
    private fun perfMark(startMs: Long, query: String, phase: String, groupsOnly: Boolean): Long =
        android.os.SystemClock.elapsedRealtime()

    /**
     * Caps the one-shot queries at 10 chats, 50 link candidates and 60 attachments. PAGE_SIZE also
     * sets the message prefetch distance to half its value.
     */
    companion object {
        private const val PERF_TAG: String = "SearchPerf"
        private const val LIMIT_CHATS: Int = 10
        private const val LIMIT_LINKS: Int = 50
        private const val LIMIT_MEDIA: Int = 60
        /** Размер страницы Paging 3 для сообщений. */
        private const val PAGE_SIZE: Int = 20

        // These lists are passed to searchMedia as the media-type filter for the photo and file
        // tabs.
        private val MEDIA_TYPES_PHOTOS: List<String> = listOf("IMAGE", "VIDEO")
        private val MEDIA_TYPES_DOCS: List<String> = listOf("DOCUMENT", "FILE")

        /** URL‑паттерны: `http(s)://…` и `www.…`. */
        private val URL_REGEX: Regex =
            Regex("https?://[^\\s<>()\\[\\]\"]+|(?<![\\w@.])www\\.[^\\s<>()\\[\\]\"]+")

        /** Символы, которые обычно следуют за URL в тексте и не входят в ссылку. */
        private const val TRAILING_URL_PUNCTUATION: String = ".,;:!?)]}\"'»"
    }
}
