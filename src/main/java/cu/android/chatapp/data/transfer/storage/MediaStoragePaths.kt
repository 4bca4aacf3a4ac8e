package cu.android.chatapp.data.transfer.storage

import java.io.File

/**
 * Naming of the files kept beside managed media: a download in progress lives next to its target
 * as `<name>.partial` until it is committed.
 */
class MediaStoragePaths {
    fun partialName(finalFile: File): File = File(finalFile.parentFile, finalFile.name + PARTIAL_SUFFIX)

    companion object {
        const val PARTIAL_SUFFIX = ".partial"
    }
}
