/*
 * A one-argument callback whose meaning depends on kind. Kind 0 receives an IntervalList.Interval
 * and forwards it, with two ints, a MutableObjectIntMap and a NearestRangeKeyIndexMap, to
 * NearestRangeKeyIndexMap.a. Kind 1 receives a Placeable.PlacementScope and forwards it, with
 * RectRulers, the two ints and a Placeable, to RulerAlignmentKt.f. The two Object fields are
 * shared slots whose type follows from which constructor ran.
 */
package unnamed;

import androidx.collection.MutableObjectIntMap;
import androidx.compose.foundation.layout.RulerAlignmentKt;
import androidx.compose.foundation.lazy.layout.IntervalList;
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.RectRulers;

import kotlin.jvm.functions.Function1;

public final class RulerIntervalMapper implements Function1 {
    public final int kind;

    /**
     * first and second pass unchanged to either target. In the ruler call they sit between the
     * rulers and the placeable.
     */
    public final int first;

    public final int second;

    // MutableObjectIntMap for kind 0, RectRulers otherwise
    public final Object mapOrRulers;

    // NearestRangeKeyIndexMap for kind 0, Placeable otherwise
    public final Object indexMapOrPlaceable;

    public RulerIntervalMapper(int first, int second, MutableObjectIntMap mutableObjectIntMap, NearestRangeKeyIndexMap nearestRangeKeyIndexMap) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.mapOrRulers = mutableObjectIntMap;
        this.indexMapOrPlaceable = nearestRangeKeyIndexMap;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                MutableObjectIntMap map = (MutableObjectIntMap) this.mapOrRulers;
                NearestRangeKeyIndexMap indexMap = (NearestRangeKeyIndexMap) this.indexMapOrPlaceable;
                // The argument must be an IntervalList.Interval here; passing a PlacementScope to
                // a kind 0 instance throws ClassCastException.
                return NearestRangeKeyIndexMap.a(this.first, this.second, map, indexMap, (IntervalList.Interval) arg);
            default:
                RectRulers rulers = (RectRulers) this.mapOrRulers;
                Placeable placeable = (Placeable) this.indexMapOrPlaceable;
                // The argument must be a PlacementScope here; it is appended after the placeable.
                return RulerAlignmentKt.f(rulers, this.first, this.second, placeable, (Placeable.PlacementScope) arg);
        }
    }

    /**
     * Only this constructor yields kind 1, which reaches the default branch of invoke.
     */
    public RulerIntervalMapper(RectRulers rectRulers, int first, int second, Placeable placeable) {
        this.kind = 1;
        this.mapOrRulers = rectRulers;
        this.first = first;
        this.second = second;
        this.indexMapOrPlaceable = placeable;
    }
}
