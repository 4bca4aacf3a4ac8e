/*
 * Exposes, through static methods, the ordinal of each of twenty-two android.graphics.BlendMode
 * constants. Each method is a single enum lookup with no shared state, and each returns the
 * position as a plain int.
 */
package unnamed;

import android.graphics.BlendMode;

/**
 * The class is abstract and has only static members, so it is never instantiated and its methods
 * are called on the class name. Every method touches android.graphics.BlendMode, which the
 * platform provides only from API level 29.
 */
public abstract class BlendModeOrdinals {
   /**
    * An ordinal is the constant's position in the enum's declaration order. These numbers
    * therefore come from the platform runtime that supplies the enum and are not lasting
    * identifiers to store.
    */
   public static int colorBurnOrdinal() {
      return BlendMode.COLOR_BURN.ordinal();
   }

   public static int hardLightOrdinal() {
      return BlendMode.HARD_LIGHT.ordinal();
   }

   public static int softLightOrdinal() {
      return BlendMode.SOFT_LIGHT.ordinal();
   }

   public static int modulateOrdinal() {
      return BlendMode.MODULATE.ordinal();
   }

   public static int clearOrdinal() {
      return BlendMode.CLEAR.ordinal();
   }

   public static int dstOverOrdinal() {
      return BlendMode.DST_OVER.ordinal();
   }

   public static int differenceOrdinal() {
      return BlendMode.DIFFERENCE.ordinal();
   }

   public static int exclusionOrdinal() {
      return BlendMode.EXCLUSION.ordinal();
   }

   public static int srcOrdinal() {
      return BlendMode.SRC.ordinal();
   }

   public static int multiplyOrdinal() {
      return BlendMode.MULTIPLY.ordinal();
   }

   public static int hueOrdinal() {
      return BlendMode.HUE.ordinal();
   }

   public static int saturationOrdinal() {
      return BlendMode.SATURATION.ordinal();
   }

   public static int colorOrdinal() {
      return BlendMode.COLOR.ordinal();
   }

   public static int luminosityOrdinal() {
      return BlendMode.LUMINOSITY.ordinal();
   }

   public static int dstOrdinal() {
      return BlendMode.DST.ordinal();
   }

   public static int screenOrdinal() {
      return BlendMode.SCREEN.ordinal();
   }

   public static int srcOverOrdinal() {
      return BlendMode.SRC_OVER.ordinal();
   }

   public static int srcInOrdinal() {
      return BlendMode.SRC_IN.ordinal();
   }

   public static int overlayOrdinal() {
      return BlendMode.OVERLAY.ordinal();
   }

   public static int darkenOrdinal() {
      return BlendMode.DARKEN.ordinal();
   }

   public static int lightenOrdinal() {
      return BlendMode.LIGHTEN.ordinal();
   }

   public static int colorDodgeOrdinal() {
      return BlendMode.COLOR_DODGE.ordinal();
   }
}
