/*
 * Reports whether the given archive manager says message archive queries are supported.
 */
package cu.android.chatapp.data.repository

import org.jivesoftware.smackx.mam.MamManager

internal suspend fun isMamSupported(mamManager: MamManager): Boolean = mamManager.isSupported()
