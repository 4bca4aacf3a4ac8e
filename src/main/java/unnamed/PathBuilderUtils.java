/*
 * Collects small static helpers, each running a fixed sequence of calls, mostly on Compose's
 * PathBuilder, so vector drawing code can emit a run of path commands with one call. Most methods
 * take an existing builder and append commands. startPath, startPathHvH and startPathHvHv instead
 * create a new builder, begin it with moveTo and return it for further appending. Helpers that
 * call close() end the current subpath, and those that follow it with moveTo open the next one.
 * The rest are arithmetic and hash combiners, a MutableVector removal, and Bouncy Castle helpers
 * that register algorithm names on a ConfigurableProvider or square and add field elements.
 */
package unnamed;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.math.ec.ECFieldElement;

public abstract class PathBuilderUtils {
   /**
    * Relative horizontal step, then absolute vertical. From (10, 4), dx 5 and y 12 reach (15, 4)
    * and then (15, 12) before closing. moveX and moveY then start the next subpath.
    */
   public static final void appendHvCloseMove(PathBuilder builder, float dx, float y, float moveX, float moveY) {
      builder.horizontalLineToRelative(dx);
      builder.verticalLineTo(y);
      builder.close();
      builder.moveTo(moveX, moveY);
   }

   /**
    * Alternates absolute and relative steps: x and y are coordinates, while dy and dx are offsets
    * from the current point.
    */
   public static final void appendHvStepsClose(PathBuilder builder, float x, float dy, float dx, float y) {
      builder.horizontalLineTo(x);
      builder.verticalLineToRelative(dy);
      builder.horizontalLineToRelative(dx);
      builder.verticalLineTo(y);
      builder.close();
   }

   /**
    * Three relative steps followed by one absolute vertical target. For example, from (0, 0) with
    * dx 4, dy 2, dx2 3 and y 8, the points are (4, 0), (4, 2), (7, 2) and (7, 8).
    */
   public static final void appendRelativeHvStepsClose(PathBuilder builder, float dx, float dy, float dx2, float y) {
      builder.horizontalLineToRelative(dx);
      builder.verticalLineToRelative(dy);
      builder.horizontalLineToRelative(dx2);
      builder.verticalLineTo(y);
      builder.close();
   }

   /**
    * Same shape as appendHvCloseMove, but the horizontal target is absolute.
    */
   public static final void appendHvCloseMoveAbs(PathBuilder builder, float x, float y, float moveX, float moveY) {
      builder.horizontalLineTo(x);
      builder.verticalLineTo(y);
      builder.close();
      builder.moveTo(moveX, moveY);
   }

   /**
    * Adds the float's hash to the seed before multiplying. With seed 7 and multiplier 31 the
    * result is (7 + Float.hashCode(value)) * 31. Int overflow wraps silently.
    */
   public static final int combineHash(float value, int seed, int multiplier) {
      return (seed + Float.hashCode(value)) * multiplier;
   }

   public static final int sumFour(int first, int second, int third, int fourth) {
      return first + second + third + fourth;
   }

   /**
    * Same scheme for a list. List.hashCode depends on element order and contents, and a null list
    * throws NullPointerException.
    */
   public static final int hashListCombine(List<?> list, int seed, int multiplier) {
      return (list.hashCode() + seed) * multiplier;
   }

   /**
    * Evaluated in long arithmetic, so 3, 4, 5, 6 give 3 * 4 + 5 + 6 = 23. Overflow wraps.
    */
   public static final long multiplyAddLong(long factor1, long factor2, long addend1, long addend2) {
      return factor1 * factor2 + addend1 + addend2;
   }

   /**
    * Creates a fresh builder, so callers must keep the returned instance to continue the path.
    */
   public static final PathBuilder startPath(float startX, float startY, float lineX, float lineY, float dy) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(startX, startY);
      builder.lineTo(lineX, lineY);
      builder.verticalLineToRelative(dy);
      return builder;
   }

   /**
    * offset counts from the end: 1 removes the last element and 2 the one before it. An offset of
    * 0, or one larger than the size, indexes out of range.
    */
   public static final Object removeFromEnd(MutableVector<?> vector, int offset) {
      return vector.removeAt(vector.getSize() - offset);
   }

   /**
    * The oid goes through StringBuilder.append(Object), so its toString text ends up between
    * prefix and suffix.
    */
   public static final String concatWithOid(String prefix, ASN1ObjectIdentifier oid, String suffix) {
      return (new StringBuilder(prefix)).append(oid).append(suffix).toString();
   }

   /**
    * Completes the caller's key by appending oid, then registers that key for className. It
    * returns a new builder seeded with nextPrefix for the next key, leaving the passed builder
    * holding the completed key.
    */
   public static final StringBuilder addAlgorithmWithOid(String className, String nextPrefix, StringBuilder key, ASN1ObjectIdentifier oid, ConfigurableProvider provider) {
      key.append(oid);
      provider.addAlgorithm(key.toString(), className);
      return new StringBuilder(nextPrefix);
   }

   /**
    * Registers key for className, then starts the next key's builder from nextPrefix.
    */
   public static final StringBuilder addAlgorithmAndNewBuilder(ConfigurableProvider provider, String key, String className, String nextPrefix) {
      provider.addAlgorithm(key, className);
      return new StringBuilder(nextPrefix);
   }

   /**
    * Closes the current subpath and returns the builder's node list, so it is the final step for
    * this builder.
    */
   public static final List appendVerticalCloseNodes(PathBuilder builder, float dy, float x) {
      builder.verticalLineToRelative(dy);
      builder.horizontalLineTo(x);
      builder.close();
      return builder.getNodes();
   }

   /**
    * Computes element squared plus addend1 plus addend2, in that order.
    */
   public static final ECFieldElement squareAdd(ECFieldElement element, ECFieldElement addend1, ECFieldElement addend2) {
      return element.square().add(addend1).add(addend2);
   }

   public static final void appendRelativeLine(PathBuilder builder, float dx, float lineDx, float lineDy) {
      builder.horizontalLineToRelative(dx);
      builder.lineToRelative(lineDx, lineDy);
      builder.close();
   }

   public static final void appendLineCloseMove(PathBuilder builder, float x, float y, float moveX, float moveY) {
      builder.lineTo(x, y);
      builder.close();
      builder.moveTo(moveX, moveY);
   }

   /**
    * Appends two Pair entries, first then second, modifying the list in place.
    */
   public static final void addPairs(String firstKey, String firstValue, ArrayList list, String secondKey, String secondValue) {
      ArrayList pairs = list;
      pairs.add(new Pair(firstKey, firstValue));
      pairs.add(new Pair(secondKey, secondValue));
   }

   public static final PathBuilder startPathHvH(float startX, float startY, float dx, float y, float x) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(startX, startY);
      builder.horizontalLineToRelative(dx);
      builder.verticalLineTo(y);
      builder.horizontalLineTo(x);
      return builder;
   }

   /**
    * Begins with close, so the previous subpath is finished before moveTo starts a new one.
    */
   public static final void closeMoveVertical(PathBuilder builder, float moveX, float moveY, float y) {
      builder.close();
      builder.moveTo(moveX, moveY);
      builder.verticalLineTo(y);
   }

   public static final void appendVHVH(PathBuilder builder, float y, float x, float y2, float dx) {
      builder.verticalLineTo(y);
      builder.horizontalLineTo(x);
      builder.verticalLineTo(y2);
      builder.horizontalLineToRelative(dx);
   }

   public static final void appendHLineHorizontal(PathBuilder builder, float x, float lineX, float lineY, float x2) {
      builder.horizontalLineTo(x);
      builder.lineTo(lineX, lineY);
      builder.horizontalLineTo(x2);
   }

   /**
    * Unlike its neighbours it neither closes nor moves, leaving the subpath open after the
    * relative line.
    */
   public static final void appendHvLine(PathBuilder builder, float dx, float y, float lineDx, float lineDy) {
      builder.horizontalLineToRelative(dx);
      builder.verticalLineTo(y);
      builder.lineToRelative(lineDx, lineDy);
   }

   public static final void moveVerticalHorizontal(PathBuilder builder, float moveX, float moveY, float dy, float dx) {
      builder.moveTo(moveX, moveY);
      builder.verticalLineToRelative(dy);
      builder.horizontalLineToRelative(dx);
   }

   /**
    * Same as startPathHvH except the first horizontal step is absolute rather than relative.
    */
   public static final PathBuilder startPathHvHv(float startX, float startY, float x, float y, float x2) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(startX, startY);
      builder.horizontalLineTo(x);
      builder.verticalLineTo(y);
      builder.horizontalLineTo(x2);
      return builder;
   }

   public static final void verticalLineThenLineClose(PathBuilder builder, float y, float lineX, float lineY) {
      builder.verticalLineTo(y);
      builder.lineTo(lineX, lineY);
      builder.close();
   }

   public static final void horizontalLineThenLineH(PathBuilder builder, float dx, float lineX, float lineY, float dx2) {
      builder.horizontalLineToRelative(dx);
      builder.lineTo(lineX, lineY);
      builder.horizontalLineToRelative(dx2);
   }

   public static final void appendHvHvClose(PathBuilder builder, float x, float y, float dx, float y2) {
      builder.horizontalLineTo(x);
      builder.verticalLineTo(y);
      builder.horizontalLineToRelative(dx);
      builder.verticalLineTo(y2);
      builder.close();
   }

   /**
    * Opens a subpath without closing it, leaving the builder at (x, y).
    */
   public static final void moveHvNoClose(PathBuilder builder, float moveX, float moveY, float x, float y) {
      builder.moveTo(moveX, moveY);
      builder.horizontalLineTo(x);
      builder.verticalLineTo(y);
   }

   /**
    * Like closeMoveVertical, but inserts an absolute horizontal line before a relative vertical
    * one.
    */
   public static final void closeMoveHvRelative(PathBuilder builder, float moveX, float moveY, float x, float dy) {
      builder.close();
      builder.moveTo(moveX, moveY);
      builder.horizontalLineTo(x);
      builder.verticalLineToRelative(dy);
   }
}
