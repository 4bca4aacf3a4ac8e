/*
 * Holds arguments for one of three calls and replays them when invoked with a composer and a boxed
 * integer. Kinds 0 and 1 forward a tab's modifier, selection flag, interaction source, indication,
 * enabled flag, click callback and two slots to material3 TabKt.e or material TabKt.d. Kind 2
 * forwards a click callback, a ChatType, four strings and two flags to
 * MainTopBarKt.mainTopBarContent. The loosely typed fields change meaning with the constructor
 * used.
 */
package unnamed;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import cu.android.chatapp.ui.components.bar.MainTopBarKt;
import cu.android.chatapp.ui.models.ChatType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TabTopBarLambda implements Function2 {
    public final int kind;
    /**
     * A Modifier for kinds 0 and 1, and a ChatType for kind 2.
     */
    public final Object modifierOrChatType;
    public final boolean selected;
    /**
     * For kind 2 this and the next three Object fields hold the four strings, in constructor
     * order. For tabs they hold the interaction source, indication, text slot and icon slot.
     */
    public final Object interactionSourceOrText;
    public final Object indicationOrText;
    public final boolean enabled;
    public final Function0 onClick;
    public final Object textSlotOrText;
    public final Object iconSlotOrText;

    /**
     * Fixes kind 2. selected and enabled use the same fields as in the tab constructor.
     */
    public TabTopBarLambda(Function0 onClick, ChatType chatType, String firstText, String secondText, boolean selected, String thirdText, boolean enabled, String fourthText) {
        this.kind = 2;
        this.onClick = onClick;
        this.modifierOrChatType = chatType;
        this.interactionSourceOrText = firstText;
        this.indicationOrText = secondText;
        this.selected = selected;
        this.textSlotOrText = thirdText;
        this.enabled = enabled;
        this.iconSlotOrText = fourthText;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The default branch handles kind 2 and any other value outside 0 and 1. It casts the
        // Object fields back to ChatType and String.
        switch (this.kind) {
            case 0:
                return TabKt.e((Modifier) this.modifierOrChatType, this.selected, (MutableInteractionSource) this.interactionSourceOrText, (IndicationNodeFactory) this.indicationOrText, this.enabled, this.onClick, (Function2) this.textSlotOrText, (Function2) this.iconSlotOrText, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return androidx.compose.material.TabKt.d((Modifier) this.modifierOrChatType, this.selected, (MutableInteractionSource) this.interactionSourceOrText, (IndicationNodeFactory) this.indicationOrText, this.enabled, this.onClick, (Function2) this.textSlotOrText, (Function2) this.iconSlotOrText, (Composer) composer, ((Integer) changed).intValue());
            default:
                return MainTopBarKt.mainTopBarContent(this.onClick, (ChatType) this.modifierOrChatType, (String) this.interactionSourceOrText, (String) this.indicationOrText, this.selected, (String) this.textSlotOrText, this.enabled, (String) this.iconSlotOrText, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * The caller supplies kind, which should be 0 or 1. The default branch would cast these tab
     * values to ChatType and String and throw ClassCastException.
     */
    public TabTopBarLambda(Modifier modifier, boolean selected, MutableInteractionSource interactionSource, IndicationNodeFactory indication, boolean enabled, Function0 onClick, Function2 textSlot, Function2 iconSlot, int kind) {
        this.kind = kind;
        this.modifierOrChatType = modifier;
        this.selected = selected;
        this.interactionSourceOrText = interactionSource;
        this.indicationOrText = indication;
        this.enabled = enabled;
        this.onClick = onClick;
        this.textSlotOrText = textSlot;
        this.iconSlotOrText = iconSlot;
    }
}
