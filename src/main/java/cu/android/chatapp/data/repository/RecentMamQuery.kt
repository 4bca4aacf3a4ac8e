/*
 * Starts an archive query for the most recent page, capped at 50 messages.
 */
package cu.android.chatapp.data.repository

import org.jivesoftware.smackx.mam.MamManager

internal suspend fun queryMostRecent(mamManager: MamManager): MamManager.MamQuery =
    mamManager.queryMostRecentPage(null, 50)
