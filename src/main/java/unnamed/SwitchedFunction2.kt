/*
 * Turns an integer kind into one of many two-argument lambdas that capture nothing, so an instance
 * holds only its kind. A call casts both arguments to the types its branch needs and passes them
 * to a static function or an interface method, or compares them. Many branches pair a SaverScope
 * with a state object, and others take two IntRects, two files, a path and file system, or a
 * composer and an int. Any kind outside 0 to 28 reaches the final branch, which turns a
 * RichTextState into a list of three strings.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.material.DismissState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExposedDropdownMenuPositionProvider
import androidx.compose.material3.FloatingToolbarState
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.internal.DropdownMenuPositionProvider
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.unit.IntRect
import androidx.datastore.core.okio.OkioStorage
import com.mohamedrejeb.richeditor.model.RichTextState
import com.mohamedrejeb.richeditor.parser.html.RichTextStateHtmlParser
import cu.android.chatapp.data.remote.webrtc.PeerConnectionObserver
import cu.android.chatapp.data.transfer.execute.MediaOrchestrator
import cu.android.chatapp.data.transfer.storage.MediaPreparation
import cu.android.chatapp.ui.screens.forward.ForwardPickerScreenKt
import java.io.File
import kotlinx.coroutines.sync.Mutex
import okio.FileSystem
import okio.Path
import org.webrtc.MediaStream
import org.webrtc.RtpReceiver

// Function2 that dispatches on kind to one of several lambda bodies
class SwitchedFunction2(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Arguments that do not fit their kind throw ClassCastException before any call is made.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            0 -> DismissState.Companion.b(p1 as SaverScope, p2 as DismissState)
            1 -> DrawerState.Companion.b(p1 as SaverScope, p2 as DrawerState)
            2 -> androidx.compose.material.DrawerState.Companion.b(p1 as SaverScope, p2 as androidx.compose.material.DrawerState)
            3 -> DropdownMenuPositionProvider.a(p1 as IntRect, p2 as IntRect)
            4 -> androidx.compose.material.DropdownMenuPositionProvider.a(p1 as IntRect, p2 as IntRect)
            5 -> ExposedDropdownMenuPositionProvider.a(p1 as IntRect, p2 as IntRect)
            6 -> FloatingToolbarState.Companion.b(p1 as SaverScope, p2 as FloatingToolbarState)
            // Uses equals rather than identity, so two equal but distinct objects give true, and
            // so do two nulls. No cast is done here.
            7 -> p1 == p2
            8 -> ForwardPickerScreenKt.`ForwardPickerScreen$lambda$14$lambda$13`(p1 as String, p2 as Boolean)
            9 -> LazyGridIntervalContent.j(p1 as LazyGridItemSpanScope, p2 as Int)
            10 -> LazyGridState.a(p1 as SaverScope, p2 as LazyGridState)
            11 -> LazyGridState.Companion.b(p1 as SaverScope, p2 as LazyGridState)
            12 -> LazyGridState.Companion.a(p1 as SaverScope, p2 as LazyGridState)
            13 -> LazyListState.b(p1 as SaverScope, p2 as LazyListState)
            14 -> LazyListState.Companion.c(p1 as SaverScope, p2 as LazyListState)
            15 -> LazyListState.Companion.a(p1 as SaverScope, p2 as LazyListState)
            16 -> LazyStaggeredGridState.a(p1 as SaverScope, p2 as LazyStaggeredGridState)
            17 -> MediaOrchestrator.`persist$lambda$4`(p1 as String, p2 as Mutex)
            18 -> MediaPreparation.`persistForOutbox$lambda$5`(p1 as File, p2 as File)
            19 -> ModalBottomSheetKt.f(p1 as Composer, p2 as Int)
            20 -> ModalBottomSheetState.Companion.b(p1 as SaverScope, p2 as ModalBottomSheetState)
            21 -> OkioStorage.c(p1 as Path, p2 as FileSystem)
            // In kinds 22 to 25, p2 is the size along the other axis: the width for the height
            // queries and the height for the width queries. A null p2 fails on the Int cast.
            22 -> (p1 as IntrinsicMeasurable).maxIntrinsicHeight(p2 as Int)
            23 -> (p1 as IntrinsicMeasurable).minIntrinsicHeight(p2 as Int)
            24 -> (p1 as IntrinsicMeasurable).maxIntrinsicWidth(p2 as Int)
            25 -> (p1 as IntrinsicMeasurable).minIntrinsicWidth(p2 as Int)
            26 -> PeerConnectionObserver.`onTrack$lambda$0`(p1 as RtpReceiver, p2 as Array<MediaStream>)
            27 -> PullToRefreshStateImpl.a(p1 as SaverScope, p2 as PullToRefreshStateImpl)
            28 -> RangeSliderState.Companion.b(p1 as SaverScope, p2 as RangeSliderState)
            else -> {
                // p1 is never read here, so it may be anything, while p2 must be a RichTextState.
                // x() is called once for each bound. With a start of 3 and an end of 7 the list is
                // the HTML string, "3" and "7".
                val state = p2 as RichTextState
                // Saved as HTML plus selection start and end
                listOf(
                    RichTextStateHtmlParser.a.a(state),
                    state.x().start.toString(),
                    state.x().end.toString(),
                )
            }
        }
}
