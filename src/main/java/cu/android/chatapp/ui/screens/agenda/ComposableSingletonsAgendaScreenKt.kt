/*
 * Holds fixed composable lambdas for the agenda screen: a back arrow for the top bar, a header
 * item for the upcoming section and a text item for an empty agenda. Each is a val on an object,
 * created once when the object is first used, so every recomposition gets the same lambda instance
 * instead of a new one. The two LazyItemScope lambdas can only run as items inside a lazy list,
 * where the screen places them.
 */
package cu.android.chatapp.ui.screens.agenda

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.composables.icons.lucide.ArrowLeft
import com.composables.icons.lucide.CalendarDays
import com.composables.icons.lucide.Lucide

import cu.android.chatapp.R
import cu.android.chatapp.ui.components.SectionHeader
import cu.android.chatapp.ui.components.bar.mirrorBackIcon

object ComposableSingletonsAgendaScreenKt {
    // Navigation icon of the agenda top bar, mirrored for right-to-left layouts.
    val backNavigationIcon: @Composable () -> Unit = {
        Icon(
            Lucide.ArrowLeft,
            stringResource(R.string.back),
            Modifier.mirrorBackIcon()
        )
    }

    /**
     * Section title for upcoming entries, read from resources at composition time so it follows
     * the current locale, shown with the calendar icon.
     */
    val upcomingHeader: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(
            stringResource(R.string.agenda_upcoming),
            Lucide.CalendarDays
        )
    }

    // Shown when the agenda has no upcoming entries.
    val emptyAgendaMessage: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.agenda_empty),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
