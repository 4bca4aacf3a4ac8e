/*
 * Packs the arguments of one of two composable calls into a single Function2 so the call can run
 * later with a Composer and an int. Kind 0 carries an attachment row with its policy, two maps,
 * playback state and callbacks, and forwards them to AttachmentBubblesKt.recomposeAttachmentRow.
 * Kind 1 carries menu item arguments and forwards them to MenuKt.b. Each constructor fixes kind
 * and maps its parameters onto shared generic fields, and invoke casts them back using the same
 * mapping. The three trailing ints are stored untouched and passed through ahead of the invoke
 * arguments.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import cu.android.chatapp.domain.media.PlaybackState;
import cu.android.chatapp.ui.conversation.AttachmentBubblesKt;
import cu.android.chatapp.ui.conversation.AttachmentRow;
import cu.android.chatapp.ui.conversation.ConversationPolicy;

import java.util.Map;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BubbleOrMenuLambda implements Function2 {
    /**
     * Selects the target in invoke: 0 from the attachment constructor, 1 from the menu
     * constructor. Any value other than 0 takes the menu branch.
     */
    public final int kind;
    /**
     * The slots first through eighth hold different types per kind, so a slot only makes sense
     * once kind is known. For example, second is a ConversationPolicy for kind 0 but a Shape for
     * kind 1.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Function2 composable;
    public final Object eighth;
    public final boolean flag;
    /**
     * Typed as the general kotlin.Function because it holds a Function1 for kind 0 and a Function2
     * for kind 1. Invoke casts it to the matching interface.
     */
    public final Function callback;
    public final int changed;
    public final int changed1;
    public final int defaultMask;

    /**
     * Stores every argument in declaration order. The Function2 goes to the dedicated composable
     * field, and the third callback goes to eighth after it.
     */
    public BubbleOrMenuLambda(AttachmentRow attachmentRow, ConversationPolicy conversationPolicy, Map map, Map secondMap, PlaybackState playbackState, Function1 firstCallback, Function1 secondCallback, Function2 composable, Function1 thirdCallback, boolean flag, Function1 fourthCallback, int changed, int changed1, int defaultMask) {
        this.kind = 0;
        this.first = attachmentRow;
        this.second = conversationPolicy;
        this.third = map;
        this.fourth = secondMap;
        this.fifth = playbackState;
        this.sixth = firstCallback;
        this.seventh = secondCallback;
        this.composable = composable;
        this.eighth = thirdCallback;
        this.flag = flag;
        this.callback = fourthCallback;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultMask = defaultMask;
    }

    /**
     * Slot order differs from parameter order here. The first composable goes to composable, the
     * shape to second and the interaction source to eighth. The menu branch in invoke reads them
     * back with exactly this mapping, so changing one side requires changing the other.
     */
    public BubbleOrMenuLambda(Function0 onClick, Function2 firstComposable, Shape shape, Modifier modifier, Function2 secondComposable, Function2 thirdComposable, boolean enabled, MenuItemColors menuItemColors, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function2 fourthComposable, int changed, int changed1, int defaultMask) {
        this.kind = 1;
        this.first = onClick;
        this.composable = firstComposable;
        this.second = shape;
        this.third = modifier;
        this.fourth = secondComposable;
        this.fifth = thirdComposable;
        this.flag = enabled;
        this.sixth = menuItemColors;
        this.seventh = paddingValues;
        this.eighth = mutableInteractionSource;
        this.callback = fourthComposable;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultMask = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The casts throw ClassCastException if the caller passes anything other than a Composer
        // and a boxed Integer. A null second argument fails on unboxing.
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        switch (this.kind) {
            case 0:
                // Rebuilds the attachment call in its original parameter order, appending the
                // composer and the unboxed int after the three stored ints.
                return AttachmentBubblesKt.recomposeAttachmentRow((AttachmentRow) this.first, (ConversationPolicy) this.second, (Map) this.third, (Map) this.fourth, (PlaybackState) this.fifth, (Function1) this.sixth, (Function1) this.seventh, this.composable, (Function1) this.eighth, this.flag, (Function1) this.callback, this.changed, this.changed1, this.defaultMask, composer, intValue);
            default:
                // Passes composable second, between the click action and the shape, which restores
                // the menu constructor's parameter order.
                return MenuKt.b((Function0) this.first, this.composable, (Shape) this.second, (Modifier) this.third, (Function2) this.fourth, (Function2) this.fifth, this.flag, (MenuItemColors) this.sixth, (PaddingValues) this.seventh, (MutableInteractionSource) this.eighth, (Function2) this.callback, this.changed, this.changed1, this.defaultMask, composer, intValue);
        }
    }
}
