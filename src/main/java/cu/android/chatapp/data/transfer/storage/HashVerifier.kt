package cu.android.chatapp.data.transfer.storage

import java.io.File
import java.security.MessageDigest

/** Content hashes of stored media, used to recognise a file already uploaded. */
class HashVerifier {
    /** Lower-case hex SHA-256 of the file's bytes. */
    fun sha256(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(64 * 1024)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                digest.update(buffer, 0, n)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
