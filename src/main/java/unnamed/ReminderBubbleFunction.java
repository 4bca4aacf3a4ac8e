/*
 * Captures a context, label, reminder and timestamp so that a no-argument callback can later run
 * the primary action for mode 0 or the secondary action for any other mode.
 */
package unnamed;

import android.content.Context;

import cu.android.chatapp.domain.model.Reminder;
import cu.android.chatapp.ui.conversation.ReminderBubblesKt;

import kotlin.jvm.functions.Function0;

public final class ReminderBubbleFunction implements Function0 {
    public final int mode;
    public final Context context;
    public final String label;
    public final Reminder reminder;
    /**
     * Kept as a primitive long, so the value fixed at construction is the one both actions
     * receive.
     */
    public final long timestamp;

    public ReminderBubbleFunction(Context context, String label, Reminder reminder, long timestamp, int mode) {
        this.mode = mode;
        this.context = context;
        this.label = label;
        this.reminder = reminder;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                Reminder reminder = this.reminder;
                long timestamp = this.timestamp;
                // Both branches pass the same four values in the same order; only the target
                // differs.
                return ReminderBubblesKt.handleReminderPrimaryAction(context, label, reminder, timestamp);
            }
            default: {
                Reminder reminder = this.reminder;
                long timestamp = this.timestamp;
                return ReminderBubblesKt.handleReminderSecondaryAction(context, label, reminder, timestamp);
            }
        }
    }
}
