/*
 * Maps one argument to a result by switching on kind across 30 branches: 0 to 28 plus a catch-all.
 * The targets cover text layout results, semantics receivers, lists, SQLite statements and
 * connections, row mappers and a string validator. Each branch casts p1 to what its target
 * expects, so the kind picked at construction fixes which argument type invoke accepts. Kind 28
 * ignores p1 and returns the string "*", and the TypeReference constructor always creates that
 * kind.
 */
package unnamed

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.TransitionKt
import androidx.compose.foundation.gestures.TransformGestureDetectorKt
import androidx.compose.foundation.gestures.TransformableKt
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.material3.TextKt
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.TimePickerStateImpl
import androidx.compose.material3.ToggleButtonKt
import androidx.compose.material3.ToggleFloatingActionButtonDefaults
import androidx.compose.material3.TopAppBarState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.room.TransactorKt
import androidx.room.TriggerBasedInvalidationTracker
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import cu.android.chatapp.TimelineRow
import cu.android.chatapp.TransferDao_Impl
import cu.android.chatapp.UserDao_Impl
import cu.android.chatapp.data.transfer.enqueue.TransferRequestValidator
import cu.android.chatapp.ui.chat.mapper.TransferListRow
import cu.android.chatapp.ui.conversation.TimelineRowMapper
import cu.android.chatapp.ui.screens.settings.media.TransferListScreenKt
import kotlin.jvm.internal.TypeReference

/**
 * Function1 whose behaviour is chosen by [kind].
 */
@Suppress("UNCHECKED_CAST")
class ResultMapper(
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Ignores the reference and fixes kind 28, so invoke returns "*" whatever it is given.
     */
    constructor(reference: TypeReference) : this(28)

    /**
     * Every branch except 28 casts p1 to a non-null type, so a null or wrongly typed argument
     * throws ClassCastException or NullPointerException there.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> TextKt.i(p1 as TextLayoutResult)
            // Kinds 0 and 2 use the material3 TextKt, while kinds 1 and 3 use the material TextKt
            // named in full.
            1 -> androidx.compose.material.TextKt.e(p1 as TextLayoutResult)
            2 -> TextKt.m(p1 as TextLayoutResult)
            3 -> androidx.compose.material.TextKt.j(p1 as TextLayoutResult)
            4 -> TextLinkScope.i(p1 as AnnotatedString.Range<out String?>)
            5 -> TextLinkScope.a(p1 as SemanticsPropertyReceiver)
            6 -> TimePickerKt.P(p1 as SemanticsPropertyReceiver)
            7 -> TimePickerKt.T(p1 as SemanticsPropertyReceiver)
            8 -> TimePickerKt.e0(p1 as SemanticsPropertyReceiver)
            9 -> TimePickerKt.k(p1 as SemanticsPropertyReceiver)
            10 -> TimePickerKt.r(p1 as SemanticsPropertyReceiver)
            11 -> TimePickerKt.u(p1 as SemanticsPropertyReceiver)
            // Receives a List<Any?>; kind 16 likewise takes a list, typed List<Float>.
            12 -> TimePickerStateImpl.Companion.b(p1 as List<Any?>)
            // Maps a single TimelineRow, unlike kinds 18 to 20 and the catch-all, which receive a
            // whole SQLiteConnection.
            13 -> TimelineRowMapper.mapRow(p1 as TimelineRow)
            14 -> ToggleButtonKt.a(p1 as SemanticsPropertyReceiver)
            15 -> ToggleFloatingActionButtonDefaults.a(p1 as ContentDrawScope)
            16 -> TopAppBarState.c(p1 as List<Float>)
            // Kinds 17 and 27 take a prepared SQLiteStatement rather than a connection.
            17 -> TransactorKt.a(p1 as SQLiteStatement)
            // Kinds 18 to 20 and the catch-all each pass the connection to a different DAO method
            // and return its result.
            18 -> TransferDao_Impl.queryTransfers(p1 as SQLiteConnection)
            19 -> TransferDao_Impl.queryTransferRows(p1 as SQLiteConnection)
            20 -> TransferDao_Impl.queryTransferEntries(p1 as SQLiteConnection)
            21 -> TransferListScreenKt.applyListSemantics(p1 as SemanticsPropertyReceiver)
            22 -> TransferListScreenKt.mapListRow(p1 as TransferListRow)
            // Passes a String to TransferRequestValidator.validate and returns whatever it
            // returns.
            23 -> TransferRequestValidator.validate(p1 as String)
            24 -> TransformGestureDetectorKt.a(p1 as PointerInputChange)
            25 -> TransformableKt.a(p1 as Offset)
            // The cast to SeekableTransitionState<Any?> checks only the class, not the type
            // argument.
            26 -> TransitionKt.d(p1 as SeekableTransitionState<Any?>)
            27 -> TriggerBasedInvalidationTracker.c(p1 as SQLiteStatement)
            28 -> "*"
            else -> UserDao_Impl.queryUsers(p1 as SQLiteConnection)
        }
    }
}
