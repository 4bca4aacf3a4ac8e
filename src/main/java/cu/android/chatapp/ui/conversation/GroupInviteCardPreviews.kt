/*
 * Previews only the group invite card's join label, shown as plain text from a string resource.
 */
package cu.android.chatapp.ui.conversation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import cu.android.chatapp.R

@Preview
@Composable
private fun GroupInviteCardPreview() {
    Text(androidx.compose.ui.res.stringResource(R.string.group_invite_card_join))
}
