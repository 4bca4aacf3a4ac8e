/*
 * Captures a long value and one payload object, then acts as a function of a Composer and an
 * Integer changed flag. Both captured values are passed first to one of three static functions.
 */
package unnamed;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import cu.android.chatapp.ui.conversation.ComposableSingletons$ReminderBubblesKt;
import cu.android.chatapp.ui.screens.settings.menu.SettingsMenuScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class LongArgComposableLambda implements Function2 {
    public final int kind;
    public final long value;
    /**
     * Its type depends on kind: a Modifier for 0, a List for 1 and an ImageVector for any other
     * value. A mismatch fails at the cast in invoke.
     */
    public final Object payload;

    public LongArgComposableLambda(Object payload, int kind, long value) {
        this.kind = kind;
        this.value = value;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return AndroidCursorHandle_androidKt.b(this.value, (Modifier) this.payload, (Composer) p1, (Integer) p2);
            case 1:
                return ComposableSingletons$ReminderBubblesKt.j(this.value, (List) this.payload, (Composer) p1, (Integer) p2);
            default:
                return SettingsMenuScreenKt.p(this.value, (ImageVector) this.payload, (Composer) p1, (Integer) p2);
        }
    }
}
