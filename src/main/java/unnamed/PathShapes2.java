/*
 * Helpers that append fixed sequences of commands to a Compose PathBuilder, plus a few small
 * string, arithmetic and composer utilities. Two factories create a builder, move to a start point
 * and add segments, returning the builder for more calls. The other path helpers extend a builder
 * the caller has already positioned. Every method that returns a List closes the current sub-path
 * and returns getNodes, while the void ones leave the builder open, some after closing or moving.
 * Relative commands take offsets from the current point and absolute ones take coordinates.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.navigation.NavBackStackEntry;

import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function3;

public abstract class PathShapes2 {

    /**
     * Worked example: starting at (0,0) with f=2, f2=1, f3=3, f4=10, the point moves to (2,0),
     * then (3,3), then to x=10, giving (10,3).
     */
    public static void drawHorizontalZigzag(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.lineToRelative(f2, f3);
        pathBuilder.horizontalLineTo(f4);
    }

    /**
     * The first line goes to an absolute point, the next two steps are relative to it, and close
     * draws back to the sub-path's start. For example, f=4, f2=0, f3=2, f4=5 visits (4,0), (6,0)
     * and (6,5) before closing.
     */
    public static List drawClosedBottomPath(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void drawLineThenHorizontal(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    /**
     * The moveTo in the middle starts a new sub-path without drawing, so the second horizontal
     * segment begins at (f2,f3) rather than where the first one ended.
     */
    public static void drawHorizontalMoveSegment(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.moveTo(f2, f3);
        pathBuilder.horizontalLineTo(f4);
    }

    /**
     * Subtracts f2 from f, scales the result by f3 and then adds f4. For example, f=10, f2=4,
     * f3=0.5, f4=2 gives 6 × 0.5 + 2 = 5.
     */
    public static float computeScaledOffset(float f, float f2, float f3, float f4) {
        return (f - f2) * f3 + f4;
    }

    public static PathBuilder newMoveHorizontalPath(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.lineToRelative(f4, f5);
        return pathBuilder;
    }

    /**
     * Plain concatenation with the index in decimal: label "row", index 3 and suffix ':' give
     * "row3:".
     */
    public static String formatIndexedLabel(String label, int index, char suffix) {
        StringBuilder str = new StringBuilder(label);
        str.append(index);
        str.append(suffix);
        return str.toString();
    }

    /**
     * Appends to the caller's builder, which stays modified, and returns the builder's whole
     * contents, not just the appended part: a builder holding "w=" with 1.5f and 'f' returns
     * "w=1.5f".
     */
    public static String appendFloatAndChar(StringBuilder b, float value, char suffix) {
        b.append(value);
        b.append(suffix);
        return b.toString();
    }

    public static List drawVerticalHorizontalClosed(PathBuilder pathBuilder, float f, float f2) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List drawDiagonalClosedPath(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List drawStepClosedPath(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.lineToRelative(f2, f3);
        pathBuilder.horizontalLineTo(f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Returns a new KotlinNothingValueException after the null-check call, giving callers a value
     * of exception type to throw.
     */
    public static KotlinNothingValueException throwNullCheckFailure(String message) {
        InlineClassHelperKt.throwIllegalStateExceptionForNullCheck(message);
        return new KotlinNothingValueException();
    }

    public static void drawHorizontalCloseMove(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.close();
        pathBuilder.moveTo(f2, f3);
    }

    /**
     * Closing first finishes the current shape; the line that follows then starts a fresh sub-path
     * at (f,f2).
     */
    public static void drawCloseMoveLine(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.close();
        pathBuilder.moveTo(f, f2);
        pathBuilder.lineTo(f3, f4);
    }

    /**
     * The content lambda must run before endNode so that the nodes it emits belong to the node
     * being closed. changed is autoboxed for Function3.invoke, and the return value only reports
     * whether tracing is active.
     */
    public static boolean invokeRowContentAndEnd(int changed, Function3 content, RowScopeInstance scopeInstance, Composer composer) {
        content.invoke(scopeInstance, composer, changed);
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Calling getClass throws NullPointerException if either argument is null, checking scope
     * first. Otherwise the method only reports whether tracing is active.
     */
    public static boolean checkEntryAndScope(NavBackStackEntry entry, AnimatedContentScope scope) {
        scope.getClass();
        entry.getClass();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Worked example: (1,2,5,3,-4) moves to (1,2), draws to (5,2), down to (5,5) and back to
     * (1,5), leaving the path open.
     */
    public static PathBuilder newPathVerticalTail(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineToRelative(f4);
        pathBuilder.horizontalLineToRelative(f5);
        return pathBuilder;
    }

    public static List drawHorizontalVerticalClosed(PathBuilder pathBuilder, float f, float f2) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List drawDiagonalVerticalClosed(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List drawDiagonalLineClosed(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.lineTo(f3, f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void drawCloseMoveHorizontal(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.close();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineTo(f3);
    }

    public static void drawVerticalZigzag(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.lineToRelative(f2, f3);
        pathBuilder.horizontalLineToRelative(f4);
    }

    public static List drawRelativeDiagonalClosed(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List drawLineHorizontalClosed(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineToRelative(f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void drawVerticalCloseMove(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.close();
        pathBuilder.moveTo(f2, f3);
    }

    /**
     * Unlike drawLineHorizontalClosed, this variant's horizontal step is relative and it returns
     * nothing after closing.
     */
    public static void drawLineHorizontalNoReturn(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
        pathBuilder.close();
    }

    public static List drawRelativeDiagonalPairClosed(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.lineToRelative(f3, f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * For example, from (0,0) with f=3, f2=2, f3=-3 the path reaches (0,3), then (2,3), then
     * (2,0), and close draws back to (0,0).
     */
    public static void drawVerticalStepClosed(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.close();
    }

    public static void drawDiagonalSegments(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    public static List drawLineRelativeClosed(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.lineToRelative(f3, f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }
}
