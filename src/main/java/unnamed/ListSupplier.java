/*
 * Defers a single computation over one list. Invoke hands the stored list to one of several
 * functions chosen by kind: carousel states, conversation-timeline helpers, handshake helpers, or
 * a type read from the first element. The list is not changed here, and each invoke recomputes.
 */
package unnamed;

import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;

import cu.android.chatapp.ui.conversation.ConversationTimelineKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.internal.SerializerCache;

import okhttp3.Handshake;

public final class ListSupplier implements Function0 {
    public final int kind;
    public final List list;

    public ListSupplier(List list, int ordinal) {
        this.kind = ordinal;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 pass the list unchanged to carousel or conversation-timeline functions.
        switch (this.kind) {
            case 0: {
                return CarouselPagerState.f(this.list);
            }
            case 1: {
                return CarouselState.b(this.list);
            }
            case 2: {
                return ConversationTimelineKt.lastStableKey(this.list);
            }
            case 3: {
                return ConversationTimelineKt.isNewestRowOwnSend(this.list);
            }
            case 4: {
                Handshake.Companion companion = null;
                return companion.b(this.list);
            }
            case 5: {
                Handshake.Companion companion = null;
                return companion.a(this.list);
            }
            case 6: {
                SerializerCache serializerCache = SerializersCacheKt.a;
                // Kind 6, and any value not matched above, reads only the first element, which
                // must be a KType. An empty list throws IndexOutOfBoundsException.
                return ((KType)this.list.get(0)).b();
            }
        }
        SerializerCache serializerCache = SerializersCacheKt.a;
        return ((KType)this.list.get(0)).b();
    }
}
