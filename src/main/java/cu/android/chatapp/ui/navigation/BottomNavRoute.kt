/*
 * Sealed contract requiring a string resource id for the label and a vector icon.
 */
package cu.android.chatapp.ui.navigation

import androidx.compose.ui.graphics.vector.ImageVector

sealed interface BottomNavRoute {
    val labelRes: Int
    val icon: ImageVector
}
