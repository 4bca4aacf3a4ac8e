/*
 * Gathers short, reusable sequences of PathBuilder commands, plus a few string and provider
 * helpers. The start helpers create a builder, move to a point and draw two segments. The middle
 * helpers append a fixed run of absolute or relative lines to a builder the caller passes in, some
 * closing the current subpath. The finish helpers append final segments, close, and return the
 * builder's node list. A shape is described by chaining one start, any number of middle calls and
 * one finish, with the builder carrying the current point between calls.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

import java.util.List;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public abstract class VectorPathHelpers {
    /**
     * Relative commands offset from the current point. For example, (2, 3, 4, 1, 5) visits (2,3),
     * then (6,4), then (11,4).
     */
    public static PathBuilder buildLinePath(float m, float s, float dm, float dsm, float ddm) {
        PathBuilder pb = new PathBuilder();
        pb.moveTo(m, s);
        pb.lineToRelative(dm, dsm);
        pb.horizontalLineToRelative(ddm);
        return pb;
    }

    /**
     * Lines to an absolute point, then across to absolute x2 at the same y, then closes. After the
     * close, the current point is back at the subpath start.
     */
    public static void addLineHookClosed(PathBuilder pb, float x1, float y1, float x2) {
        pb.lineTo(x1, y1);
        pb.horizontalLineTo(x2);
        pb.close();
    }

    /**
     * The vertical offset is measured from y1, while the final horizontal line is absolute. For
     * example, (pb, 1, 2, 3, 5) reaches (1,2), then (1,5), then (5,5).
     */
    public static void addLineStep(PathBuilder pb, float x1, float y1, float y2, float x3) {
        pb.lineTo(x1, y1);
        pb.verticalLineToRelative(y2);
        pb.horizontalLineTo(x3);
    }

    /**
     * Closing after the diagonal joins (xB, y) back to the subpath start with a straight edge.
     */
    public static void addHorizontalCorner(PathBuilder pb, float xA, float xB, float y) {
        pb.horizontalLineTo(xA);
        pb.lineTo(xB, y);
        pb.close();
    }

    /**
     * Mixes relative and absolute moves. From (0,0), (pb, 2, 4, 6, 1) goes to (0,2), then (4,2),
     * then (4,6), then (5,6).
     */
    public static void addZigzagStep(PathBuilder pb, float y1, float x1, float y2, float x2) {
        pb.verticalLineToRelative(y1);
        pb.horizontalLineTo(x1);
        pb.verticalLineTo(y2);
        pb.horizontalLineToRelative(x2);
    }

    /**
     * All three moves are relative, so the result depends only on the current point. From (1,1),
     * (pb, 2, 3, -2) ends at (1,4).
     */
    public static void addRelativeStep(PathBuilder pb, float h1, float v2, float h3) {
        pb.horizontalLineToRelative(h1);
        pb.verticalLineToRelative(v2);
        pb.horizontalLineToRelative(h3);
    }

    /**
     * Only the first move is relative. The diagonal and the last horizontal line use absolute
     * coordinates.
     */
    public static void addHorizontalLineStep(PathBuilder pb, float dx1, float x2, float y2, float x3) {
        pb.horizontalLineToRelative(dx1);
        pb.lineTo(x2, y2);
        pb.horizontalLineTo(x3);
    }

    /**
     * The vertical and second horizontal lines are absolute, and the close draws the final edge
     * back to the subpath start.
     */
    public static void addClosedZigzag(PathBuilder pb, float h1, float v1, float h2) {
        pb.horizontalLineToRelative(h1);
        pb.verticalLineTo(v1);
        pb.horizontalLineTo(h2);
        pb.close();
    }

    /**
     * A relative up-across-up step. From (0,0), (pb, 1, 2, 3) ends at (2,4).
     */
    public static void addStepZigzag(PathBuilder pb, float y1, float x1, float y2) {
        pb.verticalLineToRelative(y1);
        pb.horizontalLineToRelative(x1);
        pb.verticalLineToRelative(y2);
    }

    /**
     * Closes the current subpath before moving, so the moveTo starts a new subpath. The relative
     * vertical line is then measured from (my1, x1). Here hx is used as an absolute y.
     */
    public static void addClosedStep(PathBuilder pb, float hx, float my1, float x1, float y1) {
        pb.verticalLineTo(hx);
        pb.close();
        pb.moveTo(my1, x1);
        pb.verticalLineToRelative(y1);
    }

    /**
     * Here h1 is an absolute y, v2 a horizontal offset and h3 a vertical offset.
     */
    public static void addVerticalStep(PathBuilder pb, float h1, float v2, float h3) {
        pb.verticalLineTo(h1);
        pb.horizontalLineToRelative(v2);
        pb.verticalLineToRelative(h3);
    }

    /**
     * The horizontal move is relative to (x1, y1), and v3 is an absolute y.
     */
    public static void addLineThenVertical(PathBuilder pb, float x1, float y1, float h2, float v3) {
        pb.lineTo(x1, y1);
        pb.horizontalLineToRelative(h2);
        pb.verticalLineTo(v3);
    }

    /**
     * Lines to absolute x, then absolute y, then offsets in x and y. From (0,0), (pb, 4, 2, -4,
     * -2) traces three edges of a 4 by 2 box and returns to (0,0) without closing.
     */
    public static void addRectStep(PathBuilder pb, float h1, float v1, float h2, float v2) {
        pb.horizontalLineTo(h1);
        pb.verticalLineTo(v1);
        pb.horizontalLineToRelative(h2);
        pb.verticalLineToRelative(v2);
    }

    /**
     * Same as buildLinePath except that the last segment is a relative vertical line.
     */
    public static PathBuilder startRelativePath(float m, float s, float dm, float dsm, float vdd) {
        PathBuilder pb = new PathBuilder();
        pb.moveTo(m, s);
        pb.lineToRelative(dm, dsm);
        pb.verticalLineToRelative(vdd);
        return pb;
    }

    /**
     * Here xA is applied as a vertical offset, not an x. The line then runs to absolute (xB, y)
     * before closing.
     */
    public static void addVerticalCorner(PathBuilder pb, float xA, float xB, float y) {
        pb.verticalLineToRelative(xA);
        pb.lineTo(xB, y);
        pb.close();
    }

    /**
     * The middle segment is a relative diagonal, so every point depends on where the builder
     * currently stands.
     */
    public static void addRelativeZigzag(PathBuilder pb, float h1, float dx2, float dy2, float h3) {
        pb.horizontalLineToRelative(h1);
        pb.lineToRelative(dx2, dy2);
        pb.horizontalLineToRelative(h3);
    }

    /**
     * Leaves the current point at (moveX, moveY) in a new subpath, so the next helper continues
     * from there.
     */
    public static void addClosedNotch(PathBuilder pb, float vAddNext, float hAddNext, float moveX, float moveY) {
        pb.verticalLineToRelative(vAddNext);
        pb.horizontalLineToRelative(hAddNext);
        pb.close();
        pb.moveTo(moveX, moveY);
    }

    /**
     * Capacity only presizes the StringBuilder and does not limit the result. The key id is
     * appended in decimal, so (8, 42, "id") gives "id42".
     */
    public static String buildKeyedString(int capacity, int keyId, String prefix) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(prefix).append(keyId);
        return sb.toString();
    }

    /**
     * Appends the Class through its toString, which for String gives "class java.lang.String", so
     * that text sits between prefix and suffix.
     */
    public static String concatWithClassName(String prefix, String suffix, Class<?> clazz) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(clazz);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Registers className under algorithmName on the provider as a side effect. The returned
     * string is just prefix plus suffix and does not involve the registered names.
     */
    public static String registerAlgorithmAndConcat(ConfigurableProvider provider, String algorithmName, String className, String prefix, String suffix) {
        provider.addAlgorithm(algorithmName, className);
        return prefix + suffix;
    }

    /**
     * Returns the builder rather than a String so the caller can keep appending.
     */
    public static StringBuilder concatFiveStrings(String s1, String s2, String s3, String s4, String s5) {
        StringBuilder sb = new StringBuilder(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        sb.append(s5);
        return sb;
    }

    /**
     * The registered class name is the whole content of sb after prefix is appended. For example,
     * sb "a.b." with prefix "Cls" registers "a.b.Cls". The passed sb keeps that content, and a new
     * builder holding only suffix is returned to start the next name.
     */
    public static StringBuilder appendAndRegisterAlgorithm(String prefix, String algorithmName, String suffix, StringBuilder sb, ConfigurableProvider provider) {
        sb.append(prefix);
        provider.addAlgorithm(algorithmName, sb.toString());
        StringBuilder sb2 = new StringBuilder();
        sb2.append(suffix);
        return sb2;
    }

    /**
     * Same as buildLinePath except that the last segment is an absolute vertical line.
     */
    public static PathBuilder startVerticalPath(float m, float s, float dm, float dsm, float verticalTo) {
        PathBuilder pb = new PathBuilder();
        pb.moveTo(m, s);
        pb.lineToRelative(dm, dsm);
        pb.verticalLineTo(verticalTo);
        return pb;
    }

    /**
     * getNodes returns the builder's accumulated nodes, so the list covers everything added since
     * the start helper, not just these segments.
     */
    public static List<PathNode> finishTriangleNodes(PathBuilder pb, float hend, float x2, float y2) {
        pb.horizontalLineToRelative(hend);
        pb.lineTo(x2, y2);
        pb.close();
        return pb.getNodes();
    }

    /**
     * Same as finishTriangleNodes except that the first segment is an absolute vertical line.
     */
    public static List<PathNode> finishVerticalTriangleNodes(PathBuilder pb, float vTo, float x2, float y2) {
        pb.verticalLineTo(vTo);
        pb.lineTo(x2, y2);
        pb.close();
        return pb.getNodes();
    }

    /**
     * Adds a smooth cubic segment, as in an SVG S command. Its first control point mirrors the
     * previous curve's second control point, (x1, y1) is the second control point and (x2, y2) is
     * the end.
     */
    public static List<PathNode> finishCurveNodes(PathBuilder pb, float x1, float y1, float x2, float y2) {
        pb.reflectiveCurveTo(x1, y1, x2, y2);
        pb.close();
        return pb.getNodes();
    }

    /**
     * Here vAddB is used as an absolute y, so the last edge before the close runs to that y at x
     * hTo.
     */
    public static List<PathNode> finishZigzagNodes(PathBuilder pb, float hAddA, float vTo, float hTo, float vAddB) {
        pb.horizontalLineToRelative(hAddA);
        pb.verticalLineTo(vTo);
        pb.horizontalLineTo(hTo);
        pb.verticalLineTo(vAddB);
        pb.close();
        return pb.getNodes();
    }

    /**
     * Starts with a relative horizontal line, then an absolute diagonal, leaving the builder at
     * (lineToX, lineToY).
     */
    public static PathBuilder startHorizontalPath(float m, float s, float horizontalToRelative, float lineToX, float lineToY) {
        PathBuilder pb = new PathBuilder();
        pb.moveTo(m, s);
        pb.horizontalLineToRelative(horizontalToRelative);
        pb.lineTo(lineToX, lineToY);
        return pb;
    }

    /**
     * The first vertical is relative while the second is absolute, then close.
     */
    public static List<PathNode> finishStepNodes(PathBuilder pb, float vAdd, float hTo, float vAfter) {
        pb.verticalLineToRelative(vAdd);
        pb.horizontalLineTo(hTo);
        pb.verticalLineTo(vAfter);
        pb.close();
        return pb.getNodes();
    }

    /**
     * Both the horizontal and vertical moves are relative. Only the diagonal end point is
     * absolute.
     */
    public static List<PathNode> finishDiagonalNodes(PathBuilder pb, float hAdd, float vAdd, float x2, float y2) {
        pb.horizontalLineToRelative(hAdd);
        pb.verticalLineToRelative(vAdd);
        pb.lineTo(x2, y2);
        pb.close();
        return pb.getNodes();
    }
}
