/*
 * Gathers thirty one-argument conversions in one class, selected by kind at invoke. They cover
 * search-entry parsing, a reminder query, zip and retained-value lookups, SpanStyle builders from
 * a rich-text config, and rebuilding a rich-text editor state from a saved list. They also turn a
 * regex match into a replacement string, build serializers, and forward the argument to single
 * functions. Every branch casts its argument to the type it expects, so a kind paired with the
 * wrong argument fails with a ClassCastException when invoked.
 */
package unnamed

import androidx.compose.runtime.retain.RetainedValuesStoreRegistry
import androidx.compose.runtime.saveable.b
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.k
import androidx.compose.ui.text.x
import androidx.compose.ui.text.G
import androidx.compose.ui.text.j0
import androidx.compose.ui.text.D
import androidx.compose.ui.text.B
import androidx.compose.ui.text.c0
import androidx.compose.ui.text.w
import androidx.compose.ui.text.L
import androidx.compose.ui.text.h
import androidx.compose.ui.text.J
import androidx.compose.ui.text.b0
import androidx.compose.ui.text.I
import androidx.room.RoomRawQuery
import androidx.savedstate.serialization.serializers.MutableStateFlowSerializer
import androidx.savedstate.serialization.serializers.SparseArraySerializer
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.mohamedrejeb.richeditor.model.RichSpan
import com.mohamedrejeb.richeditor.model.RichTextConfig
import com.mohamedrejeb.richeditor.model.RichTextState
import com.mohamedrejeb.richeditor.model.history.RichTextHistory
import com.mohamedrejeb.richeditor.model.history.RichTextHistoryCoalescer
import com.mohamedrejeb.richeditor.parser.html.RichTextStateHtmlParser

import cu.android.chatapp.data.local.dao.ReminderDao_Impl
import cu.android.chatapp.data.local.datastore.RecentSearchesDataStore

import kotlin.Unit
import kotlin.collections.CollectionsKt
import kotlin.text.MatchResult
import kotlin.text.StringsKt

import kotlinx.serialization.KSerializer

import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry

// One-argument function whose body is selected by kind.
class ConversionFunction(val kind: Int) : (Any?) -> Any? {
    /**
     * Kinds 0 to 28 are matched explicitly; any larger or negative value falls to the final
     * branch.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> RecentSearchesDataStore.toSearchEntry(p1 as String)
            1 -> ReminderDao_Impl.queryPendingReminders(p1 as SQLiteConnection)
            2 -> ResourceFileSystem.d(p1 as ZipEntry)
            3 -> RetainedValuesStoreRegistry.a(p1)
            // Kinds 4, 7 and 8 read colour or decoration fields from the config; kinds 5 and 6
            // only check the argument type and return a default SpanStyle.
            4 -> SpanStyle(color = (p1 as RichTextConfig).c)
            5 -> { p1 as RichTextConfig
                    SpanStyle()
                }
            6 -> { p1 as RichTextConfig
                    SpanStyle()
                }
            7 -> { val config = p1 as RichTextConfig
                    SpanStyle(color = config.a, textDecoration = config.b)
                }
            8 -> SpanStyle(color = (p1 as RichTextConfig).a)
            // The cast rejects any other receiver type; nothing is set on the receiver.
            9 -> { p1 as SemanticsPropertyReceiver
                    Unit
                }
            // Expects at least three strings: HTML at index 0, then selection start and end. For
            // example listOf("<p>Hi</p>", "2", "2") gives a collapsed selection at offset 2. Fewer
            // elements throw IndexOutOfBoundsException, and non-numeric offsets throw
            // NumberFormatException.
            10 -> { val list = p1 as List<*>
                    val html = list[0] as String
                    val selection = TextRange((list[1] as String).toInt(), (list[2] as String).toInt())
                    val state = RichTextState()
                    // Reset the undo history before loading the saved content
                    val history: RichTextHistory = state.a
                    history.c.clear()
                    history.d.clear()
                    val coalescer: RichTextHistoryCoalescer = history.e
                    coalescer.b = null
                    coalescer.c = 0L
                    coalescer.d = -1
                    coalescer.e = true
                    history.d()
                    // Content is loaded only after the history reset. The selection is applied
                    // last, by copying the value returned from z() with only its selection
                    // replaced.
                    state.a0(RichTextStateHtmlParser.e(html).e)
                    state.b0(state.z().copy(selection = selection))
                    state
                }
            11 -> { val result = p1 as MatchResult
                    // For a match of length n, a single plain space is concatenated with the
                    // result of M for n - 1 and the entity text; a three-character match therefore
                    // passes 2.
                    StringConcat.concat(" ", StringsKt.M(result.value.length - 1, "&#32;"))
                }
            12 -> (p1 as RichSpan).e
            13 -> RoomRawQuery.a(p1 as SQLiteStatement)
            // The type argument in this KSerializer cast is unchecked, so a wrong element type
            // surfaces only when the serializer is used; kind 15 has the same behaviour.
            14 -> MutableStateFlowSerializer(CollectionsKt.y(p1 as List<*>) as KSerializer<Any?>)
            15 -> SparseArraySerializer(CollectionsKt.y(p1 as List<*>) as KSerializer<Any?>)
            // Kinds 16 to 28 and the else branch each hand the argument unchanged to one function
            // and return its result.
            16 -> b(p1)
            17 -> x(p1)
            18 -> k(p1)
            19 -> G(p1)
            20 -> j0(p1)
            21 -> D(p1)
            22 -> B(p1)
            23 -> c0(p1)
            24 -> w(p1)
            25 -> L(p1)
            26 -> h(p1)
            27 -> J(p1)
            28 -> b0(p1)
            else -> I(p1)
        }
}
