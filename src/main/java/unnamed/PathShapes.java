/*
 * Static helpers that append fixed command sequences to a Compose PathBuilder, plus a few integer,
 * Dp, Bundle and Bouncy Castle utilities. Path helpers take three forms. Void methods extend a
 * builder the caller owns. Some methods create a builder, issue an initial moveTo and return it
 * for more drawing. Others finish a path and return its node list. Absolute calls such as lineTo
 * use the given coordinates, while the Relative variants offset from the current point, so the
 * same arguments give different shapes depending on where the previous command ended.
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Dp;

import java.util.List;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.util.Arrays;

public abstract class PathShapes {
    /**
     * Only the first horizontal move is absolute. With the current point at (2,2), arguments
     * (10,4,-3,1) reach (10,2), (10,6), (7,6) and then (7,7).
     */
    public static void addHorizontalVerticalRelative(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    public static void addLineHorizontalVertical(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineTo(f4);
    }

    public static void addRelativeLineVerticalHorizontal(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineToRelative(f4);
    }

    public static void addVerticalHorizontalRelative(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineToRelative(f4);
    }

    /**
     * Multiplies before dividing, with int truncation. For example, (7,3,2,1) gives 21/2 = 10,
     * plus 1 = 11. An i3 of zero throws ArithmeticException, and a large product overflows without
     * warning.
     */
    public static int scaledOffset(int i, int i2, int i3, int i4) {
        return ((i * i2) / i3) + i4;
    }

    /**
     * Subtracts the placeable's width from i and divides by i2 with truncation. For example, i of
     * 100, width 41 and i2 of 2 give 59/2 = 29. i2 must not be zero.
     */
    public static int widthRemainder(int i, int i2, Placeable placeable) {
        return (i - placeable.getWidth()) / i2;
    }

    /**
     * On a fresh builder, (0,0,10,5) moves to (0,0), goes to (0,10) and then to (5,10). The
     * builder is returned so the caller can keep drawing.
     */
    public static PathBuilder startVerticalHorizontalPath(float f, float f2, float f3, float f4) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineToRelative(f4);
        return pathBuilder;
    }

    /**
     * Dp.toString_impl writes the value with a dp suffix, for example 4f gives "4.0.dp". str
     * follows directly, with no separator.
     */
    public static void appendDp(float f, StringBuilder sb, String str) {
        sb.append((Object) Dp.toString_impl(f));
        sb.append(str);
    }

    public static boolean bundleContainsKey(Bundle bundle, String str, String str2) {
        return bundle.containsKey(str2);
    }

    /**
     * Reads element i of the sequence as an OCTET STRING and returns a copy of its bytes, so
     * changes to the result do not reach the sequence. i must be a valid index.
     */
    public static byte[] cloneOctetStringAt(ASN1Sequence aSN1Sequence, int i) {
        return Arrays.clone(ASN1OctetString.getInstance(aSN1Sequence.getObjectAt(i)).getOctets());
    }

    /**
     * The relative line is drawn before close, so it belongs to the finished subpath. moveTo then
     * starts a new subpath at the absolute point (f3,f4).
     */
    public static void closeAndMoveTo(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.close();
        pathBuilder.moveTo(f3, f4);
    }

    public static void closeHorizontalRelativePath(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.close();
    }

    /**
     * Returns the builder's whole node list, including any commands added before this call, not
     * just the three added here.
     */
    public static List closedRelativePathNodes(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.lineToRelative(f2, f3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List closedRelativeZigzagPathNodes(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineTo(f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List closedVerticalPathNodes(PathBuilder pathBuilder, float f) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List closedZigzagPathNodes(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineTo(f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void horizontalLineToLineVertical(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.lineTo(f2, f3);
        pathBuilder.verticalLineTo(f4);
    }

    public static void horizontalRelativeLineVerticalPath(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.lineToRelative(f2, f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    public static void horizontalZigzagPath(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineTo(f3);
    }

    public static int heightRemainder(int i, int i2, Placeable placeable) {
        return (i - placeable.getHeight()) / i2;
    }

    public static void lineVerticalHorizontalPath(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineTo(f4);
    }

    public static void lineVerticalHorizontalRelativePath(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineToRelative(f4);
    }

    /**
     * close runs first, so it finishes the caller's current subpath. The vertical and horizontal
     * segments then form a new subpath starting at (f,f2).
     */
    public static void moveCloseVertical(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.close();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineToRelative(f4);
    }

    /**
     * From the current point P, the corners are P, P plus (f,f2), and that point plus (f3,f4). For
     * example, from (0,0) with (4,0,-2,3) they are (0,0), (4,0) and (2,3).
     */
    public static void relativeTriangleClosedPath(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.lineToRelative(f3, f4);
        pathBuilder.close();
    }

    public static void relativeZigzagOpenPath(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineTo(f4);
    }

    /**
     * Appends the OID to sb, which the caller has already seeded with a prefix, and registers the
     * combined string with the provider, mapped to str. Returns a new builder holding str2 for the
     * next key; sb is left with the OID appended.
     */
    public static StringBuilder registerAlgorithmOid(String str, String str2, StringBuilder sb, ASN1ObjectIdentifier aSN1ObjectIdentifier, ConfigurableProvider configurableProvider) {
        sb.append(aSN1ObjectIdentifier);
        configurableProvider.addAlgorithm(sb.toString(), str);
        return new StringBuilder().append(str2);
    }

    public static PathBuilder startHorizontalLinePath(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.lineTo(f4, f5);
        return pathBuilder;
    }

    public static List startRelativeVerticalPath(float f, float f2, float f3) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        return pathBuilder.getNodes();
    }

    /**
     * The last vertical move is absolute, so (0,0,10,5,2) visits (0,0), (0,10), (5,10) and then
     * (5,2).
     */
    public static PathBuilder startVerticalHorizontalPathWithEnd(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineToRelative(f4);
        pathBuilder.verticalLineTo(f5);
        return pathBuilder;
    }

    public static List horizontalPathNodes(float f, float f2, float f3) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        return pathBuilder.getNodes();
    }
}
