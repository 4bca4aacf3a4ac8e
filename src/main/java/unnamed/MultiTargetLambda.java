/*
 * Pairs one captured Function1 handler with a kind tag, so several unrelated two-argument
 * callbacks share this class. These range from grid span lookup and swipe-to-dismiss to poll,
 * reminder and join-request replies in the private chat screen. invoke casts its two arguments to
 * the types the chosen target expects and passes them after the handler.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.material.DismissValue;
import androidx.compose.material.SwipeToDismissKt;
import androidx.compose.runtime.Updater;

import cu.android.chatapp.domain.model.Participation;
import cu.android.chatapp.ui.conversation.GroupJoinRequestRow;
import cu.android.chatapp.ui.conversation.PollRow;
import cu.android.chatapp.ui.conversation.ReminderRow;
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Shared lambda class; {@code kind} selects which call {@link #invoke} makes. */
public final class MultiTargetLambda implements Function2 {
    public final int kind;
    public final Function1 handler;

    public MultiTargetLambda(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: return LazyGridIntervalContent.h(handler, (LazyGridItemSpanScope) p1, (Integer) p2);
            case 1: return PrivateChatScreenKt.voteOnPoll(handler, (PollRow) p1, (String) p2);
            case 2: return PrivateChatScreenKt.respondToReminder(handler, (ReminderRow) p1, (Participation) p2);
            case 3: return PrivateChatScreenKt.respondToJoinRequest(handler, (GroupJoinRequestRow) p1, (Boolean) p2);
            case 4: return SwipeToDismissKt.g(handler, (DismissValue) p1, (DismissValue) p2);
            // Kinds 5 and 6 leave the first argument uncast and require the second to be Unit;
            // they differ only in calling Updater.b versus Updater.a.
            case 5: return Updater.b(handler, p1, (Unit) p2);
            default: return Updater.a(handler, p1, (Unit) p2);
        }
    }
}
