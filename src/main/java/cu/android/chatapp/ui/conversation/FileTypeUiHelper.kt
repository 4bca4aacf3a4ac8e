/*
 * Maps a file's name and MIME type to an icon, a colour and a short badge for display. getVisuals
 * lowercases both inputs, then tries a fixed chain of matchers (PDF, archive, Office, code,
 * executable, media) and the first non-null result wins; anything unmatched gets a grey generic
 * file icon. The object holds only constant colours, so calls share no mutable state.
 */
package cu.android.chatapp.ui.conversation

import androidx.compose.ui.graphics.Color
import com.composables.icons.lucide.FileText
import com.composables.icons.lucide.Image
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Music
import com.composables.icons.lucide.Terminal
import com.composables.icons.lucide.Video

/**
 * Helper de UI para mapear tipos de archivo a visuales (Color, Icono y Badge).
 */
object FileTypeUiHelper {
    /**
     * The palette is reused across categories: the PDF red also tints PPT, the Office blue images,
     * the archive orange video and the spreadsheet green audio.
     */
    private val ColorPdf = Color(0xFFE53935)
    private val ColorOffice = Color(0xFF1E88E5)
    private val ColorExcel = Color(0xFF43A047)
    private val ColorArchive = Color(0xFFFB8C00)
    private val ColorCode = Color(0xFF8E24AA)
    private val ColorExecutable = Color(0xFF546E7A)
    private val ColorGeneric = Color(0xFF757575)

    fun getVisuals(
        fileName: String?,
        mimeType: String?
    ): FileTypeVisuals {
        // Takes only the text after the last dot, so "Backup.TAR.GZ" gives "gz"; a null name or
        // one without a dot gives an empty extension.
        val ext = fileName?.substringAfterLast('.', "")?.lowercase() ?: ""
        val mime = mimeType?.lowercase() ?: ""
        val extBadge = ext.uppercase()
        // Order decides ties because extension checks run first: "photo.pdf" sent as image/png
        // still gets the PDF look.
        return getPdfVisuals(ext, mime, extBadge)
            ?: getArchiveVisuals(ext, mime, extBadge)
            ?: getOfficeVisuals(ext, mime)
            ?: getCodeVisuals(ext, mime, extBadge)
            ?: getExecutableVisuals(ext)
            ?: getMediaVisuals(mime, extBadge)
            ?: getDefaultVisuals(extBadge)
    }

    private fun getPdfVisuals(ext: String, mime: String, extBadge: String): FileTypeVisuals? {
        return if (ext == "pdf" || mime == "application/pdf")
            FileTypeVisuals(Lucide.FileText, ColorPdf, "PDF") else null
    }

    private fun getArchiveVisuals(ext: String, mime: String, extBadge: String): FileTypeVisuals? {
        return if (ext in listOf("zip", "rar", "7z", "tar", "gz") || mime == "application/zip")
            // The badge comes from the extension, so a file matched only by application/zip with
            // no extension gets an empty badge.
            FileTypeVisuals(Lucide.FileText, ColorArchive, extBadge.take(3)) else null
    }

    private fun getOfficeVisuals(ext: String, mime: String): FileTypeVisuals? {
        // Substring match, so any MIME containing "word" counts.
        return if (ext in listOf("doc", "docx") || mime.contains("word"))
            FileTypeVisuals(Lucide.FileText, ColorOffice, "DOC")
        else if (ext in listOf("xls", "xlsx") || mime.contains("spreadsheet"))
            FileTypeVisuals(Lucide.FileText, ColorExcel, "XLS")
        else if (ext in listOf("ppt", "pptx") || mime.contains("presentation"))
            FileTypeVisuals(Lucide.FileText, ColorPdf, "PPT")
        else null
    }

    private fun getCodeVisuals(ext: String, mime: String, extBadge: String): FileTypeVisuals? {
        // Code badges are not truncated: "html" shows "HTML".
        return if (ext in listOf("kt", "java", "py", "cpp", "c", "js", "html", "css"))
            FileTypeVisuals(Lucide.Terminal, ColorCode, extBadge)
        else if (ext == "json" || mime == "application/json")
            FileTypeVisuals(Lucide.Terminal, ColorCode, "JSON") else null
    }

    private fun getExecutableVisuals(ext: String): FileTypeVisuals? {
        return if (ext in listOf("exe", "apk", "bat", "sh"))
            FileTypeVisuals(Lucide.Terminal, ColorExecutable, if (ext == "apk") "APP" else "BIN")
        else null
    }

    private fun getMediaVisuals(mime: String, extBadge: String): FileTypeVisuals? {
        // Checks only the MIME type, so "clip.mp4" with a null MIME falls through to the grey
        // default badge "MP4".
        return if (mime.startsWith("image/"))
            FileTypeVisuals(Lucide.Image, ColorOffice, extBadge.take(3))
        else if (mime.startsWith("video/"))
            FileTypeVisuals(Lucide.Video, ColorArchive, extBadge.take(3))
        else if (mime.startsWith("audio/"))
            FileTypeVisuals(Lucide.Music, ColorExcel, extBadge.take(3))
        else null
    }

    private fun getDefaultVisuals(extBadge: String): FileTypeVisuals {
        // "notes.backup" yields "BAC"; no extension yields an empty badge.
        return FileTypeVisuals(Lucide.FileText, ColorGeneric, extBadge.take(3))
    }
}
