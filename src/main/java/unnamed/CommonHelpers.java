/*
 * Static shortcuts that chain a few Compose PathBuilder commands, string concatenations and small
 * checks into single calls. The path helpers come in three shapes. The newPath methods create a
 * builder, call moveTo and add two or three segments. The add methods append segments to a
 * caller's builder and return nothing. The closePath methods append segments, close the subpath
 * and return the builder's node list. Relative commands offset from the current point and absolute
 * ones set a coordinate, so the call order inside each helper decides where the next segment
 * starts. The string helpers either build a fresh StringBuilder or append to the caller's and
 * return its whole contents.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.Measurable;

import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;

import java.util.ArrayList;
import java.util.List;

import kotlin.KotlinNothingValueException;

import okio.Path;

public abstract class CommonHelpers {
    /**
     * Starts at (f, f2), draws a line offset by (f3, f4), then a horizontal line to absolute x =
     * f5. For (0, 0, 2, 3, 10) the pen ends at (10, 3). The builder is returned unclosed so the
     * caller can keep adding segments.
     */
    public static PathBuilder newPathRelLineHorizontal(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.lineToRelative(f3, f4);
        pathBuilder.horizontalLineTo(f5);
        return pathBuilder;
    }

    /**
     * Only the first move is relative, by f; the rest set absolute x = f2, y = f3 and x = f4. From
     * (1, 1) with (2, 5, 9, 0) the points are (1, 3), (5, 3), (5, 9), (0, 9).
     */
    public static void addVerticalHorizontalSegments(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineTo(f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineTo(f4);
    }

    /**
     * Draws one relative line, then an absolute line to (f3, f4), then closes the subpath back to
     * its starting point.
     */
    public static void addLineAndClose(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.lineTo(f3, f4);
        pathBuilder.close();
    }

    /**
     * All three segments are relative, so the end point is the current point plus (f2 + f3, f +
     * f4).
     */
    public static void addRelativeVerticalHorizontal(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.lineToRelative(f3, f4);
    }

    /**
     * Measures the child with the packed constraints j and appends the resulting Placeable to
     * arrayList. It returns i + i2, so a caller can collect placeables and update a running total
     * in one expression. The sum is plain int addition and wraps on overflow.
     */
    public static int addMeasuredPlaceable(Measurable measurable, long j, ArrayList arrayList, int i, int i2) {
        arrayList.add(measurable.measure_BRTryo0(j));
        return i + i2;
    }

    /**
     * The horizontal move is relative by f3 and the vertical one by f4, but the last horizontal
     * line goes to absolute x = f5.
     */
    public static PathBuilder newPathRelHorizontalVertical(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
        pathBuilder.horizontalLineTo(f5);
        return pathBuilder;
    }

    /**
     * Puts str first and the number after it, the reverse of the parameter order: (5, "n=") gives
     * "n=5".
     */
    public static String concatIntString(int i, String str) {
        return new StringBuilder(str).append(i).toString();
    }

    /**
     * Appends to the caller's builder, so the result includes whatever sb already held. With sb
     * holding "a", (3, "b") returns "a3b", and sb keeps that text.
     */
    public static String appendIntString(int i, String str, StringBuilder sb) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Returns the full builder contents with the key's type URL added at the end.
     */
    public static String appendTypeUrl(ProtoKeySerialization protoKeySerialization, StringBuilder sb) {
        sb.append(protoKeySerialization.getTypeUrl());
        return sb.toString();
    }

    /**
     * Takes the type URL from the key template inside the parameters, not from the parameters
     * object itself.
     */
    public static String appendKeyTypeUrl(ProtoParametersSerialization protoParametersSerialization, StringBuilder sb) {
        sb.append(protoParametersSerialization.getKeyTemplate().getTypeUrl());
        return sb.toString();
    }

    public static String concatException(String str, Exception exc) {
        return new StringBuilder(str).append(exc).toString();
    }

    /**
     * Joins five strings in argument order. StringBuilder appends a null argument as the text
     * null.
     */
    public static String concatStrings(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString();
    }

    public static String appendIntChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    public static String concatPath(Path path, String str) {
        return new StringBuilder(str).append(path).toString();
    }

    /**
     * Closes the subpath after an absolute vertical line and then an absolute horizontal line.
     * Returns the builder's node list for use as path data.
     */
    public static List closePathVerticalHorizontal(PathBuilder pathBuilder, float f, float f2) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.horizontalLineTo(f2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List closePathHorizontalLine(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.lineTo(f2, f3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List closePathLineVertical(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineTo(f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Returns an exception meant to be used in a throw expression. The call before it handles the
     * null-check failure for str, so the return value matters only if that call returns.
     */
    public static KotlinNothingValueException throwNullArgument(String str) {
        InlineClassHelperKt.throwIllegalArgumentExceptionForNullCheck(str);
        return new KotlinNothingValueException();
    }

    public static void closeVerticalHorizontal(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineTo(f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.close();
    }

    public static void closeRelativeHorizontalVertical(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineTo(f4);
        pathBuilder.close();
    }

    /**
     * Each getClass call throws NullPointerException if its string is null. The strings are
     * checked in the order str, str2, str3, and the first null ends the method.
     */
    public static void requireNonNulls(String str, String str2, String str3) {
        str.getClass();
        str2.getClass();
        str3.getClass();
    }

    /**
     * Uses equals on the template's type URL, so a null str gives false rather than an exception.
     */
    public static boolean hasTypeUrl(ProtoParametersSerialization protoParametersSerialization, String str) {
        return protoParametersSerialization.getKeyTemplate().getTypeUrl().equals(str);
    }

    /**
     * The first line goes to absolute (f3, f4), and the horizontal line then moves relatively by
     * f5 from x = f3.
     */
    public static PathBuilder newPathLineHorizontalRel(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.lineTo(f3, f4);
        pathBuilder.horizontalLineToRelative(f5);
        return pathBuilder;
    }

    public static List closePathVerticalRelHorizontal(PathBuilder pathBuilder, float f, float f2) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * All three segments are relative before the close, so the subpath's last point is the current
     * point offset by (f2, f + f3).
     */
    public static List closePathRelVerticalHorizontal(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Same shape as closePathLineHorizontal, except the first line is relative and no node list is
     * returned.
     */
    public static void closePathRelLineHorizontal(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.close();
    }

    /**
     * Three absolute segments, then a vertical move of f4 relative to y = f2.
     */
    public static void addHorizontalVerticalSegments(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    public static PathBuilder newPathLineHorizontal(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.lineTo(f3, f4);
        pathBuilder.horizontalLineTo(f5);
        return pathBuilder;
    }

    public static List closePathLineHorizontal(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Alternates absolute vertical and relative horizontal moves: y = f, x += f2, y = f3, x += f4.
     */
    public static void addVerticalRelHorizontalSegments(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineToRelative(f4);
    }
}
