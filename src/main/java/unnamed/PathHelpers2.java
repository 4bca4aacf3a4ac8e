/*
 * Static helpers that replay fixed call sequences on a Compose PathBuilder, combine hash codes,
 * build strings, or release a resource. Path helpers either append commands to a builder the
 * caller owns, returning nothing or its node list, or create a fresh PathBuilder, move it to a
 * start point and return it so more commands can follow. Relative commands move from the current
 * point, while absolute ones go to a coordinate, so the order of calls inside each helper fixes
 * the drawn shape. The class is abstract and holds no state.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.text.TextStyle;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

import org.bouncycastle.asn1.ASN1TaggedObject;

public abstract class PathHelpers2 {

    /**
     * Closes the current subpath and starts a new one at (a, bF); bb is then relative to that
     * point, so a = 2, bF = 3, bb = 5 ends the line at (2, 8).
     */
    public static void appendVerticalClosed(PathBuilder b, float v, float a, float bF, float bb) { b.verticalLineToRelative(v); b.close(); b.moveTo(a, bF); b.verticalLineToRelative(bb); }

    public static void appendHorizontalClosed(PathBuilder b, float v, float a, float bF, float bb) { b.horizontalLineToRelative(v); b.close(); b.moveTo(a, bF); b.horizontalLineToRelative(bb); }

    /**
     * Unlike appendHorizontalClosed, v and bb are absolute x coordinates, so bb = 5 ends the new
     * line at x = 5 whatever a is.
     */
    public static void appendHorizontalAbsoluteClosed(PathBuilder b, float v, float a, float bF, float bb) { b.horizontalLineTo(v); b.close(); b.moveTo(a, bF); b.horizontalLineTo(bb); }

    /**
     * Starts a subpath at (a, bb) and draws an L shape: a vertical line to y = v, then a
     * horizontal line to x = c, both absolute.
     */
    public static void appendVerticalHorizontal(PathBuilder b, float a, float bb, float v, float c) { b.moveTo(a, bb); b.verticalLineTo(v); b.horizontalLineTo(c); }

    /**
     * Multiplies before offsetting, then scales the sum: v = 2, f = 3, o = 1, s = 0.5 gives (6 +
     * 1) * 0.5 = 3.5.
     */
    public static float scaleAndOffset(float v, float f, float o, float s) { return (v * f + o) * s; }

    /**
     * One step of a running hash: acc = 7, m = 31 and a string whose hashCode is 10 give (7 + 10)
     * * 31 = 527. Int overflow wraps silently, and a null s throws NullPointerException.
     */
    public static int hashCombineString(int acc, int m, String s) { return (acc + s.hashCode()) * m; }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so acc = 0, m = 31, true yields
     * 38161.
     */
    public static int hashCombineBoolean(int acc, int m, boolean b) { return (acc + Boolean.hashCode(b)) * m; }

    /**
     * Parameter order differs from the other two hash helpers: the style comes first and the
     * multiplier last.
     */
    public static int hashCombineTextStyle(TextStyle s, int hash, int m) { return (hash + s.hashCode()) * m; }

    /**
     * The returned builder's current point is the end of the relative line: (x + dx, y + height +
     * dy).
     */
    public static PathBuilder createVerticalLinePath(float x, float y, float height, float dx, float dy) {
        PathBuilder b = new PathBuilder(); b.moveTo(x, y); b.verticalLineToRelative(height); b.lineToRelative(dx, dy); return b;
    }

    /**
     * The separator goes last, not between the strings: sep '-', a "x", b "y" gives "xy-".
     */
    public static String concatWithChar(char sep, String a, String b) { return new StringBuilder(a).append(b).append(sep).toString(); }

    /**
     * Joins p, v, m, s in that order: p "(", v 3, m ",", s 4 gives "(3,4", with nothing appended
     * after s.
     */
    public static String formatIntPair(int v, int s, String p, String m) { return new StringBuilder(p).append(v).append(m).append(s).toString(); }

    /**
     * Appends s before v, the reverse of the parameter order, and returns the whole buffer's
     * contents; sb keeps the appended text.
     */
    public static String appendIntAndString(int v, String s, StringBuilder sb) { sb.append(s); sb.append(v); return sb.toString(); }

    /**
     * Changes the caller's builder and returns a String of everything in it, including the tag
     * number.
     */
    public static String appendTagNumber(ASN1TaggedObject obj, StringBuilder sb) { sb.append(obj.getTagNo()); return sb.toString(); }

    /**
     * Returns the builder, not a String, so the caller can keep appending.
     */
    public static StringBuilder buildLongString(long v, String p, String rest) { return new StringBuilder(p).append(v).append(rest); }

    /**
     * getNodes is read after close, so the returned list includes the close command.
     */
    public static List createTriangleNodes(PathBuilder b, float dx1, float dx2, float dy) { b.horizontalLineToRelative(dx1); b.lineToRelative(dx2, dy); b.close(); return b.getNodes(); }

    /**
     * Every step except the third is absolute; x2 is added to x1.
     */
    public static List createPentagonNodes(PathBuilder b, float x1, float y1, float x2, float y2) { b.horizontalLineTo(x1); b.verticalLineTo(y1); b.horizontalLineToRelative(x2); b.verticalLineTo(y2); b.close(); return b.getNodes(); }

    /**
     * Opens and at once ends a replace group with the given key, so the composer's start and end
     * calls stay paired. The exception is returned for the caller to throw; it is not thrown here.
     */
    public static NoWhenBranchMatchedException noWhenBranchError(Composer c, int key) { c.startReplaceGroup(key); c.endReplaceGroup(); return new NoWhenBranchMatchedException(); }

    /**
     * Only bx is absolute: from (x, y) it draws to (x + dx, y), then to (x + dx, y + dy), then to
     * (bx, y + dy) before closing.
     */
    public static void appendRectClosed(PathBuilder b, float dx, float dy, float bx) { b.horizontalLineToRelative(dx); b.verticalLineToRelative(dy); b.horizontalLineTo(bx); b.close(); }

    public static void appendDiagonalClosed(PathBuilder b, float dx, float dy, float by, float bx) { b.lineToRelative(dx, dy); b.verticalLineTo(by); b.horizontalLineTo(bx); b.close(); }

    /**
     * Each branch returns right after its release call; a null argument matches no instanceof
     * check and reaches TinkCodecDispatcher.throwIllegalArgument.
     */
    public static void closeQuietly(AutoCloseable closeable) throws Exception {
        if (closeable instanceof AutoCloseable) { closeable.close(); return; }
        if (closeable instanceof ExecutorService) {
            ExecutorService es = (ExecutorService) closeable;
            // The shared common pool is left running, and a service that has already terminated is
            // skipped.
            if (es != ForkJoinPool.commonPool() && !es.isTerminated()) {
                es.shutdown();
                // Wait until terminated; on the first interrupt force shutdown and restore the flag afterwards
                boolean interrupted = false;
                while (true) { try { if (es.awaitTermination(1, TimeUnit.DAYS)) break; } catch (InterruptedException e) { if (!interrupted) { es.shutdownNow(); interrupted = true; } } }
                if (interrupted) Thread.currentThread().interrupt();
            }
            return;
        }
        if (closeable instanceof TypedArray) { ((TypedArray) closeable).recycle(); return; }
        if (closeable instanceof MediaMetadataRetriever) { ((MediaMetadataRetriever) closeable).release(); return; }
        if (closeable instanceof MediaDrm) { ((MediaDrm) closeable).release(); return; }
        TinkCodecDispatcher.throwIllegalArgument();
    }

    /**
     * Appends the four strings in argument order with no separator.
     */
    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) { sb.append(a); sb.append(b); sb.append(c); sb.append(d); }

    /**
     * The path is left open: from (startX, startY) it draws three sides and never calls close, so
     * the caller decides how to finish it.
     */
    public static PathBuilder createRectPath(float startX, float startY, float firstH, float dx, float secondV) {
        PathBuilder b = new PathBuilder(); b.moveTo(startX, startY); b.verticalLineToRelative(firstH); b.horizontalLineToRelative(dx); b.verticalLineToRelative(secondV); return b;
    }

    public static void appendHorizontalTriangleClosed(PathBuilder b, float x1, float y2, float x3) { b.horizontalLineTo(x1); b.verticalLineTo(y2); b.horizontalLineTo(x3); b.close(); }

    public static void appendHorizontalDiagonal(PathBuilder b, float dx, float rx, float ry, float absY) { b.horizontalLineToRelative(dx); b.lineToRelative(rx, ry); b.verticalLineTo(absY); }

    /**
     * Here lineTo is absolute, unlike the lineToRelative used in createVerticalLinePath.
     */
    public static PathBuilder createDiagonalPath(float startX, float startY, float rx, float ry, float absY) {
        PathBuilder b = new PathBuilder(); b.moveTo(startX, startY); b.lineTo(rx, ry); b.verticalLineTo(absY); return b;
    }

    public static void appendVerticalThenHorizontal(PathBuilder b, float a, float bb, float v, float c) { b.moveTo(a, bb); b.verticalLineTo(v); b.horizontalLineToRelative(c); }

    /**
     * Same as createRectPath except that the last segment is absolute, ending at y = secondV.
     */
    public static PathBuilder createStepPath(float startX, float startY, float firstV, float dx, float secondV) {
        PathBuilder b = new PathBuilder(); b.moveTo(startX, startY); b.verticalLineToRelative(firstV); b.horizontalLineToRelative(dx); b.verticalLineTo(secondV); return b;
    }

    public static void appendDiagonalVerticalHorizontal(PathBuilder b, float dx, float dy, float ax, float ay) { b.lineToRelative(dx, dy); b.horizontalLineTo(ax); b.verticalLineTo(ay); }

    /**
     * From (x, y) it goes to (x, y + height), then to (ax, y + height), then to (ax, ay).
     */
    public static PathBuilder createCornerPath(float x, float y, float height, float ax, float ay) {
        PathBuilder b = new PathBuilder(); b.moveTo(x, y); b.verticalLineToRelative(height); b.horizontalLineTo(ax); b.verticalLineTo(ay); return b;
    }

    /**
     * The first segment is an absolute line to (x, y); the next two are relative to that point,
     * and close then joins back to the subpath start.
     */
    public static void appendRectClosedFromLine(PathBuilder b, float x, float y, float dy, float dx) {
        b.lineTo(x, y); b.verticalLineToRelative(dy); b.horizontalLineToRelative(dx); b.close();
    }
}
