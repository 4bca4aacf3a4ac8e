/*
 * Defines small private composable pieces for the contact list screen: icons, labels, two section
 * headers, a divider and a preview body. Each wraps a single Icon, Text, SectionHeader,
 * HorizontalDivider or ContactListScreen call with a string resource and fixed styling, so none
 * holds state or depends on call order. The 20.dp icons pass a null contentDescription, while the
 * refresh, back and more-options icons take their descriptions from string resources.
 */
package cu.android.chatapp.ui.screens.contact.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.composables.icons.lucide.ArrowLeft
import com.composables.icons.lucide.EllipsisVertical
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.MessageSquare
import com.composables.icons.lucide.RefreshCw
import com.composables.icons.lucide.Star
import com.composables.icons.lucide.Trash2
import com.composables.icons.lucide.UserRoundPlus
import com.composables.icons.lucide.UsersRound

import cu.android.chatapp.R
import cu.android.chatapp.ui.components.SectionHeader
import cu.android.chatapp.ui.components.bar.mirrorBackIcon

@Composable
private fun AddContactIcon() {
    Icon(
        imageVector = Lucide.UserRoundPlus,
        contentDescription = null,
        modifier = Modifier.size(20.dp)
    )
}

@Composable
private fun AddContactText() {
    Text(stringResource(R.string.add_contact))
}

/**
 * The error tint matches the error color of DeleteContactText, so the delete icon and its label
 * share one color.
 */
@Composable
private fun DeleteContactIcon() {
    Icon(
        imageVector = Lucide.Trash2,
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = MaterialTheme.colorScheme.error
    )
}

@Composable
private fun RefreshIcon() {
    Icon(
        imageVector = Lucide.RefreshCw,
        contentDescription = stringResource(R.string.refresh)
    )
}

@Composable
private fun SendMessageIcon() {
    Icon(
        imageVector = Lucide.MessageSquare,
        contentDescription = null,
        modifier = Modifier.size(20.dp)
    )
}

/**
 * The RowScope receiver means this can only be called where a RowScope is in scope.
 */
@Composable
private fun RowScope.RetryText() {
    Text(stringResource(R.string.retry))
}

@Composable
private fun BackIcon() {
    Icon(
        imageVector = Lucide.ArrowLeft,
        contentDescription = stringResource(R.string.back_desc),
        modifier = Modifier.mirrorBackIcon()
    )
}

/**
 * Calls ContactListScreen with no arguments, so the preview depends on that screen's parameter
 * defaults.
 */
@Composable
private fun ContactListScreenPreviewContent() {
    ContactListScreen()
}

@Composable
private fun MoreOptionsIcon() {
    Icon(
        imageVector = Lucide.EllipsisVertical,
        contentDescription = stringResource(R.string.more_options)
    )
}

@Composable
private fun DeleteContactText() {
    Text(
        text = stringResource(R.string.delete_contact),
        color = MaterialTheme.colorScheme.error
    )
}

@Composable
private fun SendMessageText() {
    Text(stringResource(R.string.send_message_contact))
}

/**
 * The LazyItemScope receiver limits this header, like FavoritesHeader and SectionDivider, to use
 * inside a lazy list item.
 */
@Composable
private fun LazyItemScope.ContactsHeader() {
    SectionHeader(stringResource(R.string.contacts), Lucide.UsersRound)
}

@Composable
private fun LazyItemScope.FavoritesHeader() {
    SectionHeader(stringResource(R.string.favorite), Lucide.Star)
}

/**
 * Uses a 0.5.dp line inset 16.dp at the sides and 8.dp above and below, colored with
 * surfaceVariant.
 */
@Composable
private fun LazyItemScope.SectionDivider() {
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        thickness = 0.5.dp,
        color = MaterialTheme.colorScheme.surfaceVariant
    )
}
