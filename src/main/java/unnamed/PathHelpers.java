/*
 * Provides static shortcuts that append fixed command sequences to a Compose vector PathBuilder,
 * so a repeated outline takes a single call. Helpers starting with new create a fresh builder and
 * begin it with moveTo. The others extend a builder the caller already holds. A second group
 * shortens string building and Bouncy Castle algorithm registration. One more bridges a coroutine
 * Deferred to a ListenableFuture.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.List;

import kotlinx.coroutines.Deferred;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

/*
 * Shared command sequences. In the path method names, h and v are absolute
 * horizontal/vertical lines, Rel marks a relative command, and Nodes means the
 * builder's node list is returned.
 */
public abstract class PathHelpers {
    /**
     * Arguments are used in order: f and f2 are relative offsets, f3 is an absolute x and f4 is a
     * relative offset. For example, from (2,2) with (3,4,1,2) the pen moves to (5,2), (5,6), (1,6)
     * and then (1,8).
     */
    public static void hRelVRelHVRel(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    /**
     * Closing first ends the current subpath, so the following moveTo starts a separate subpath at
     * (f, f2) instead of drawing a line there.
     */
    public static void closeMoveVRelH(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.close();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineTo(f4);
    }

    public static void vRelHVRelHRel(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineTo(f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineToRelative(f4);
    }

    /**
     * For example, offsets (5,3,-5,-3) from (0,0) pass through (0,5), (3,5) and (3,0) and come
     * back to (0,0), tracing a 3 by 5 rectangle before close.
     */
    public static void vRelHRelVRelHRelClose(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineToRelative(f4);
        pathBuilder.close();
    }

    /**
     * Each call allocates a new builder that stays open for more commands; from (1,1) with f3 of 4
     * it ends at (5,1).
     */
    public static PathBuilder newMoveHRel(float f, float f2, float f3) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        return pathBuilder;
    }

    /**
     * The second move is measured from the first, so (2,2,3,-1) leaves the pen at (5,1).
     */
    public static PathBuilder newMoveMoveRel(float f, float f2, float f3, float f4) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.moveToRelative(f3, f4);
        return pathBuilder;
    }

    public static PathBuilder newMoveVHRelVRel(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineToRelative(f4);
        pathBuilder.verticalLineToRelative(f5);
        return pathBuilder;
    }

    /**
     * CallbackToFutureAdapter.getFuture takes a resolver that receives the future's completer;
     * here that resolver is built from the Deferred.
     */
    public static ListenableFuture asListenableFuture(Deferred deferred) {
        return CallbackToFutureAdapter.getFuture(new androidx.privacysandbox.ads.adservices.java.internal.a(deferred));
    }

    /**
     * The caller's builder is changed as well as read, so it keeps the appended message
     * afterwards; a null message appends the text null.
     */
    public static String appendMessage(IOException e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }

    /**
     * Uses toString, which includes the exception's class name, unlike the message-only variant
     * above.
     */
    public static String appendException(Exception e, StringBuilder builder) {
        builder.append(e.toString());
        return builder.toString();
    }

    /**
     * Appends the runtime class name of parameters; a null parameters throws NullPointerException.
     */
    public static String concatClassName(String s, CipherParameters parameters) {
        return s.concat(parameters.getClass().getName());
    }

    public static StringBuilder newBuilder(String s, String s1, String s2) {
        return new StringBuilder(s).append(s1).append(s2);
    }

    /**
     * Appends s to the builder, registers s1 under the identifier with the builder's full text as
     * the class name, and returns an empty builder for the next registration. The passed builder
     * keeps the old text.
     */
    public static StringBuilder addAlgorithmAndReset(String s, String s1, StringBuilder builder,
            ASN1ObjectIdentifier identifier, ConfigurableProvider provider) {
        builder.append(s);
        provider.addAlgorithm(s1, identifier, builder.toString());
        return new StringBuilder();
    }

    /**
     * Registers s at once with s1 as its class name, and returns a new builder seeded with s2 so
     * the next class name can be built up.
     */
    public static StringBuilder addAlgorithmAndStart(ConfigurableProvider provider, String s, String s1, String s2,
            ASN1ObjectIdentifier identifier) {
        provider.addAlgorithm(s, identifier, s1);
        return new StringBuilder().append(s2);
    }

    /**
     * getNodes is read after close, so the returned list includes the closing command.
     */
    public static List hRelCloseNodes(PathBuilder pathBuilder, float f) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * lineTo takes absolute coordinates, while the two commands before it are relative.
     */
    public static List vRelHRelLineCloseNodes(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.lineTo(f3, f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void hRelVHRel(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineToRelative(f3);
    }

    public static void hVRelHRelV(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineTo(f4);
    }

    public static PathBuilder newMoveVRel(float f, float f2, float f3) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        return pathBuilder;
    }

    public static PathBuilder newMoveLine(float f, float f2, float f3, float f4) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.lineTo(f3, f4);
        return pathBuilder;
    }

    /**
     * f3 is an absolute y, and the line then runs to the absolute point (f4, f5).
     */
    public static PathBuilder newMoveVLine(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.lineTo(f4, f5);
        return pathBuilder;
    }

    public static List hRelVRelHRelVRelCloseNodes(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * As in closeMoveVRelH, close ends the earlier subpath before a new one begins at (f, f2).
     */
    public static void closeMoveHRel(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.close();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
    }

    public static void lineVRelHRel(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineToRelative(f4);
    }

    public static void hRelVHRelV(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineTo(f4);
    }

    public static void hVRelHVRel(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    public static void hRelVRelHRelVRel(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    public static void hRelVRelHRelV(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineTo(f4);
    }

    /**
     * The horizontal line belongs to the subpath being closed; only the vertical line belongs to
     * the new one.
     */
    public static void hCloseMoveV(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.close();
        pathBuilder.moveTo(f2, f3);
        pathBuilder.verticalLineTo(f4);
    }

    /**
     * Only the first horizontal line depends on the current y. The later endpoints are (f, f2),
     * (f3, f2) and (f3, f4) wherever the pen started.
     */
    public static void hVHV(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineTo(f4);
    }
}
