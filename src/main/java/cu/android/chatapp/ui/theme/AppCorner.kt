/*
 * Rounded corner shapes shared by the UI.
 */
package cu.android.chatapp.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Formas de esquina semánticas. */
object AppCorner {
    /**
     * The radius follows AppSpacing.md, which is 10 dp.
     */
    val pill = RoundedCornerShape(AppSpacing.md)
    val navPill = RoundedCornerShape(14.dp)
    val bar = RoundedCornerShape(32.dp)
}
