/*
 * Binds a PollViewModel, a poll id and a PollOption into a no-argument action. invoke passes all
 * three unchanged to PollDetailScreenKt, calling onVoteClick for kind 0 and onRadioVote for any
 * other kind. The captured fields are final, so each instance always acts on the same option of
 * the same poll.
 */
package unnamed;

import cu.android.chatapp.domain.model.PollOption;
import cu.android.chatapp.ui.screens.poll.PollDetailScreenKt;
import cu.android.chatapp.ui.screens.poll.PollViewModel;

import kotlin.jvm.functions.Function0;

/** Shared lambda class; {@code kind} selects which call {@link #invoke} makes. */
public final class PollDetailAction implements Function0<Object> {
    public final int kind;
    public final PollViewModel viewModel;
    public final String pollId;
    public final PollOption option;

    public PollDetailAction(PollViewModel viewModel, String pollId, PollOption option, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.pollId = pollId;
        this.option = option;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return PollDetailScreenKt.onVoteClick(viewModel, pollId, option);
            default: return PollDetailScreenKt.onRadioVote(viewModel, pollId, option);
        }
    }
}
