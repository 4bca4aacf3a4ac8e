/*
 * Crops the bitmap to a normalized rect, saves the result as a JPEG, reads that file back and
 * uploads its bytes along with the file path.
 */
package cu.android.chatapp.ui.screens.settings.profile

import android.content.Context
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import cu.android.chatapp.ui.components.avatar.AvatarImagePreparer
import cu.android.chatapp.ui.components.avatar.NormalizedCropRect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun uploadCroppedAvatar(
    context: Context,
    cropBitmap: ImageBitmap,
    rect: NormalizedCropRect,
    viewModel: ProfileViewModel,
) {
    val localPath = AvatarImagePreparer.saveCroppedJpeg(
        context = context,
        source = cropBitmap.asAndroidBitmap(),
        rect = rect,
    ) ?: run {
        // A null path means saving failed, so the view model is told and nothing is uploaded.
        viewModel.onAvatarImageUnsupported()
        return
    }

    // The file read blocks, so it runs on the IO dispatcher.
    val bytes = withContext(Dispatchers.IO) { ReadAvatarBytes(localPath) }
    viewModel.uploadAvatar(bytes, "image/jpeg", localPath)
}
