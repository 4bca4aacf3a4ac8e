/*
 * Supplies a design-time preview of BlockedContactsScreen and a back-arrow icon whose content
 * description comes from a string resource, so screen readers announce it in the device language.
 */
package cu.android.chatapp.ui.screens.contact.blocked

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.composables.icons.lucide.ArrowLeft
import com.composables.icons.lucide.Lucide

import cu.android.chatapp.R
import cu.android.chatapp.ui.components.bar.mirrorBackIcon

@Composable
@Preview(showBackground = true)
fun BlockedContactsScreenPreview() {
    // Called with no arguments, so the preview relies entirely on the defaults
    // BlockedContactsScreen declares.
    BlockedContactsScreen()
}

@Composable
internal fun BackIcon() {
    Icon(
        imageVector = Lucide.ArrowLeft,
        contentDescription = stringResource(R.string.back_desc),
        modifier = Modifier.mirrorBackIcon()
    )
}
