/*
 * Keeps the left and right chevron icons that step the month grid back and forward as single
 * lambda instances on an object, each with a localized content description resolved when composed.
 */
package cu.android.chatapp.ui.screens.agenda

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.composables.icons.lucide.ChevronLeft
import com.composables.icons.lucide.ChevronRight
import com.composables.icons.lucide.Lucide

import cu.android.chatapp.R

object ComposableSingletonsMonthGridKt {
    val previousMonthIcon: @Composable () -> Unit = {
        Icon(Lucide.ChevronLeft, stringResource(R.string.agenda_prev_month))
    }

    val nextMonthIcon: @Composable () -> Unit = {
        Icon(Lucide.ChevronRight, stringResource(R.string.agenda_next_month))
    }
}
