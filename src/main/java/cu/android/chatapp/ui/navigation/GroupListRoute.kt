/*
 * Serializable singleton implementing BottomNavRoute, so it supplies a bottom-bar entry: a string
 * resource id for its label and the rounded Group vector icon, both fixed values.
 */
package cu.android.chatapp.ui.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Group
import androidx.compose.ui.graphics.vector.ImageVector
import cu.android.chatapp.R
import kotlinx.serialization.Serializable

@Serializable
object GroupListRoute : BottomNavRoute {
    override val labelRes: Int = R.string.group_icon_desc
    override val icon: ImageVector = Icons.Rounded.Group
}
