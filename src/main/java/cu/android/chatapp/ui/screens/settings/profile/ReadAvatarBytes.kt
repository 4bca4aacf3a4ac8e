/*
 * Reads the whole file into memory with a blocking call.
 */
package cu.android.chatapp.ui.screens.settings.profile

import java.io.File

internal fun ReadAvatarBytes(localPath: String): ByteArray = File(localPath).readBytes()
