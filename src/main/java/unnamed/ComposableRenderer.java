/*
 * Holds a modifier, a float and two untyped slots, and passes them with a Composer and an int to
 * one of three composable functions. The slots first and second are cast according to the case, so
 * the constructor and case id used must match the types the chosen target expects.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.ButtonGroupKt;
import androidx.compose.material3.SplitButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import cu.android.chatapp.ui.components.SectionHeaderKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableRenderer implements Function2 {
    public final Modifier modifier;
    public final float dimension;
    public final Object first;
    public final Object second;
    public final int firstInt;
    public final int secondInt;
    public final int caseId;

    /**
     * Fixes the case id at 0, so first must be an Arrangement.Horizontal and second a Function3
     * for ButtonGroupKt.d.
     */
    public ComposableRenderer(Modifier modifier, float f, Arrangement.Horizontal horizontal, Function3 function3, int i, int i2) {
        this.caseId = 0;
        this.modifier = modifier;
        this.dimension = f;
        this.first = horizontal;
        this.second = function3;
        this.firstInt = i;
        this.secondInt = i2;
    }

    /**
     * For case 1, first must be a String and second an ImageVector for
     * SectionHeaderKt.updateSectionHeader; any other id except 0 needs two Function2 values for
     * SplitButtonKt.b, and passing 0 here makes first be cast to Arrangement.Horizontal.
     */
    public ComposableRenderer(Object obj, Object obj2, Modifier modifier, float f, int i, int i2, int i3) {
        this.caseId = i3;
        this.first = obj;
        this.second = obj2;
        this.modifier = modifier;
        this.dimension = f;
        this.firstInt = i;
        this.secondInt = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                return ButtonGroupKt.d(this.modifier, this.dimension, (Arrangement.Horizontal) this.first, (Function3) this.second, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return SectionHeaderKt.updateSectionHeader((String) this.first, (ImageVector) this.second, this.modifier, this.dimension, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SplitButtonKt.b((Function2) this.first, (Function2) this.second, this.modifier, this.dimension, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
