/*
 * Groups stateless static helpers of three sorts: int arithmetic for sizes, string concatenation,
 * and PathBuilder command sequences that continue whatever path the caller has already started.
 * None keeps state, so each call depends only on its arguments and on the builder, map or
 * StringBuilder it is given, which it mutates.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.room.util.TableInfo;

import com.google.android.gms.internal.measurement.zzada;
import com.google.android.gms.internal.measurement.zzaef;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters;

// Small shared helpers for sizes, strings and vector paths.
public abstract class PathShapeUtils {
    public static int tagSizePlusTwo(int tag, int first, int second) {
        return zzada.b(tag) + first + second;
    }

    public static int tagSizePlusThree(int tag, int first, int second, int third) {
        return zzada.b(tag) + first + second + third;
    }

    /**
     * Multiplies before dividing, so the int product can overflow and a zero denominator throws.
     * For example, value 10, numerator 3, denominator 4, offset 2 and minimum 12 gives 30 / 4 = 7,
     * plus 2 is 9, which is raised to 12.
     */
    public static int scaleOffsetAtLeast(int value, int numerator, int denominator, int offset, int minimum) {
        return Math.max(value * numerator / denominator + offset, minimum);
    }

    public static int addStringLength(int base, String str) {
        // String.valueOf turns null into the four-character text null, so base 10 with "abc" gives
        // 13 and with null gives 14.
        return base + String.valueOf(str).length();
    }

    public static zzaef growList(zzaef list) {
        int size = list.size();
        // Passes twice the current size, so an empty list yields 0.
        return list.f(size + size);
    }

    public static String appendMessage(Exception exc, StringBuilder sb) {
        sb.append(exc.getMessage());
        return sb.toString();
    }

    public static String concatTableInfo(String prefix, TableInfo expected, String middle, TableInfo found) {
        // Each TableInfo is appended through its toString, in the order prefix, expected, middle,
        // found.
        return new StringBuilder(prefix).append(expected).append(middle).append(found).toString();
    }

    public static String concatFour(String first, String second, int capacity, String third, String fourth) {
        // Capacity only presizes the buffer and does not limit the length; a negative capacity
        // throws NegativeArraySizeException.
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
    }

    public static String appendWithChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static LinkedHashSet putColumnAndNewSet(LinkedHashMap columns, String name, TableInfo.Column column) {
        // Replaces any column already stored under this name; the returned set is new, empty and
        // unrelated to the map.
        columns.put(name, column);
        return new LinkedHashSet();
    }

    public static List lineToAndClose(PathBuilder pathBuilder, float y, float lineX, float lineY, float x) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.lineTo(lineX, lineY);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        // The returned nodes include every command the builder received before this call, not just
        // these four.
        return pathBuilder.getNodes();
    }

    public static void putXmssMtParameters(int height, int layers, ASN1ObjectIdentifier digest, HashMap parameters, Integer key) {
        parameters.put(key, new XMSSMTParameters(height, layers, digest));
    }

    public static void verticalBarAndClose(PathBuilder pathBuilder, float y, float dx, float y2) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.close();
    }

    public static void closeAndMoveVertical(PathBuilder pathBuilder, float x, float moveX, float moveY, float dy) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        // After close, the new subpath starts at the move point and is left open for the caller to
        // continue.
        pathBuilder.moveTo(moveX, moveY);
        pathBuilder.verticalLineToRelative(dy);
    }

    /**
     * Traced from (2, 2) with x 10, dy 4, dx -8 and y 2, the path goes to (10, 2), (10, 6) and (2,
     * 6), then back to (2, 2) before closing.
     */
    public static List rectAndClose(PathBuilder pathBuilder, float x, float dy, float dx, float y) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void closeAndMoveHorizontal(PathBuilder pathBuilder, float x, float moveX, float moveY, float dx) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        pathBuilder.moveTo(moveX, moveY);
        pathBuilder.horizontalLineToRelative(dx);
    }

    public static void closeMoveAndLine(PathBuilder pathBuilder, float moveX, float moveY, float x, float y) {
        // Closes first so that the move starts a new subpath; the two lines after it are left
        // open.
        pathBuilder.close();
        pathBuilder.moveTo(moveX, moveY);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y);
    }
}
