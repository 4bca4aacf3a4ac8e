/*
 * A Comparator that delegates to one of five type-specific comparison helpers chosen by classId.
 * The helpers compare prefetch tasks, byte arrays, integer ranges, layout nodes or measured
 * lazy-layout items.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.AndroidPrefetchScheduler;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItemKt;
import androidx.compose.foundation.lazy.layout.PriorityTask;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.android.LayoutIntrinsics_androidKt;
import androidx.compose.ui.text.googlefonts.FontProviderHelperKt;

import java.util.Comparator;

import kotlin.ranges.IntRange;

public final class MultiComparator implements Comparator {
   public final int classId;

   public MultiComparator(int classId) {
      this.classId = classId;
   }

   @Override
   public final int compare(Object left, Object right) {
      switch(classId) {
         case 0:
            return AndroidPrefetchScheduler.a((PriorityTask)left, (PriorityTask)right);
         case 1:
            return FontProviderHelperKt.a((byte[])left, (byte[])right);
         case 2:
            return LayoutIntrinsics_androidKt.a((IntRange)left, (IntRange)right);
         case 3:
            return LayoutNode.a((LayoutNode)left, (LayoutNode)right);
         default:
            return LazyLayoutMeasuredItemKt.a((LazyLayoutMeasuredItem)left, (LazyLayoutMeasuredItem)right);
      }
   }
}
