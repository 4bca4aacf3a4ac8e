/*
 * Small static helpers shared across the app. Integer arithmetic, string assembly, Compose layout
 * placement and a composer teardown step are separate one-off calls. The path helpers append a
 * fixed sequence of PathBuilder commands. Helpers named with To use absolute coordinates, and
 * those with Rel move relative to the current point. Helpers that take a builder mutate it in
 * place, and the Nodes variants return its node list once the path is closed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntOffset;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function2;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public abstract class PathAndStringUtils {
    /**
     * Example: (2 * 3 + 4) * 5 = 50. int overflow wraps silently and does not throw.
     */
    public static final int multiplyAddScale(int i, int i2, int i3, int i4) {
        return (i * i2 + i3) * i4;
    }

    /**
     * Applies the motion placement step to the first placeable before computing an offset from the
     * second. The result is j plus the second placeable's apparent-to-real offset.
     */
    public static final long placeWithMotionOffset(Placeable.PlacementScope placementScope, Placeable placeable, Placeable placeable2, long j) {
        placementScope.handleMotionFrameOfReferencePlacement(placeable);
        return IntOffset.plus_qkQi6aY(j, Placeable._access$getApparentToRealOffset_nOcc_ac(placeable2));
    }

    /**
     * Example (1, 2, 3, 4): move to (1, 2), step right by 3 to (4, 2), then go to y = 4, ending at
     * (4, 4). The path stays open.
     */
    public static final PathBuilder moveHRelVTo(float f, float f2, float f3, float f4) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineTo(f4);
        return pathBuilder;
    }

    /**
     * Each call yields a new random UUID in its 36-character hyphenated text form.
     */
    public static final String randomUuidString() {
        String uuid = UUID.randomUUID().toString();
        return uuid;
    }

    /**
     * The int goes between the two strings: (5, "a", "b") gives "a5b".
     */
    public static final String joinAroundInt(int i, String str, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Mutates the caller's builder and returns its whole contents, not just the appended part.
     */
    public static final String appendLongAndText(long j, String str, StringBuilder sb) {
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }

    /**
     * The class name is the runtime class's binary name, so nested classes appear with a $
     * separator.
     */
    public static final String appendClassName(Object obj, String str) {
        return str.concat(obj.getClass().getName());
    }

    /**
     * ("w=", 3, ", h=", 4, "") gives "w=3, h=4".
     */
    public static final String joinAroundTwoInts(String str, int i, String str2, int i2, String str3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(str2);
        sb.append(i2);
        sb.append(str3);
        return sb.toString();
    }

    /**
     * A null object is appended as the text "null".
     */
    public static final String appendObject(String str, Object obj) {
        return new StringBuilder(str).append(obj).toString();
    }

    public static final String concat(String str, String str2) {
        return str + str2;
    }

    /**
     * The boolean is written as "true" or "false", and the caller's builder keeps the appended
     * text.
     */
    public static final String appendBooleanAndText(StringBuilder sb, boolean z, String str) {
        sb.append(z);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Same as joinAroundInt but returns the builder, so the caller can keep appending.
     */
    public static final StringBuilder builderAroundInt(int i, String str, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(str2);
        return sb;
    }

    public static final StringBuilder builderAroundTwoInts(String str, int i, String str2, int i2, String str3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(str2);
        sb.append(i2);
        sb.append(str3);
        return sb;
    }

    /**
     * Example (0, 0, 5, 2, -5): (0,0), then (5,0), then (5,2), then (0,2), then close back to
     * (0,0), a 5 by 2 rectangle.
     */
    public static final List moveHRelVRelHRelCloseNodes(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
        pathBuilder.horizontalLineToRelative(f5);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Appends to an existing builder, closes the path, and returns all nodes collected so far,
     * including earlier ones.
     */
    public static final List lineToVToCloseNodes(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * intern returns a shared instance for an identifier already seen. A string that is not a
     * valid dotted OID makes the constructor throw.
     */
    public static final ASN1ObjectIdentifier internedIdentifier(String str) {
        ASN1ObjectIdentifier aSN1ObjectIdentifier = new ASN1ObjectIdentifier(str);
        return aSN1ObjectIdentifier.intern();
    }

    /**
     * Order matters. The content is emitted first, then the open node ends, then the replace group
     * ends. The caller must have opened both beforehand.
     */
    public static final void invokeAndEndNode(Composer composer, int i, Function2 function2) {
        function2.invoke(composer, Integer.valueOf(i));
        composer.endNode();
        composer.endReplaceGroup();
    }

    public static final void vToHRelVRelHToClose(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineTo(f4);
        pathBuilder.close();
    }

    /**
     * The key passed to addAlgorithm is str2, and the value is the builder's full text after str
     * is appended, so reusing one builder carries its earlier text into later values.
     */
    public static final void appendAndAddAlgorithm(StringBuilder sb, String str, ConfigurableProvider configurableProvider, String str2) {
        sb.append(str);
        configurableProvider.addAlgorithm(str2, sb.toString());
    }

    /**
     * Unlike moveHRelVTo, the horizontal step here is absolute and the vertical step relative.
     */
    public static final PathBuilder moveHToVRel(float f, float f2, float f3, float f4) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineToRelative(f4);
        return pathBuilder;
    }

    /**
     * Each of f and f3 is an absolute y value, while f2 shifts x relative to the current point.
     */
    public static final List vToHRelVToCloseNodes(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * The two horizontal moves are relative and the two vertical moves absolute, ending with a
     * close.
     */
    public static final void hRelVToHRelVToClose(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineTo(f4);
        pathBuilder.close();
    }

    /**
     * Relative-only steps, so the shape keeps its size wherever the current point is.
     */
    public static final List hRelVRelHRelCloseNodes(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * The first horizontal step is relative and the second absolute. Nothing is returned, so the
     * caller reads nodes later.
     */
    public static final void hRelVToHToVToClose(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineTo(f4);
        pathBuilder.close();
    }

    /**
     * The close ends the current subpath before moveTo, so the moveTo starts a new subpath at (f3,
     * f4).
     */
    public static final void vRelHToCloseMoveTo(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineTo(f2);
        pathBuilder.close();
        pathBuilder.moveTo(f3, f4);
    }

    /**
     * The path is left open, so later calls continue from (f4, f3).
     */
    public static final void vRelLineToHTo(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.lineTo(f2, f3);
        pathBuilder.horizontalLineTo(f4);
    }
}
