/*
 * Small composables that supply the group chat list screen's icons, labels, section divider,
 * pinned-chats header and spacer. Each draws one element from fixed resources and sizes, and text
 * is resolved through stringResource, so it follows the current locale.
 */
package cu.android.chatapp.ui.screens.group.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.GroupAdd
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.composables.icons.lucide.EllipsisVertical
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Pin
import com.composables.icons.lucide.Search
import com.composables.icons.lucide.UserRoundPlus

import cu.android.chatapp.R
import cu.android.chatapp.ui.components.SectionHeader
import cu.android.chatapp.ui.screens.chat.list.ChatRowGeometry

@Composable
fun searchIcon() {
  Icon(Lucide.Search, contentDescription = stringResource(R.string.search_hint_groups))
}

@Composable
fun settingsIcon() {
  Icon(Lucide.EllipsisVertical, contentDescription = stringResource(R.string.settings))
}

@Composable
fun userPlusIcon() {
  // A null content description makes screen readers skip this icon, and its 20dp size is fixed
  // here instead of coming from the caller.
  Icon(Lucide.UserRoundPlus, contentDescription = null, modifier = Modifier.size(20.dp))
}

@Composable
fun newGroupLabel() {
  Text(stringResource(R.string.new_group))
}

@Composable
fun sectionDivider(scope: LazyItemScope) {
  // Padding comes from the chat list's ChatRowGeometry constants, and surfaceVariant at 20% alpha
  // keeps the line faint.
  HorizontalDivider(
    modifier = Modifier.padding(ChatRowGeometry.SectionDividerHPadding, ChatRowGeometry.SectionDividerVPadding),
    color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.2f)
  )
}

@Composable
fun pinnedSectionHeader(scope: LazyItemScope) {
  // Passes the localized pinned-chats title, the Pin icon and a plain Modifier to SectionHeader,
  // which decides how 45f is used.
  SectionHeader(stringResource(R.string.pinned_chats), Lucide.Pin, Modifier, 45f)
}

@Composable
fun groupAddIcon() {
  // Reuses the new_group string, so screen readers announce the same text as newGroupLabel.
  Icon(Icons.Rounded.GroupAdd, contentDescription = stringResource(R.string.new_group))
}

@Composable
fun spacer() {
  Spacer(Modifier.height(0.dp))
}
