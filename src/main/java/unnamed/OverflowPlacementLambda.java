/*
 * Defers placing children until a PlacementScope is available: invoke hands both captured lists
 * and the scope to OverflowMeasurePolicy.a for kind 0 and to OverflowMeasurePolicy.b for any other
 * kind.
 */
package unnamed;

import androidx.compose.material3.OverflowMeasurePolicy;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OverflowPlacementLambda implements Function1 {
  public final int kind;
  public final ArrayList list;
  /**
   * Declared as List though the constructor accepts only an ArrayList; both lists are held by
   * reference, so the caller's later changes are seen at placement time.
   */
  public final List otherList;

  public OverflowPlacementLambda(ArrayList arrayList, ArrayList otherArrayList, int n) {
    this.kind = n;
    this.list = arrayList;
    this.otherList = otherArrayList;
  }

  @Override
  public final Object invoke(Object object) {
    switch (this.kind) {
      default: {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope)object;
        ArrayList arrayList = this.list;
        List list = this.otherList;
        return OverflowMeasurePolicy.b(arrayList, list, placementScope);
      }
      case 0: 
    }
    Placeable.PlacementScope placementScope = (Placeable.PlacementScope)object;
    ArrayList arrayList = this.list;
    List list = this.otherList;
    return OverflowMeasurePolicy.a(arrayList, list, placementScope);
  }
}
