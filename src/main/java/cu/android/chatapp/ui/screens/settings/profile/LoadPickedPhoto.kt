/*
 * Loads the image behind a picked Uri and stores it in pendingCropBitmap so it can be cropped.
 */
package cu.android.chatapp.ui.screens.settings.profile

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import cu.android.chatapp.ui.components.avatar.AvatarImagePreparer

internal suspend fun loadPickedPhoto(
    context: Context,
    uri: Uri,
    viewModel: ProfileViewModel,
    pendingCropBitmap: MutableState<ImageBitmap?>,
) {
    // A null load counts as an unsupported image: the view model is told, and pendingCropBitmap
    // keeps its old value.
    val bitmap = AvatarImagePreparer.load(context, uri) ?: run {
        viewModel.onAvatarImageUnsupported()
        return
    }

    pendingCropBitmap.value = bitmap.asImageBitmap()
}
