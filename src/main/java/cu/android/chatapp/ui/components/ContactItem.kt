/*
 * Builds the display values for one contact search hit and hands them to ResultRow. The click is a
 * ContactRowClick kept by remember. Unlike ChatItem, the subtitle is the raw status message, and
 * no timestamp or icon is shown.
 */
package cu.android.chatapp.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

import cu.android.chatapp.domain.model.ContactHit
import cu.android.chatapp.ui.models.AvatarUiState

/**
 * Draws the contact row at one lazy-list index.
 */
@Composable
fun ContactItem(
    items: List<ContactHit>,
    index: Int,
    query: String,
    highlight: Color,
    muted: Color,
    onContactClick: (ContactHit) -> Unit,
) {
            // index must lie within items, or the list lookup throws.
            val contact: ContactHit = items[index]

            // The jid is the avatar cacheKey, and avatarUrl supplies the image.
            val avatar: AvatarUiState = AvatarUiState(
                name = contact.displayName,
                imageUrl = contact.avatarUrl,
                cacheKey = contact.jid
            )
            val title: String = contact.displayName
            // A null status message shows as an empty subtitle and does not go through
            // SearchTextNormalizer.snippet.
            val subtitle: String = contact.statusMessage ?: ""

            // Reuses the click handler while the callback and the contact stay the same
            val onClick = remember(onContactClick, contact) { ContactRowClick(onContactClick, contact) }

            // Contacts pass an empty timestamp and a null icon, and the arguments must stay in
            // ResultRow's parameter order.
            ResultRow(
                avatar,
                title,
                subtitle,
                "",
                query,
                highlight,
                muted,
                null,
                onClick,
            )
}
