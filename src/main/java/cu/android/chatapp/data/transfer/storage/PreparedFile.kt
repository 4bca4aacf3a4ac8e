/*
 * Carries a prepared file with its hash and an optional waveform.
 */
package cu.android.chatapp.data.transfer.storage

import java.io.File

data class PreparedFile(
    val file: File,
    val hash: String,
    val waveform: List<Int>? = null,
)
