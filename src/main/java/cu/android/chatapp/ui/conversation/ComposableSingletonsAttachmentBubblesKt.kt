/*
 * Shows chat attachment bubbles in a scrollable preview column and supplies content for Coil's
 * SubcomposeAsyncImage. attachmentPreviews builds sample rows through previewAttachmentRow and
 * draws each one with AttachmentBubble under the one-to-one policy, split into outgoing and
 * incoming sections. asyncImageFallback and asyncImageContent have the same body. When a load
 * fails they draw a tinted image icon over a surface-variant box, and in any other painter state
 * they leave drawing to Coil's default content.
 */
package cu.android.chatapp.ui.conversation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import com.composables.icons.lucide.Image
import com.composables.icons.lucide.Lucide
import cu.android.chatapp.domain.model.MessageType

/**
 * Takes no parameters and hard-codes all of its data, so it can be called straight from a preview
 * host.
 */
@Composable
fun attachmentPreviews() {
    // verticalScroll lets the ten bubbles run past the screen height, and the remembered scroll
    // state keeps the position across recompositions.
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text("OUTGOING", style = MaterialTheme.typography.titleMedium)
        // The boolean third argument marks the row as outgoing (true) or incoming (false).
        AttachmentBubble(previewAttachmentRow(MessageType.IMAGE, "image.jpg", true), ConversationPolicy.ONE_TO_ONE)
        // durationMs 45000 is 45 seconds, and the 180000 below is three minutes.
        AttachmentBubble(previewAttachmentRow(MessageType.VIDEO, "video.mp4", true, durationMs = 45000), ConversationPolicy.ONE_TO_ONE)
        AttachmentBubble(previewAttachmentRow(MessageType.VOICE_NOTE, "Voice Note", true, durationMs = 12000, waveformData = "[10,20,30,40,50,40,30,20,10]"), ConversationPolicy.ONE_TO_ONE)
        AttachmentBubble(previewAttachmentRow(MessageType.AUDIO, "Song.mp3", true, durationMs = 180000), ConversationPolicy.ONE_TO_ONE)
        // fileSize 524288 equals 512 × 1024, and the next row's 12582912 equals 12 × 1024 × 1024.
        AttachmentBubble(previewAttachmentRow(MessageType.DOCUMENT, "Contract.pdf", true, fileSize = 524288), ConversationPolicy.ONE_TO_ONE)
        // copy replaces only the upload fields, so this row shows an upload at 65 percent and
        // keeps the other sample values.
        AttachmentBubble(previewAttachmentRow(MessageType.DOCUMENT, "Project_Presentation.pptx", true, fileSize = 12582912).copy(uploadProgress = 65, uploadStatus = "UPLOADING"), ConversationPolicy.ONE_TO_ONE)
        
        Spacer(modifier = Modifier.height(24.dp))
        Text("INCOMING", style = MaterialTheme.typography.titleMedium)
        AttachmentBubble(previewAttachmentRow(MessageType.IMAGE, "friend_pic.jpg", false), ConversationPolicy.ONE_TO_ONE)
        // localUri = null with only a remoteUri set covers a row whose file is known only by its
        // remote location.
        AttachmentBubble(previewAttachmentRow(MessageType.DOCUMENT, "Specifications.pdf", false, localUri = null, remoteUri = "https://example.com/spec.pdf", fileSize = 262144), ConversationPolicy.ONE_TO_ONE)
        AttachmentBubble(previewAttachmentRow(MessageType.VOICE_NOTE, "Voice Note", false, localUri = null, remoteUri = "https://example.com/vn.ogg", durationMs = 5000), ConversationPolicy.ONE_TO_ONE)
        AttachmentBubble(previewAttachmentRow(MessageType.DOCUMENT, "Presentation.pptx", false, fileSize = 5242880), ConversationPolicy.ONE_TO_ONE)
    }
}

@Composable
fun asyncImageFallback(scope: SubcomposeAsyncImageScope) {
    // Reading painter.state during composition makes this branch run again as the load moves to
    // success or error.
    when (scope.painter.state) {
        is AsyncImagePainter.State.Error -> {
            // with(scope) brings the BoxScope receiver into reach, so matchParentSize fills the
            // image area without changing its measured size.
            Box(
                modifier = with(scope) { Modifier.matchParentSize() }.background(MaterialTheme.colorScheme.surfaceVariant),
                contentAlignment = androidx.compose.ui.Alignment.Center,
            ) {
                // The icon is decorative, so contentDescription is null, and alpha 0.7 mutes its
                // tint.
                Icon(
                    imageVector = Lucide.Image,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                )
            }
        }
        else -> {
            // Loading, empty and success states land here and are drawn by Coil's standard
            // content.
            scope.SubcomposeAsyncImageContent()
        }
    }
}

@Composable
fun asyncImageContent(scope: SubcomposeAsyncImageScope) {
    // Branches the same way as asyncImageFallback: an error shows the placeholder icon, and any
    // other state draws the image.
    when (scope.painter.state) {
        is AsyncImagePainter.State.Error -> {
            Box(
                modifier = with(scope) { Modifier.matchParentSize() }.background(MaterialTheme.colorScheme.surfaceVariant),
                contentAlignment = androidx.compose.ui.Alignment.Center,
            ) {
                Icon(
                    imageVector = Lucide.Image,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                )
            }
        }
        else -> {
            scope.SubcomposeAsyncImageContent()
        }
    }
}
