/*
 * Static helpers that each replay a short, fixed sequence of calls. Most are PathBuilder commands
 * for vector paths, plus a few Compose, text-selection and encoder steps. Path helpers either
 * extend a caller's builder, start a new builder with moveTo, or close the shape and return
 * getNodes so the finished node list can be used directly. Commands ending in Relative move from
 * the current point, while the others go to absolute coordinates. The two kinds are mixed, so each
 * argument's meaning depends on its position.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.selection.BaseTextPreparedSelection;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.util.ListUtilsKt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;
import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function2;

public abstract class VectorPathHelpers2 {
    /**
     * Draws a line to the absolute point (f, f2), then moves f3 along x and f4 along y from there;
     * starting anywhere, 4, 4, 2, 3 ends the pen at (6, 7).
     */
    public static void lineHorizontalVertical(PathBuilder builder, float f, float f2, float f3, float f4) {
        builder.lineTo(f, f2);
        builder.horizontalLineToRelative(f3);
        builder.verticalLineToRelative(f4);
    }

    /**
     * Closing before moveTo ends the current subpath, so (f3, f4) starts a new one instead of
     * being joined by a line.
     */
    public static void closeAndMoveTo(PathBuilder builder, float f, float f2, float f3, float f4) {
        builder.horizontalLineToRelative(f);
        builder.verticalLineToRelative(f2);
        builder.close();
        builder.moveTo(f3, f4);
    }

    /**
     * Only the last step is absolute: horizontalLineTo(f4) sets x to f4 while keeping y, then
     * close joins back to the subpath's start.
     */
    public static void verticalHorizontalClose(PathBuilder builder, float f, float f2, float f3, float f4) {
        builder.verticalLineToRelative(f);
        builder.horizontalLineToRelative(f2);
        builder.verticalLineToRelative(f3);
        builder.horizontalLineTo(f4);
        builder.close();
    }

    /**
     * From the absolute x f, steps by (f2, f3), then goes to the absolute x f4 at the new y.
     */
    public static void horizontalLineAndStep(PathBuilder builder, float f, float f2, float f3, float f4) {
        builder.horizontalLineTo(f);
        builder.lineToRelative(f2, f3);
        builder.horizontalLineTo(f4);
    }

    /**
     * Clears the state's cached x as a side effect before returning the length of the selection's
     * whole text.
     */
    public static int resetCachedXAndGetTextLength(BaseTextPreparedSelection selection) {
        selection.getState().resetCachedX();
        return selection.getText$foundation().length();
    }

    /**
     * Reads the aggregate child kind set from the head node of the layout node's node chain.
     */
    public static int getAggregateChildKindSet(LayoutNode layoutNode) {
        return layoutNode.getNodes$ui().getHead$ui().getAggregateChildKindSet$ui();
    }

    /**
     * Computes size times i plus i2 in int arithmetic, so large results wrap; a list of 3 with i =
     * 4 and i2 = 1 gives 13.
     */
    public static int multiplyListSizeAndAdd(List list, int i, int i2) {
        return (list.size() * i) + i2;
    }

    /**
     * Starts a new builder at (f, f2), goes to absolute y f3, then moves f4 along x; with 2, 3,
     * 10, 5 the pen ends at (7, 10). The builder is returned open for more commands.
     */
    public static PathBuilder createVerticalHorizontalPath(float f, float f2, float f3, float f4) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineToRelative(f4);
        return pathBuilder;
    }

    /**
     * Here the vertical steps are relative and the horizontal one absolute: 2, 3, 4, 8, 1 visits
     * (2, 7), then (8, 7), and ends at (8, 8).
     */
    public static PathBuilder createVerticalPathSteps(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineTo(f4);
        pathBuilder.verticalLineToRelative(f5);
        return pathBuilder;
    }

    /**
     * Wraps tag i in an AtProtobuf property, attaches it to the builder, then builds the
     * descriptor.
     */
    public static FieldDescriptor withProtobufTag(int i, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(i).build()).build();
    }

    /**
     * Appends the exception's toString after str; a null exception adds the text null, while a
     * null str throws NullPointerException from the StringBuilder constructor.
     */
    public static String appendException(String str, IOException iOException) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(iOException);
        return sb.toString();
    }

    /**
     * Returns the node list (one move and one absolute line) rather than the builder.
     */
    public static List createLinePath(float f, float f2, float f3, float f4) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.lineTo(f3, f4);
        return pathBuilder.getNodes();
    }

    /**
     * The returned list holds every node the builder has recorded, not just the two added here.
     */
    public static List closeWithVerticalLine(PathBuilder builder, float f) {
        builder.verticalLineToRelative(f);
        builder.close();
        return builder.getNodes();
    }

    public static List closeWithDiagonal(PathBuilder builder, float f, float f2, float f3) {
        builder.lineToRelative(f, f2);
        builder.horizontalLineToRelative(f3);
        builder.close();
        return builder.getNodes();
    }

    /**
     * Alternates relative horizontal steps with absolute vertical targets before closing.
     */
    public static List buildClosedZigzagPath(PathBuilder builder, float f, float f2, float f3, float f4) {
        builder.horizontalLineToRelative(f);
        builder.verticalLineTo(f2);
        builder.horizontalLineToRelative(f3);
        builder.verticalLineTo(f4);
        builder.close();
        return builder.getNodes();
    }

    /**
     * The exception object is created only if throwNoSuchElementException returns; returning it
     * lets a caller put throw in front of this call where an expression is required.
     */
    public static KotlinNothingValueException throwNoSuchElement(String str) {
        ListUtilsKt.throwNoSuchElementException(str);
        return new KotlinNothingValueException();
    }

    /**
     * Sets the composite key hash on composer with num, reconciles the deactivated-node assertion
     * on composer2, and returns the set-modifier updater unapplied for the caller to use.
     */
    public static Function2 setNodeUpdaters(ComposeUiNode.Companion companion, Composer composer, Integer num, Composer composer2) {
        Updater.set_impl_2(composer, num, companion.getSetCompositeKeyHash());
        Updater.reconcile_impl(composer2, companion.getApplyOnDeactivatedNodeAssertion());
        return companion.getSetModifier();
    }

    /**
     * f becomes a Dp width on the given modifier, and i is passed to Spacer as its composer flags.
     */
    public static void addSpacer(float f, Modifier.Companion companion, Composer composer, int i) {
        SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, Dp.constructor_impl(f)), composer, i);
    }

    public static void verticalHorizontalVertical(PathBuilder builder, float f, float f2, float f3) {
        builder.verticalLineToRelative(f);
        builder.horizontalLineTo(f2);
        builder.verticalLineToRelative(f3);
    }

    public static void diagonalVerticalHorizontal(PathBuilder builder, float f, float f2, float f3, float f4) {
        builder.lineToRelative(f, f2);
        builder.verticalLineToRelative(f3);
        builder.horizontalLineToRelative(f4);
    }

    /**
     * The content runs before endNode, so whatever it emits is placed inside the node currently
     * open; the result only reports whether tracing is active.
     */
    public static boolean invokeAndEndNode(Composer composer, int i, Function2 function2) {
        function2.invoke(composer, Integer.valueOf(i));
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * From (f, f2) moves f3 along x, goes to absolute y f4, then moves f5 along x; 0, 0, 3, 5, 2
     * ends at (5, 5).
     */
    public static PathBuilder createPathWithSteps(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineTo(f4);
        pathBuilder.horizontalLineToRelative(f5);
        return pathBuilder;
    }

    /**
     * Goes to absolute y, then absolute x; only the last vertical step is relative.
     */
    public static void verticalHorizontalVerticalAbs(PathBuilder builder, float f, float f2, float f3) {
        builder.verticalLineTo(f);
        builder.horizontalLineTo(f2);
        builder.verticalLineToRelative(f3);
    }

    /**
     * Closes the current subpath first, so the move to (f, f2) starts a new one that the two
     * relative steps extend.
     */
    public static void closeAndMoveThenSteps(PathBuilder builder, float f, float f2, float f3, float f4) {
        builder.close();
        builder.moveTo(f, f2);
        builder.horizontalLineToRelative(f3);
        builder.verticalLineToRelative(f4);
    }

    /**
     * Same as invokeAndEndNode, without ending a node.
     */
    public static boolean invokeAndCheckTrace(Composer composer, int i, Function2 function2) {
        function2.invoke(composer, Integer.valueOf(i));
        return ComposerKt.isTraceInProgress();
    }

    public static void horizontalVerticalHorizontal(PathBuilder builder, float f, float f2, float f3) {
        builder.horizontalLineTo(f);
        builder.verticalLineToRelative(f2);
        builder.horizontalLineTo(f3);
    }

    /**
     * Two absolute lines, then close joins back to the subpath's start, forming a triangle with
     * it.
     */
    public static void addTwoLinesAndClose(PathBuilder builder, float f, float f2, float f3, float f4) {
        builder.lineTo(f, f2);
        builder.lineTo(f3, f4);
        builder.close();
    }

    public static void verticalHorizontalVerticalHorizontal(PathBuilder builder, float f, float f2, float f3, float f4) {
        builder.verticalLineToRelative(f);
        builder.horizontalLineToRelative(f2);
        builder.verticalLineToRelative(f3);
        builder.horizontalLineToRelative(f4);
    }

    /**
     * Only the horizontal step targets an absolute x; the vertical step and the final diagonal are
     * relative.
     */
    public static void verticalHorizontalDiagonal(PathBuilder builder, float f, float f2, float f3, float f4) {
        builder.verticalLineToRelative(f);
        builder.horizontalLineTo(f2);
        builder.lineToRelative(f3, f4);
    }

    /**
     * Steps by (f, f2) and f3 along x, then goes to the absolute y f4.
     */
    public static void diagonalHorizontalVertical(PathBuilder builder, float f, float f2, float f3, float f4) {
        builder.lineToRelative(f, f2);
        builder.horizontalLineToRelative(f3);
        builder.verticalLineTo(f4);
    }
}
