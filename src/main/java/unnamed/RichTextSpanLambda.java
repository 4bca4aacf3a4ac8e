/*
 * Kind 0 runs as a draw callback over a RichTextState. It merges runs of spans into (style, range)
 * pairs, then passes each pair's style, with its range, the layout result and both captured
 * offsets, to that style's c method. Any other kind treats target as a Placeable and forwards it,
 * with the same offsets and the placement scope, to StyleInnerNode.a. Drawing of a pair is skipped
 * when no layout is available or when the lengths compared below differ.
 */
package unnamed;

import androidx.compose.foundation.style.StyleInnerNode;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;

import com.mohamedrejeb.richeditor.model.RichSpan;
import com.mohamedrejeb.richeditor.model.RichSpanStyle;
import com.mohamedrejeb.richeditor.model.RichTextState;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

// Kind 0 draws the span styles of a RichTextState; the other kind places a Placeable.
public final class RichTextSpanLambda implements Function1 {
    public final int kind;
    public final Object target;
    /**
     * Captured once and passed unchanged: to every style call in kind 0, and to placement in the
     * other kind.
     */
    public final float startOffset;
    public final float topOffset;

    public RichTextSpanLambda(final float startOffset, final float topOffset, final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
        this.startOffset = startOffset;
        this.topOffset = topOffset;
    }

    @Override
    public final Object invoke(final Object p0) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            default: {
                // After the Placeable, the offsets go in the order start then top, before the
                // scope.
                return StyleInnerNode.a((Placeable)target, this.startOffset, this.topOffset, (Placeable.PlacementScope)p0);
            }
            case 0: {
                final RichTextState richTextState = (RichTextState)target;
                final DrawScope drawScope = (DrawScope)p0;
                // Forces a NullPointerException on a null DrawScope before any span is read.
                drawScope.getClass();
                // Adjacent spans whose styles share a class are merged into one (style, range) pair
                final ArrayList list = new ArrayList<>();
                final SnapshotStateList spans = richTextState.E;
                for (int size = spans.size(), i = 0; i < size; ++i) {
                    final RichSpan richSpan = (RichSpan)spans.get(i);
                    // Only the last pair can absorb the current span, so merging happens only
                    // between spans that are consecutive in list order.
                    final Pair last = (Pair)CollectionsKt.lastOrNull(list);
                    final RichSpan innerSpan = richSpan.g();
                    // The end is taken from the span returned by g when that span is non-null,
                    // otherwise from the span's own range f. A pair can therefore extend to that
                    // inner span's end.
                    final int end = TextRange.getEnd_impl(innerSpan != null ? innerSpan.f : richSpan.f);
                    // A span merges only if its style has exactly the same class as the pair's
                    // style and the pair ends where this span starts. Example: a pair (style of
                    // class S, 0..4) and an S span from 4 to 9 become (S, 0..9). An S span
                    // starting at 5 opens a new pair instead.
                    if (last != null && last.d().getClass() == richSpan.h.getClass() && TextRange.getEnd_impl(((TextRange)last.e()).unbox_impl()) == TextRange.getStart_impl(richSpan.f)) {
                        final int lastIndex = list.size() - 1;
                        final Object richSpanStyle = last.d();
                        // The merged range keeps the pair's start and takes this span's end. The
                        // stored style remains the first span's style object.
                        final TextRange range = TextRange.box_impl(TextRangeKt.TextRange(TextRange.getStart_impl(((TextRange)last.e()).unbox_impl()), end));
                        list.set(lastIndex, new Pair<>(richSpanStyle, range));
                    }
                    else {
                        final RichSpanStyle style = richSpan.h;
                        final TextRange range = TextRange.box_impl(TextRangeKt.TextRange(TextRange.getStart_impl(richSpan.f), end));
                        list.add(new Pair(style, range));
                    }
                }
                for (int size2 = list.size(), j = 0; j < size2; ++j) {
                    final Pair pair = (Pair)list.get(j);
                    final RichSpanStyle richSpanStyle2 = (RichSpanStyle)pair.a();
                    final long range = ((TextRange)pair.b()).unbox_impl();
                    // The layout is fetched again for each pair, so the length check below is
                    // repeated per pair.
                    final TextLayoutResult layoutResult = richTextState.A();
                    // A pair is drawn only when a layout exists and the length from q equals the
                    // layout's annotated string length. No range is drawn against a layout whose
                    // text length does not match.
                    if (layoutResult != null && richTextState.q().length() == layoutResult.getMultiParagraph().getIntrinsics().getAnnotatedString().length()) {
                        richSpanStyle2.c(drawScope, layoutResult, range, richTextState.O, this.startOffset, this.topOffset);
                    }
                }
                // Kind 0 returns Unit even when nothing was drawn.
                return Unit.INSTANCE;
            }
        }
    }
}
