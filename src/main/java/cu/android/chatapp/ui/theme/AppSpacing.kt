/*
 * Spacing scale in dp, rising from 4 dp (xxs) to 24 dp (xxxl).
 */
package cu.android.chatapp.ui.theme

import androidx.compose.ui.unit.dp

/** Escala de espaciado del diseño. */
object AppSpacing {
    val xxs = 4.dp
    val xs = 6.dp
    val sm = 8.dp
    val md = 10.dp
    val lg = 12.dp
    val xl = 16.dp
    val xxl = 20.dp
    val xxxl = 24.dp
}
