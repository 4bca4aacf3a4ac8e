/*
 * Static helpers that append short fixed runs of PathBuilder commands for vector icons. They mix
 * relative moves, which are offsets from the current point, with absolute moves, which are
 * coordinates. Some close the subpath, some only extend it, and some return the builder's node
 * list. Several small string builders, a warning logger, a Compose error helper and a
 * column-content call also live here. None keeps state. Each one changes only the builder,
 * StringBuilder or composer it is given.
 */
package unnamed;

import android.util.Log;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;

import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function3;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;

public abstract class VectorPathBuilders {
    /**
     * Moves right by f, draws a line to the absolute point (f2, f3), moves horizontally by f4 and
     * closes. Starting at (1,1) with f 3, (4,5) and f4 -3, the points visited are (4,1), (4,5),
     * (1,5), then back to the subpath start.
     */
    public static void appendRelativeHorizontalThenLine(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.lineTo(f2, f3);
        pathBuilder.horizontalLineToRelative(f4);
        pathBuilder.close();
    }

    public static void appendLineRelVerticalClose(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.close();
    }

    /**
     * These open-ended helpers do not call close, so the caller keeps adding segments to the same
     * subpath.
     */
    public static void appendMoveVerticalRelHorizontal(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineTo(f4);
    }

    public static void appendVerticalHorizontalVertical(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineTo(f3);
    }

    /**
     * Starts every path with an explicit moveTo, so later relative commands measure from (f, f2).
     */
    public static PathBuilder newPathAt(float f, float f2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        return pathBuilder;
    }

    /**
     * Builds one closed subpath and returns the builder for more drawing. With (0,0,10,5,-10), the
     * segments reach (10,0), (10,5) and (0,5), then close to (0,0), giving a 10 by 5 rectangle.
     */
    public static PathBuilder newClosedQuadPath(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
        pathBuilder.horizontalLineToRelative(f5);
        pathBuilder.close();
        return pathBuilder;
    }

    /**
     * Records the boolean under the given name in the sequence passed in. It returns the
     * inspectorInfo's own properties, not the sequence argument, so chained calls continue on the
     * inspector.
     */
    public static ValueElementSequence setBooleanProperty(boolean z, ValueElementSequence valueElementSequence, String str, InspectorInfo inspectorInfo) {
        valueElementSequence.set(str, z);
        return inspectorInfo.getProperties();
    }

    /**
     * The int only sets the StringBuilder's starting capacity and never appears in the result. The
     * String-first helpers below, by contrast, start the builder with that text.
     */
    public static String concatTwo(int i, String str, String str2) {
        return new StringBuilder(i).append(str).append(str2).toString();
    }

    public static String concatThree(int i, String str, String str2, String str3) {
        return new StringBuilder(i).append(str).append(str2).append(str3).toString();
    }

    public static String concatWithObject(String str, Object obj) {
        return new StringBuilder(str).append(obj).toString();
    }

    public static String concatStrings(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    public static String concatOid(String str, ASN1ObjectIdentifier aSN1ObjectIdentifier) {
        return new StringBuilder(str).append(aSN1ObjectIdentifier).toString();
    }

    /**
     * Appends "true" or "false" and then the char to the caller's builder. For example, "a=" with
     * true and ';' gives "a=true;".
     */
    public static String appendBoolAndChar(StringBuilder sb, boolean z, char c) {
        sb.append(z);
        sb.append(c);
        return sb.toString();
    }

    public static String appendSequenceSize(ASN1Sequence aSN1Sequence, StringBuilder sb) {
        sb.append(aSN1Sequence.size());
        return sb.toString();
    }

    /**
     * Ends with an absolute horizontal move. With (2,3,4,5,1) the points are (2,3), (6,3), (6,8)
     * and (1,8) before closing, and the returned value is the builder's node list.
     */
    public static List newPathWithHorizontalEnd(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
        pathBuilder.horizontalLineTo(f5);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List closeRelativeLineNodes(PathBuilder pathBuilder, float f, float f2) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List lineToAndHorizontalNodes(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List verticalLineRelNodes(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.lineToRelative(f2, f3);
        pathBuilder.verticalLineTo(f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Returns a KotlinNothingValueException so a caller can write throw in front of the call and
     * keep the compiler's flow checks. That exception is reached only if composeRuntimeError
     * returns.
     */
    public static KotlinNothingValueException throwComposeError(String str) {
        ComposerKt.composeRuntimeError(str);
        return new KotlinNothingValueException();
    }

    public static void lineToHorizontalClose(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.close();
    }

    public static void horizontalVerticalLineClose(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.lineTo(f3, f4);
        pathBuilder.close();
    }

    /**
     * The fourth argument is the log tag. The first three are joined with no separator to form the
     * message.
     */
    public static void logWarning(String str, String str2, String str3, String str4) {
        Log.w(str4, new StringBuilder(str).append(str2).append(str3).toString());
    }

    /**
     * Runs the column content with the shared ColumnScopeInstance and i as its changed flags. It
     * calls endNode only afterwards, so the content's nodes land inside the open node. It then
     * reports whether a composition trace is running.
     */
    public static boolean invokeColumnContent(int i, Function3 function3, ColumnScopeInstance columnScopeInstance, Composer composer) {
        function3.invoke(columnScopeInstance, composer, Integer.valueOf(i));
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    public static void lineToVerticalClose(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.close();
    }

    public static void verticalHorizontalVerticalHorizontalClose(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineTo(f4);
        pathBuilder.close();
    }

    public static void lineRelHorizontalClose(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.close();
    }

    public static void horizontalLineRelHorizontalClose(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.lineToRelative(f2, f3);
        pathBuilder.horizontalLineTo(f4);
        pathBuilder.close();
    }

    public static void horizontalVerticalRelHorizontal(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineToRelative(f3);
    }

    /**
     * Leaves the subpath open after the final absolute vertical move, so the caller can close it
     * or keep drawing.
     */
    public static void horizontalRelVerticalHorizontal(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineTo(f4);
    }

    public static void lineRelVerticalRelClose(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.close();
    }
}
