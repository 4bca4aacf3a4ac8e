package cu.android.chatapp.ui.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.hierarchy
import cu.android.chatapp.R
import cu.android.chatapp.domain.model.MessageType
import cu.android.chatapp.ui.conversation.AttachmentRow
import cu.android.chatapp.ui.share.SharedContent
import cu.android.chatapp.util.MimeTypeHelper
import cu.android.chatapp.util.parseXmppInviteUri
import java.io.File

// Routes of the top-level tabs.
private val tabRootRoutes: Set<String?> =
    setOf(
        ChatsListRoute::class.qualifiedName,
        GroupListRoute::class.qualifiedName,
        CallListRoute::class.qualifiedName,
        SettingsMenuRoute::class.qualifiedName,
    )

private fun NavDestination?.isTabRoot(): Boolean {
    if (this == null) return false
    // hierarchy includes the destination and its parent graphs, so a destination nested in a tab
    // graph counts as a tab root.
    return hierarchy.any { dest ->
        val route = dest.route
        route in tabRootRoutes
    }
}

private fun openExternalUrl(context: android.content.Context, url: String) {
    context.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse(url))
    )
}

fun shouldNavigateToShareTarget(
    content: SharedContent?,
    authState: AuthState,
): Boolean = content != null && authState == AuthState.AUTHENTICATED

private fun handleLinkClick(
    navController: NavHostController,
    url: String,
    onExternalLinkRequested: (String) -> Unit,
) {
    val xmppUri = parseXmppInviteUri(url)
    if (xmppUri != null) {
        navController.navigate(GroupChatRoute(xmppUri.roomJid))
    } else {
        // Bare www.* URLs get an https:// scheme.
        val resolvedUrl = if (url.startsWith("www.")) "https://$url" else url
        onExternalLinkRequested(resolvedUrl)
    }
}

private fun handleOpenAttachment(
    navController: NavHostController,
    row: AttachmentRow,
) {
    // A missing local path or file makes this a silent no-op.
    val localPath = row.localPath ?: return
    val file = File(localPath)
    if (!file.exists()) return

    if (row.type == MessageType.IMAGE) {
        navController.navigate(ImageFullscreenRoute(localPath))
        return
    }

    // Voice notes are not opened externally.
    if (row.type == MessageType.VOICE_NOTE) return

    // MIME type: prefer the row's value, fall back to extension lookup.
    val resolvedMime =
        row.mimeType
            ?.takeIf { it.isNotBlank() && it != "application/octet-stream" }
            ?: MimeTypeHelper.getMimeType(file.extension)
            ?: "application/octet-stream"

    val context = navController.context
    // Stage 1: File diagnostics
    if (!file.exists() || file.length() == 0L) {
        Log.w(
            "ATTACH_LIFECYCLE",
            "event=EXTERNAL_OPEN_ABORTED " +
                "extra=file=${file.name} exists=${file.exists()} size=${if (file.exists()) file.length() else -1L}",
        )
        return
    }

    // Stage 2: Path validation
    val pathValidation =
        runCatching {
            // Canonical paths resolve ".." segments and symlinks, so the prefix check compares
            // real locations.
            val canonicalPath = file.canonicalPath
            val mediaRoot =
                java.io
                    .File(context.filesDir, "media")
                    .canonicalPath
            if (!canonicalPath.startsWith(mediaRoot)) {
                Log.e("AppNavHost", "FileProvider REJECTED: path outside mediaRoot: $canonicalPath")
                // runCatching is inline, so this return leaves handleOpenAttachment itself, not
                // only the lambda; no intent is launched for a path outside mediaRoot.
                return
            }
        }
    pathValidation.exceptionOrNull()?.let {
        Log.e("AppNavHost", "Path validation failed", it)
        return
    }

    // Stage 3: URI generation and Stage 4: Intent launch — exact MIME first, then wildcard, then chooser
    runCatching {
        val uri =
            FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                file,
            )

        // Try exact MIME type first
        val exactIntent =
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, resolvedMime)
                // The receiving app gets read access only to this content URI, and only through
                // this intent.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        // Checking resolveActivity first avoids the ActivityNotFoundException that startActivity
        // throws when no app matches.
        if (exactIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(exactIntent)
            // Inline return: the wildcard and chooser attempts run only when no activity matched
            // the exact MIME type.
            return
        }

        // Fallback: wildcard "*/*" for apps that declare broad file support
        val wildcardIntent =
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "*/*")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        if (wildcardIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(wildcardIntent)
            return
        }

        // Last resort: chooser with the original intent
        val chooser =
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, resolvedMime)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        context.startActivity(
            Intent.createChooser(chooser, context.getString(R.string.attachment_open_with)),
        )
    }.onFailure {
        // Any failure from URI generation or launching ends here; the user gets no other feedback.
        Log.w("AppNavHost", "All open attempts failed for ${row.fileName} (mime=$resolvedMime)", it)
    }
}
