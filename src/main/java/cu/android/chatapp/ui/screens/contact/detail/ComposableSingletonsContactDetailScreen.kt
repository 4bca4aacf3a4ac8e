/*
 * Holds the composable pieces of the contact detail screen: a fixed group of three DetailItem
 * rows, the content of a send-message row, a back-arrow icon and a preview. All visible and spoken
 * text is read from string resources during composition, so labels follow the device locale. The
 * preview builds a ContactDetailViewModel over a PreviewContactRepository and hands it, with a
 * sample contact ID, to ContactDetailScreen.
 */
package cu.android.chatapp.ui.screens.contact.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.composables.icons.lucide.ArrowLeft
import com.composables.icons.lucide.Bell
import com.composables.icons.lucide.Image
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.MessageSquare
import com.composables.icons.lucide.Shield

import cu.android.chatapp.R
import cu.android.chatapp.ui.components.bar.mirrorBackIcon

@Composable
internal fun DetailItemsContent() {
    DetailItem(
        icon = Lucide.Bell,
        title = stringResource(R.string.notifications),
        subtitle = stringResource(R.string.notifications_subtitle)
    )
    DetailItem(
        icon = Lucide.Image,
        title = stringResource(R.string.media),
        subtitle = stringResource(R.string.media_subtitle)
    )
    DetailItem(
        icon = Lucide.Shield,
        title = stringResource(R.string.privacy),
        subtitle = stringResource(R.string.privacy_subtitle)
    )
}

@Composable
internal fun RowScope.SendMessageContent() {
    Icon(
        imageVector = Lucide.MessageSquare,
        contentDescription = null,
        modifier = Modifier.padding(end = 8.dp)
    )
    Text(text = stringResource(R.string.send_message_contact))
}

@Composable
internal fun ContactBackIcon() {
    Icon(
        imageVector = Lucide.ArrowLeft,
        contentDescription = stringResource(R.string.back_desc),
        modifier = Modifier.mirrorBackIcon()
    )
}

@Composable
@Preview(showBackground = true)
fun ContactDetailScreenPreview() {
    val jid = "juan@ejabberd.local"
    // The view model is built directly over a preview repository, so the preview does not depend
    // on real contact data.
    val previewVm = ContactDetailViewModel(PreviewContactRepository(name = "Juan Pérez"))
    ContactDetailScreen(
        contactJid = jid,
        viewModel = previewVm
    )
}
