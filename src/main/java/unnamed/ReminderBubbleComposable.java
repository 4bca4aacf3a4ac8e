/*
 * Holds all the arguments of a reminder bubble call so Compose can run it again. On invoke it
 * forwards them, with the Composer and an integer flag word, to one of two bubble bodies. Both
 * bodies take the same eleven stored values in the same order, so one constructor serves both and
 * only variant differs. Variant 0 chooses the outgoing bubble and any other value chooses the
 * response bubble.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import cu.android.chatapp.domain.model.Participation;
import cu.android.chatapp.ui.conversation.ReminderBubblesKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposition callback for the reminder bubbles; {@code variant} picks the outgoing or the response bubble. */
public final class ReminderBubbleComposable implements Function2 {
    public final int variant;
    public final String text;
    public final long packedValue;
    public final boolean flag;
    public final String secondaryText;
    public final String tertiaryText;
    public final List items;
    public final Participation participation;
    public final Function1 callback;
    public final Function0 firstAction;
    public final Function0 secondAction;
    /**
     * Forwarded unchanged as the last stored argument, just before the composer and the unboxed
     * flags.
     */
    public final int changed;

    public ReminderBubbleComposable(String text, long packedValue, boolean flag, String secondaryText, String tertiaryText, List items, Participation participation, Function1 callback, Function0 firstAction, Function0 secondAction, int changed, int variant) {
        this.variant = variant;
        this.text = text;
        this.packedValue = packedValue;
        this.flag = flag;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.items = items;
        this.participation = participation;
        this.callback = callback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Both branches cast and unbox the same way and differ only in the target, so a
        // non-Composer or non-Integer argument fails identically in either one.
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Integer) flagsArg).intValue();
                    return ReminderBubblesKt.ReminderOutgoingBubble_ZpIMVbg$lambda$8(this.text, this.packedValue, this.flag, this.secondaryText, this.tertiaryText, this.items, this.participation, this.callback, this.firstAction, this.secondAction, this.changed, composer, intValue);
                }
            // Any variant other than 0, such as 1 or 5, renders the response bubble.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Integer) flagsArg).intValue();
                    return ReminderBubblesKt.ReminderResponseBubble_ZpIMVbg$lambda$4(this.text, this.packedValue, this.flag, this.secondaryText, this.tertiaryText, this.items, this.participation, this.callback, this.firstAction, this.secondAction, this.changed, composer, intValue);
                }
        }
    }
}
