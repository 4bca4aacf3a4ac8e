/*
 * Holds the captured values for one of three single-argument bodies and runs that body on invoke,
 * passing the stored values plus the argument to a static function. Each constructor fixes kind
 * and fills the same generic fields with different types. Kind 0 stores a staggered-grid measure
 * context, a list and a measure scope; kind 1 stores a Context, a ResolveInfo and text; kind 2
 * stores a Shape, a LayoutDirection and a Density. invoke casts the fields back to the types its
 * constructor stored, so the constructor used decides which casts succeed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt;
import androidx.compose.foundation.text.contextmenu.ProcessText_androidKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.material3.SplitButtonDefaults;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class MeasureContextLambda implements Function1 {
    // Selects which wrapped body runs; the Object fields hold different types per kind.
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final boolean flag;
    public final Object thirdArg;
    public final long packedValue;

    /**
     * Kind 0: invoke expects a Placeable.PlacementScope argument.
     */
    public MeasureContextLambda(LazyStaggeredGridMeasureContext lazyStaggeredGridMeasureContext, ArrayList arrayList, boolean flag, long packedValue, LazyLayoutMeasureScope lazyLayoutMeasureScope) {
        this.kind = 0;
        this.firstArg = lazyStaggeredGridMeasureContext;
        this.secondArg = arrayList;
        this.flag = flag;
        this.packedValue = packedValue;
        this.thirdArg = lazyLayoutMeasureScope;
    }

    /**
     * Kind 1: invoke expects a TextContextMenuSession argument.
     */
    public MeasureContextLambda(Context context, ResolveInfo resolveInfo, boolean flag, CharSequence charSequence, long packedValue) {
        this.kind = 1;
        this.firstArg = context;
        this.secondArg = resolveInfo;
        this.flag = flag;
        this.thirdArg = charSequence;
        this.packedValue = packedValue;
    }

    /**
     * Kind 2: invoke expects a ContentDrawScope argument, and this kind is reached through the
     * default branch.
     */
    public MeasureContextLambda(boolean flag, Shape shape, LayoutDirection layoutDirection, Density density, long packedValue) {
        this.kind = 2;
        this.flag = flag;
        this.firstArg = shape;
        this.secondArg = layoutDirection;
        this.thirdArg = density;
        this.packedValue = packedValue;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (kind) {
            case 0:
                // flag and packedValue keep their primitive types in every kind, so only the three
                // Object fields and the argument need casts.
                return LazyStaggeredGridMeasureKt.b((LazyStaggeredGridMeasureContext) first, (ArrayList) second, this.flag, this.packedValue, (LazyLayoutMeasureScope) third, (Placeable.PlacementScope) arg);
            case 1:
                return ProcessText_androidKt.a((Context) first, (ResolveInfo) second, this.flag, (CharSequence) third, this.packedValue, (TextContextMenuSession) arg);
            default:
                return SplitButtonDefaults.b(this.flag, (Shape) first, (LayoutDirection) second, (Density) third, this.packedValue, (ContentDrawScope) arg);
        }
    }
}
