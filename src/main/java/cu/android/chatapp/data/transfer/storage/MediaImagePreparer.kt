package cu.android.chatapp.data.transfer.storage

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface

import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

/**
 * JPEG photos are sent at most [MAX_EDGE_PX] on their long side: a larger or rotated (EXIF) one is
 * decoded, scaled, turned upright and re-encoded; any other image is copied unchanged.
 */
@Singleton
class MediaImagePreparer @Inject constructor() {

    /** Writes the image in [source] to [target]; true when it was re-encoded. */
    fun prepare(source: File, target: File): Boolean {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(source.absolutePath, bounds)
        val rotation = exifRotation(source)
        val longEdge = maxOf(bounds.outWidth, bounds.outHeight)
        if (bounds.outMimeType != "image/jpeg" || (longEdge <= MAX_EDGE_PX && rotation == 0)) {
            source.copyTo(target, overwrite = true)
            return false
        }
        val decoded = BitmapFactory.decodeFile(
            source.absolutePath,
            BitmapFactory.Options().apply { inSampleSize = sampleSizeFor(longEdge) },
        ) ?: run {
            source.copyTo(target, overwrite = true)
            return false
        }
        val scale = minOf(1f, MAX_EDGE_PX.toFloat() / maxOf(decoded.width, decoded.height))
        val matrix = Matrix().apply {
            postScale(scale, scale)
            postRotate(rotation.toFloat())
        }
        val upright = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
        target.outputStream().use { upright.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        if (upright !== decoded) upright.recycle()
        decoded.recycle()
        return true
    }

    /** Largest power of two that keeps the decoded image at least [MAX_EDGE_PX] on its long side. */
    private fun sampleSizeFor(longEdge: Int): Int {
        var sample = 1
        while (longEdge / (sample * 2) >= MAX_EDGE_PX) sample *= 2
        return sample
    }

    private fun exifRotation(file: File): Int = try {
        when (ExifInterface(file.absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    } catch (_: Exception) {
        0
    }

    companion object {
        const val MAX_EDGE_PX = 2048
        const val JPEG_QUALITY = 85
    }
}
