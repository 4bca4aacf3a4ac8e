/*
 * Carries shared stream URIs and optional text, both empty by default.
 */
package cu.android.chatapp.ui.share

import android.net.Uri

data class SharedContent(
    val uris: List<Uri> = emptyList(),
    val text: String? = null,
)
