/*
 * Adapts two Smack MultiMap static helpers to Consumer: accept hands the captured target and the
 * item, cast to List, to a for kind 0 and to b for any other kind.
 */
package unnamed;

import java.util.List;

import org.jivesoftware.smack.util.Consumer;
import org.jivesoftware.smack.util.MultiMap;

public final class MultiMapConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public MultiMapConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object item) {
        switch (this.kind) {
            case 0 -> MultiMap.a(this.target, (List) item);
            default -> MultiMap.b(this.target, (List) item);
        }
    }
}
