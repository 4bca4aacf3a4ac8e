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

/**
 * The numbered property names break the naming inspection, so it is silenced here.
 */
@Suppress("ObjectPropertyName")
internal object ComposableSingletonsSearchContactsScreen {
    val lambda836227168: @Composable () -> Unit = {
        Icon(Lucide.ArrowLeft, contentDescription = stringResource(R.string.back_desc), modifier = Modifier.mirrorBackIcon())
    }

    val lambda580885546: @Composable () -> Unit = {
        Icon(Lucide.Search, stringResource(R.string.search), tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }

    val lambda1283331285: @Composable () -> Unit = {
        Text(stringResource(R.string.search_contacts_hint))
    }

    val lambda1307743086: @Composable () -> Unit = {
        SearchContactsScreen()
    }
}
