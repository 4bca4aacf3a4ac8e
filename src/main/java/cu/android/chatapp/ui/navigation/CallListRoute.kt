/*
 * Serializable call-list route that also implements BottomNavRoute, supplying the call string
 * resource as its label and the rounded Call icon.
 */
package cu.android.chatapp.ui.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Call
import androidx.compose.ui.graphics.vector.ImageVector
import cu.android.chatapp.R
import kotlinx.serialization.Serializable

@Serializable
object CallListRoute : BottomNavRoute {
    override val labelRes: Int = R.string.call
    override val icon: ImageVector = Icons.Rounded.Call
}
