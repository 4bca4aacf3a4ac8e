/*
 * Captures the colour scheme, motion scheme, shapes, typography and content so that a
 * MaterialThemeKt call can be replayed with a Composer and an Integer of change flags. Kind 0
 * forwards to d and every other value forwards to b, with identical arguments in both branches.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.MotionScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class MaterialThemeLambda
implements Function2 {
    public final int kind;
    public final ColorScheme colorScheme;
    public final MotionScheme motionScheme;
    public final Shapes shapes;
    public final Typography typography;
    /**
     * Passed through as the content argument; this class never calls it itself.
     */
    public final Function2 content;
    /**
     * The caller's change and default bit masks, forwarded just before the composer.
     */
    public final int changedBits;
    public final int defaultBits;

    public MaterialThemeLambda(ColorScheme colorScheme, MotionScheme motionScheme, Shapes shapes, Typography typography, Function2 content, int changed1, int changed2, int kind) {
        this.kind = kind;
        this.colorScheme = colorScheme;
        this.motionScheme = motionScheme;
        this.shapes = shapes;
        this.typography = typography;
        this.content = content;
        this.changedBits = changed1;
        this.defaultBits = changed2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                return MaterialThemeKt.d(this.colorScheme, this.motionScheme, this.shapes, this.typography, this.content, this.changedBits, this.defaultBits, (Composer)composer, (Integer)changed);
            }
        }
        // Fallback for any kind other than 0.
        return MaterialThemeKt.b(this.colorScheme, this.motionScheme, this.shapes, this.typography, this.content, this.changedBits, this.defaultBits, (Composer)composer, (Integer)changed);
    }
}
