/*
 * Holds fixed dp measurements for chat rows, avatars and dividers; ChatDividerItem indents its
 * divider by DividerStartOffset.
 */
package cu.android.chatapp.ui.screens.chat.list

import androidx.compose.ui.unit.dp

object ChatRowGeometry {
    val RowHPadding = 14.dp
    val RowVPadding = 10.dp
    val RowGap = 12.dp

    val AvatarSize = 52.dp

    val DividerStartOffset = 70.dp

    val SectionDividerHPadding = 16.dp
    val SectionDividerVPadding = 8.dp
}
