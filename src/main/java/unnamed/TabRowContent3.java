/*
 * Stores the arguments for one of three composable calls and replays them when invoked with a
 * Composer and an int. Two are tab-row functions chosen by ordinal; the third is a
 * loading-indicator function. The untyped fields tabs, shape and content carry function values for
 * the tab rows, but a Function0, a Shape and a List for the loading indicator.
 */
package unnamed;

import androidx.compose.material3.LoadingIndicatorKt;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowContent3 implements Function2 {
    public final int kind;
    public final Function tabs;
    public final Modifier modifier;
    /**
     * Colors are kept as raw longs and passed through unchanged.
     */
    public final long containerColor;
    public final long contentColor;
    public final Object shape;
    public final Object content;
    public final int changed;

    /**
     * The ordinal should be 0 or 1. Any other value reaches the loading-indicator call, whose
     * casts expect the types stored by the second constructor.
     */
    public TabRowContent3(Modifier modifier, long containerColor, long contentColor, Function3 tabs, Function2 shape, Function2 content, int changed, int ordinal) {
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tabs = tabs;
        this.shape = shape;
        this.content = content;
        this.changed = changed;
        this.kind = ordinal;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                // Both tab-row kinds pass identical arguments in identical order; only the target
                // differs.
                return TabRowKt.t(this.modifier, this.containerColor, this.contentColor, (Function3)this.tabs, (Function2)this.shape, (Function2)this.content, this.changed, (Composer)arg1, (int)arg2);
            }
            case 1: {
                return TabRowKt.b(this.modifier, this.containerColor, this.contentColor, (Function3)this.tabs, (Function2)this.shape, (Function2)this.content, this.changed, (Composer)arg1, (int)arg2);
            }
        }
        return LoadingIndicatorKt.f((Function0)this.tabs, this.modifier, this.containerColor, this.contentColor, (Shape)this.shape, (List)this.content, this.changed, (Composer)arg1, (int)arg2);
    }

    /**
     * Always sets kind 2; tabs holds the Function0, shape the Shape and content the List.
     */
    public TabRowContent3(Function0 function0, Modifier modifier, long l, long l2, Shape shape, List list, int changed) {
        this.kind = 2;
        this.tabs = function0;
        this.modifier = modifier;
        this.containerColor = l;
        this.contentColor = l2;
        this.shape = shape;
        this.content = list;
        this.changed = changed;
    }
}
