/*
 * Holds one shared composable lambda that draws the back arrow for the edit profile top bar. It is
 * labelled with the back description string and, unlike the profile screen's back icon, applies no
 * mirroring modifier.
 */
package cu.android.chatapp.ui.screens.settings.profile

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.composables.icons.lucide.ArrowLeft
import com.composables.icons.lucide.Lucide
import cu.android.chatapp.R

internal object ComposableSingletonsEditProfileScreen {
    // Back navigation icon of the edit profile top bar.
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Lucide.ArrowLeft,
            contentDescription = stringResource(R.string.back_desc),
        )
    }
}
