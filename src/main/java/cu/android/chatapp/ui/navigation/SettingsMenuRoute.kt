/*
 * Serializable singleton route that implements BottomNavRoute by supplying a rounded settings icon
 * and a label.
 */
package cu.android.chatapp.ui.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.ui.graphics.vector.ImageVector
import cu.android.chatapp.R
import kotlinx.serialization.Serializable

@Serializable object SettingsMenuRoute : BottomNavRoute {
    override val icon: ImageVector = Icons.Rounded.Settings
    /**
     * This is a string resource id, not the label text itself.
     */
    override val labelRes: Int = R.string.tab_settings
}
