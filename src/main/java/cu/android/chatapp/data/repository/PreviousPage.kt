/*
 * Fetches the previous page, at most 50 messages, of an existing archive query.
 */
package cu.android.chatapp.data.repository

import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smackx.mam.MamManager

internal suspend fun fetchPreviousPage(query: MamManager.MamQuery): List<Message> =
    query.pagePrevious(50)
