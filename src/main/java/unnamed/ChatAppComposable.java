/*
 * Stores the eleven arguments of one of three composable calls so the call can be replayed with a
 * new Composer and int. Each constructor fixes the variant and packs its arguments into six
 * generic Object slots, two longs, an action and two ints. invoke casts the slots back to the
 * types that variant's target expects. The slot meanings therefore differ by variant: first is the
 * button content for 0, the label for 1 and the avatar state for 2.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.AndroidAlertDialog_androidKt;
import androidx.compose.material.FloatingActionButtonElevation;
import androidx.compose.material.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.window.DialogProperties;

import cu.android.chatapp.ui.components.GlobalSearchOverlayKt;
import cu.android.chatapp.ui.models.AvatarUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatAppComposable implements Function2 {
    // 0: alert dialog, 1: floating action button, 2: search result with avatar.
    public final int variant;
    /**
     * Each constructor sets variant itself, so every slot holds either null or a value of the type
     * that variant's branch casts it to.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * The two longs pass through untouched in the same position for every variant, between the
     * fifth and sixth slots.
     */
    public final long firstLong;
    public final long secondLong;
    public final Object sixth;
    public final Function0 action;
    public final int changed;
    public final int defaults;

    /**
     * Builds variant 1 and takes action as the second parameter, which is also the position in
     * which FloatingActionButtonKt.b receives it.
     */
    public ChatAppComposable(Function2 label, Function0 action, Modifier modifier, Function2 icon, MutableInteractionSource interactionSource, Shape shape, long firstLong, long secondLong, FloatingActionButtonElevation elevation, int changed, int defaults) {
        this.variant = 1;
        this.first = label;
        this.action = action;
        this.second = modifier;
        this.third = icon;
        this.fourth = interactionSource;
        this.fifth = shape;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.sixth = elevation;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object intArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                // Unlike the other two branches, this one passes the action first, ahead of the
                // button slot.
                return AndroidAlertDialog_androidKt.a(this.action, (Function2) this.first, (Modifier) this.second, (Function2) this.third, (Function2) this.fourth, (Shape) this.fifth, this.firstLong, this.secondLong, (DialogProperties) this.sixth, this.changed, this.defaults, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                return FloatingActionButtonKt.b((Function2) this.first, this.action, (Modifier) this.second, (Function2) this.third, (MutableInteractionSource) this.fourth, (Shape) this.fifth, this.firstLong, this.secondLong, (FloatingActionButtonElevation) this.sixth, this.changed, this.defaults, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                // The avatar branch passes the action after the image, just before the two ints.
                return GlobalSearchOverlayKt.recomposeAvatarResult((AvatarUiState) this.first, (String) this.second, (String) this.third, (String) this.fourth, (String) this.fifth, this.firstLong, this.secondLong, (ImageVector) this.sixth, this.action, this.changed, this.defaults, composer, intValue);
            }
        }
    }

    /**
     * Builds variant 2 from the avatar state, four strings, two longs, an icon and the action,
     * which the default branch forwards in that same order.
     */
    public ChatAppComposable(AvatarUiState avatarUiModel, String firstText, String secondText, String thirdText, String fourthText, long firstLong, long secondLong, ImageVector icon, Function0 action, int changed, int defaults) {
        this.variant = 2;
        this.first = avatarUiModel;
        this.second = firstText;
        this.third = secondText;
        this.fourth = thirdText;
        this.fifth = fourthText;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.sixth = icon;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds variant 0 with the parameters in the same order the dialog call takes them, action
     * first.
     */
    public ChatAppComposable(Function0 action, Function2 buttons, Modifier modifier, Function2 title, Function2 text, Shape shape, long firstLong, long secondLong, DialogProperties properties, int changed, int defaults) {
        this.variant = 0;
        this.action = action;
        this.first = buttons;
        this.second = modifier;
        this.third = title;
        this.fourth = text;
        this.fifth = shape;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.sixth = properties;
        this.changed = changed;
        this.defaults = defaults;
    }
}
