/*
 * Holds three captured values and a kind, and forwards all of them to one of three composable
 * targets when invoked with a scope, an item, a Composer and an Integer. Kinds 0 and 1 reach
 * CarouselKt.l and CarouselKt.c with a CarouselState, a CarouselPageSize and a Function4. Every
 * other kind reaches the message input bar's sendMicButton.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.material3.carousel.CarouselPageSize;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import cu.android.chatapp.ui.components.MessageInputBarKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class CarouselDispatchFunction4 implements Function4 {
    /**
     * 0 and 1 pick the two carousel calls, and any other value, for example 2, picks
     * sendMicButton.
     */
    public final int kind;

    /**
     * These fields are untyped so one class can serve all three targets; their real types depend
     * on kind and come back only through the casts in invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public CarouselDispatchFunction4(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object scope, Object item, Object composer, Object changed) {
        Object result;
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Reached for every kind other than 0 and 1. Here scope must be an
            // AnimatedContentScope and item a Boolean, whereas the carousel cases need a
            // PagerScope and an Integer item.
            default: {
                result = MessageInputBarKt.sendMicButton((HapticFeedback)first, (Function1)second, (State)third, (AnimatedContentScope)scope, (Boolean)item, (Composer)composer, (Integer)changed);
                break;
            }
            case 1: {
                result = CarouselKt.c((CarouselState)first, (CarouselPageSize)second, (Function4)third, (PagerScope)scope, (Integer)item, (Composer)composer, (Integer)changed);
                break;
            }
            case 0: {
                result = CarouselKt.l((CarouselState)first, (CarouselPageSize)second, (Function4)third, (PagerScope)scope, (Integer)item, (Composer)composer, (Integer)changed);
            }
        }
        return result;
    }
}
