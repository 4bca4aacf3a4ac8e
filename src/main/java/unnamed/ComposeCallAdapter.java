/*
 * Captures the arguments of one composable call so the call can be replayed later as a function of
 * a Composer and an Integer. Each constructor stores its arguments in the shared slots first
 * through seventh plus flag, changed and defaults, and either fixes kind or takes it as a
 * parameter. invoke switches on kind, casts each slot back to the type that call expects, and
 * forwards the Composer and the unboxed Integer as the last two arguments. A constructor and the
 * case it feeds must agree on slot layout, because a mismatch only shows up as a
 * ClassCastException when invoke runs.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;

import cu.android.chatapp.data.transfer.execute.DownloadStatus;
import cu.android.chatapp.ui.conversation.AttachmentBubblesKt;
import cu.android.chatapp.ui.conversation.AttachmentRow;
import cu.android.chatapp.ui.conversation.ConversationPolicy;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeCallAdapter implements Function2 {
    /**
     * Selects the branch of invoke. Values 0 through 8 pick a case, and any other value falls to
     * the horizontal lazy-list branch.
     */
    public final int kind;
    /**
     * What each slot holds depends on kind, so read the matching constructor before changing a
     * case.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * The single boolean argument of the call, such as enabled, reverse layout or the mode toggle,
     * depending on kind.
     */
    public final boolean flag;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object fourth;
    /**
     * changed and defaults are passed through unchanged as the two ints ahead of the Composer in
     * every forwarded call.
     */
    public final int changed;
    public final int defaults;

    /**
     * Fixes kind 2 for the checkbox call. The two strokes go to third and fourth, in the order the
     * call takes them.
     */
    public ComposeCallAdapter(ToggleableState state, Function0 onClick, Stroke firstStroke, Stroke secondStroke, Modifier modifier, boolean enabled, CheckboxColors colors, MutableInteractionSource interactionSource, int changed, int defaults) {
        this.kind = 2;
        this.first = state;
        this.second = onClick;
        this.third = firstStroke;
        this.fourth = secondStroke;
        this.fifth = modifier;
        this.flag = enabled;
        this.sixth = colors;
        this.seventh = interactionSource;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // The callbacks are forwarded from fourth, fifth, seventh and sixth, in that order.
            // This matches the kind 0 constructor, which put the content function in seventh and
            // the third callback in sixth.
            case 0:
                // Every case repeats this Composer cast and Integer unboxing. A null second
                // argument throws NullPointerException on unboxing.
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return AttachmentBubblesKt.attachmentBubbleContent((AttachmentRow) this.first, (ConversationPolicy) this.second, (DownloadStatus) this.third, (Function1) this.fourth, (Function1) this.fifth, (Function2) this.seventh, (Function1) this.sixth, this.flag, this.changed, this.defaults, composer, intValue);
            // Kind 1 comes only from the generic click constructor. For this case fourth must hold
            // CardColors, fifth CardElevation and seventh a Function3.
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return CardKt.e((Function0) this.first, (Modifier) this.second, this.flag, (Shape) this.third, (CardColors) this.fourth, (CardElevation) this.fifth, (MutableInteractionSource) this.sixth, (Function3) this.seventh, this.changed, this.defaults, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return CheckboxKt.e((ToggleableState) this.first, (Function0) this.second, (Stroke) this.third, (Stroke) this.fourth, (Modifier) this.fifth, this.flag, (CheckboxColors) this.sixth, (MutableInteractionSource) this.seventh, this.changed, this.defaults, composer3, intValue3);
            // Kinds 3 and 4 share one slot layout. The title in seventh is passed before the
            // headline in fifth. first must be a DatePickerState for kind 3 or a
            // DateRangePickerState for kind 4.
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return DatePickerKt.j0((DatePickerState) this.first, (Modifier) this.second, (DatePickerFormatter) this.third, (DatePickerColors) this.fourth, (Function2) this.seventh, (Function2) this.fifth, this.flag, (FocusRequester) this.sixth, this.changed, this.defaults, composer4, intValue4);
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                return DateRangePickerKt.u((DateRangePickerState) this.first, (Modifier) this.second, (DatePickerFormatter) this.third, (DatePickerColors) this.fourth, (Function2) this.seventh, (Function2) this.fifth, this.flag, (FocusRequester) this.sixth, this.changed, this.defaults, composer5, intValue5);
            // Passes flag first, then reads the slots in the order fourth, first, fifth, second,
            // sixth, third, seventh, which is the order the kind 5 constructor filled them from
            // its parameters.
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                return FloatingActionButtonMenuKt.c(this.flag, (Function1) this.fourth, (Modifier) this.first, (Function1) this.fifth, (Alignment) this.second, (Function1) this.sixth, (Function1) this.third, (Function3) this.seventh, this.changed, this.defaults, composer6, intValue6);
            // Kinds 6 and 7 both forward to IconButtonKt but use different layouts. Kind 6 carries
            // shapes in second and the modifier in third, while kind 7 carries the modifier in
            // second and a Shape in third.
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                return IconButtonKt.g((Function0) this.first, (IconButtonShapes) this.second, (Modifier) this.third, this.flag, (IconButtonColors) this.fourth, (BorderStroke) this.fifth, (MutableInteractionSource) this.sixth, (Function2) this.seventh, this.changed, this.defaults, composer7, intValue7);
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                return IconButtonKt.H((Function0) this.first, (Modifier) this.second, this.flag, (Shape) this.third, (IconButtonColors) this.fourth, (BorderStroke) this.fifth, (MutableInteractionSource) this.sixth, (Function2) this.seventh, this.changed, this.defaults, composer8, intValue8);
            // Kind 8 and the default share the lazy-list constructor and differ only in their
            // casts. Kind 8 expects a vertical arrangement and a horizontal alignment, the default
            // the reverse. For example, building with kind 8 and Arrangement.Horizontal succeeds,
            // but invoke then throws ClassCastException.
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                return LazyDslKt.d((Modifier) this.first, (LazyListState) this.second, (PaddingValues) this.third, this.flag, (Arrangement.Vertical) this.fifth, (Alignment.Horizontal) this.sixth, (FlingBehavior) this.seventh, (Function1) this.fourth, this.changed, this.defaults, composer9, intValue9);
            default:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                return LazyDslKt.a((Modifier) this.first, (LazyListState) this.second, (PaddingValues) this.third, this.flag, (Arrangement.Horizontal) this.fifth, (Alignment.Vertical) this.sixth, (FlingBehavior) this.seventh, (Function1) this.fourth, this.changed, this.defaults, composer10, intValue10);
        }
    }

    /**
     * Pass 8 for the vertical variant, or a value outside 0 to 8 for the horizontal one. Values 0
     * to 7 would reach cases that cast first to other types. The content function goes into
     * fourth.
     */
    public ComposeCallAdapter(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout, Object arrangement, Object alignment, FlingBehavior flingBehavior, Function1 content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = modifier;
        this.second = state;
        this.third = contentPadding;
        this.flag = reverseLayout;
        this.fifth = arrangement;
        this.sixth = alignment;
        this.seventh = flingBehavior;
        this.fourth = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 0. Content goes to seventh and the third callback to sixth, which is the layout
     * case 0 reads back.
     */
    public ComposeCallAdapter(AttachmentRow row, ConversationPolicy policy, DownloadStatus status, Function1 firstCallback, Function1 secondCallback, Function2 content, Function1 thirdCallback, boolean flag, int changed, int defaults) {
        this.kind = 0;
        this.first = row;
        this.second = policy;
        this.third = status;
        this.fourth = firstCallback;
        this.fifth = secondCallback;
        this.seventh = content;
        this.sixth = thirdCallback;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Shared by kinds 3 and 4. state is an Object so either picker state fits, and the caller's
     * kind decides which cast invoke applies.
     */
    public ComposeCallAdapter(Object state, Modifier modifier, DatePickerFormatter formatter, DatePickerColors colors, Function2 title, Function2 headline, boolean showModeToggle, FocusRequester focusRequester, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = state;
        this.second = modifier;
        this.third = formatter;
        this.fourth = colors;
        this.seventh = title;
        this.fifth = headline;
        this.flag = showModeToggle;
        this.sixth = focusRequester;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 6. onClick and shapes fill the first two slots, and the modifier moves to third.
     */
    public ComposeCallAdapter(Function0 onClick, IconButtonShapes shapes, Modifier modifier, boolean enabled, IconButtonColors colors, BorderStroke border, MutableInteractionSource interactionSource, Function2 content, int changed, int defaults) {
        this.kind = 6;
        this.first = onClick;
        this.second = shapes;
        this.third = modifier;
        this.flag = enabled;
        this.fourth = colors;
        this.fifth = border;
        this.sixth = interactionSource;
        this.seventh = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Shared by kinds 1 and 7. colors and decoration are Object, and content has the common
     * Function supertype, so card and icon-button arguments both fit. kind decides the casts at
     * invoke time.
     */
    public ComposeCallAdapter(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, Object colors, Object decoration, MutableInteractionSource interactionSource, Function content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = onClick;
        this.second = modifier;
        this.flag = enabled;
        this.third = shape;
        this.fourth = colors;
        this.fifth = decoration;
        this.sixth = interactionSource;
        this.seventh = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 5 and spreads the four callbacks over fourth, fifth, sixth and third, with the
     * modifier in first and the alignment in second.
     */
    public ComposeCallAdapter(boolean expanded, Function1 firstCallback, Modifier modifier, Function1 secondCallback, Alignment alignment, Function1 thirdCallback, Function1 fourthCallback, Function3 content, int changed, int defaults) {
        this.kind = 5;
        this.flag = expanded;
        this.fourth = firstCallback;
        this.first = modifier;
        this.fifth = secondCallback;
        this.second = alignment;
        this.sixth = thirdCallback;
        this.third = fourthCallback;
        this.seventh = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}
