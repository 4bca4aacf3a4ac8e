/*
 * Holds the arguments for one call into ChipKt, MenuKt or SegmentedButtonKt and replays them when
 * invoked with a composer and a boxed integer. Four constructors share one set of loosely typed
 * fields, and each puts its values into different fields. invoke reads kind and casts each field
 * back to the type its constructor stored. A constructor and its switch branch therefore depend on
 * the same field mapping, and changing one without the other makes invoke throw
 * ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ChipKt;
import androidx.compose.material.SelectableChipColors;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuItemShapes;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.MultiChoiceSegmentedButtonRowScope;
import androidx.compose.material3.SegmentedButtonColors;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ChipMenuLambda implements Function2 {
    /**
     * The chip constructor fixes this at 0, the single-choice constructor at 3 and the
     * multi-choice constructor at 4. The menu constructor takes it from the caller. Kind 1 casts
     * the stored callback to Function0 and kind 2 casts it to Function1, so the callback passed
     * must match the kind.
     */
    public final int kind;
    /**
     * Holds onClick for kinds 0, 1, 2 and 3, but holds the MultiChoiceSegmentedButtonRowScope for
     * kind 4.
     */
    public final Object callbackOrScope;
    public final boolean selected;
    /**
     * Holds SelectableChipColors for kind 0, MenuItemColors for kinds 1 and 2, the
     * SingleChoiceSegmentedButtonRowScope for kind 3, and the Function1 onCheckedChange for kind
     * 4.
     */
    public final Object colorsScopeOrCallback;
    /**
     * A Shape for kinds 0, 3 and 4, but MenuItemShapes for kinds 1 and 2.
     */
    public final Object shape;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Holds the trailing icon for kind 0, the extra icon slot for kinds 1 and 2, and
     * SegmentedButtonColors for kinds 3 and 4.
     */
    public final Object slotOrColors;
    /**
     * A BorderStroke for kinds 0, 3 and 4, and the trailing icon slot for kinds 1 and 2.
     */
    public final Object borderOrSlot;
    /**
     * The Function3 content for kind 0, and PaddingValues for every other kind.
     */
    public final Object contentOrPadding;
    public final MutableInteractionSource interactionSource;
    /**
     * Leading icon for kind 0, text for kinds 1 and 2, icon for kinds 3 and 4. secondarySlot is
     * likewise the selected icon, the leading icon, or the label.
     */
    public final Function2 primarySlot;
    public final Function2 secondarySlot;
    /**
     * These three ints are passed through unchanged in every branch, after the stored arguments
     * and before the composer and the unboxed changed value.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    /**
     * Fixes kind 3. It stores the scope in colorsScopeOrCallback and onClick in callbackOrScope,
     * the opposite of the multi-choice constructor, which puts its scope in callbackOrScope.
     */
    public ChipMenuLambda(SingleChoiceSegmentedButtonRowScope scope, boolean selected, Function0 onClick, Shape shape, Modifier modifier, boolean enabled, SegmentedButtonColors colors, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function2 icon, Function2 label, int changedFlags, int changedFlags1, int defaultFlags) {
        this.kind = 3;
        this.colorsScopeOrCallback = scope;
        this.selected = selected;
        this.callbackOrScope = onClick;
        this.shape = shape;
        this.modifier = modifier;
        this.enabled = enabled;
        this.slotOrColors = colors;
        this.borderOrSlot = border;
        this.contentOrPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.primarySlot = icon;
        this.secondarySlot = label;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The only constructor whose kind comes from the caller. It is meant for branches 1 and 2,
     * whose casts match the fields set here: text goes into primarySlot, and the extra and
     * trailing icons go into slotOrColors and borderOrSlot.
     */
    public ChipMenuLambda(boolean selected, Function onClick, Function2 text, MenuItemShapes shapes, Modifier modifier, Function2 leadingIcon, Function2 extraIcon, Function2 trailingIcon, boolean enabled, MenuItemColors colors, PaddingValues contentPadding, MutableInteractionSource interactionSource, int changedFlags, int changedFlags1, int defaultFlags, int kind) {
        this.kind = kind;
        this.selected = selected;
        this.callbackOrScope = onClick;
        this.primarySlot = text;
        this.shape = shapes;
        this.modifier = modifier;
        this.secondarySlot = leadingIcon;
        this.slotOrColors = extraIcon;
        this.borderOrSlot = trailingIcon;
        this.enabled = enabled;
        this.colorsScopeOrCallback = colors;
        this.contentOrPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes kind 4, which the default branch handles. onCheckedChange is stored as a Function1 in
     * colorsScopeOrCallback.
     */
    public ChipMenuLambda(MultiChoiceSegmentedButtonRowScope scope, boolean selected, Function1 onCheckedChange, Shape shape, Modifier modifier, boolean enabled, SegmentedButtonColors colors, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function2 icon, Function2 label, int changedFlags, int changedFlags1, int defaultFlags) {
        this.kind = 4;
        this.callbackOrScope = scope;
        this.selected = selected;
        this.colorsScopeOrCallback = onCheckedChange;
        this.shape = shape;
        this.modifier = modifier;
        this.enabled = enabled;
        this.slotOrColors = colors;
        this.borderOrSlot = border;
        this.contentOrPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.primarySlot = icon;
        this.secondarySlot = label;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes kind 0. The chip's content is the only Function3 any constructor stores, and it goes
     * into contentOrPadding.
     */
    public ChipMenuLambda(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource, Shape shape, BorderStroke border, SelectableChipColors colors, Function2 leadingIcon, Function2 selectedIcon, Function2 trailingIcon, Function3 content, int changedFlags, int changedFlags1, int defaultFlags) {
        this.kind = 0;
        this.selected = selected;
        this.callbackOrScope = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.borderOrSlot = border;
        this.colorsScopeOrCallback = colors;
        this.primarySlot = leadingIcon;
        this.secondarySlot = selectedIcon;
        this.slotOrColors = trailingIcon;
        this.contentOrPadding = content;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Each branch rebuilds the original parameter order from the shared fields and appends the
        // composer and the unboxed int. A null or non-Integer second argument throws before the
        // call.
        switch (this.kind) {
            case 0:
                return ChipKt.d(this.selected, (Function0) this.callbackOrScope, this.modifier, this.enabled, this.interactionSource, (Shape) this.shape, (BorderStroke) this.borderOrSlot, (SelectableChipColors) this.colorsScopeOrCallback, this.primarySlot, this.secondarySlot, (Function2) this.slotOrColors, (Function3) this.contentOrPadding, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return MenuKt.f(this.selected, (Function0) this.callbackOrScope, this.primarySlot, (MenuItemShapes) this.shape, this.modifier, this.secondarySlot, (Function2) this.slotOrColors, (Function2) this.borderOrSlot, this.enabled, (MenuItemColors) this.colorsScopeOrCallback, (PaddingValues) this.contentOrPadding, this.interactionSource, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return MenuKt.w(this.selected, (Function1) this.callbackOrScope, this.primarySlot, (MenuItemShapes) this.shape, this.modifier, this.secondarySlot, (Function2) this.slotOrColors, (Function2) this.borderOrSlot, this.enabled, (MenuItemColors) this.colorsScopeOrCallback, (PaddingValues) this.contentOrPadding, this.interactionSource, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return SegmentedButtonKt.a((SingleChoiceSegmentedButtonRowScope) this.colorsScopeOrCallback, this.selected, (Function0) this.callbackOrScope, (Shape) this.shape, this.modifier, this.enabled, (SegmentedButtonColors) this.slotOrColors, (BorderStroke) this.borderOrSlot, (PaddingValues) this.contentOrPadding, this.interactionSource, this.primarySlot, this.secondarySlot, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            // Catches kind 4 and any other value outside 0 to 3.
            default:
                return SegmentedButtonKt.m((MultiChoiceSegmentedButtonRowScope) this.callbackOrScope, this.selected, (Function1) this.colorsScopeOrCallback, (Shape) this.shape, this.modifier, this.enabled, (SegmentedButtonColors) this.slotOrColors, (BorderStroke) this.borderOrSlot, (PaddingValues) this.contentOrPadding, this.interactionSource, this.primarySlot, this.secondarySlot, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
