/*
 * Holds the arguments of a bottom bar call and replays them when invoke receives a Composer and
 * changed flags. Variant 0 forwards to BottomNavigationKt.c and variant 1 to NavigationBarKt.m.
 * The two constructors differ only in parameter order and in the variant they fix, so callers
 * choose the target by choosing the constructor.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BottomBarFunction implements Function2 {
   // Selects the material or material3 bottom bar.
   public final int variant;
   public final WindowInsets windowInsets;
   public final Modifier modifier;
   /**
    * containerColor and contentColor are packed long color values, forwarded unchanged to both
    * targets.
    */
   public final long containerColor;
   public final long contentColor;
   public final float elevation;
   public final Function3 content;
   public final int changedFlags;
   public final int defaultFlags;

   public BottomBarFunction(WindowInsets windowInsets, Modifier modifier, long containerColor, long contentColor, float elevation, Function3 content, int changedFlags, int defaultFlags) {
      this.variant = 0;
      this.windowInsets = windowInsets;
      this.modifier = modifier;
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.elevation = elevation;
      this.content = content;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Unboxed once before the switch because both branches need it; a null here throws before
      // either composable is called.
      int changedValue = (Integer)changed;
      switch (this.variant) {
         case 0:
            return BottomNavigationKt.c(this.windowInsets, this.modifier, this.containerColor, this.contentColor, this.elevation, this.content, this.changedFlags, this.defaultFlags, (Composer)composer, changedValue);
         default:
            return NavigationBarKt.m(this.windowInsets, this.modifier, this.containerColor, this.contentColor, this.elevation, this.content, this.changedFlags, this.defaultFlags, (Composer)composer, changedValue);
      }
   }

   /**
    * Takes windowInsets after elevation rather than first, but stores it in the same field, so
    * invoke passes the same argument order to both targets.
    */
   public BottomBarFunction(Modifier modifier, long containerColor, long contentColor, float elevation, WindowInsets windowInsets, Function3 content, int changedFlags, int defaultFlags) {
      this.variant = 1;
      this.modifier = modifier;
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.elevation = elevation;
      this.windowInsets = windowInsets;
      this.content = content;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }
}
