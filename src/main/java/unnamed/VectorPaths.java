/*
 * Bundles small static helpers that shorten repeated call sequences. Most append fixed runs of
 * commands to a Compose vector PathBuilder, in exactly the order written. Others concatenate
 * strings, register algorithm names with a security provider, build a row measure policy or apply
 * node setters. The class holds no state, so each helper acts only on the objects it is given and
 * returns either nothing, a new builder, or the path's node list.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import java.util.List;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public abstract class VectorPaths {

    /**
     * Closes the current subpath and starts a new one at (closeX, closeY). lineX is then used as
     * the absolute y of a vertical line, and lineY as the absolute x of a horizontal line.
     */
    public static void closeAndMoveToLines(PathBuilder pathBuilder, float closeX, float closeY,
                                           float lineX, float lineY) {
        pathBuilder.close();
        pathBuilder.moveTo(closeX, closeY);
        pathBuilder.verticalLineTo(lineX);
        pathBuilder.horizontalLineTo(lineY);
    }

    public static void relativeLinesThenLineTo(PathBuilder pathBuilder, float vertical,
                                               float horizontal, float lineX, float lineY) {
        pathBuilder.verticalLineToRelative(vertical);
        pathBuilder.horizontalLineToRelative(horizontal);
        pathBuilder.lineTo(lineX, lineY);
    }

    /**
     * Same sequence as closeAndMoveToLines, except that both lines after the move are offsets from
     * the current point instead of absolute coordinates.
     */
    public static void closeAndMoveRelativeLines(PathBuilder pathBuilder, float closeX,
                                                 float closeY, float lineX, float lineY) {
        pathBuilder.close();
        pathBuilder.moveTo(closeX, closeY);
        pathBuilder.verticalLineToRelative(lineX);
        pathBuilder.horizontalLineToRelative(lineY);
    }

    /**
     * Ends the subpath after the absolute lineTo, so later commands on pb start a new subpath from
     * the subpath's start point.
     */
    public static void relativeLinesToClosed(PathBuilder pathBuilder, float vertical,
                                             float horizontal, float lineX, float lineY) {
        pathBuilder.verticalLineToRelative(vertical);
        pathBuilder.horizontalLineToRelative(horizontal);
        pathBuilder.lineTo(lineX, lineY);
        pathBuilder.close();
    }

    /**
     * Solves numerator = x * subtract + divisor * result for result. For example, x=2, subtract=3,
     * numerator=10 and divisor=2 give (10 - 6) / 2 = 2. A zero divisor yields Infinity or NaN
     * under float rules, not an exception.
     */
    public static float solveLinearTerm(float x, float subtract, float numerator, float divisor) {
        return (numerator - (x * subtract)) / divisor;
    }

    /**
     * Starts a fresh path, runs horizontally to x = relativeX (absolute, despite the name), steps
     * stepY down or up, then runs to x = finalX, which leaves a step outline.
     */
    public static PathBuilder createStepPath(
            float moveX, float moveY,
            float relativeX,
            float stepY,
            float finalX) {
        return new PathBuilder()
                .moveTo(moveX, moveY)
                .horizontalLineTo(relativeX)
                .verticalLineToRelative(stepY)
                .horizontalLineTo(finalX);
    }

    public static MeasurePolicy createRowMeasurePolicy(
            float spacedBy,
            Arrangement arrangement,
            Alignment.Vertical vertical,
            Composer composer,
            int mask
    ) {
        // The float spacing is wrapped as a Dp before being passed to spacedBy_0680j_4, and mask
        // is passed through unchanged to rowMeasurePolicy.
        return RowKt.rowMeasurePolicy(
                arrangement.spacedBy_0680j_4(Dp.constructor_impl(spacedBy)),
                vertical,
                composer,
                mask
        );
    }

    public static Object currentTransitionState(Composer composer, int group, Transition transition) {
        // The start and end calls must stay paired with the same composer, or the composer's group
        // nesting becomes unbalanced. No composable content is emitted between them.
        composer.startReplaceGroup(group);
        composer.endReplaceGroup();
        return transition.getCurrentState();
    }

    public static String concatTwo(String a, String b) {
        // A null a throws NullPointerException from the StringBuilder constructor, while a null b
        // is appended as the text "null".
        return new StringBuilder(a).append(b).toString();
    }

    public static String concatThree(String a, String b, String c) {
        // Unlike concatTwo and concatFour, a null argument here never throws; it becomes the text
        // "null".
        return a + b + c;
    }

    public static String concatFour(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    public static StringBuilder newBuilderWith(String seed) {
        return new StringBuilder().append(seed);
    }

    /**
     * Adds part1 and part2 to the caller's builder, which keeps that text, and registers the whole
     * builder contents as the value for algoName. For example, a builder holding "A" with parts
     * "B" and "C" registers "ABC". The returned builder is new and empty, so the caller can start
     * the next entry without clearing.
     */
    public static StringBuilder registerAlgorithmAndReset(
            String part1, String part2, String algoName,
            StringBuilder builder, ConfigurableProvider provider
    ) {
        builder.append(part1).append(part2);
        provider.addAlgorithm(algoName, builder.toString());
        return new StringBuilder();
    }

    /**
     * getNodes returns every node pb holds, including those added before this call, not only the
     * four added here.
     */
    public static List buildClosedNodes(PathBuilder pb, float p1, float p2, float p3) {
        pb.horizontalLineToRelative(p1);
        pb.verticalLineToRelative(p2);
        pb.horizontalLineTo(p3);
        pb.close();
        return pb.getNodes();
    }

    public static List reflectiveCurveClosed(
            PathBuilder pb, float p1, float p2, float p3, float p4) {
        pb.reflectiveCurveToRelative(p1, p2, p3, p4);
        pb.close();
        return pb.getNodes();
    }

    public static void horizontalVerticalLines(PathBuilder pb, float p1, float p2, float p3) {
        pb.horizontalLineToRelative(p1);
        pb.verticalLineTo(p2);
        pb.horizontalLineTo(p3);
    }

    public static void lineRelativeSegments(PathBuilder pb, float p1, float p2, float p3, float p4) {
        pb.horizontalLineTo(p1);
        pb.lineToRelative(p2, p3);
        pb.horizontalLineToRelative(p4);
    }

    public static void setNodeMeasureAndLocals(
            ComposeUiNode.Companion companion,
            Composer composer1, MeasurePolicy measurePolicy,
            Composer composer2, CompositionLocalMap locals
    ) {
        Updater.set_impl_2(composer1, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl_2(composer2, locals, companion.getSetResolvedCompositionLocals());
    }

    /**
     * Checks the arguments from left to right; getClass throws NullPointerException at the first
     * null, so later arguments are not checked.
     */
    public static void requireNonNulls(
            String a, String b, String c,
            String d, String e
    ) {
        a.getClass(); b.getClass(); c.getClass();
        d.getClass(); e.getClass();
    }


    /**
     * Like registerAlgorithmAndReset, but the builder is not replaced, so reusing it for another
     * call would prefix the next value with this text.
     */
    public static void registerAlgorithm(
            String part1, String part2, String algoName,
            StringBuilder builder, ConfigurableProvider provider
    ) {
        builder.append(part1).append(part2);
        provider.addAlgorithm(algoName, builder.toString());
    }

    /**
     * The key and value are swapped compared with registerAlgorithm: the builder text plus the
     * OID's string form becomes the key, and algorithmValue is the registered value.
     */
    public static void registerOidAlgorithm(
            StringBuilder builder,
            ASN1ObjectIdentifier oid,
            ConfigurableProvider provider,
            String algorithmValue
    ) {
        builder.append(oid);
        provider.addAlgorithm(builder.toString(), algorithmValue);
    }

    public static void registerOidWithConcat(
            ConfigurableProvider provider,
            String prefix,
            String suffix,
            String algoName,
            ASN1ObjectIdentifier oid
    ) {
        // Uses the provider's overload that takes the OID directly; the two strings are joined to
        // form the value.
        provider.addAlgorithm(algoName, oid, prefix + suffix);
    }

    public static PathBuilder createMovePath(
            float moveX, float moveY,
            float relA, float relB, float relC
    ) {
        return new PathBuilder()
                .moveTo(moveX, moveY)
                .horizontalLineToRelative(relA)
                .lineToRelative(relB, relC);
    }

    public static void verticalHorizontalVertical(
            PathBuilder pb, float v1, float h1, float v2) {
        pb.verticalLineTo(v1);
        pb.horizontalLineTo(h1);
        pb.verticalLineTo(v2);
    }

    public static void relativeVerticalLineHorizontal(
            PathBuilder pb, float v1, float v2, float h2, float h3) {
        pb.verticalLineToRelative(v1);
        pb.lineTo(v2, h2);
        pb.horizontalLineToRelative(h3);
    }

    public static void closedRelativeVertical(
            PathBuilder pb, float v1, float h1, float v2) {
        pb.verticalLineToRelative(v1);
        pb.lineToRelative(h1, v2);
        pb.close();
    }

    public static void verticalRelativeHorizontal(
            PathBuilder pb, float v1, float h1, float v2, float h2) {
        pb.verticalLineTo(v1);
        pb.horizontalLineToRelative(h1);
        pb.lineToRelative(v2, h2);
    }

    public static void lineRelativeVerticalHorizontal(
            PathBuilder pb, float p1, float p2, float p3, float p4) {
        pb.lineToRelative(p1, p2);
        pb.verticalLineTo(p3);
        pb.horizontalLineTo(p4);
    }

    /**
     * Closes after the vertical line, so the move that follows starts a separate subpath at (h1,
     * h2).
     */
    public static void closeAndMoveVertical(
            PathBuilder pb, float v1, float h1, float h2, float v2) {
        pb.verticalLineTo(v1);
        pb.close();
        pb.moveTo(h1, h2);
        pb.verticalLineTo(v2);
    }

    /**
     * The closing segment runs from the absolute y = p4 back to the subpath's start point.
     */
    public static void closedRelativeLineVertical(
            PathBuilder pb, float p1, float p2, float p3, float p4) {
        pb.verticalLineToRelative(p1);
        pb.lineToRelative(p2, p3);
        pb.verticalLineTo(p4);
        pb.close();
    }
}
