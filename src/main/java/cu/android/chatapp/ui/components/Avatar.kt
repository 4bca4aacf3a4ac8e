/*
 * Draws a circular chat avatar with an optional online dot at its bottom-right corner. The circle
 * shows a remote picture loaded with Coil when the state has a usable image URL, and a person or
 * group icon otherwise. Avatar takes its colors from caller overrides or the Material theme and
 * hands the placeholder icon to AvatarIcon. The preview functions render the same three sample
 * avatars under the light and dark themes.
 */
package cu.android.chatapp.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PeopleOutline
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import cu.android.chatapp.ui.models.AvatarUiState
import cu.android.chatapp.ui.theme.ChatAppTheme

@Composable
fun Avatar(
    state: AvatarUiState,
    modifier: Modifier = Modifier,
    size: Dp = 60.dp,
    showOnline: Boolean = true,
    iconColorTint: Color? = null,
    backgroundColor: Color? = null,
    isDarkTheme: Boolean = isSystemInDarkTheme()
) {
    // The circle below is filled with iconColorTint (or onSurfaceVariant), and the icon is tinted
    // with backgroundColor (or the theme background), so the icon stands out against the fill.
    val iconColor = iconColorTint ?: MaterialTheme.colorScheme.onSurfaceVariant
    val initialsColor = backgroundColor ?: MaterialTheme.colorScheme.background
    val borderColor = MaterialTheme.colorScheme.outlineVariant
    val onlineBackgroundColor = MaterialTheme.colorScheme.surface
    val onlineDotColor = MaterialTheme.colorScheme.primary

    Box(
        modifier = modifier.size(size),
        contentAlignment = Alignment.TopStart
    ) {
        // The clip comes before background, so the fill is painted as a circle rather than a
        // square; the border then traces the same CircleShape.
        Box(
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .background(iconColor)
                .border(1.dp, borderColor, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // A null, empty or whitespace-only URL skips the network load entirely and goes
            // straight to the icon.
            if (!state.imageUrl.isNullOrBlank()) {
                SubcomposeAsyncImage(
                    model = state.imageUrl,
                    contentDescription = state.name,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop
                ) {
                    // Both loading and failure show the placeholder icon, so the circle never sits
                    // empty while waiting or after an error; any other painter state draws the
                    // loaded image.
                    when (painter.state) {
                        is AsyncImagePainter.State.Loading,
                        is AsyncImagePainter.State.Error -> {
                            AvatarIcon(
                                state.isGroup,
                                initialsColor,
                                size
                            )
                        }

                        else -> SubcomposeAsyncImageContent()
                    }
                }
            } else {
                AvatarIcon(
                    state.isGroup,
                    initialsColor,
                    size
                )
            }
        }
        
        // The dot needs both the caller's showOnline flag and the user's isOnline flag.
        if (showOnline && state.isOnline) {
            // For the default 60.dp avatar, the dot is 15.6.dp. Its surface-colored ring is
            // 19.6.dp across, and the 2.dp padding leaves exactly the dot inside.
            val dotSize = size * 0.26f
            // The zIndex raises the ring above the picture box, so the ring can sit on the
            // circle's edge and stay visible.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(dotSize + 4.dp)
                    .zIndex(1f)
                    .clip(CircleShape)
                    .background(onlineBackgroundColor)
                    .padding(2.dp),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .size(dotSize)
                        .clip(CircleShape)
                        .background(onlineDotColor)
                )
            }
        }
    }
}

@Composable
private fun AvatarIcon(
    isGroup: Boolean,
    tintColor: Color,
    size: Dp
) {
    // The icon is 52% of the avatar, for example 31.2.dp at 60.dp or 20.8.dp at 40.dp.
    Icon(
        imageVector = if (isGroup) Icons.Rounded.PeopleOutline else Icons.Rounded.Person,
        contentDescription = null,
        modifier = Modifier.size(size * 0.52f),
        tint = tintColor
    )
}

@Preview(showBackground = true)
@Composable
fun AvatarPreview() {
    ChatAppTheme {
        AvatarPreviewSection()
    }
}

@Preview(showBackground = true)
@Composable
fun AvatarPreviewDark() {
    ChatAppTheme(darkTheme = true) {
        AvatarPreviewSection()
    }
}

@Composable
private fun AvatarPreviewSection() {
    androidx.compose.foundation.layout.Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp)
    ) {
        // The samples cover an online user with a dot, a group with the group icon, and a smaller
        // 40.dp user without a dot; none has an image URL.
        Avatar(AvatarUiState(name = "Ana", isOnline = true))
        Avatar(AvatarUiState(name = "Equipo", isGroup = true))
        Avatar(AvatarUiState(name = "Luis"), size = 40.dp)
    }
}
