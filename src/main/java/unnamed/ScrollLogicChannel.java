/*
 * A no-argument callback that captures a coroutine Channel and passes it to a scrolling-logic
 * helper when invoked. Kind 0 calls MouseWheelScrollingLogic.b and any other kind calls
 * TrackpadScrollingLogic.a, returning whatever that helper returns.
 */
package unnamed;

import androidx.compose.foundation.gestures.MouseWheelScrollingLogic;
import androidx.compose.foundation.gestures.TrackpadScrollingLogic;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.Channel;

public final class ScrollLogicChannel implements Function0 {
    public final int kind;

    public final Channel channel;

    public ScrollLogicChannel(Channel channel, int kind) {
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MouseWheelScrollingLogic.b(this.channel);
            default:
                return TrackpadScrollingLogic.a(this.channel);
        }
    }
}
