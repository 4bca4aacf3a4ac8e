/*
 * Turns a send or send-multiple intent into SharedContent, or null when nothing usable was shared.
 * URIs come from the stream extra, falling back to clip data, and text counts only when no URIs
 * were found.
 */
package cu.android.chatapp.ui.share

import android.content.ClipData
import android.content.Intent
import android.net.Uri

import androidx.core.content.IntentCompat

object ShareIntentParser {

    fun parse(intent: Intent?): SharedContent? {
        if (intent == null) return null
        val action = intent.action
        val isSend = action == Intent.ACTION_SEND
        val isSendMultiple = action == Intent.ACTION_SEND_MULTIPLE
        if (!isSend && !isSendMultiple) return null

        // Send-multiple reads a URI list from the stream extra, while a plain send reads a single
        // URI.
        val uris = streamUris(intent, allowMultiple = isSendMultiple)

        // Text is only taken when no streams were shared
        val finalText = if (uris.isNotEmpty()) null else intent.getStringExtra(Intent.EXTRA_TEXT)?.takeIf { it.isNotBlank() }
        // An intent with neither URIs nor non-blank text yields null, so capture reports false for
        // it.
        if (uris.isEmpty() && finalText == null) return null
        return SharedContent(uris = uris, text = finalText)
    }

    private fun streamUris(intent: Intent, allowMultiple: Boolean): List<Uri> {
        val fromStream = if (allowMultiple) {
            IntentCompat.getParcelableArrayListExtra(
                intent,
                Intent.EXTRA_STREAM,
                Uri::class.java,
            ).orEmpty()
        } else {
            IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri::class.java)
                ?.let { listOf(it) }
                .orEmpty()
        }
        // Clip data is read only when the extra is empty; for example, a plain send with no stream
        // extra but two clip items gives those two URIs.
        if (fromStream.isNotEmpty()) return fromStream
        return clipDataUris(intent.clipData)
    }

    private fun clipDataUris(clip: ClipData?): List<Uri> {
        if (clip == null) return emptyList()
        return buildList {
            for (i in 0 until clip.itemCount) {
                // Clip items that hold only text have a null uri and are skipped.
                val uri = clip.getItemAt(i).uri
                if (uri != null) add(uri)
            }
        }
    }
}
