/*
 * Lays out a tappable search-result row and colours and bolds each place the query matches in its
 * title and subtitle. SearchTextNormalizer.findMatchRanges gives the match ranges, which become
 * style spans over the unchanged text, so the words shown are only styled, never altered.
 */
package cu.android.chatapp.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cu.android.chatapp.domain.usecase.SearchTextNormalizer
import cu.android.chatapp.ui.models.AvatarUiState

/**
 * One search result: avatar, title and subtitle with the query matches in [highlight], and an
 * optional timestamp and type icon at the end in [muted].
 */
@Composable
fun ResultRow(
    avatar: AvatarUiState,
    title: String,
    subtitle: String,
    timestamp: String,
    query: String,
    highlight: Color,
    muted: Color,
    icon: ImageVector?,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The online indicator is turned off for search results, whatever the avatar state holds.
        Avatar(state = avatar, size = 44.dp, showOnline = false)
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = highlightMatches(title, query, highlight),
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // An empty subtitle drops the second line entirely instead of leaving a blank gap, so
            // such rows are shorter.
            if (subtitle.isNotEmpty()) {
                Text(
                    text = highlightMatches(subtitle, query, highlight),
                    style = MaterialTheme.typography.bodyMedium,
                    color = muted,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // With neither a timestamp nor an icon the trailing column is left out, so no empty slot
        // or extra 12 dp gap remains at the end.
        if (timestamp.isNotEmpty() || icon != null) {
            Column(horizontalAlignment = Alignment.End) {
                if (timestamp.isNotEmpty()) {
                    Text(timestamp, style = MaterialTheme.typography.labelSmall, color = muted)
                }
                if (icon != null) {
                    Icon(icon, contentDescription = null, tint = muted, modifier = Modifier.size(16.dp))
                }
            }
        }
    }
}

@Composable
private fun highlightMatches(text: String, query: String, highlight: Color): AnnotatedString =
    remember(text, query, highlight) {
        val ranges = SearchTextNormalizer.findMatchRanges(text, query)
        buildAnnotatedString {
            append(text)
            ranges.forEach { range ->
                addStyle(SpanStyle(color = highlight, fontWeight = FontWeight.Bold), range.first, range.last + 1)
            }
        }
    }
