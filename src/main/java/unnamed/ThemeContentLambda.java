/*
 * Captures a Typography and a content lambda and, when called with a Composer and a boxed int,
 * passes all four to one of two MaterialThemeKt methods chosen by kind.
 */
package unnamed;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambda for theme content with a typography, selected by {@code kind}.
 */
public final class ThemeContentLambda implements Function2 {
    /**
     * 0 selects MaterialThemeKt.g; any other value selects MaterialThemeKt.h with the same
     * arguments.
     */
    public final int kind;
    public final Typography typography;
    public final Function2 content;

    public ThemeContentLambda(Typography typography, Function2 content, int kind) {
        this.kind = kind;
        this.typography = typography;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                Composer it = (Composer) composer;
                // A null or non-Integer second argument fails here, before the theme method runs.
                int i = ((Integer) changed).intValue();
                return MaterialThemeKt.g(typography, content, it, i);
            default:
                Composer it2 = (Composer) composer;
                int i2 = ((Integer) changed).intValue();
                return MaterialThemeKt.h(typography, content, it2, i2);
        }
    }
}
