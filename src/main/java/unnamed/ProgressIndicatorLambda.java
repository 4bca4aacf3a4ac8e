/*
 * Stores a progress indicator's arguments and replays them with a Composer and an Integer. It
 * calls ProgressIndicatorKt.b from androidx.compose.material for kind 0 and ProgressIndicatorKt.C
 * from material3 for any other kind.
 */
package unnamed;

import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda implements Function2 {
    // selects the body that invoke runs
    public final int kind;
    public final float strokeWidth;
    public final int sender_id;
    public final int content_raw;
    public final Modifier modifier;
    public final long color;
    public final long modifier_line_pos;

    /**
     * The constructor order differs from the call order. j is stored in modifier_line_pos and j2
     * in color, and both calls pass modifier_line_pos before color. i and i2 go to sender_id and
     * content_raw, which the calls pass after the two longs.
     */
    public ProgressIndicatorLambda(float f, int i, int i2, int i3, long j, long j2, Modifier modifier) {
        this.kind = i3;
        this.strokeWidth = f;
        this.modifier = modifier;
        this.modifier_line_pos = j;
        this.color = j2;
        this.sender_id = i;
        this.content_raw = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return switch (this.kind) {
            case 0 -> {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                yield ProgressIndicatorKt.b(this.strokeWidth, this.modifier, this.modifier_line_pos, this.color, this.sender_id, this.content_raw, composer, intValue);
            }
            default -> {
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                yield androidx.compose.material3.ProgressIndicatorKt.C(this.strokeWidth, this.modifier, this.modifier_line_pos, this.color, this.sender_id, this.content_raw, composer2, intValue2);
            }
        };
    }
}
