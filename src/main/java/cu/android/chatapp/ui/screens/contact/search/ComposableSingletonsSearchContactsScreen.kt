/*
 * Holds composable lambdas as fixed values for the contact search screen: a back arrow, a search
 * icon, a hint text and a preview that renders SearchContactsScreen.
 */
package cu.android.chatapp.ui.screens.contact.search

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.composables.icons.lucide.ArrowLeft
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Search

import cu.android.chatapp.R
import cu.android.chatapp.ui.components.bar.mirrorBackIcon

internal object ComposableSingletonsSearchContactsScreen {
    val backIcon: @Composable () -> Unit = {
        Icon(Lucide.ArrowLeft, contentDescription = stringResource(R.string.back_desc), modifier = Modifier.mirrorBackIcon())
    }

    /**
     * The localized search string doubles as the icon's content description, and the tint follows
     * the theme's onSurfaceVariant color.
     */
    val searchIcon: @Composable () -> Unit = {
        Icon(Lucide.Search, stringResource(R.string.search), tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }

    val searchHint: @Composable () -> Unit = {
        Text(stringResource(R.string.search_contacts_hint))
    }

    /**
     * Calls SearchContactsScreen with no arguments, so it needs none.
     */
    val searchContactsScreenPreview: @Composable () -> Unit = {
        SearchContactsScreen()
    }
}
