/*
 * Acts as a measure function taking a MeasureScope, a Measurable and Constraints. It hands them,
 * with the stored RectRulers, to RulerAlignmentKt.e when classId is 0 and to RulerAlignmentKt.a
 * otherwise.
 */
package unnamed;

import androidx.compose.foundation.layout.RulerAlignmentKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.RectRulers;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;

public final class RulerMeasure implements Function3 {
   public final int classId;
   public final RectRulers rulers;

   public RulerMeasure(RectRulers rulers, int classId) {
      this.classId = classId;
      this.rulers = rulers;
   }

   @Override
   public final Object invoke(Object scopeArg, Object measurableArg, Object constraintsArg) {
      int id = this.classId;
      MeasureScope scope = (MeasureScope)scopeArg;
      Measurable measurable = (Measurable)measurableArg;
      // Constraints arrive boxed as Object through the generic Function3 interface and are cast
      // back before either helper sees them.
      Constraints constraints = (Constraints)constraintsArg;
      RectRulers rulers = this.rulers;
      Object result;
      switch(id) {
         case 0:
            result = RulerAlignmentKt.e(rulers, scope, measurable, constraints);
            break;
         default:
            result = RulerAlignmentKt.a(rulers, scope, measurable, constraints);
      }

      return result;
   }
}
