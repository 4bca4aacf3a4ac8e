/*
 * Small drawing and text helpers that run fixed sequences of calls on a caller-supplied Compose
 * PathBuilder or StringBuilder, so one call stands for several vector-path commands or appends.
 * The path helpers never reset the builder: each adds commands after whatever the builder already
 * holds, and the pen position left by one helper is where the next command starts. Helpers ending
 * in close() return the pen to the start of the current subpath. The helpers that return
 * `builder.nodes` hand back the whole accumulated node list, not only the nodes they added. A few
 * other helpers build arity errors, Nothing-value exceptions and ASN.1 sequences.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.unsupported
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import kotlin.KotlinNothingValueException
import kotlin.jvm.internal.FunctionImpl
import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.DERSequence

/**
 * `height` is read as dp, and the modifier chain starts from the bare companion, so the spacer has
 * no other modifiers.
 */
@Composable
fun spacerHeight(height: Float, companion: Modifier.Companion) { Spacer(companion.height(height.dp)) }

/**
 * Example: with the pen at (0,0), values (10,0,5) draw to (10,0), then down to (10,5), then close
 * back to the subpath start.
 */
inline fun closeLineVertical(builder: PathBuilder, x: Float, y: Float, dy: Float) { builder.lineTo(x, y); builder.verticalLineToRelative(dy); builder.close() }

/**
 * Same commands as closeLineVertical, then returns every node in the builder, including commands
 * added before this call.
 */
fun closeLineVerticalNodes(builder: PathBuilder, x: Float, y: Float, dy: Float): List<PathNode> { builder.lineTo(x, y); builder.verticalLineToRelative(dy); builder.close(); return builder.nodes }

/**
 * Parameters come y-first because the vertical segment is drawn before the horizontal one; moveTo
 * then opens a new subpath without drawing a line to it.
 */
inline fun closeAndMoveTo(builder: PathBuilder, y: Float, x: Float, moveX: Float, moveY: Float) { builder.verticalLineTo(y); builder.horizontalLineTo(x); builder.close(); builder.moveTo(moveX, moveY) }

/**
 * Starts a fresh builder. Example: (0,0,24,12) moves to (0,0), draws to (24,0), then to (24,12),
 * and returns the builder with the subpath still open for the caller.
 */
inline fun startPathHorizontalVertical(x: Float, y: Float, x2: Float, y2: Float): PathBuilder { val builder = PathBuilder(); builder.moveTo(x, y); builder.horizontalLineTo(x2); builder.verticalLineTo(y2); return builder }

/**
 * `dy` is relative to the current pen, while (x,y) is absolute; the returned list holds all nodes
 * so far.
 */
inline fun verticalLineCloseNodes(builder: PathBuilder, dy: Float, x: Float, y: Float): List<PathNode> { builder.verticalLineToRelative(dy); builder.lineTo(x, y); builder.close(); return builder.nodes }

/**
 * Closing before moveTo ends the current subpath so that the next commands begin a new one at
 * (moveX, moveY).
 */
inline fun verticalCloseMove(builder: PathBuilder, y: Float, moveX: Float, moveY: Float) { builder.verticalLineTo(y); builder.close(); builder.moveTo(moveX, moveY) }

/**
 * Mixes absolute and relative commands: from the pen at (2,2), values (8,6,4,-3) reach (2,8), then
 * (6,8), then (6,12), then (3,12).
 */
inline fun verticalHorizontalRelative(builder: PathBuilder, y: Float, x: Float, dy: Float, dx: Float) { builder.verticalLineTo(y); builder.horizontalLineTo(x); builder.verticalLineToRelative(dy); builder.horizontalLineToRelative(dx) }

/**
 * The relative steps move from the current pen, and the absolute ones then pin x and y to fixed
 * coordinates.
 */
fun alternatingLines(builder: PathBuilder, dx: Float, dy: Float, x: Float, y: Float) { builder.horizontalLineToRelative(dx); builder.verticalLineToRelative(dy); builder.horizontalLineTo(x); builder.verticalLineTo(y) }

/**
 * Example: from (0,0), values (5,5,0) go to (0,5), then (5,5), then (5,0), then close to the
 * subpath start.
 */
fun closedPathNodes(builder: PathBuilder, dy: Float, dx: Float, y: Float): List<PathNode> { builder.verticalLineToRelative(dy); builder.horizontalLineToRelative(dx); builder.verticalLineTo(y); builder.close(); return builder.nodes }

/**
 * The first vertical line of the new subpath is measured from (x,y), not from the closed shape.
 */
fun closeMoveVertical(builder: PathBuilder, x: Float, y: Float, dy: Float) { builder.close(); builder.moveTo(x, y); builder.verticalLineToRelative(dy) }

fun zigzagLines(builder: PathBuilder, dy: Float, dx: Float, y: Float, x: Float) { builder.verticalLineToRelative(dy); builder.horizontalLineToRelative(dx); builder.verticalLineTo(y); builder.horizontalLineTo(x) }

inline fun verticalHorizontalVertical(builder: PathBuilder, dy: Float, dx: Float, y: Float) { builder.verticalLineToRelative(dy); builder.horizontalLineToRelative(dx); builder.verticalLineTo(y) }

/**
 * Ends with an absolute diagonal, so the result of the two relative steps only matters as the
 * diagonal's start point.
 */
inline fun horizontalVerticalLineTo(builder: PathBuilder, dx: Float, dy: Float, x: Float, y: Float) { builder.horizontalLineToRelative(dx); builder.verticalLineToRelative(dy); builder.lineTo(x, y) }

fun verticalHorizontalAbsolute(builder: PathBuilder, dy: Float, x: Float, y: Float) { builder.verticalLineToRelative(dy); builder.horizontalLineTo(x); builder.verticalLineTo(y) }

/**
 * The vertical step finishes the old subpath before close(); the horizontal step belongs to the
 * new one started at (x,y).
 */
inline fun closeMoveHorizontal(builder: PathBuilder, dy: Float, x: Float, y: Float, dx: Float) { builder.verticalLineToRelative(dy); builder.close(); builder.moveTo(x, y); builder.horizontalLineToRelative(dx) }

inline fun horizontalLineClose(builder: PathBuilder, dx: Float, x: Float, y: Float) { builder.horizontalLineToRelative(dx); builder.lineTo(x, y); builder.close() }

inline fun verticalLineSandwichClose(builder: PathBuilder, dy: Float, x: Float, y: Float, dy2: Float) { builder.verticalLineToRelative(dy); builder.lineTo(x, y); builder.verticalLineToRelative(dy2); builder.close() }

/**
 * (dx,dy) is measured from (x,y), the point the first line reached.
 */
fun closeAfterLines(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) { builder.lineTo(x, y); builder.lineToRelative(dx, dy); builder.close() }

fun relativeHorizontalVerticalLine(builder: PathBuilder, dx1: Float, dy1: Float, dx2: Float, dy2: Float) { builder.horizontalLineToRelative(dx1); builder.verticalLineToRelative(dy1); builder.lineToRelative(dx2, dy2) }

fun verticalLineThenAbsolute(builder: PathBuilder, dy1: Float, x: Float, y: Float, dy2: Float) { builder.verticalLineToRelative(dy1); builder.lineTo(x, y); builder.verticalLineToRelative(dy2) }

inline fun relativeDiagonalThenHorizontal(builder: PathBuilder, dx: Float, dy: Float, dy2: Float, x: Float) { builder.lineToRelative(dx, dy); builder.verticalLineToRelative(dy2); builder.horizontalLineTo(x) }

/**
 * Relative variant of startPathHorizontalVertical: (0,0,24,12) also ends at (24,12), but the
 * lengths are offsets.
 */
fun startHorizontalVerticalPath(x: Float, y: Float, dx: Float, dy: Float): PathBuilder { val builder = PathBuilder(); builder.moveTo(x, y); builder.horizontalLineToRelative(dx); builder.verticalLineToRelative(dy); return builder }

inline fun startVerticalRelativePath(x: Float, y: Float, y2: Float, dx: Float, dy: Float): PathBuilder { val builder = PathBuilder(); builder.moveTo(x, y); builder.verticalLineTo(y2); builder.lineToRelative(dx, dy); return builder }

/**
 * The fragment is appended as its toString() text between the two strings.
 */
inline fun concatFragment(prefix: String, fragment: Fragment, suffix: String): String = StringBuilder(prefix).append(fragment).append(suffix).toString()

/**
 * Appends to the caller's builder, so the returned string also contains anything the builder
 * already held, and the builder keeps the new text.
 */
inline fun appendThree(builder: StringBuilder, a: String, b: String, c: String): String { builder.append(a); builder.append(b); builder.append(c); return builder.toString() }

inline fun appendFour(builder: StringBuilder, a: String, b: String, c: String, d: String): String { builder.append(a); builder.append(b); builder.append(c); builder.append(d); return builder.toString() }

// Throws when the arity does not match; otherwise hands back the exception for the caller to throw.
fun requireArity(impl: FunctionImpl, arity: Int): UnsupportedOperationException {
    // Compares the declared arity of the function object with the expected count.
    if (impl.getArity() != arity) {
        // The message combines the expected arity with the label text, and the actual arity is
        // appended at the end.
        throw IllegalStateException(PathAndStringUtils.newStringBuilderWithInt(arity, "Wrong function arity, expected: ", ", actual: ").append(impl.getArity()).toString())
    }
    // This return is reached only when the arities match.
    return UnsupportedOperationException()
}

fun unsupportedNothing(): KotlinNothingValueException {
    // The return below runs only if unsupported() returns normally.
    unsupported()
    return KotlinNothingValueException()
}

/**
 * Wraps the collected elements into one DER sequence appended to `target`, then returns a new
 * empty vector so the caller can begin collecting the next sequence.
 */
inline fun addSequence(sequence: ASN1EncodableVector, target: ASN1EncodableVector): ASN1EncodableVector { target.add(DERSequence(sequence)); return ASN1EncodableVector() }
