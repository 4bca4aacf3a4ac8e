/*
 * Holds one composable lambda that draws MainBottomBarContent inside a Box. The Box is filled with
 * surfaceContainerHighest and then padded by 16 dp; because background comes before padding, the
 * color covers the padding too.
 */
package cu.android.chatapp.ui.components.bar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsMainBottomBar {

    // Bottom bar content on a padded surface with a no-op selection callback
    internal val bottomBarPreview: @Composable () -> Unit = {
        Box(
            Modifier
                .background(MaterialTheme.colorScheme.surfaceContainerHighest)
                .padding(16.dp)
        ) {
            // The arguments are null, true and an empty lambda, so selecting an item has no
            // effect.
            MainBottomBarContent(
                null,
                true,
                {}
            )
        }
    }
}
